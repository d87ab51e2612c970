package com.s1.arch.i18n.locale;

/**
 * Exception thrown when a locale is requested which is not supported.
 * 
 */
public class LocaleNotSupportedException
extends LocaleException {
  private static final long serialVersionUID = 1L;
  private java.util.Locale lcl;
  
  public LocaleNotSupportedException(final java.util.Locale _lcl) {
    lcl = _lcl;
  }
  
  public java.util.Locale getLocale() {
    return lcl;
  }
    
}
