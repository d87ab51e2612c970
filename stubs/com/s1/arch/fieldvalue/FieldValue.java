/* Stand-in for the outside S1 framework: reads a dotted bean property path ("a.b") from an
 * object through java.beans.Introspector, so BeanInfo classes are honoured. A null object on
 * the way gives null; an unknown or unreadable property throws IllegalArgumentException. */
package com.s1.arch.fieldvalue;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FieldValue {

    private FieldValue() {
    }

    public static Object getFieldValue(Object target, String path) {
        Object current = target;
        for (String name : path.trim().split("\\.")) {
            if (current == null) {
                return null;
            }
            current = readProperty(current, name.trim());
        }
        return current;
    }

    private static Object readProperty(Object bean, String name) {
        Method reader = findReader(bean.getClass(), name);
        try {
            return reader.invoke(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot read property '" + name + "' of " + bean.getClass().getName(), e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalArgumentException("Reading property '" + name + "' of " + bean.getClass().getName() + " failed", cause);
        }
    }

    private static Method findReader(Class<?> type, String name) {
        try {
            for (PropertyDescriptor pd : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
                if (pd.getName().equals(name) && pd.getReadMethod() != null) {
                    Method reader = pd.getReadMethod();
                    reader.trySetAccessible();
                    return reader;
                }
            }
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException("Cannot introspect " + type.getName(), e);
        }
        throw new IllegalArgumentException("No readable property '" + name + "' on " + type.getName());
    }
}
