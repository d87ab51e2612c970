/*
 * Checked exception for state errors, carrying only a message string.
 */
package com.s1.arch.i18n.state;

public class StateException extends Exception {

	private static final long serialVersionUID = 1L;

    public StateException(String msg)
     {
        super(msg);
    }	
}
