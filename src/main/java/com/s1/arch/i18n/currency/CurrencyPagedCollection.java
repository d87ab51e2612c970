package com.s1.arch.i18n.currency;

import com.s1.arch.pagedcollection.PagedCollection;

/**
 * A paged collection of Currency value objects.
 */
public class CurrencyPagedCollection extends PagedCollection {
    private static final long serialVersionUID = 1L;
}
