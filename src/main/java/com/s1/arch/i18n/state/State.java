/*
 * Defines the State business object: a country code, a name message code, an ISO code element and
 * a description.
 */
package com.s1.arch.i18n.state;

import com.s1.arch.common.BusinessObject;

/**
 * The State business object, as AbstractState implements it.
 */
public interface State extends BusinessObject {
    /**
     * The country is a String code here, not an ObjectId as on Locale.
     */
    String getCountryCode();
    void setCountryCode(String countryCode);
    String getNameMessageCode();
    void setNameMessageCode(String nameMessageCode);
    String getIsoCodeElement();
    void setIsoCodeElement(String isoCodeElement);
    String getDescription();
    void setDescription(String description);
}
