package com.s1.arch.i18n.locale;

import com.s1.arch.pagedcollection.PagedCollection;

/**
 * A paged collection of Locale value objects.
 */
public class LocalePagedCollection extends PagedCollection {
    private static final long serialVersionUID = 1L;
}
