/* Stand-in for the outside S1 framework: anything with a persistent identity. */
package com.s1.arch.common;

import com.s1.arch.utilities.ObjectId;

public interface Persistable {
    ObjectId getObjectId();
}
