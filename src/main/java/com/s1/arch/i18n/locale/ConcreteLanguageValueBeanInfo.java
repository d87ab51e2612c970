/*
 * Supplies JavaBeans introspection with a fixed, ordered list of property descriptors for
 * ConcreteLanguageValue instead of letting them be derived by reflection. Each descriptor is built
 * from a property name and the class, so it needs matching accessor methods on that class; a
 * failure is logged, not thrown.
 */
package com.s1.arch.i18n.locale;

import com.s1.arch.log.Log;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class ConcreteLanguageValueBeanInfo extends SimpleBeanInfo {

	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Descriptors are appended in order, so the returned array lists the value-object fields
		// first and then the language attributes.
		List<PropertyDescriptor> attributeList = new ArrayList<PropertyDescriptor>();
		// The first name whose accessors cannot be found raises IntrospectionException and skips
		// every later descriptor; those already added are still returned, so the result may be
		// shorter than nine entries or empty.
		try {
			// ValueObject Fields
			PropertyDescriptor pObjectId = new PropertyDescriptor("objectId",
					ConcreteLanguageValue.class);
			attributeList.add(pObjectId);
			PropertyDescriptor pUpdDate = new PropertyDescriptor(
					"updateDateTime", ConcreteLanguageValue.class);
			attributeList.add(pUpdDate);
			PropertyDescriptor pUpdUsr = new PropertyDescriptor("updateUser",
					ConcreteLanguageValue.class);
			attributeList.add(pUpdUsr);
			PropertyDescriptor pTunnelData = new PropertyDescriptor(
					"tunneledData", ConcreteLanguageValue.class);
			attributeList.add(pTunnelData);

			// Attributes
			PropertyDescriptor pisoAlpha3BCode = new PropertyDescriptor(
					"isoAlpha3BCode", ConcreteLanguageValue.class);
			attributeList.add(pisoAlpha3BCode);
			PropertyDescriptor pisoAlpha2Code = new PropertyDescriptor(
					"isoAlpha2Code", ConcreteLanguageValue.class);
			attributeList.add(pisoAlpha2Code);
			PropertyDescriptor pisoAlpha3TCode = new PropertyDescriptor(
					"isoAlpha3TCode", ConcreteLanguageValue.class);
			attributeList.add(pisoAlpha3TCode);
			PropertyDescriptor pnameMessage = new PropertyDescriptor(
					"nameMessage", ConcreteLanguageValue.class);
			attributeList.add(pnameMessage);
			PropertyDescriptor pdescription = new PropertyDescriptor(
					"description", ConcreteLanguageValue.class);
			attributeList.add(pdescription);
		} catch (IntrospectionException ie) {
			Log.warn("errorid", "Could not use BeanInfo for Language. Reason:"
					+ ie.getMessage());
		}
		PropertyDescriptor[] returnedDescriptors = new PropertyDescriptor[attributeList
				.size()];
		returnedDescriptors = attributeList.toArray(returnedDescriptors);
		return returnedDescriptors;
	}

} // ConcreteLanguageValueBeanInfo
