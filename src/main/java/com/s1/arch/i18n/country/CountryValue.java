/*
 * Defines the Country value object, with the same fields as the Country business object. The
 * currency is held as a CurrencyValue rather than a Currency business object, and its ObjectId is
 * kept alongside it.
 */
package com.s1.arch.i18n.country;

import com.s1.arch.common.ValueObject;
import com.s1.arch.i18n.currency.CurrencyValue;
import com.s1.arch.utilities.ObjectId;

/**
 * The Country value object, as ConcreteCountryValue implements it.
 */
public interface CountryValue extends ValueObject {
    Boolean isActive();
    Boolean getIsActive();
    void setIsActive(Boolean isActive);
    /**
     * This is the value-object counterpart of Country.getCurrency, so the associated currency is
     * itself a value object here.
     */
    CurrencyValue getCurrency();
    void setCurrency(CurrencyValue currency);
    ObjectId getCurrencyOid();
    void setCurrencyOid(ObjectId currencyOid);
    int getIsoNumericCode();
    void setIsoNumericCode(int isoNumericCode);
    String getIsoAlpha2Code();
    void setIsoAlpha2Code(String isoAlpha2Code);
    String getShortNameMsgCode();
    void setShortNameMsgCode(String shortNameMsgCode);
    String getLongNameMsgCode();
    void setLongNameMsgCode(String longNameMsgCode);
    String getIsoAlpha3Code();
    void setIsoAlpha3Code(String isoAlpha3Code);
    String getDescription();
    void setDescription(String description);
}
