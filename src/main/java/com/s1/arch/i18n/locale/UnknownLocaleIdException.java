/*
 * Exception, extending LocaleException, that LocaleActivator.activate declares for a locale
 * ObjectId that cannot be resolved.
 */
package com.s1.arch.i18n.locale;

import com.s1.arch.utilities.ObjectId;

public class UnknownLocaleIdException
extends LocaleException {
  private static final long serialVersionUID = 1L;
  
  public UnknownLocaleIdException(final ObjectId _id) {
    
  }
}
