/*
 * Locale whose behaviour comes entirely from AbstractLocale, built either from a LocaleValue or
 * empty.
 */
package com.s1.arch.i18n.locale;

/**
 * Concrete Locale.
 */
public class ConcreteLocale extends AbstractLocale {
  private static final long serialVersionUID = 1L;

  public ConcreteLocale(LocaleValue value) {
    super(value);
  }

  public ConcreteLocale() {
    super();
  }

}
