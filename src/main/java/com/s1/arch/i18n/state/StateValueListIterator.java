/*
 * Wraps a raw Iterator and casts each element to StateValue in next(); hasNext is passed straight
 * through to the wrapped iterator.
 */
package com.s1.arch.i18n.state;

import java.util.Iterator;

/**
 * Iterates over the StateValue objects of a StateValueList.
 */
public class StateValueListIterator implements Iterator {
    private final Iterator values;

    public StateValueListIterator(Iterator values) {
        this.values = values;
    }

    public boolean hasNext() {
        return values.hasNext();
    }

    /**
     * An element that is not a StateValue fails here with a ClassCastException when it is reached.
     */
    public StateValue next() {
        return (StateValue) values.next();
    }
}
