/* Stand-in for the outside S1 framework: a query that cannot be built or run. */
package com.s1.arch.query.exception;

import com.s1.arch.exception.S1Exception;

public class QueryException extends S1Exception {
    private static final long serialVersionUID = 1L;

    public QueryException(String message) {
        super(message);
    }
}
