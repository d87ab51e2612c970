/* Stand-in for the outside S1 framework: a page that cannot be read. */
package com.s1.arch.pagedcollection;

import com.s1.arch.exception.S1Exception;

public class PagedCollectionException extends S1Exception {
    private static final long serialVersionUID = 1L;
}
