/*
 * Gives JavaBeans introspection a fixed, ordered list of property descriptors for
 * ConcreteCountryValue. It lists four common properties first, then the country fields, with
 * currency and currencyOid as two separate properties. Each descriptor is looked up by name, so
 * each name needs matching accessor methods on the class.
 */
package com.s1.arch.i18n.country;

import com.s1.arch.log.Log;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class ConcreteCountryValueBeanInfo extends SimpleBeanInfo {

    public PropertyDescriptor[] getPropertyDescriptors() {
        List<PropertyDescriptor> attributeList = new ArrayList<PropertyDescriptor>();
        try {

		// The first four names are not declared in ConcreteCountryValue, so they resolve only
		// through accessors it inherits.
		PropertyDescriptor pObjectId =
		     new PropertyDescriptor("objectId", ConcreteCountryValue.class);
		attributeList.add(pObjectId);

		PropertyDescriptor pUpdDate =
		     new PropertyDescriptor("updateDateTime", ConcreteCountryValue.class);
		attributeList.add(pUpdDate);

		PropertyDescriptor pUpdUsr =
		     new PropertyDescriptor("updateUser", ConcreteCountryValue.class);
		attributeList.add(pUpdUsr);

		PropertyDescriptor pTunnelData =
		     new PropertyDescriptor("tunneledData", ConcreteCountryValue.class);
		attributeList.add(pTunnelData);

        // No isIsActive method exists, so the read method found here is getIsActive.
        PropertyDescriptor pisActive =
             new PropertyDescriptor("isActive", ConcreteCountryValue.class);
        attributeList.add(pisActive);
        
        PropertyDescriptor pcurrency =
             new PropertyDescriptor("currency", ConcreteCountryValue.class);
        attributeList.add(pcurrency);
		
		PropertyDescriptor pOidcurrency =
			 new PropertyDescriptor("currencyOid", ConcreteCountryValue.class);
			attributeList.add(pOidcurrency);
		
        PropertyDescriptor pisoNumericCode =
             new PropertyDescriptor("isoNumericCode", ConcreteCountryValue.class);
        attributeList.add(pisoNumericCode);
        
        PropertyDescriptor pisoAlpha2Code =
             new PropertyDescriptor("isoAlpha2Code", ConcreteCountryValue.class);
        attributeList.add(pisoAlpha2Code);
        
        PropertyDescriptor pshortNameMsgCode =
             new PropertyDescriptor("shortNameMsgCode", ConcreteCountryValue.class);
        attributeList.add(pshortNameMsgCode);
        
        PropertyDescriptor plongNameMsgCode =
             new PropertyDescriptor("longNameMsgCode", ConcreteCountryValue.class);
        attributeList.add(plongNameMsgCode);
        
        PropertyDescriptor pisoAlpha3Code =
             new PropertyDescriptor("isoAlpha3Code", ConcreteCountryValue.class);
        attributeList.add(pisoAlpha3Code);
        
        PropertyDescriptor pdescription =
             new PropertyDescriptor("description", ConcreteCountryValue.class);
        attributeList.add(pdescription);
        
		} catch (IntrospectionException ie) {
			// A failing descriptor ends the list early, and those added before it are still
			// returned. For example, a failure at "currency" leaves only the five properties
			// before it.
			Log.warn("errorid", "Could not use BeanInfo for Country. Reason:" + ie.getMessage());
		}
		// The result is never null; an empty list gives an empty array.
		PropertyDescriptor[] returnedDescriptors = new PropertyDescriptor[attributeList.size()];
		returnedDescriptors = attributeList.toArray(returnedDescriptors); 
		return returnedDescriptors;
  }
}
