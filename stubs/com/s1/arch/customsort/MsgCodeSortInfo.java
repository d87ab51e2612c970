/* Stand-in for the outside S1 framework: describes a sort on the translation of a message code.
 * A sorting caller asks prepareSort(closure) for the field path to order by; subclasses name that
 * path (getFieldPath()) and may set things up first (beforeSort(closure)). */
package com.s1.arch.customsort;

import java.util.Map;

public abstract class MsgCodeSortInfo {

    protected MsgCodeSortInfo() {
    }

    /** The property path, on the translated object, to order by. */
    protected abstract String getFieldPath();

    /** Hook run before each sort; the closure holds the caller's sort options (may be null). */
    public void beforeSort(Map<String, Object> closure) {
    }

    /** Runs beforeSort(closure) and returns the field path to order by. */
    public final String prepareSort(Map<String, Object> closure) {
        beforeSort(closure);
        return getFieldPath();
    }
}
