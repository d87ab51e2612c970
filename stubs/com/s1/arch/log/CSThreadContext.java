/* Stand-in for the outside S1 framework: values bound to the current thread (locale, affiliate...). */
package com.s1.arch.log;

import java.util.HashMap;
import java.util.Map;

public final class CSThreadContext {

    private static final ThreadLocal<Map<String, Object>> CONTEXT =
        ThreadLocal.withInitial(HashMap::new);

    private CSThreadContext() {
    }

    public static Object get(String key) {
        return CONTEXT.get().get(key);
    }

    /** Binds the value to the key for this thread; a null value removes the key. Returns the previous value. */
    public static Object put(String key, Object value) {
        if (value == null) {
            return CONTEXT.get().remove(key);
        }
        return CONTEXT.get().put(key, value);
    }

    /** Forgets everything bound to this thread. */
    public static void clear() {
        CONTEXT.remove();
    }
}
