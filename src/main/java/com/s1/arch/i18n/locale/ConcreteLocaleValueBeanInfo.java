/*
 * Declares to JavaBeans introspection exactly which properties ConcreteLocaleValue exposes and in
 * what order, replacing reflection-based discovery. Four shared value-object fields come first,
 * then the locale attributes; an introspection failure is logged as a warning instead of
 * propagating, so callers always receive an array.
 */
package com.s1.arch.i18n.locale;

import com.s1.arch.log.Log;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class ConcreteLocaleValueBeanInfo extends SimpleBeanInfo {

  @Override
  public PropertyDescriptor[] getPropertyDescriptors() {
    List<PropertyDescriptor> attributeList = new ArrayList<PropertyDescriptor>();
    // A PropertyDescriptor built from a name expects a getter (or is-getter for booleans) and a
    // setter following bean naming on the class; a mismatch throws and skips the rest of this
    // block.
    try {
      // ValueObject Fields
      PropertyDescriptor pObjectId =
          new PropertyDescriptor("objectId", ConcreteLocaleValue.class);
      attributeList.add(pObjectId);
      PropertyDescriptor pUpdDate =
          new PropertyDescriptor("updateDateTime", ConcreteLocaleValue.class);
      attributeList.add(pUpdDate);
      PropertyDescriptor pUpdUsr =
          new PropertyDescriptor("updateUser", ConcreteLocaleValue.class);
      attributeList.add(pUpdUsr);
      PropertyDescriptor pTunnelData =
          new PropertyDescriptor("tunneledData", ConcreteLocaleValue.class);
      attributeList.add(pTunnelData);

      // Attributes
      PropertyDescriptor pimagefilename =
          new PropertyDescriptor("imagefilename", ConcreteLocaleValue.class);
      attributeList.add(pimagefilename);
      PropertyDescriptor pdisplaySequence =
          new PropertyDescriptor("displaySequence", ConcreteLocaleValue.class);
      attributeList.add(pdisplaySequence);
      PropertyDescriptor pcountry =
          new PropertyDescriptor("country", ConcreteLocaleValue.class);
      attributeList.add(pcountry);
      // KY Object Reference Field
      PropertyDescriptor pOidcountry =
          new PropertyDescriptor("countryKy", ConcreteLocaleValue.class);
      attributeList.add(pOidcountry);
      PropertyDescriptor pisDefault =
          new PropertyDescriptor("isDefault", ConcreteLocaleValue.class);
      attributeList.add(pisDefault);
      PropertyDescriptor planguage =
          new PropertyDescriptor("language", ConcreteLocaleValue.class);
      attributeList.add(planguage);
      // KY Object Reference Field
      PropertyDescriptor pOidlanguage =
          new PropertyDescriptor("languageKy", ConcreteLocaleValue.class);
      attributeList.add(pOidlanguage);
      PropertyDescriptor pname =
          new PropertyDescriptor("name", ConcreteLocaleValue.class);
      attributeList.add(pname);
    } catch (IntrospectionException ie) {
      Log.warn("errorid",
          "Could not use BeanInfo for Locale. Reason:" + ie.getMessage());
    }
    // The array is sized from what was actually added, so after a failure partway through it holds
    // only the earlier descriptors, possibly none.
    PropertyDescriptor[] returnedDescriptors =
        new PropertyDescriptor[attributeList.size()];
    returnedDescriptors = attributeList.toArray(returnedDescriptors);
    return returnedDescriptors;
  }

} // ConcreteLocaleValueBeanInfo
