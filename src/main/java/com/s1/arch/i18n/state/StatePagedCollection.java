package com.s1.arch.i18n.state;

import com.s1.arch.pagedcollection.PagedCollection;

/**
 * A paged collection of State value objects.
 */
public class StatePagedCollection extends PagedCollection {
    private static final long serialVersionUID = 1L;
}
