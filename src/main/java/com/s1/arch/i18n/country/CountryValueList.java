package com.s1.arch.i18n.country;

import com.s1.arch.common.ValueObjectList;

/**
 * A list of Country value objects.
 */
public class CountryValueList extends ValueObjectList {
    private static final long serialVersionUID = 1L;

    public CountryValue get(int index) {
        return (CountryValue) super.get(index);
    }
}
