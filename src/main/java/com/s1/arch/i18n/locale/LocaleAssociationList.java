package com.s1.arch.i18n.locale;

import com.s1.arch.common.BusinessObjectList;

/**
 * A list of Locale business objects held by an association.
 */
public class LocaleAssociationList extends BusinessObjectList {
    private static final long serialVersionUID = 1L;

    public Locale get(int index) {
        return (Locale) super.get(index);
    }
}
