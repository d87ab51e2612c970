package com.s1.arch.i18n.state;

import com.s1.arch.common.ValueObjectList;

/**
 * A list of State value objects held by an association.
 */
public class StateValueAssociationList extends ValueObjectList {
    private static final long serialVersionUID = 1L;

    public StateValue get(int index) {
        return (StateValue) super.get(index);
    }
}
