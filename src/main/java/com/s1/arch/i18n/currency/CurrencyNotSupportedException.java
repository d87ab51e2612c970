package com.s1.arch.i18n.currency;

import com.s1.arch.exception.S1Exception;

/**
 * Exception is thrown when a Currency is selected that is not in the list of
 * supported currencies.
 */
public class CurrencyNotSupportedException extends S1Exception
{
	private static final long serialVersionUID = 1L;

	private final String alpha3Code;

	private final CurrencyValue[] supportedCurrencies;

	/**
	 * Creates a CurrencyNotSupportedException.
	 * @param alpha3Code the alpha-3 code of the selected currency.
	 * @param supportedCurrencies the currencies that are supported.
	 */
	public CurrencyNotSupportedException(String alpha3Code, CurrencyValue[] supportedCurrencies)
	{
		super("Currency " + alpha3Code + " is not one of the supported currencies "
		      + describe(supportedCurrencies));
		this.alpha3Code = alpha3Code;
		this.supportedCurrencies = supportedCurrencies;
	}

	/**
	 * Returns the alpha-3 code of the currency that is not supported.
	 */
	public String getAlpha3Code()
	{
		return alpha3Code;
	}

	/**
	 * Returns the currencies that are supported.
	 */
	public CurrencyValue[] getSupportedCurrencies()
	{
		return supportedCurrencies;
	}

	private static String describe(CurrencyValue[] list)
	{
		StringBuffer sb = new StringBuffer("[");
		if (list != null)
		{
			for (int i = 0; i < list.length; i++)
			{
				if (i > 0)
				{
					sb.append(", ");
				}
				sb.append(list[i] == null ? null : list[i].getAlpha3Code());
			}
		}
		sb.append("]");
		return sb.toString();
	}
}
