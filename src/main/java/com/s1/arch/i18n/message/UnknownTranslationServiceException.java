/*
 * A checked S1Exception that reports that no translation service could be found for a requested
 * name.
 */
package com.s1.arch.i18n.message;

import com.s1.arch.exception.S1Exception;

public class UnknownTranslationServiceException extends S1Exception {
	
	private static final long serialVersionUID = 1L;
	
    public UnknownTranslationServiceException (String message) {
        super(message);
    }
    
    public UnknownTranslationServiceException (String message, Throwable cause) {
        super(message, cause);
    }
    
}
