package com.s1.arch.i18n.message;

import com.s1.arch.common.ValueObjectList;

/**
 * A list of Message value objects held by an association.
 */
public class MessageValueAssociationList extends ValueObjectList {
    private static final long serialVersionUID = 1L;

    public MessageValue get(int index) {
        return (MessageValue) super.get(index);
    }
}
