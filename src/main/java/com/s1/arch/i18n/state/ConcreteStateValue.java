/*
 * Holds the four string fields of a state record (country code, name message code, ISO code
 * element and description) on top of the inherited value-object base. Each setter stores its value
 * and then calls the inherited dirty(). equals and hashCode combine the base class result with the
 * four fields. toString adds the field values only when long value strings are requested. clone
 * copies each non-null field into the copy through AbstractPersistableValue.cloneIfYouCan.
 */
package com.s1.arch.i18n.state;

import com.s1.arch.common.ConcreteValueObject;
import com.s1.arch.meta.factory.AbstractPersistableValue;

/**
 * <p> Concrete Value Object implementation for the State</p>
 */

public class ConcreteStateValue extends ConcreteValueObject implements StateValue
{

   private static final long serialVersionUID = 1L;


   private String _countryCode;
   private String _nameMessageCode;
   private String _isoCodeElement;
   private String _description;
    // guards against recursion while computing hashCode
    private boolean doingHash = false;

  public ConcreteStateValue()
  {
        super();
        // initialize() has an empty body, so construction does nothing beyond what super() does.
        initialize();
  }
  
      /**
       * Returns countryCode.
       * @return String
       */
      public String getCountryCode()
      {
          return _countryCode;
      }

      /**
       * Sets the countryCode
       * @param countryCode The countryCode to set.
       */
      public void setCountryCode(String countryCode)
      {
         _countryCode = countryCode;
         // Every setter here calls dirty() after assigning, so code that writes the fields
         // directly instead of through a setter skips that call.
         dirty();
      }
  
      /**
       * Returns nameMessageCode.
       * @return String
       */
      public String getNameMessageCode()
      {
          return _nameMessageCode;
      }

      /**
       * Sets the nameMessageCode
       * @param nameMessageCode The nameMessageCode to set.
       */
      public void setNameMessageCode(String nameMessageCode)
      {
         _nameMessageCode = nameMessageCode;
         dirty();
      }
  
      /**
       * Returns isoCodeElement.
       * @return String
       */
      public String getIsoCodeElement()
      {
          return _isoCodeElement;
      }

      /**
       * Sets the isoCodeElement
       * @param isoCodeElement The isoCodeElement to set.
       */
      public void setIsoCodeElement(String isoCodeElement)
      {
         _isoCodeElement = isoCodeElement;
         dirty();
      }
  
      /**
       * Returns description.
       * @return String
       */
      public String getDescription()
      {
          return _description;
      }

      /**
       * Sets the description
       * @param description The description to set.
       */
      public void setDescription(String description)
      {
         _description = description;
         dirty();
      }
  

   public String toString()
   {
      // The ID prefix is always present. Field values are appended only when
      // longValueStringsRequested() is true, giving "... StateValue ID = <id>. Field Values:
      // countryCode = ...".
      StringBuffer valueString = new StringBuffer("com.s1.arch.i18n.state.StateValue ID = "+this.getObjectId());
      if (longValueStringsRequested())
      {
         valueString.append(". Field Values: ");
         allValuesString(valueString);
      }
      return valueString.toString();
   }

   private void allValuesString(StringBuffer valueString)
   {
         // Fields are written in a fixed order and separated by commas, each value passed through
         // the inherited toStringOrNull.
         valueString.append("countryCode").append(" = ").append(toStringOrNull(this._countryCode));
         valueString.append(", ");
         valueString.append("nameMessageCode").append(" = ").append(toStringOrNull(this._nameMessageCode));
         valueString.append(", ");
         valueString.append("isoCodeElement").append(" = ").append(toStringOrNull(this._isoCodeElement));
         valueString.append(", ");
         valueString.append("description").append(" = ").append(toStringOrNull(this._description));
   }

   private void initialize()
   {
   }


   public boolean equals(Object obj)
   {
      if (this == obj) return true;
      // Any StateValue implementation is accepted, not only this class, and the other object is
      // read only through its getters.
      if (!(obj instanceof StateValue)) return false;
      // The base class comparison must succeed first; only then are the four fields compared.
      if (!super.equals(obj))
         return false;
      StateValue other = (StateValue)obj;
        // Each field is compared null-safely: two nulls match, a null against a non-null does not,
        // and otherwise String.equals decides.
        if (this._countryCode == null) {
            if (other.getCountryCode() != null)
                return false;
        } else if (!this._countryCode.equals(other.getCountryCode())) {
            return false;
        }
        if (this._nameMessageCode == null) {
            if (other.getNameMessageCode() != null)
                return false;
        } else if (!this._nameMessageCode.equals(other.getNameMessageCode())) {
            return false;
        }
        if (this._isoCodeElement == null) {
            if (other.getIsoCodeElement() != null)
                return false;
        } else if (!this._isoCodeElement.equals(other.getIsoCodeElement())) {
            return false;
        }
        if (this._description == null) {
            if (other.getDescription() != null)
                return false;
        } else if (!this._description.equals(other.getDescription())) {
            return false;
        }
      return true;
   }

   public int hashCode() {
      int result = 0;
        // A re-entrant call made while a hash is already being computed returns 0 instead of
        // recursing; the flag is cleared again before the normal return.
        if (doingHash)
            return result;
        doingHash = true;
      result = super.hashCode();
        if (this._countryCode != null) {
            // Each field folds in as 37 * result + field hash, and a null field contributes
            // nothing. With a base hash of 1 and all four fields null, the result is 37^4 =
            // 1874161.
            result = 37 * result + this._countryCode.hashCode();
        } else {
            result = 37 * result;
        }
        if (this._nameMessageCode != null) {
            result = 37 * result + this._nameMessageCode.hashCode();
        } else {
            result = 37 * result;
        }
        if (this._isoCodeElement != null) {
            result = 37 * result + this._isoCodeElement.hashCode();
        } else {
            result = 37 * result;
        }
        if (this._description != null) {
            result = 37 * result + this._description.hashCode();
        } else {
            result = 37 * result;
        }
        doingHash = false;
      return result;
   }

   public Object clone()
   {
     // super.clone() produces the copy, and it is handled as a StateValue so its setters can be
     // used below.
     StateValue clonedStateValue = (StateValue) super.clone();
     // clone the attributes where possible
     String valuecountryCode = getCountryCode();
     // Null fields are skipped, so they keep whatever super.clone() left in the copy. Non-null
     // fields are passed through cloneIfYouCan and set through the copy's setters.
     if (valuecountryCode != null)
     {
       clonedStateValue.setCountryCode((String)AbstractPersistableValue.cloneIfYouCan(valuecountryCode));
     }
     String valuenameMessageCode = getNameMessageCode();
     if (valuenameMessageCode != null)
     {
       clonedStateValue.setNameMessageCode((String)AbstractPersistableValue.cloneIfYouCan(valuenameMessageCode));
     }
     String valueisoCodeElement = getIsoCodeElement();
     if (valueisoCodeElement != null)
     {
       clonedStateValue.setIsoCodeElement((String)AbstractPersistableValue.cloneIfYouCan(valueisoCodeElement));
     }
     String valuedescription = getDescription();
     if (valuedescription != null)
     {
       clonedStateValue.setDescription((String)AbstractPersistableValue.cloneIfYouCan(valuedescription));
     }
     return clonedStateValue;
   }


}
