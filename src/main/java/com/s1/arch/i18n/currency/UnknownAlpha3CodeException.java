package com.s1.arch.i18n.currency;

import com.s1.arch.exception.S1Exception;

/**
 * Exception is thrown when the CurrencyTable is queried for a Currency whose
 * ISO alpha-3 code is not classified.
 */
public class UnknownAlpha3CodeException extends S1Exception
{
	private static final long serialVersionUID = 1L;

	private final String alpha3Code;

	/**
	 * Creates an UnknownAlpha3CodeException.
	 * @param alpha3Code the alpha-3 code that is not known.
	 */
	public UnknownAlpha3CodeException(String alpha3Code)
	{
		super("Unknown currency alpha3 code: " + alpha3Code);
		this.alpha3Code = alpha3Code;
	}

	/**
	 * Returns the alpha-3 code that is not known.
	 */
	public String getAlpha3Code()
	{
		return alpha3Code;
	}
}
