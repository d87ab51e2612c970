/* Stand-in for the outside S1 framework: the values of a domain class's business key fields. */
package com.s1.arch.common;

import com.s1.arch.meta.ClassDescriptor;

import java.util.LinkedHashMap;
import java.util.Map;

public class BusinessKey {
    private final Map<String, Object> keyValues = new LinkedHashMap<String, Object>();
    private ClassDescriptor owningClass;

    public BusinessKey(String fieldName, Object value) {
        add(fieldName, value);
    }

    public BusinessKey add(String fieldName, Object value) {
        keyValues.put(fieldName, value);
        return this;
    }

    public Map<String, Object> getKeyValues() {
        return keyValues;
    }

    public ClassDescriptor getOwningClass() {
        return owningClass;
    }

    public void setOwningClass(ClassDescriptor owningClass) {
        this.owningClass = owningClass;
    }
}
