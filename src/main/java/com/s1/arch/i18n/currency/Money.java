package com.s1.arch.i18n.currency;

import java.math.BigDecimal;

/**
 * An amount of money: a decimal value and the ISO alpha-3 code of its currency.
 */
public class Money
{
	private final BigDecimal value;

	private final String currencyId;

	public Money(BigDecimal value, String currencyId)
	{
		this.value = value;
		this.currencyId = currencyId;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	/** The ISO alpha-3 code of the currency. */
	public String getCurrencyId()
	{
		return currencyId;
	}
}
