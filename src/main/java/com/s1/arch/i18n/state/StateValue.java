/*
 * Defines the State value object, with the same four String fields as the State business object.
 */
package com.s1.arch.i18n.state;

import com.s1.arch.common.ValueObject;

/**
 * The State value object, as ConcreteStateValue implements it.
 */
public interface StateValue extends ValueObject {
    String getCountryCode();
    void setCountryCode(String countryCode);
    String getNameMessageCode();
    void setNameMessageCode(String nameMessageCode);
    String getIsoCodeElement();
    void setIsoCodeElement(String isoCodeElement);
    String getDescription();
    void setDescription(String description);
}
