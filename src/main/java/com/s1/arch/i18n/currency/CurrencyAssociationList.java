package com.s1.arch.i18n.currency;

import com.s1.arch.common.BusinessObjectList;

/**
 * A list of Currency business objects held by an association.
 */
public class CurrencyAssociationList extends BusinessObjectList {
    private static final long serialVersionUID = 1L;

    public Currency get(int index) {
        return (Currency) super.get(index);
    }
}
