package com.s1.arch.i18n.locale;

import com.s1.arch.common.ConcreteValueObject;
import com.s1.arch.common.Persistable;
import com.s1.arch.i18n.country.CountryValue;
import com.s1.arch.meta.factory.AbstractPersistableValue;
import com.s1.arch.utilities.ObjectId;

import org.grnds.foundation.s1assert.GrndsAsserting;

/**
 * Value object for a locale. Country and language are each held both as a referenced object and as
 * its ObjectId key. Whenever a key is set, equality and hashing use the key and ignore the object.
 */
public class ConcreteLocaleValue extends ConcreteValueObject implements
    LocaleValue {
  private static final long serialVersionUID = 1L;

  /** ImageFileName */
  private String _imagefilename;

  /** DisplaySequence - Optional sequencing number */
  private int _displaySequence;

  /** associated country - Reference */
  private CountryValue _country;

  /** associated country - ObjectId ForReference */
  private ObjectId countryKy;

  /** Default Indicator - Identifies default instance */
  private boolean _isDefault;

  /** associated language - Reference */
  private LanguageValue _language;

  /** associated language - ObjectId ForReference */
  private ObjectId languageKy;

  /** Name */
  private String _name;

  /**
   * Set while hashCode() runs. A re-entrant call on the same object sees it and returns 0 instead
   * of recursing through referenced values.
   */
  private boolean doingHash = false;

  public ConcreteLocaleValue() {
    initialize();
  }

  /**
   * Get the ImageFileName
   */
  @Override
  public String getImagefilename() {
    return _imagefilename;
  }

  /**
   * Set the ImageFileName
   */
  @Override
  public void setImagefilename(String _imagefilename) {
    this._imagefilename = _imagefilename;
    this.dirty();
  }

  /**
   * Get the DisplaySequence - Optional sequencing number
   */
  @Override
  public int getDisplaySequence() {
    return _displaySequence;
  }

  /**
   * Set the DisplaySequence - Optional sequencing number
   */
  @Override
  public void setDisplaySequence(int _displaySequence) {
    this._displaySequence = _displaySequence;
    this.dirty();
  }

  /**
   * Get the value of the related CountryValue (associated country)
   */
  @Override
  public CountryValue getCountry() {
    return _country;
  }

  /**
   * Set the value of the related CountryValue (associated country)
   * and keep its ObjectId in sync.
   */
  @Override
  public void setCountry(CountryValue _country) {
    this._country = _country;
    // The key follows the object: a null country clears countryKy, otherwise countryKy takes the
    // country's id.
    if (_country == null) {
      countryKy = null;
    } else {
      countryKy = _country.getObjectId();
    }
    this.dirty();
  }

  /**
   * Get the ObjectId of the associated country reference.
   */
  @Override
  public ObjectId getCountryKy() {
    return countryKy;
  }

  /*
   * Set the ObjectId of the associated country reference. When a country
   * object is already set, the new id must match it.
   */
  @Override
  public void setCountryKy(ObjectId countryKy) {
    // A key may be set on its own only while no country object is held, or when it equals that
    // object's id. The precondition rejects any other id. Setting the key never changes the held
    // object.
    Persistable currentReference = this.getCountry();
    if (currentReference != null) {
      GrndsAsserting.precondition(currentReference.getObjectId().equals(
          countryKy),
          "Field country is defined as cascade=read. "
              + "Cascade read reference fields should not be modified by their OID field; "
              + "use setCountry() instead of setCountryKy().");
    }
    this.countryKy = countryKy;

    this.dirty();
  }

  /**
   * Get the Default Indicator - Identifies default instance
   */
  @Override
  public boolean isDefault() {
    // isDefault() and isIsDefault() read the same flag.
    return _isDefault;
  }

  /**
   * Identifies default instance
   */
  @Override
  public boolean isIsDefault() {
    return _isDefault;
  }

  /**
   * Set the Default Indicator - Identifies default instance
   */
  @Override
  public void setIsDefault(boolean _isDefault) {
    this._isDefault = _isDefault;
    this.dirty();
  }

  /**
   * Get the value of the related LanguageValue (associated language)
   */
  @Override
  public LanguageValue getLanguage() {
    return _language;
  }

  /**
   * Set the value of the related LanguageValue (associated language)
   * and keep its ObjectId in sync.
   */
  @Override
  public void setLanguage(LanguageValue _language) {
    this._language = _language;
    // The key follows the object: a null language clears languageKy, otherwise languageKy takes
    // the language's id.
    if (_language == null) {
      languageKy = null;
    } else {
      languageKy = _language.getObjectId();
    }
    this.dirty();
  }

  /**
   * Get the ObjectId of the associated language reference.
   */
  @Override
  public ObjectId getLanguageKy() {
    return languageKy;
  }

  /*
   * Set the ObjectId of the associated language reference. When a language
   * object is already set, the new id must match it.
   */
  @Override
  public void setLanguageKy(ObjectId languageKy) {
    // A key may be set on its own only while no language object is held, or when it equals that
    // object's id. The precondition rejects any other id.
    Persistable currentReference = this.getLanguage();
    if (currentReference != null) {
      GrndsAsserting.precondition(currentReference.getObjectId().equals(
          languageKy),
          "Field language is defined as cascade=read. "
              + "Cascade read reference fields should not be modified by their OID field; "
              + "use setLanguage() instead of setLanguageKy().");
    }
    this.languageKy = languageKy;

    this.dirty();
  }

  /**
   * Get the Name
   */
  @Override
  public String getName() {
    return _name;
  }

  /**
   * Set the Name
   */
  @Override
  public void setName(String _name) {
    this._name = _name;
    this.dirty();
  }

  @Override
  // Implements Object.toString()
  public String toString() {
    StringBuffer valueString = new StringBuffer(
        "com.s1.arch.i18n.locale.LocaleValue ID = " + getObjectId());

    if (this.longValueStringsRequested()) {
      valueString.append(". Field Values: ");
      allValuesString(valueString);
    }
    return valueString.toString();
  }

  private void allValuesString(StringBuffer valueString) {
    valueString.append("imagefilename").append(" = ").append(
        toStringOrNull(this._imagefilename));
    valueString.append(", ");
    valueString.append("displaySequence").append(" = ").append(
        this._displaySequence);
    valueString.append(", ");
    // Only the reference keys are printed, never the referenced country or language objects.
    valueString.append("countryKy").append("[RefId]").append(" = ").append(
        toStringOrNull(this.countryKy));
    valueString.append(", ");
    valueString.append("isDefault").append(" = ").append(this._isDefault);
    valueString.append(", ");
    valueString.append("languageKy").append("[RefId]").append(" = ").append(
        toStringOrNull(this.languageKy));
    valueString.append(", ");
    valueString.append("name").append(" = ").append(
        toStringOrNull(this._name));
  }

  private void initialize() {

  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LocaleValue)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    LocaleValue other = (LocaleValue) obj;
    if (_imagefilename == null) {
      if (other.getImagefilename() != null) {
        return false;
      }
    } else if (!_imagefilename.equals(other.getImagefilename())) {
      return false;
    }
    // An unset sequence is 0 and compares equal to an explicit 0.
    if (_displaySequence != other.getDisplaySequence()) {
      return false;
    }
    // Reference (on RefId) Object handling
    if (countryKy == null) {
      if (other.getCountryKy() != null) {
        return false;
      }
    } else if (!countryKy.equals(other.getCountryKy())) {
      return false;
    }
    // Reached with a null countryKy only when the other key is null too. Only then are the country
    // objects compared, so locales with equal keys are equal whatever their referenced objects
    // hold.
    if (countryKy == null) {
      if (_country == null) {
        if (other.getCountry() != null) {
          return false;
        }
      } else if (!_country.equals(other.getCountry())) {
        return false;
      }
    }
    if (_isDefault != other.isDefault()) {
      return false;
    }
    // Reference (on RefId) Object handling
    if (languageKy == null) {
      if (other.getLanguageKy() != null) {
        return false;
      }
    } else if (!languageKy.equals(other.getLanguageKy())) {
      return false;
    }
    if (languageKy == null) {
      if (_language == null) {
        if (other.getLanguage() != null) {
          return false;
        }
      } else if (!_language.equals(other.getLanguage())) {
        return false;
      }
    }
    if (_name == null) {
      if (other.getName() != null) {
        return false;
      }
    } else if (!_name.equals(other.getName())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Guards against recursion through cyclic references
    if (!doingHash) {
      doingHash = true;

      result = super.hashCode();

      if (_imagefilename != null) {
        result = 37 * result + _imagefilename.hashCode();
      } else {
        result = 37 * result; // Just to do something.
      }
      // The sequence is added as is, so a negative value lowers the result.
      result = 37 * result + this.getDisplaySequence();
      // Reference (on RefId) Object handling
      if (countryKy != null) {
        result = 37 * result + countryKy.hashCode();
      } else {
        result = 37 * result;// Just to do something, although sloppy.
      }
      // Mirrors equals: the country object's hash is mixed in only when countryKy is null. This
      // keeps objects that are equal by key hashing equally.
      if (countryKy == null && _country != null) {
        result = 37 * result + _country.hashCode();
      } else {
        result = 37 * result; // Just to do something.
      }
      // A true flag multiplies the result by 37 once more. A false flag leaves it unchanged at
      // this step.
      if (this.isDefault()) {
        result = 37 * result;
      }
      // Reference (on RefId) Object handling
      if (languageKy != null) {
        result = 37 * result + languageKy.hashCode();
      } else {
        result = 37 * result;// Just to do something, although sloppy.
      }
      // Mirrors equals: the language object's hash counts only when languageKy is null.
      if (languageKy == null && _language != null) {
        result = 37 * result + _language.hashCode();
      } else {
        result = 37 * result; // Just to do something.
      }
      if (_name != null) {
        result = 37 * result + _name.hashCode();
      } else {
        result = 37 * result; // Just to do something.
      }

      doingHash = false;
    }
    return result;
  } // hashCode()

  /**
   * Referenced country and language objects are cloned, so the copy does not share them.
   * setCountry and setLanguage then reset the copy's keys from the clones' ids. A key held without
   * an object is left as the base clone produced it.
   */
  @Override
  public Object clone() {
    // Start with ValueObject copying
    LocaleValue clonedLocaleValue = (LocaleValue) super.clone();

    // Clone all the fields.

    String valueimagefilename = this.getImagefilename();
    if (valueimagefilename != null) {
      // imagefilename may be String which is immutable or cloneable.
      clonedLocaleValue.setImagefilename((String) AbstractPersistableValue
          .cloneIfYouCan(valueimagefilename));
    }
    // displaySequence conventional scalar

    CountryValue valuecountry = this.getCountry();
    if (valuecountry != null) {
      // country is a Reference field, which is cloneable.
      clonedLocaleValue.setCountry((CountryValue) valuecountry.clone());
    }
    // Reference RefId conventional scalar
    // isDefault conventional scalar

    LanguageValue valuelanguage = this.getLanguage();
    if (valuelanguage != null) {
      // language is a Reference field, which is cloneable.
      clonedLocaleValue.setLanguage((LanguageValue) valuelanguage.clone());
    }
    // Reference RefId conventional scalar
    String valuename = this.getName();
    if (valuename != null) {
      // name may be String which is immutable or cloneable.
      clonedLocaleValue.setName((String) AbstractPersistableValue
          .cloneIfYouCan(valuename));
    }
    return clonedLocaleValue;
  } // clone()
} // ConcreteLocaleValue
