/*
 * Stores a locale in CSThreadContext under the key "locale". The locale is either looked up from
 * an ObjectId through CSLocale, or passed in directly and accepted only if CSLocale reports it as
 * supported.
 */
package com.s1.arch.i18n.locale;

import com.s1.arch.log.CSThreadContext;
import com.s1.arch.utilities.ObjectId;

public final class LocaleActivator {
  
  public static java.util.Locale activate(final ObjectId localeCdKy) throws UnknownLocaleIdException {
    final java.util.Locale lcl = CSLocale.getByOId(localeCdKy).getLocale();
    CSThreadContext.put("locale", lcl);
    return lcl;
  }
  
  public static void activate(final java.util.Locale lcl) throws LocaleNotSupportedException {
    // An unsupported locale throws before any put, so the thread context keeps whatever locale it
    // held before.
    if ( CSLocale.isSupported(lcl) ) {
      CSThreadContext.put("locale", lcl);
    }
    else {
      throw new LocaleNotSupportedException(lcl);
    }
  }

  @Override
  public String toString() {
    final StringBuffer sb = new StringBuffer();
    sb.append("<LocaleActivator ");
    sb.append(" />");
    return sb.toString();
  }
}
