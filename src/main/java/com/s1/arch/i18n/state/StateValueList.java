/*
 * Narrows the element type of the inherited value-object list to StateValue, for both indexed
 * access and iteration, so callers need no casts.
 */
package com.s1.arch.i18n.state;

import com.s1.arch.common.ValueObjectList;

/**
 * A list of State value objects.
 */
public class StateValueList extends ValueObjectList {
    private static final long serialVersionUID = 1L;

    public StateValue get(int index) {
        return (StateValue) super.get(index);
    }

    /**
     * The covariant return type works because StateValueListIterator implements Iterator.
     */
    public StateValueListIterator iterator() {
        return new StateValueListIterator(super.iterator());
    }
}
