/*
 * Signals a state error; the text code becomes the StateException message.
 */
package com.s1.arch.i18n.state;

public class NoStatesException extends StateException
 {
    private static final long serialVersionUID = 1L;

    public NoStatesException(String textCode)
     {
        super(textCode);
    }
}
