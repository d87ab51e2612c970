/* Stand-in for the outside S1 framework: the root checked exception. */
package com.s1.arch.exception;

public class S1Exception extends Exception {
    private static final long serialVersionUID = 1L;

    public S1Exception() {
    }

    public S1Exception(String message) {
        super(message);
    }

    public S1Exception(String message, Throwable cause) {
        super(message, cause);
    }
}
