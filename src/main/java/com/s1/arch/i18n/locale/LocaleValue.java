/*
 * Defines the Locale value object: the Locale fields, with the country and language held as
 * CountryValue and LanguageValue alongside their ObjectId keys.
 */
package com.s1.arch.i18n.locale;

import com.s1.arch.common.ValueObject;
import com.s1.arch.i18n.country.CountryValue;
import com.s1.arch.utilities.ObjectId;

/**
 * The Locale value object, as ConcreteLocaleValue implements it.
 */
public interface LocaleValue extends ValueObject {
    String getImagefilename();
    void setImagefilename(String imagefilename);
    int getDisplaySequence();
    void setDisplaySequence(int displaySequence);
    CountryValue getCountry();
    void setCountry(CountryValue country);
    ObjectId getCountryKy();
    void setCountryKy(ObjectId countryKy);
    /**
     * This is a primitive boolean, so the default flag is never null, unlike isActive on the
     * country and currency values.
     */
    boolean isDefault();
    boolean isIsDefault();
    void setIsDefault(boolean isDefault);
    LanguageValue getLanguage();
    void setLanguage(LanguageValue language);
    ObjectId getLanguageKy();
    void setLanguageKy(ObjectId languageKy);
    String getName();
    void setName(String name);
}
