package com.s1.arch.i18n.locale;

/**
 * Exception thrown when a client requests a {@link Locale} with a name that is
 * unknown to the system.
 * 
 */
public class UnknownLocaleException
extends LocaleException {
  private static final long serialVersionUID = 1L;
  private String name;
  
  public UnknownLocaleException(final String _name) {
    name = _name;
  }
  
  public String getName() {
    return name;
  }
  
}
