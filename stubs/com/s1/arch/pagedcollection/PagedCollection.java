/*
 * Stand-in for the outside S1 framework: query results read a page at a time.
 * Page i starts at i * (size - overlap): consecutive pages share "overlap" items.
 */
package com.s1.arch.pagedcollection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PagedCollection implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Object> items = new ArrayList<Object>();
    private int pageSize;
    private int overlap;

    /** Fills the collection; the data mediator calls it. */
    public void load(List<?> items, int pageSize, int overlap) {
        this.items = new ArrayList<Object>(items);
        this.pageSize = pageSize;
        this.overlap = overlap;
    }

    public int size() {
        return items.size();
    }

    public int getOverlap() {
        return overlap;
    }

    public int getPageCount() throws PagedCollectionException {
        int step = step();
        return items.size() <= pageSize ? 1 : 1 + (items.size() - overlap - 1) / step;
    }

    public List getPage(int index) throws PagedCollectionException {
        int start = index * step();
        return new ArrayList<Object>(items.subList(start, Math.min(items.size(), start + pageSize)));
    }

    private int step() {
        return pageSize - overlap;
    }
}
