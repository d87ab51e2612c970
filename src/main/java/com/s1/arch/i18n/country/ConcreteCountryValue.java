/*
 * Holds one country's record as a mutable value object: an active flag, a currency held both as an
 * object and as its ObjectId, an ISO numeric code, two ISO letter codes, two name message codes
 * and a description. Every setter stores its argument and then calls dirty(). setCurrency keeps
 * the currency object and its id in step, while setCurrencyOid may change the id only when no
 * currency object is loaded or the new id matches it. equals and hashCode start from the
 * superclass result and then fold in the fields, counting the currency object only when no
 * currency id is set.
 */
package com.s1.arch.i18n.country;

import com.s1.arch.common.ConcreteValueObject;
import com.s1.arch.common.Persistable;
import com.s1.arch.i18n.currency.CurrencyValue;
import com.s1.arch.meta.factory.AbstractPersistableValue;
import com.s1.arch.utilities.ObjectId;

import org.grnds.foundation.s1assert.GrndsAsserting;

public class ConcreteCountryValue extends ConcreteValueObject
        implements CountryValue{
    private static final long serialVersionUID = 1L;
    /**
     * Nullable flag; equals and hashCode treat null as a value of its own.
     */
    private Boolean _isActive;

	private CurrencyValue _currency;
	/**
	 * Can be set while _currency is null, so a record can name a currency that is not loaded.
	 */
	private ObjectId currencyOid;

    private int _isoNumericCode;

    private String _isoAlpha2Code;

    private String _shortNameMsgCode;

    private String _longNameMsgCode;

    private String _isoAlpha3Code;

    private String _description;

    /**
     * Re-entrancy guard for hashCode, set only while a hash is being computed.
     */
    private boolean doingHash = false;
	/** 
	 * Default constructor
	 * 
	 */
	public ConcreteCountryValue() {
		super();
        initialize();
	}
	/**
	 * Same field as getIsActive; equals reads the other object through this method.
	 */
	public Boolean isActive () {
        return _isActive;
    }
    public Boolean getIsActive () {
        return _isActive;
    }

    public void setIsActive (Boolean _isActive) {
        this._isActive = _isActive;
        dirty();
    }

	public CurrencyValue getCurrency() {
	    return _currency;
	}
	public void setCurrency(CurrencyValue _currency) {
	    this._currency = _currency;
        // Clearing the currency also clears its id, so after this call currencyOid always matches
        // the object held.
        if (_currency == null) {
            this.currencyOid = null;
        }
        else {
            this.currencyOid = _currency.getObjectId();
        }
        dirty();
	}
	public ObjectId getCurrencyOid() {
	    return currencyOid;
	}
	public void setCurrencyOid(ObjectId currencyOid){
        // If a currency is loaded, the new id must equal that currency's id: re-setting the same
        // id passes, a different one fails the precondition. With no currency loaded, any id is
        // accepted.
        Persistable currentReference = this.getCurrency();
        if (currentReference != null) {
            GrndsAsserting.precondition(currentReference.getObjectId().equals(currencyOid),
                    "Field currency is defined as cascade=read. Cascade read reference fields should not be modified by their OID field; use setCurrency() instead of setCurrencyOid().");
        }
	    this.currencyOid = currencyOid;
	    dirty();
	}
    public int getIsoNumericCode () {
        return _isoNumericCode;
    }

    public void setIsoNumericCode (int _isoNumericCode) {
        this._isoNumericCode = _isoNumericCode;
        dirty();
    }

    public String getIsoAlpha2Code () {
        return _isoAlpha2Code;
    }

    public void setIsoAlpha2Code (String _isoAlpha2Code) {
        this._isoAlpha2Code = _isoAlpha2Code;
        dirty();
    }

    public String getShortNameMsgCode () {
        return _shortNameMsgCode;
    }

    public void setShortNameMsgCode (String _shortNameMsgCode) {
        this._shortNameMsgCode = _shortNameMsgCode;
        dirty();
    }

    public String getLongNameMsgCode () {
        return _longNameMsgCode;
    }

    public void setLongNameMsgCode (String _longNameMsgCode) {
        this._longNameMsgCode = _longNameMsgCode;
        dirty();
    }

    public String getIsoAlpha3Code () {
        return _isoAlpha3Code;
    }

    public void setIsoAlpha3Code (String _isoAlpha3Code) {
        this._isoAlpha3Code = _isoAlpha3Code;
        dirty();
    }

    public String getDescription () {
        return _description;
    }

    public void setDescription (String _description) {
        this._description = _description;
        dirty();
    }

    public String toString() {
        // The object id is always printed; the field dump is added only when
        // longValueStringsRequested() is true.
        StringBuffer valueString = new StringBuffer ("com.s1.arch.i18n.country.CountryValue ID = " + getObjectId());

        if (this.longValueStringsRequested()) {
            valueString.append (". Field Values: ");
            allValuesString (valueString);
        }
        return valueString.toString();
    }
    private void allValuesString(StringBuffer valueString) {valueString.append ("isActive").append (" = ").append (toStringOrNull(_isActive));
        valueString.append (", ");
        // The currency is shown by its id only, tagged [RefId], so printing never walks into the
        // currency object.
        valueString.append ("currencyOid").append ("[RefId]").append (" = ").append (toStringOrNull(currencyOid));
        valueString.append (", ");
        valueString.append ("isoNumericCode").append (" = ").append (_isoNumericCode);
        valueString.append (", ");
        valueString.append ("isoAlpha2Code").append (" = ").append (toStringOrNull(_isoAlpha2Code));
        valueString.append (", ");
        valueString.append ("shortNameMsgCode").append (" = ").append (toStringOrNull(_shortNameMsgCode));
        valueString.append (", ");
        valueString.append ("longNameMsgCode").append (" = ").append (toStringOrNull(_longNameMsgCode));
        valueString.append (", ");
        valueString.append ("isoAlpha3Code").append (" = ").append (toStringOrNull(_isoAlpha3Code));
        valueString.append (", ");
        valueString.append ("description").append (" = ").append (toStringOrNull(_description));
    }
    private void initialize() {
  	}
    public boolean equals(Object obj) {
        if (this == obj) { return true; }

        // Tests against the interface, not the concrete class, and reads the other side only
        // through getters, so any CountryValue implementation can compare equal.
        if (! (obj instanceof CountryValue)) { return false; }

        // The superclass state must match before any field here is checked.
        if (!super.equals(obj)) { return false; }

        CountryValue other = (CountryValue)obj;

            if (_isActive == null) {
                if (other.isActive() != null) {return false;}
            }else if ( ! _isActive.equals(other.isActive()) ) {return false;}
            if (currencyOid == null) {
                if (other.getCurrencyOid() != null) {return false;}
            }else if ( ! currencyOid.equals(other.getCurrencyOid()) ) {return false;}
            // Currency objects are compared only when this side has no currency id; the check
            // above has already required the other id to be null too. When both ids are set and
            // equal, the objects are ignored.
            if (currencyOid == null) {
                if (_currency == null) {
                    if (other.getCurrency() != null) {return false;}
                }
                else if ( ! _currency.equals(other.getCurrency()) ) {return false;}
            }
            if (_isoNumericCode != other.getIsoNumericCode()) { return false; }
            if (_isoAlpha2Code == null) {
                if (other.getIsoAlpha2Code() != null) {return false;}
            }else if ( ! _isoAlpha2Code.equals(other.getIsoAlpha2Code()) ) {return false;}
            if (_shortNameMsgCode == null) {
                if (other.getShortNameMsgCode() != null) {return false;}
            }else if ( ! _shortNameMsgCode.equals(other.getShortNameMsgCode()) ) {return false;}
            if (_longNameMsgCode == null) {
                if (other.getLongNameMsgCode() != null) {return false;}
            }else if ( ! _longNameMsgCode.equals(other.getLongNameMsgCode()) ) {return false;}
            if (_isoAlpha3Code == null) {
                if (other.getIsoAlpha3Code() != null) {return false;}
            }else if ( ! _isoAlpha3Code.equals(other.getIsoAlpha3Code()) ) {return false;}
            if (_description == null) {
                if (other.getDescription() != null) {return false;}
            }else if ( ! _description.equals(other.getDescription()) ) {return false;}

        return true;
    }
    /**
     * Computes the hash only when not already inside hashCode; a re-entrant call on the same
     * object returns 0 instead of recursing.
     */
    public int hashCode() {
        int result = 0;
        if ( ! doingHash ) {
            doingHash = true;
            result = super.hashCode();
    
            // Each step multiplies the running result by 37 and then adds the field's hash, adding
            // nothing for null. For example, a superclass hash of 1 with every field null and
            // numeric code 0 gives 37 to the ninth power, wrapped in int arithmetic.
            if (_isActive != null) { result = 37 * result + _isActive.hashCode();
                                  } else { result = 37 * result; }
            if (currencyOid != null) { result = 37 * result + currencyOid.hashCode();
                                     } else { result = 37 * result; }
            // Mirrors equals: the currency object counts only when currencyOid is null, so objects
            // that compare equal also hash equal.
            if (currencyOid == null && _currency != null) { result = 37 * result + _currency.hashCode();
                                     } else { result = 37 * result; }
            result = 37 * result + getIsoNumericCode();
            if (_isoAlpha2Code != null) { result = 37 * result + _isoAlpha2Code.hashCode();
                                  } else { result = 37 * result; }
            if (_shortNameMsgCode != null) { result = 37 * result + _shortNameMsgCode.hashCode();
                                  } else { result = 37 * result; }
            if (_longNameMsgCode != null) { result = 37 * result + _longNameMsgCode.hashCode();
                                  } else { result = 37 * result; }
            if (_isoAlpha3Code != null) { result = 37 * result + _isoAlpha3Code.hashCode();
                                  } else { result = 37 * result; }
            if (_description != null) { result = 37 * result + _description.hashCode();
                                  } else { result = 37 * result; }
            // Reset so that the next call computes the hash again.
            doingHash = false;
        }
        return result;
    }

    public Object clone() {
        // Starts from super.clone() and then replaces fields on the copy through its setters, so
        // the copy also calls dirty(). Null values, isoNumericCode and currencyOid stay as
        // super.clone() returned them.
        CountryValue clonedCountryValue = (CountryValue) super.clone();
        
        Boolean valueisActive = isActive();
        if (valueisActive != null) {
            clonedCountryValue.setIsActive(
                (Boolean) AbstractPersistableValue.cloneIfYouCan(valueisActive));
        }
        
        CurrencyValue valuecurrency = getCurrency();
        if (valuecurrency != null){
            // The currency is copied through its own clone(), and setCurrency then copies the
            // clone's id into the new object's currencyOid.
            clonedCountryValue.setCurrency( (CurrencyValue) valuecurrency.clone());
        }
        
        String valueisoAlpha2Code = getIsoAlpha2Code();
        if (valueisoAlpha2Code != null) {
            clonedCountryValue.setIsoAlpha2Code(
                (String) AbstractPersistableValue.cloneIfYouCan(valueisoAlpha2Code));
        }
        
        String valueshortNameMsgCode = getShortNameMsgCode();
        if (valueshortNameMsgCode != null) {
            clonedCountryValue.setShortNameMsgCode(
                (String) AbstractPersistableValue.cloneIfYouCan(valueshortNameMsgCode));
        }
        
        String valuelongNameMsgCode = getLongNameMsgCode();
        if (valuelongNameMsgCode != null) {
            clonedCountryValue.setLongNameMsgCode(
                (String) AbstractPersistableValue.cloneIfYouCan(valuelongNameMsgCode));
        }
        
        String valueisoAlpha3Code = getIsoAlpha3Code();
        if (valueisoAlpha3Code != null) {
            clonedCountryValue.setIsoAlpha3Code(
                (String) AbstractPersistableValue.cloneIfYouCan(valueisoAlpha3Code));
        }
        
        String valuedescription = getDescription();
        if (valuedescription != null) {
            clonedCountryValue.setDescription(
                (String) AbstractPersistableValue.cloneIfYouCan(valuedescription));
        }

        return clonedCountryValue;
    }
}
