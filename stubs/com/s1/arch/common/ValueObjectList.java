/* Stand-in for the outside S1 framework: the base of the typed value object lists. */
package com.s1.arch.common;

import com.s1.arch.meta.ObjectFactoryService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ValueObjectList implements Serializable {
    private static final long serialVersionUID = 1L;
    private final List<ValueObject> items = new ArrayList<ValueObject>();

    public void add(ValueObject item) {
        items.add(item);
    }

    public ValueObject get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    public Iterator iterator() {
        return items.iterator();
    }

    public List toList() {
        return new ArrayList<ValueObject>(items);
    }

    /** The typed business list of the same domain class (XValueList gives XList). */
    public BusinessObjectList toBusinessList() {
        return ObjectFactoryService.getInstance().toBusinessList(this);
    }
}
