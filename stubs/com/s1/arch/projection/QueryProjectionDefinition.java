/* Stand-in for the outside S1 framework: the fields a projected query returns. */
package com.s1.arch.projection;

public class QueryProjectionDefinition {
    private final String[] fieldPaths;

    public QueryProjectionDefinition(String... fieldPaths) {
        this.fieldPaths = fieldPaths;
    }

    public String[] getFieldPaths() {
        return fieldPaths;
    }
}
