/*
 * Holds one currency record on top of inherited value-object state: an active flag, a markup
 * symbol, an alpha-3 code, name and symbol message codes, a numeric code and a scale. Every setter
 * stores its field and then calls the inherited dirty() hook. equals and hashCode extend the
 * superclass results field by field, toString lists the fields only when
 * longValueStringsRequested() allows, and clone re-sets the object-typed fields on the superclass
 * copy.
 */
package com.s1.arch.i18n.currency;

import com.s1.arch.common.ConcreteValueObject;
import com.s1.arch.meta.factory.AbstractPersistableValue;

public class ConcreteCurrencyValue
extends ConcreteValueObject
implements CurrencyValue {

	private static final long serialVersionUID = 1L;
	/**
	 * Boolean wrapper, so null is a third state that equals and hashCode treat as its own value.
	 */
	private Boolean _isActive;
	private String _markupSymbol;
	private String _alpha3Code;
	private String _nameMsgCode;
	private String _symbolMsgCode;
	private int _numericCode;
	private int _scale;
   /**
    * Per-instance re-entry guard for hashCode; equals ignores it.
    */
   private boolean doingHash = false;

public ConcreteCurrencyValue () {
	// initialize() does nothing, so a new instance starts with null object fields and zero ints.
	initialize();
} // End Constructor

/**
 * Get isActive
 * @return Boolean
 */
public Boolean isActive() {
	// Same field as getIsActive; equals reads the other object through this one.
	return _isActive;
}

/**
 * Get isActive
 * @return Boolean
 */
public Boolean getIsActive() {
	// The BeanInfo isActive descriptor reads through this method, since no isIsActive method
	// exists.
	return _isActive;
}

/**
 * Set isActive
 * @param Boolean
 */
public void setIsActive(Boolean _isActive) {
	this._isActive = _isActive;
	// Runs after every assignment, even when the new value equals the old one.
	dirty();
}

/**
 * Get markupSymbol
 * @return String
 */
public String getMarkupSymbol() {
	return _markupSymbol;
}

/**
 * Set markupSymbol
 * @param String
 */
public void setMarkupSymbol(String _markupSymbol) {
	this._markupSymbol = _markupSymbol;
	dirty();
}

/**
 * Get alpha3Code
 * @return String
 */
public String getAlpha3Code() {
	return _alpha3Code;
}

/**
 * Set alpha3Code
 * @param String
 */
public void setAlpha3Code(String _alpha3Code) {
	this._alpha3Code = _alpha3Code;
	dirty();
}

/**
 * Get nameMsgCode
 * @return String
 */
public String getNameMsgCode() {
	return _nameMsgCode;
}

/**
 * Set nameMsgCode
 * @param String
 */
public void setNameMsgCode(String _nameMsgCode) {
	this._nameMsgCode = _nameMsgCode;
	dirty();
}

/**
 * Get symbolMsgCode
 * @return String
 */
public String getSymbolMsgCode() {
	return _symbolMsgCode;
}

/**
 * Set symbolMsgCode
 * @param String
 */
public void setSymbolMsgCode(String _symbolMsgCode) {
	this._symbolMsgCode = _symbolMsgCode;
	dirty();
}

/**
 * Get numericCode
 * @return int
 */
public int getNumericCode() {
	return _numericCode;
}

/**
 * Set numericCode
 * @param int
 */
public void setNumericCode(int _numericCode) {
	this._numericCode = _numericCode;
	dirty();
}

/**
 * Get scale
 * @return int
 */
public int getScale() {
	return _scale;
}

/**
 * Set scale
 * @param int
 */
public void setScale(int _scale) {
	this._scale = _scale;
	dirty();
}

public String toString() {
   // The label names the interface, and the text always starts with the object id; with long
   // strings on it continues with '. Field Values: isActive = ..., scale = 2'.
   StringBuffer valueString = new StringBuffer( "com.s1.arch.i18n.currency.CurrencyValue ID = " + this.getObjectId());
   if (longValueStringsRequested()) {
   	valueString.append(". Field Values: ");
		allValuesString(valueString);
   }
   return valueString.toString();
}

private void allValuesString(StringBuffer valueString) {
	// toStringOrNull covers the null object fields; the two ints are appended directly.
	valueString.append( "isActive" ).append( " = " ).append(toStringOrNull(_isActive));
   valueString.append(", ");
	valueString.append( "markupSymbol" ).append( " = " ).append(toStringOrNull(_markupSymbol));
   valueString.append(", ");
	valueString.append( "alpha3Code" ).append( " = " ).append(toStringOrNull(_alpha3Code));
   valueString.append(", ");
	valueString.append( "nameMsgCode" ).append( " = " ).append(toStringOrNull(_nameMsgCode));
   valueString.append(", ");
	valueString.append( "symbolMsgCode" ).append( " = " ).append(toStringOrNull(_symbolMsgCode));
   valueString.append(", ");
	valueString.append( "numericCode" ).append( " = " ).append(_numericCode);
   valueString.append(", ");
	valueString.append( "scale" ).append( " = " ).append(_scale);
}

  private void initialize() {

  } // End method initialize()

@Override
public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // Because the check is against the interface, another CurrencyValue implementation can compare
    // equal if super.equals accepts it.
    if (!(obj instanceof CurrencyValue)) // Instance of check against interface - not the concrete type
      return false;
    if (!super.equals(obj))
      return false;
    CurrencyValue other = (CurrencyValue) obj;
    // An object field matches when both sides are null or when this side's equals() accepts the
    // other's value; null against non-null returns false.
    if (_isActive == null) {
       if (other.isActive() != null)
		   return false;
    }
    else if (!_isActive.equals(other.isActive()))
	   return false;
    if (_markupSymbol == null) {
       if (other.getMarkupSymbol() != null)
		   return false;
    }
    else if (!_markupSymbol.equals(other.getMarkupSymbol()))
	   return false;
    if (_alpha3Code == null) {
       if (other.getAlpha3Code() != null)
		   return false;
    }
    else if (!_alpha3Code.equals(other.getAlpha3Code()))
	   return false;
    if (_nameMsgCode == null) {
       if (other.getNameMsgCode() != null)
		   return false;
    }
    else if (!_nameMsgCode.equals(other.getNameMsgCode()))
	   return false;
    if (_symbolMsgCode == null) {
       if (other.getSymbolMsgCode() != null)
		   return false;
    }
    else if (!_symbolMsgCode.equals(other.getSymbolMsgCode()))
	   return false;
    if (_numericCode != other.getNumericCode())
	   return false;
    if (_scale != other.getScale())
	   return false;
    return true;
}

