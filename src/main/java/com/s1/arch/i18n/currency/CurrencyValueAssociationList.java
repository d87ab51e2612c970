package com.s1.arch.i18n.currency;

import com.s1.arch.common.ValueObjectList;

/**
 * A list of Currency value objects held by an association.
 */
public class CurrencyValueAssociationList extends ValueObjectList {
    private static final long serialVersionUID = 1L;

    public CurrencyValue get(int index) {
        return (CurrencyValue) super.get(index);
    }
}
