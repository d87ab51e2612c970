package com.s1.arch.i18n.message;

import com.s1.arch.common.BusinessObjectList;

/**
 * A list of Message business objects.
 */
public class MessageList extends BusinessObjectList {
    private static final long serialVersionUID = 1L;

    public Message get(int index) {
        return (Message) super.get(index);
    }
}
