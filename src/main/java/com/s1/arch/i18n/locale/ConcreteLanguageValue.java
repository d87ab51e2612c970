/*
 * Holds the attributes of one language (three ISO code forms, a name message and a description) as
 * a value object whose setters each mark it dirty through the inherited dirty(). equals and
 * hashCode first apply the inherited comparison and hash, then fold in all five fields, with null
 * matching only null. clone starts from the superclass copy and then re-sets each non-null field
 * through the setters, so the clone is marked dirty as well. toString gives only the object id
 * unless longValueStringsRequested() is true.
 */
package com.s1.arch.i18n.locale;

import com.s1.arch.common.ConcreteValueObject;
import com.s1.arch.meta.factory.AbstractPersistableValue;

public class ConcreteLanguageValue extends ConcreteValueObject implements
		LanguageValue {
	private static final long serialVersionUID = 1L;

	/** ISO Alpha-3 B as Code member - Field */
	private String _isoAlpha3BCode;

	/** ISO Alpha-2 Code member - Field */
	private String _isoAlpha2Code;

	/** ISO Alpha-3 T Code member - Field */
	private String _isoAlpha3TCode;

	/** Name member - Field */
	private String _nameMessage;

	/** Description of ISO Language member - Field */
	private String _description;
	/**
	 * Re-entrancy flag for hashCode. While it is set, a nested hashCode call on this same instance
	 * returns 0 instead of recursing.
	 */
	private boolean doingHash = false;

	public ConcreteLanguageValue() {
		// initialize has an empty body, so a new instance starts with every field null.
		initialize();
	}

	@Override
	public String getIsoAlpha3BCode() {
		return _isoAlpha3BCode;
	}

	@Override
	public void setIsoAlpha3BCode(String _isoAlpha3BCode) {
		this._isoAlpha3BCode = _isoAlpha3BCode;
		// Every setter marks the object dirty after assigning, even when the new value equals the
		// old one, because no comparison is made.
		this.dirty();
	}

	@Override
	public String getIsoAlpha2Code() {
		return _isoAlpha2Code;
	}

	@Override
	public void setIsoAlpha2Code(String _isoAlpha2Code) {
		this._isoAlpha2Code = _isoAlpha2Code;
		this.dirty();
	}

	@Override
	public String getIsoAlpha3TCode() {
		return _isoAlpha3TCode;
	}

	@Override
	public void setIsoAlpha3TCode(String _isoAlpha3TCode) {
		this._isoAlpha3TCode = _isoAlpha3TCode;
		this.dirty();
	}

	@Override
	public String getNameMessage() {
		return _nameMessage;
	}

	@Override
	public void setNameMessage(String _nameMessage) {
		this._nameMessage = _nameMessage;
		this.dirty();
	}

	@Override
	public String getDescription() {
		return _description;
	}

	@Override
	public void setDescription(String _description) {
		this._description = _description;
		this.dirty();
	}

	@Override
	// Implements Object.toString()
	public String toString() {
		StringBuffer valueString = new StringBuffer(
				"com.s1.arch.i18n.locale.LanguageValue ID = " + getObjectId());

		// The long form appends five name = value pairs in field order, and toStringOrNull keeps
		// null fields printable.
		if (this.longValueStringsRequested()) {
			valueString.append(". Field Values: ");
			allValuesString(valueString);
		}
		return valueString.toString();
	}

	private void allValuesString(StringBuffer valueString) {
		valueString.append("isoAlpha3BCode").append(" = ").append(
				toStringOrNull(this._isoAlpha3BCode));
		valueString.append(", ");
		valueString.append("isoAlpha2Code").append(" = ").append(
				toStringOrNull(this._isoAlpha2Code));
		valueString.append(", ");
		valueString.append("isoAlpha3TCode").append(" = ").append(
				toStringOrNull(this._isoAlpha3TCode));
		valueString.append(", ");
		valueString.append("nameMessage").append(" = ").append(
				toStringOrNull(this._nameMessage));
		valueString.append(", ");
		valueString.append("description").append(" = ").append(
				toStringOrNull(this._description));
	}

	private void initialize() {

	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The test is against the LanguageValue interface rather than this class, so the other
		// object's fields are read through its getters. A null obj fails this check and returns
		// false.
		if (!(obj instanceof LanguageValue)) {
			return false;
		}
		// Inherited state must match before any language field is compared.
		if (!super.equals(obj)) {
			return false;
		}
		LanguageValue other = (LanguageValue) obj;
		if (_isoAlpha3BCode == null) {
			if (other.getIsoAlpha3BCode() != null) {
				return false;
			}
		} else if (!_isoAlpha3BCode.equals(other.getIsoAlpha3BCode())) {
			return false;
		}
		if (_isoAlpha2Code == null) {
			if (other.getIsoAlpha2Code() != null) {
				return false;
			}
		} else if (!_isoAlpha2Code.equals(other.getIsoAlpha2Code())) {
			return false;
		}
		if (_isoAlpha3TCode == null) {
			if (other.getIsoAlpha3TCode() != null) {
				return false;
			}
		} else if (!_isoAlpha3TCode.equals(other.getIsoAlpha3TCode())) {
			return false;
		}
		if (_nameMessage == null) {
			if (other.getNameMessage() != null) {
				return false;
			}
		} else if (!_nameMessage.equals(other.getNameMessage())) {
			return false;
		}
		if (_description == null) {
			if (other.getDescription() != null) {
				return false;
			}
		} else if (!_description.equals(other.getDescription())) {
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

			if (_isoAlpha3BCode != null) {
				result = 37 * result + _isoAlpha3BCode.hashCode();
			} else {
				// A null field adds nothing but still multiplies by 37, so each field keeps its
				// place in the result. For example, with a super hash of 1, four null fields and
				// description "x", the result is 37*37^4 + 120 = 69344077. Larger values wrap
				// silently in int arithmetic.
				result = 37 * result; // Just to do something.
			}
			if (_isoAlpha2Code != null) {
				result = 37 * result + _isoAlpha2Code.hashCode();
			} else {
				result = 37 * result; // Just to do something.
			}
			if (_isoAlpha3TCode != null) {
				result = 37 * result + _isoAlpha3TCode.hashCode();
			} else {
				result = 37 * result; // Just to do something.
			}
			if (_nameMessage != null) {
				result = 37 * result + _nameMessage.hashCode();
			} else {
				result = 37 * result; // Just to do something.
			}
			if (_description != null) {
				result = 37 * result + _description.hashCode();
			} else {
				result = 37 * result; // Just to do something.
			}

			// Clearing the flag lets later calls compute the full hash again.
			doingHash = false;
		}
		return result;
	} // hashCode()

	@Override
	public Object clone() {
		// Start with ValueObject copying
		LanguageValue clonedLanguageValue = (LanguageValue) super.clone();

		// Clone all the fields.

		String valueisoAlpha3BCode = this.getIsoAlpha3BCode();
		// Null fields are skipped, so the clone keeps whatever super.clone copied for them.
		if (valueisoAlpha3BCode != null) {
			// isoAlpha3BCode may be String which is immutable or cloneable.
			clonedLanguageValue.setIsoAlpha3BCode((String) AbstractPersistableValue
					.cloneIfYouCan(valueisoAlpha3BCode));
		}
		String valueisoAlpha2Code = this.getIsoAlpha2Code();
		if (valueisoAlpha2Code != null) {
			// isoAlpha2Code may be String which is immutable or cloneable.
			clonedLanguageValue.setIsoAlpha2Code((String) AbstractPersistableValue
					.cloneIfYouCan(valueisoAlpha2Code));
		}
		String valueisoAlpha3TCode = this.getIsoAlpha3TCode();
		if (valueisoAlpha3TCode != null) {
			// isoAlpha3TCode may be String which is immutable or cloneable.
			clonedLanguageValue.setIsoAlpha3TCode((String) AbstractPersistableValue
					.cloneIfYouCan(valueisoAlpha3TCode));
		}
		String valuenameMessage = this.getNameMessage();
		if (valuenameMessage != null) {
			// nameMessage may be String which is immutable or cloneable.
			clonedLanguageValue.setNameMessage((String) AbstractPersistableValue
					.cloneIfYouCan(valuenameMessage));
		}
		String valuedescription = this.getDescription();
		if (valuedescription != null) {
			// description may be String which is immutable or cloneable.
			clonedLanguageValue.setDescription((String) AbstractPersistableValue
					.cloneIfYouCan(valuedescription));
		}
		// The clone comes back typed as Object, and callers cast it to LanguageValue.
		return clonedLanguageValue;
	} // clone()
} // ConcreteLanguageValue