/**
 * Guarded by doingHash so that cyclic object graphs do not recurse endlessly.
 */
@Override
public int hashCode() {
	int result = 0;
   // A re-entrant call on this instance skips hashing and returns 0.
   if (!doingHash) {
      doingHash = true;
   	result = super.hashCode();
	   // A null field still multiplies by 37, so field positions stay distinct. Example:
	   // superclass hash 0, five null fields, numericCode 5 and scale 2 give 0, then 5, then
	   // 37*5+2 = 187; int overflow wraps.
	   if (_isActive != null) {
	      result = 37 * result + _isActive.hashCode();
	   } else {
		   result = 37 * result;
	   }
	   if (_markupSymbol != null) {
	      result = 37 * result + _markupSymbol.hashCode();
	   } else {
		   result = 37 * result;
	   }
	   if (_alpha3Code != null) {
	      result = 37 * result + _alpha3Code.hashCode();
	   } else {
		   result = 37 * result;
	   }
	   if (_nameMsgCode != null) {
	      result = 37 * result + _nameMsgCode.hashCode();
	   } else {
		   result = 37 * result;
	   }
	   if (_symbolMsgCode != null) {
	      result = 37 * result + _symbolMsgCode.hashCode();
	   } else {
		   result = 37 * result;
	   }
	   result = 37 * result + getNumericCode();
	   result = 37 * result + getScale();
	   // Cleared only after all fields are folded in, so nested calls in the meantime see the
	   // guard.
	   doingHash = false;
   }
	return result;
}

/**
 * Deep cloning method for the value object class
 * @return	A Clone of the value object
 */
@Override
public Object clone () {
	// Only the five object-typed fields are re-set on the superclass copy, each through
	// cloneIfYouCan and its setter, so the clone's dirty() runs once per non-null field;
	// numericCode and scale are left as super.clone() returned them.
	CurrencyValue clonedCurrencyValue =
      (CurrencyValue)super.clone ();

	Boolean valueisActive = isActive ();
	// A null field is skipped rather than set to null on the copy.
	if (valueisActive != null) {
		clonedCurrencyValue.setIsActive ((Boolean)AbstractPersistableValue.cloneIfYouCan(valueisActive));
	}
	String valuemarkupSymbol = getMarkupSymbol ();
	if (valuemarkupSymbol != null) {
		clonedCurrencyValue.setMarkupSymbol ((String)AbstractPersistableValue.cloneIfYouCan(valuemarkupSymbol));
	}
	String valuealpha3Code = getAlpha3Code ();
	if (valuealpha3Code != null) {
		clonedCurrencyValue.setAlpha3Code ((String)AbstractPersistableValue.cloneIfYouCan(valuealpha3Code));
	}
	String valuenameMsgCode = getNameMsgCode ();
	if (valuenameMsgCode != null) {
		clonedCurrencyValue.setNameMsgCode ((String)AbstractPersistableValue.cloneIfYouCan(valuenameMsgCode));
	}
	String valuesymbolMsgCode = getSymbolMsgCode ();
	if (valuesymbolMsgCode != null) {
		clonedCurrencyValue.setSymbolMsgCode ((String)AbstractPersistableValue.cloneIfYouCan(valuesymbolMsgCode));
	}
   return clonedCurrencyValue;
} // End cloningMethod


} // End class ConcreteCurrencyValue
