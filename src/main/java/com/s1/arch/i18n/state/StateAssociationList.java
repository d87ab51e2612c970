package com.s1.arch.i18n.state;

import com.s1.arch.common.BusinessObjectList;

/**
 * A list of State business objects held by an association.
 */
public class StateAssociationList extends BusinessObjectList {
    private static final long serialVersionUID = 1L;

    public State get(int index) {
        return (State) super.get(index);
    }
}
