package com.s1.arch.i18n.locale;

/**
 * LocaleService Service - Concrete Class.
 * Implements a Concrete Locale Service
 * 
 */
public class ConcreteLocaleService extends AbstractLocaleService {

}
