/* Stand-in for the outside S1 framework: the persistent identity of a value object. */
package com.s1.arch.utilities;

import java.io.Serializable;

public class ObjectId implements Serializable {
    private static final long serialVersionUID = 1L;
    private final long id;

    public ObjectId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public boolean equals(Object obj) {
        return obj instanceof ObjectId && ((ObjectId) obj).id == id;
    }

    public int hashCode() {
        return Long.hashCode(id);
    }

    public String toString() {
        return String.valueOf(id);
    }
}
