/* Stand-in for the outside S1 framework: the meta data of the domain classes, by class name. */
package com.s1.arch.meta;

import java.util.HashMap;
import java.util.Map;

public class MetaService {
    private static final MetaService INSTANCE = new MetaService();
    private final Map<String, ClassDescriptor> descriptors = new HashMap<String, ClassDescriptor>();

    public static MetaService getInstance() {
        return INSTANCE;
    }

    public synchronized ClassDescriptor getClassDescriptor(String className) {
        ClassDescriptor descriptor = descriptors.get(className);
        if (descriptor == null) {
            descriptor = new ClassDescriptor(className);
            descriptors.put(className, descriptor);
        }
        return descriptor;
    }
}
