/* Stand-in for the outside S1 framework: describes a sort on the translation of a message code.
 * Subclasses name the path to order by (getFieldPath()) and may set things up before a sort
 * (beforeSort(closure)). */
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
}
