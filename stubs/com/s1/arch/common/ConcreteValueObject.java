/* Stand-in for the outside S1 framework: the base of the generated value classes. */
package com.s1.arch.common;

import com.s1.arch.utilities.ObjectId;

import java.util.Date;

public class ConcreteValueObject implements ValueObject {
    private static final long serialVersionUID = 1L;
    private ObjectId objectId;
    private Date updateDateTime;
    private String updateUser;
    private Object tunneledData;
    private transient boolean dirty;

    public ObjectId getObjectId() {
        return objectId;
    }

    public void setObjectId(ObjectId objectId) {
        this.objectId = objectId;
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public Object getTunneledData() {
        return tunneledData;
    }

    public void setTunneledData(Object tunneledData) {
        this.tunneledData = tunneledData;
    }

    /** Marks the value as changed since it was read. */
    protected void dirty() {
        dirty = true;
    }

    /** Whether toString() should list every field: set the system property s1.longValueStrings. */
    protected boolean longValueStringsRequested() {
        return Boolean.getBoolean("s1.longValueStrings");
    }

    protected String toStringOrNull(Object value) {
        return value == null ? "null" : value.toString();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ValueObject)) {
            return false;
        }
        ObjectId other = ((ValueObject) obj).getObjectId();
        return objectId == null ? other == null : objectId.equals(other);
    }

    public int hashCode() {
        return objectId == null ? 0 : objectId.hashCode();
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
