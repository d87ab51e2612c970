/* Stand-in for the outside S1 framework: a persistence failure. */
package com.s1.arch.mediation;

import com.s1.arch.exception.S1Exception;

public class DataMediationException extends S1Exception {
    private static final long serialVersionUID = 1L;

    public DataMediationException(String message) {
        super(message);
    }

    public DataMediationException(String message, Throwable cause) {
        super(message, cause);
    }
}
