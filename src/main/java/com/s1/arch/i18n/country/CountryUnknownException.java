package com.s1.arch.i18n.country;

/**
 * Exception is thrown when the CountryTable is queried for a Country that is not
 * classified.
 */
public class CountryUnknownException extends CountryException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Creates a CountryUnknownException.
	 * @param textCode the code for the type of exception.
	 */	
	public CountryUnknownException(String textCode)
	{
	}
}
