/*
 * Defines the Currency business object: an active flag, a markup symbol, ISO alpha-3 and numeric
 * codes, message codes for the name and symbol, and a scale.
 */
package com.s1.arch.i18n.currency;

import com.s1.arch.common.BusinessObject;

/**
 * The Currency business object, as AbstractCurrency implements it.
 */
public interface Currency extends BusinessObject {
    /**
     * Both flag accessors return a Boolean object, not a primitive boolean.
     */
    Boolean isActive();
    Boolean getIsActive();
    void setIsActive(Boolean value);
    String getMarkupSymbol();
    void setMarkupSymbol(String value);
    String getAlpha3Code();
    void setAlpha3Code(String value);
    String getNameMsgCode();
    void setNameMsgCode(String value);
    String getSymbolMsgCode();
    void setSymbolMsgCode(String value);
    int getNumericCode();
    void setNumericCode(int value);
    int getScale();
    void setScale(int value);
}
