/* Stand-in for the outside S1 framework: the data of a business object. */
package com.s1.arch.common;

import com.s1.arch.utilities.ObjectId;

import java.io.Serializable;
import java.util.Date;

public interface ValueObject extends Persistable, Serializable, Cloneable {
    void setObjectId(ObjectId objectId);

    void setUpdateDateTime(Date updateDateTime);

    Object clone();
}
