package com.s1.arch.orch.formatting;

import com.s1.arch.exception.S1Exception;

/**
 * This exception thrown when template pattern cannot be parsed 
 * or template name token does not match values array.
 */
public class PatternFormatterException
extends S1Exception {
	private static final long serialVersionUID = 1L;

	public PatternFormatterException(String msg) {
		super (msg);
	}
	
	public PatternFormatterException(String msg, Throwable ex) {
		super (msg, ex);
	}
}
