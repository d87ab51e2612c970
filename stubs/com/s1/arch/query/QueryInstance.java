/*
 * Stand-in for the outside S1 framework: a named query with its parameters.
 * The definition is a comma separated list of conditions "field=?" (the next
 * parameter) or "field=value"; an empty one matches every object. A value that
 * is a business or value object compares by its ObjectId, anything else by its
 * string form.
 */
package com.s1.arch.query;

import com.s1.arch.common.Persistable;
import com.s1.arch.fieldvalue.FieldValue;

import java.util.ArrayList;
import java.util.List;

public class QueryInstance {
    private final Class domainClass;
    private final List<String[]> conditions = new ArrayList<String[]>();

    QueryInstance(Class domainClass, String definition, Object[] params) {
        this.domainClass = domainClass;
        int next = 0;
        for (String condition : definition.split(",")) {
            if (condition.trim().length() == 0) {
                continue;
            }
            String[] parts = condition.split("=", 2);
            String value = parts[1].trim();
            if ("?".equals(value)) {
                value = key(params[next++]);
            }
            conditions.add(new String[] {parts[0].trim(), value});
        }
    }

    public Class getDomainClass() {
        return domainClass;
    }

    /** Whether the object's fields meet every condition of the query. */
    public boolean matches(Object target) {
        for (String[] condition : conditions) {
            if (!condition[1].equals(key(FieldValue.getFieldValue(target, condition[0])))) {
                return false;
            }
        }
        return true;
    }

    /** The form in which a field or a parameter is compared. */
    public static String key(Object value) {
        if (value instanceof Persistable) {
            value = ((Persistable) value).getObjectId();
        }
        return String.valueOf(value);
    }
}
