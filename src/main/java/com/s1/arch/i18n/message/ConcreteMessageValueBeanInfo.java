package com.s1.arch.i18n.message;

import com.s1.arch.log.Log;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Exposes a fixed set of ConcreteMessageValue properties to bean introspection, instead of the set
 * found by reflection.
 */
public class ConcreteMessageValueBeanInfo 
        extends SimpleBeanInfo
{
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        List<PropertyDescriptor> attributeList = new ArrayList<PropertyDescriptor>();
        // A single property without matching accessors raises IntrospectionException and ends the
        // try block, so descriptors added before it are kept and all later ones are dropped.
        try
        {
            PropertyDescriptor pObjectId = new PropertyDescriptor("objectId", ConcreteMessageValue.class); //$NON-NLS-1$
            attributeList.add(pObjectId);
            
            PropertyDescriptor pUpdDate = new PropertyDescriptor("updateDateTime", ConcreteMessageValue.class); //$NON-NLS-1$
            attributeList.add(pUpdDate);
            
            PropertyDescriptor pUpdUsr = new PropertyDescriptor("updateUser", ConcreteMessageValue.class); //$NON-NLS-1$
            attributeList.add(pUpdUsr);
            
            PropertyDescriptor pTunnelData = new PropertyDescriptor("tunneledData", ConcreteMessageValue.class); //$NON-NLS-1$
            attributeList.add(pTunnelData);
            
            PropertyDescriptor pOidsystemContext = new PropertyDescriptor("systemContextOid", ConcreteMessageValue.class); //$NON-NLS-1$
            attributeList.add(pOidsystemContext);
            
            PropertyDescriptor ptranslation = new PropertyDescriptor("translation", ConcreteMessageValue.class); //$NON-NLS-1$
            attributeList.add(ptranslation);
            
            PropertyDescriptor pOidlocale = new PropertyDescriptor("localeOid", ConcreteMessageValue.class); //$NON-NLS-1$
            attributeList.add(pOidlocale);
            
            PropertyDescriptor pcontextDescription = new PropertyDescriptor("contextDescription", ConcreteMessageValue.class); //$NON-NLS-1$
            attributeList.add(pcontextDescription);
            
            PropertyDescriptor pmsgcode = new PropertyDescriptor("msgcode", ConcreteMessageValue.class); //$NON-NLS-1$
            attributeList.add(pmsgcode);
            
            PropertyDescriptor pcategoryEnum = new PropertyDescriptor("categoryEnum", ConcreteMessageValue.class); //$NON-NLS-1$
            attributeList.add(pcategoryEnum);
        } catch (IntrospectionException ie)
        {
            // The failure is only logged; callers receive whatever was collected up to that point.
            Log.warn("errorid", "Could not use BeanInfo for Message. Reason:" +ie.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        // Never returns null; after a failure the array may be partial or empty.
        PropertyDescriptor[] returnedDescriptors = new PropertyDescriptor[attributeList.size()];
        returnedDescriptors = attributeList.toArray(returnedDescriptors);
        return returnedDescriptors;
    }
}
