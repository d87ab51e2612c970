package com.s1.arch.i18n.currency;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An amount of money: a decimal value and the ISO alpha-3 code of its currency.
 */
public class Money implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal value;

	private String currencyId;

	public Money()
	{
	}

	/**
	 * Creates a Money.
	 * @param value the amount.
	 * @param currencyId the ISO alpha-3 code of the currency.
	 */
	public Money(BigDecimal value, String currencyId)
	{
		this.value = value;
		this.currencyId = currencyId;
	}

	/**
	 * Get value
	 * @return BigDecimal
	 */
	public BigDecimal getValue()
	{
		return value;
	}

	/**
	 * Set value
	 * @param value BigDecimal
	 */
	public void setValue(BigDecimal value)
	{
		this.value = value;
	}

	/**
	 * Get currencyId, the ISO alpha-3 code of the currency
	 * @return String
	 */
	public String getCurrencyId()
	{
		return currencyId;
	}

	/**
	 * Set currencyId, the ISO alpha-3 code of the currency
	 * @param currencyId String
	 */
	public void setCurrencyId(String currencyId)
	{
		this.currencyId = currencyId;
	}

	/**
	 * Two Money objects are equal when their currencies are the same and
	 * their values are numerically equal (1.5 equals 1.50).
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof Money))
			return false;
		Money other = (Money) obj;
		if (currencyId == null) {
			if (other.currencyId != null)
				return false;
		}
		else if (!currencyId.equals(other.currencyId))
			return false;
		if (value == null)
			return other.value == null;
		return other.value != null && value.compareTo(other.value) == 0;
	}

	@Override
	public int hashCode()
	{
		int result = (currencyId == null) ? 0 : currencyId.hashCode();
		if (value != null) {
			BigDecimal v = (value.signum() == 0) ? BigDecimal.ZERO : value.stripTrailingZeros();
			result = 37 * result + v.hashCode();
		} else {
			result = 37 * result;
		}
		return result;
	}

	@Override
	public String toString()
	{
		return ((value == null) ? "null" : value.toPlainString()) + " " + currencyId;
	}
}
