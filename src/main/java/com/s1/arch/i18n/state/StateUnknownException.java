/*
 * Exception for an unknown state, passing its text code to StateException.
 */
package com.s1.arch.i18n.state;

public class StateUnknownException extends StateException {

	private static final long serialVersionUID = 1L;

    public StateUnknownException( String textCode ) {
        super( textCode );
    }
}
