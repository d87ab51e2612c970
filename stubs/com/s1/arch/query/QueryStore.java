/* Stand-in for the outside S1 framework: the named queries defined for one domain class. */
package com.s1.arch.query;

import com.s1.arch.query.exception.QueryNotFoundException;

import java.util.Map;

public class QueryStore {
    private final Class domainClass;
    private final Map<String, String> definitions;

    public QueryStore(Class domainClass, Map<String, String> definitions) {
        this.domainClass = domainClass;
        this.definitions = definitions;
    }

    public boolean contains(String queryName) {
        return definitions.containsKey(queryName);
    }

    public QueryInstance newQueryInstance(String queryName, Object... params) throws QueryNotFoundException {
        String definition = definitions.get(queryName);
        if (definition == null) {
            throw new QueryNotFoundException("Query " + queryName + " is not defined for " + domainClass.getName());
        }
        return new QueryInstance(domainClass, definition, params);
    }
}
