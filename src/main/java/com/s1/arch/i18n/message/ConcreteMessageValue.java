package com.s1.arch.i18n.message;

import com.s1.arch.common.ConcreteValueObject;
import com.s1.arch.meta.factory.AbstractPersistableValue;
import com.s1.arch.utilities.ObjectId;

/**
 * ConcreteMessageValue extends ConcreteValueObject implements MessageValue
 */
public class ConcreteMessageValue extends ConcreteValueObject implements MessageValue {
    private static final long serialVersionUID = 1L;
    /**
    * an attribute which is a unique identifier for the context in which this
    * message is used, useful in operations where languages other than the
    * default might need to be translated. The context might be the same at a
    * global level but more specific contexts might be indicated for specific
    * areas in the application.
    */
    private  ObjectId systemContextOid ;

    /**
    * the translation is the translated string
    */
    private  String _translation ;

    /**
    * The locale specifies the locale for which this translation is valid.
    */
    private  ObjectId localeOid ;

    private  String _contextDescription ;

    /**
    * The message code is used by programs to be able to reference the
    * untranslated message
    */
    private  String _msgcode ;

    private  String _categoryEnum ;

    public ConcreteMessageValue() {
        super();
        initialize();
    }

    public ObjectId getSystemContextOid()  {
        return systemContextOid;
    }

    public void setSystemContextOid( ObjectId systemContextOid ) {
        this.systemContextOid = systemContextOid;
        // Every setter marks the object dirty, even when the new value equals the old one.
        dirty();
    }

    public String getTranslation()  {
        return _translation;
    }

    public void setTranslation( String _translation ) {
        this._translation = _translation;
        dirty();
    }

    public ObjectId getLocaleOid()  {
        return localeOid;
    }

    public void setLocaleOid( ObjectId localeOid ) {
        this.localeOid = localeOid;
        dirty();
    }

    public String getContextDescription()  {
        return _contextDescription;
    }

    public void setContextDescription( String _contextDescription ) {
        this._contextDescription = _contextDescription;
        dirty();
    }

    public String getMsgcode()  {
        return _msgcode;
    }

    public void setMsgcode( String _msgcode ) {
        this._msgcode = _msgcode;
        dirty();
    }

    public String getCategoryEnum()  {
        return _categoryEnum;
    }

    public void setCategoryEnum( String _categoryEnum ) {
        this._categoryEnum = _categoryEnum;
        dirty();
    }


    public String toString() {
        // The ID is always included. Field values are appended only when long value strings are
        // requested.
        StringBuffer valueString = new StringBuffer(MessageValue.class.getName()+" ID = "+getObjectId());
        if ( longValueStringsRequested() ) {
            valueString.append(". Field Values: ");
            allValuesString( valueString );
        }
        return valueString.toString();
    }

    private void allValuesString( StringBuffer valueString ){
        // "[RefId]" tags the two fields that hold object ids rather than plain values.
        valueString.append("systemContextOid").append("[RefId]").append(" = ").append(toStringOrNull(systemContextOid));
        valueString.append(", ");
        valueString.append("translation").append(" = ").append(toStringOrNull(_translation));
        valueString.append(", ");
        valueString.append("localeOid").append("[RefId]").append(" = ").append(toStringOrNull(localeOid));
        valueString.append(", ");
        valueString.append("contextDescription").append(" = ").append(toStringOrNull(_contextDescription));
        valueString.append(", ");
        valueString.append("msgcode").append(" = ").append(toStringOrNull(_msgcode));
        valueString.append(", ");
        valueString.append("categoryEnum").append(" = ").append(toStringOrNull(_categoryEnum));
    }

