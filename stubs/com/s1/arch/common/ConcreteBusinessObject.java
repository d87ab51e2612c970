/* Stand-in for the outside S1 framework: the base of the business classes, storing through the subclass's mediator. */
package com.s1.arch.common;

import com.s1.arch.exception.S1Exception;
import com.s1.arch.mediation.DataMediationException;
import com.s1.arch.utilities.ObjectId;

import java.io.Serializable;

public abstract class ConcreteBusinessObject implements BusinessObject, Serializable {
    private static final long serialVersionUID = 1L;
    protected ValueObject _value;

    protected ConcreteBusinessObject(ValueObject value) {
        _value = value;
    }

    public ObjectId getObjectId() {
        return _value.getObjectId();
    }

    public ValueObject toValue() {
        return _value;
    }

    public void store() throws S1Exception {
        internalStore(_value);
    }

    public void delete() throws S1Exception {
        internalDelete(_value);
    }

    /** Deletes the object as its most specialised class; these classes have no subclass tables. */
    public void deleteSpecialized() throws S1Exception {
        internalDelete(_value);
    }

    protected abstract void internalStore(Persistable target) throws DataMediationException;

    protected abstract void internalDelete(Persistable target) throws DataMediationException;

    protected abstract void internalRefresh(ValueObject target, String fieldName) throws DataMediationException;

    protected abstract ValueObjectList internalGetAssociatedCollection(ValueObject value, String fieldName)
            throws DataMediationException;

    protected abstract void internalUpdateAssociatedCollection(ValueObject value, ValueObjectList association)
            throws DataMediationException;
}
