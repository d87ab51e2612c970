package com.s1.arch.i18n.locale;

/**
 * LocaleFactory Factory - Concrete Class.
 */
public class ConcreteLocaleFactory extends LocaleFactory {

}
