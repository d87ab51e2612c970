/*
 * Supplies the JavaBeans property list for ConcreteCurrencyValue: four inherited bookkeeping
 * properties followed by the seven currency fields, each resolved by name against the class's
 * accessors. An IntrospectionException ends the list where it failed and logs a warning, so the
 * caller gets a shorter array instead of an exception.
 */
package com.s1.arch.i18n.currency;

import com.s1.arch.log.Log;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class ConcreteCurrencyValueBeanInfo
extends SimpleBeanInfo {

   public PropertyDescriptor[] getPropertyDescriptors() {
      List<PropertyDescriptor> attributeList = new ArrayList<>();
      try {
	      // Each PropertyDescriptor(name, class) looks up an is or get reader and a set writer for
	      // the name, and throws if it finds none.
	      PropertyDescriptor pObjectId = new PropertyDescriptor("objectId", ConcreteCurrencyValue.class);
         attributeList.add(pObjectId);
	      PropertyDescriptor pUpdDate = new PropertyDescriptor("updateDateTime", ConcreteCurrencyValue.class);
         attributeList.add(pUpdDate);
	      PropertyDescriptor pUpdUsr = new PropertyDescriptor("updateUser", ConcreteCurrencyValue.class);
         attributeList.add(pUpdUsr);
	      PropertyDescriptor pTunnelData = new PropertyDescriptor("tunneledData", ConcreteCurrencyValue.class);
         attributeList.add(pTunnelData);
	   // Resolves through getIsActive, because the reader lookup for property isActive tries
	   // isIsActive first and then falls back to get.
	   PropertyDescriptor pisActive = new PropertyDescriptor("isActive", ConcreteCurrencyValue.class);
   attributeList.add(pisActive);

   PropertyDescriptor pmarkupSymbol = new PropertyDescriptor("markupSymbol", ConcreteCurrencyValue.class);
   attributeList.add(pmarkupSymbol);

   PropertyDescriptor palpha3Code = new PropertyDescriptor("alpha3Code", ConcreteCurrencyValue.class);
   attributeList.add(palpha3Code);

   PropertyDescriptor pnameMsgCode = new PropertyDescriptor("nameMsgCode", ConcreteCurrencyValue.class);
   attributeList.add(pnameMsgCode);

   PropertyDescriptor psymbolMsgCode = new PropertyDescriptor("symbolMsgCode", ConcreteCurrencyValue.class);
   attributeList.add(psymbolMsgCode);

   PropertyDescriptor pnumericCode = new PropertyDescriptor("numericCode", ConcreteCurrencyValue.class);
   attributeList.add(pnumericCode);

   PropertyDescriptor pscale = new PropertyDescriptor("scale", ConcreteCurrencyValue.class);
   attributeList.add(pscale);

      } catch (IntrospectionException ie) {
         // Descriptors built before the failure stay in the list; if the first one fails, the
         // result is an empty array.
         Log.warn("errorid", "Could not use BeanInfo for Currency. Reason:" + ie.getMessage());
      }
      PropertyDescriptor[] returnedDescriptors = new PropertyDescriptor[attributeList.size()];
      returnedDescriptors = attributeList.toArray(returnedDescriptors);
	   return returnedDescriptors;
   }
} // End Class BeanInfo
