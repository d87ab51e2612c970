/*
 * Defines the Country business object: an active flag, ISO numeric, alpha-2 and alpha-3 codes,
 * message codes for the short and long names, a description, and its currency. The currency is
 * reachable both as an ObjectId and as a Currency business object.
 */
package com.s1.arch.i18n.country;

import com.s1.arch.common.BusinessObject;
import com.s1.arch.i18n.currency.Currency;
import com.s1.arch.utilities.ObjectId;

/**
 * The Country business object, as AbstractCountry implements it.
 */
public interface Country extends BusinessObject {
    /**
     * isActive and getIsActive both return a boxed Boolean, so a null result is possible by type
     * and unboxing it needs a check.
     */
    Boolean isActive();
    Boolean getIsActive();
    void setIsActive(Boolean isActive);
    ObjectId getCurrencyOid();
    void setCurrencyOid(ObjectId currencyOid);
    Currency getCurrency();
    void setCurrency(Currency currency);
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
