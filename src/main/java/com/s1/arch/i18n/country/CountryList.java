package com.s1.arch.i18n.country;

import com.s1.arch.common.BusinessObjectList;

/**
 * A list of Country business objects.
 */
public class CountryList extends BusinessObjectList {
    private static final long serialVersionUID = 1L;

    public Country get(int index) {
        return (Country) super.get(index);
    }
}
