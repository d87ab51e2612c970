/*
 * CountryFactory whose list and ISO-code lookups all return null instead of querying any store, so
 * each caller must handle a null result.
 */
package com.s1.arch.i18n.country;

public class ConcreteCountryFactory extends CountryFactory {
    public CountryList getCountriesList() {
        return null;
    }

    public CountryList getAll() {
        return null;
    }

    public Country getByIsoNumericCode(int numericCode) {
        return null;
    }

    public Country getByIsoAlpha3Code(String alpha3Code) {
        return null;
    }

    public Country getByIsoAlpha2Code(String alpha2Code) {
        return null;
    }
}
