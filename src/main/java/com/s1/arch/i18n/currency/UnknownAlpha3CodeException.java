package com.s1.arch.i18n.currency;

import com.s1.arch.exception.S1Exception;

/**
 * Thrown when no currency has the ISO alpha-3 code asked for.
 */
public class UnknownAlpha3CodeException extends S1Exception
{
	private static final long serialVersionUID = 1L;

	public UnknownAlpha3CodeException(String alpha3Code)
	{
		super("Unknown currency alpha3 code: " + alpha3Code);
	}
}
