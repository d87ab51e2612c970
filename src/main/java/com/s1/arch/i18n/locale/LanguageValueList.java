package com.s1.arch.i18n.locale;

import com.s1.arch.common.ValueObjectList;

/**
 * A list of Language value objects.
 */
public class LanguageValueList extends ValueObjectList {
    private static final long serialVersionUID = 1L;

    public LanguageValue get(int index) {
        return (LanguageValue) super.get(index);
    }
}
