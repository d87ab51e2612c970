package com.s1.arch.i18n.locale;

import com.s1.arch.common.ValueObjectList;

/**
 * A list of Locale value objects held by an association.
 */
public class LocaleValueAssociationList extends ValueObjectList {
    private static final long serialVersionUID = 1L;

    public LocaleValue get(int index) {
        return (LocaleValue) super.get(index);
    }
}
