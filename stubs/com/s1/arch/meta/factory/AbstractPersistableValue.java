/* Stand-in for the outside S1 framework: helpers of the generated value classes. */
package com.s1.arch.meta.factory;

import java.lang.reflect.Method;

public abstract class AbstractPersistableValue {
    /** A clone of the value when its class offers a public clone(), else the value itself (immutable ones). */
    public static Object cloneIfYouCan(Object value) {
        if (value instanceof Cloneable) {
            try {
                Method clone = value.getClass().getMethod("clone");
                return clone.invoke(value);
            } catch (ReflectiveOperationException e) {
                return value;
            }
        }
        return value;
    }
}