    private void initialize() {
    }
    /**
     * Indicates whether some other object is "equal to" this one.
     * @param obj the reference object with which to compare.
     * @return true if this object is the same as the obj argument; false otherwise.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check is against the MessageValue interface, not this class, so any other
        // implementation is compared through its getters.
        if ( !(obj instanceof MessageValue) ) {
            return false;
        }
        // The base class state must match before the fields of this class are compared.
        if ( !super.equals(obj) ) {
            return false;
        }

        final MessageValue other= (MessageValue)obj;
        // Each field comparison is null-safe: two nulls count as equal, and null never equals a
        // non-null value.
        if (systemContextOid == null) {
            if (other.getSystemContextOid()!= null) {
                return false;
            }
        } else if ( !systemContextOid.equals(other.getSystemContextOid())) {
            return false;
        }
        if (_translation == null) {
            if (other.getTranslation()!= null) {
                return false;
            }
        } else if ( !_translation.equals(other.getTranslation())) {
            return false;
        }
        if (localeOid == null) {
            if (other.getLocaleOid()!= null) {
                return false;
            }
        } else if ( !localeOid.equals(other.getLocaleOid())) {
            return false;
        }
        if (_contextDescription == null) {
            if (other.getContextDescription()!= null) {
                return false;
            }
        } else if ( !_contextDescription.equals(other.getContextDescription())) {
            return false;
        }
        if (_msgcode == null) {
            if (other.getMsgcode()!= null) {
                return false;
            }
        } else if ( !_msgcode.equals(other.getMsgcode())) {
            return false;
        }
        if (_categoryEnum == null) {
            if (other.getCategoryEnum()!= null) {
                return false;
            }
        } else if ( !_categoryEnum.equals(other.getCategoryEnum())) {
            return false;
        }

        return true;
    }

    /** The DoingHash flag is used by hashCode to protect against recursion. */  
    private boolean doingHash = false;

    /**
     * Returns a hash code for this object.
     */
    public int hashCode() {
        // The hash depends on every mutable field. A setter call changes it, so an instance should
        // not be modified while it is held in a hash-based collection.
        int result = 0;
        if (! doingHash) {
            // The flag is raised before super.hashCode() so that a cycle reached through the base
            // class also stops.
            doingHash = true; // Protection against recursion
            result = super.hashCode();
            if ( systemContextOid != null ) {
                // Each field folds in as 37 * result + fieldHash, and a null field still
                // multiplies by 37. For example, if super.hashCode() is 1 and all six fields are
                // null, the result is 37^6 = 2565726409. That overflows int and wraps to
                // -1729240887.
                result = 37 * result + systemContextOid.hashCode();
            } else {
                result = 37 * result;
            }
            if ( _translation != null ) {
                result = 37 * result + _translation.hashCode();
            } else {
                result = 37 * result;
            }
            if ( localeOid != null ) {
                result = 37 * result + localeOid.hashCode();
            } else {
                result = 37 * result;
            }
            if ( _contextDescription != null ) {
                result = 37 * result + _contextDescription.hashCode();
            } else {
                result = 37 * result;
            }
            if ( _msgcode != null ) {
                result = 37 * result + _msgcode.hashCode();
            } else {
                result = 37 * result;
            }
            if ( _categoryEnum != null ) {
                result = 37 * result + _categoryEnum.hashCode();
            } else {
                result = 37 * result;
            }

            doingHash = false;
        }
        return result;
    }

    /**
     * Creates and returns a copy of this object.
     */
    public Object clone() {
        // Only the four String fields are handled below. The two ObjectId fields keep whatever
        // super.clone() produced.
        MessageValue clonedMessageValue = (MessageValue) super.clone();
        // Clone all fields that can be cloned
        String valuetranslation = getTranslation();
        if( valuetranslation != null ) {
            // Setting fields on the clone calls dirty() on the clone, not on this object.
            clonedMessageValue.setTranslation((String)AbstractPersistableValue.cloneIfYouCan( valuetranslation ) );
        }// end if
        String valuecontextDescription = getContextDescription();
        if( valuecontextDescription != null ) {
            clonedMessageValue.setContextDescription((String)AbstractPersistableValue.cloneIfYouCan( valuecontextDescription ) );
        }// end if
        String valuemsgcode = getMsgcode();
        if( valuemsgcode != null ) {
            clonedMessageValue.setMsgcode((String)AbstractPersistableValue.cloneIfYouCan( valuemsgcode ) );
        }// end if
        String valuecategoryEnum = getCategoryEnum();
        if( valuecategoryEnum != null ) {
            clonedMessageValue.setCategoryEnum((String)AbstractPersistableValue.cloneIfYouCan( valuecategoryEnum ) );
        }// end if

        return clonedMessageValue;
    }
}
