/* Stand-in for the outside S1 framework: the base of the typed business object lists. */
package com.s1.arch.common;

import com.s1.arch.meta.ObjectFactoryService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BusinessObjectList implements Serializable {
    private static final long serialVersionUID = 1L;
    private final List<BusinessObject> items = new ArrayList<BusinessObject>();

    public void add(BusinessObject item) {
        items.add(item);
    }

    public BusinessObject get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    public Iterator iterator() {
        return items.iterator();
    }

    public List toList() {
        return new ArrayList<BusinessObject>(items);
    }

    /** The typed value list of the same domain class (XList gives XValueList). */
    public ValueObjectList toValue() {
        return ObjectFactoryService.getInstance().toValueList(this);
    }
}
