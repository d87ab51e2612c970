/* Stand-in for the outside S1 framework: no query of that name is defined for the class. */
package com.s1.arch.query.exception;

public class QueryNotFoundException extends QueryException {
    private static final long serialVersionUID = 1L;

    public QueryNotFoundException(String message) {
        super(message);
    }
}
