package com.s1.arch.i18n.locale;

import com.s1.arch.common.BusinessObjectList;

/**
 * A list of Language business objects held by an association.
 */
public class LanguageAssociationList extends BusinessObjectList {
    private static final long serialVersionUID = 1L;

    public Language get(int index) {
        return (Language) super.get(index);
    }
}
