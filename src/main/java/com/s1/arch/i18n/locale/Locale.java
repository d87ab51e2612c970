/*
 * Defines the Locale business object, which pairs a Country with a Language. Each is reachable
 * both by its ObjectId key and as a business object, alongside a name, an image file name, a
 * display sequence and a default flag.
 */
package com.s1.arch.i18n.locale;

import com.s1.arch.common.BusinessObject;
import com.s1.arch.i18n.country.Country;
import com.s1.arch.utilities.ObjectId;

/**
 * The Locale business object, as AbstractLocale implements it.
 */
public interface Locale extends BusinessObject {
    String getImagefilename();
    void setImagefilename(String imagefilename);
    int getDisplaySequence();
    void setDisplaySequence(int displaySequence);
    ObjectId getCountryKy();
    void setCountryKy(ObjectId countryKy);
    Country getCountry();
    void setCountry(Country country);
    /**
     * Unlike the Boolean flags on Country and Currency, this flag is a primitive boolean, so it
     * can never be null.
     */
    boolean isDefault();
    boolean isIsDefault();
    void setIsDefault(boolean isDefault);
    ObjectId getLanguageKy();
    void setLanguageKy(ObjectId languageKy);
    Language getLanguage();
    void setLanguage(Language language);
    String getName();
    void setName(String name);
}
