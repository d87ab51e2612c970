package com.s1.arch.i18n.currency;

import com.s1.arch.exception.S1Exception;

/**
 * Thrown when a currency is selected that is not in the list of supported currencies.
 */
public class CurrencyNotSupportedException extends S1Exception
{
	private static final long serialVersionUID = 1L;

	public CurrencyNotSupportedException(String alpha3Code, CurrencyValue[] supportedCurrencies)
	{
		super("Currency " + alpha3Code + " is not one of the " + supportedCurrencies.length
		      + " supported currencies");
	}
}
