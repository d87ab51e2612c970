package com.s1.arch.i18n.message;

import com.s1.arch.pagedcollection.PagedCollection;

/**
 * A paged collection of Message value objects.
 */
public class MessagePagedCollection extends PagedCollection {
    private static final long serialVersionUID = 1L;
}
