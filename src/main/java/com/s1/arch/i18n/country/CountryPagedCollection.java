package com.s1.arch.i18n.country;

import com.s1.arch.pagedcollection.PagedCollection;

/**
 * A paged collection of Country value objects.
 */
public class CountryPagedCollection extends PagedCollection {
    private static final long serialVersionUID = 1L;
}
