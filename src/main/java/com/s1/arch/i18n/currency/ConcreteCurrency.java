/*
 * Concrete currency type that either passes a CurrencyValue to AbstractCurrency or starts without
 * one.
 */
package com.s1.arch.i18n.currency;

public class ConcreteCurrency extends AbstractCurrency {


	private static final long serialVersionUID = 1L;

	public ConcreteCurrency ( CurrencyValue value) {
		super(value);
	}

	public ConcreteCurrency () {
	}


} // End Class ConcreteCurrency
