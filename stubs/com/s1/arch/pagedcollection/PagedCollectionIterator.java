/* Stand-in for the outside S1 framework: walks every item of a paged collection once, page by page. */
package com.s1.arch.pagedcollection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PagedCollectionIterator {
    private PagedCollectionIterator() {
    }

    public static Iterator newInstance(PagedCollection collection) throws PagedCollectionException {
        List<Object> items = new ArrayList<Object>();
        int pages = collection.getPageCount();
        for (int i = 0; i < pages; i++) {
            List page = collection.getPage(i);
            items.addAll(i == 0 ? page : page.subList(Math.min(page.size(), collection.getOverlap()), page.size()));
        }
        return items.iterator();
    }
}
