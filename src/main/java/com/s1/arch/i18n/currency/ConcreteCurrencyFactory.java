/*
 * Concrete subclass of CurrencyFactory that adds nothing and inherits all its behaviour.
 */
package com.s1.arch.i18n.currency;

public class ConcreteCurrencyFactory extends CurrencyFactory {	
}
