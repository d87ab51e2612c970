/*
 * Supplies JavaBeans introspection with the property list for ConcreteStateValue. The list holds
 * four inherited bookkeeping properties followed by the four state fields, and each one is
 * resolved by PropertyDescriptor against the class's getter and setter.
 */
package com.s1.arch.i18n.state;

import com.s1.arch.log.Log;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * <p> StateValueBeanInfo </p>
 *
 * <p>Bean Info Class for StateValue. </p>
 *
 */

public class ConcreteStateValueBeanInfo extends SimpleBeanInfo {

    public ConcreteStateValueBeanInfo(){
        super();
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // The list keeps insertion order, and that order carries over to the returned array.
        List<PropertyDescriptor> attributeList  = new ArrayList<PropertyDescriptor>();
        try {

        // The PropertyDescriptor(name, class) constructor looks up the bean getter and setter for
        // the name, such as getObjectId and setObjectId. It throws IntrospectionException if
        // either is missing.
        PropertyDescriptor pObjectId = new PropertyDescriptor(
            "objectId",
            ConcreteStateValue.class);
        attributeList.add(pObjectId);

        PropertyDescriptor pUpdDate = new PropertyDescriptor(
            "updateDateTime",
            ConcreteStateValue.class);
        attributeList.add(pUpdDate);

        PropertyDescriptor pUpdUsr = new PropertyDescriptor(
            "updateUser",
            ConcreteStateValue.class);
        attributeList.add(pUpdUsr);

        PropertyDescriptor pTunnelData = new PropertyDescriptor(
            "tunneledData",
            ConcreteStateValue.class);
        attributeList.add(pTunnelData);

        PropertyDescriptor pcountryCode = new PropertyDescriptor(
            "countryCode",
            ConcreteStateValue.class);
        attributeList.add(pcountryCode);

        PropertyDescriptor pnameMessageCode = new PropertyDescriptor(
            "nameMessageCode",
            ConcreteStateValue.class);
        attributeList.add(pnameMessageCode);

        PropertyDescriptor pisoCodeElement = new PropertyDescriptor(
            "isoCodeElement",
            ConcreteStateValue.class);
        attributeList.add(pisoCodeElement);

        PropertyDescriptor pdescription = new PropertyDescriptor(
            "description",
            ConcreteStateValue.class);
        attributeList.add(pdescription);


        } catch (IntrospectionException ie){
            // A single failure ends the try block, so descriptors added before it are still
            // returned and the rest are dropped. If the first one fails, an empty array comes
            // back.
            Log.warn("errorid", "Could not use BeanInfo for State. Reason:"+ie.getMessage());
        }
        PropertyDescriptor[] returnedDescriptors = new PropertyDescriptor[attributeList.size()];
        returnedDescriptors = attributeList.toArray(returnedDescriptors);
        return returnedDescriptors;
    }

}
