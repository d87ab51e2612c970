package com.s1.arch.i18n.locale;

import com.s1.arch.pagedcollection.PagedCollection;

/**
 * A paged collection of Language value objects.
 */
public class LanguagePagedCollection extends PagedCollection {
    private static final long serialVersionUID = 1L;
}
