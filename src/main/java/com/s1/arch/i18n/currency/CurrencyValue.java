/*
 * Defines the Currency value object, which carries the same fields as the Currency business
 * object.
 */
package com.s1.arch.i18n.currency;

import com.s1.arch.common.ValueObject;

/**
 * The Currency value object, as ConcreteCurrencyValue implements it.
 */
public interface CurrencyValue extends ValueObject {
    Boolean isActive();
    Boolean getIsActive();
    void setIsActive(Boolean isActive);
    String getMarkupSymbol();
    void setMarkupSymbol(String markupSymbol);
    String getAlpha3Code();
    void setAlpha3Code(String alpha3Code);
    String getNameMsgCode();
    void setNameMsgCode(String nameMsgCode);
    String getSymbolMsgCode();
    void setSymbolMsgCode(String symbolMsgCode);
    int getNumericCode();
    void setNumericCode(int numericCode);
    /**
     * MoneyOutputFormat uses this as both the minimum and the maximum number of fraction digits,
     * so with a scale of 2, an amount of 1.5 is formatted as 1.50.
     */
    int getScale();
    void setScale(int scale);
}
