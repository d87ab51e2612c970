/*
 * Checks I18nUtil's locale-specific names for currencies, countries, languages and states, and its
 * reading of configuration settings with and without a locale. The expected French texts come from
 * the reference data. getStatesList and getIsoSubdivisionCode are checked together by building the
 * subdivision codes of every US state.
 */
package com.s1.arch.i18n.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.s1.arch.i18n.country.CountryTable;
import com.s1.arch.i18n.country.CountryValue;
import com.s1.arch.i18n.currency.CurrencyTable;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.i18n.locale.LanguageFactory;
import com.s1.arch.i18n.locale.LanguageValue;
import com.s1.arch.i18n.state.StateValue;

import java.util.Locale;

import org.junit.Test;

public class I18nUtilTest {

    private static final String FORMATS = "com.s1.arch.i18n.formatting.DefaultFormats";

    @Test
    public void describesReferenceDataInTheGivenLocale() throws Exception {
        Locale fr = Locale.FRANCE;
        assertEquals("Dollar américain", I18nUtil.getCurrencyName(CurrencyTable.getByAlpha3Code("USD"), fr));
        // Symbols are checked for two currencies, while the name is checked only for USD.
        assertEquals("$", I18nUtil.getCurrencySymbol(CurrencyTable.getByAlpha3Code("USD"), fr));
        assertEquals("¥", I18nUtil.getCurrencySymbol(CurrencyTable.getByAlpha3Code("JPY"), fr));
        CountryValue us = CountryTable.getByIsoAlpha2Code("US");
        assertEquals("États-Unis", I18nUtil.getCountryDescription(us, fr));
        // The language is reached through the en locale's language key, loaded by LanguageFactory
        // and turned into its value.
        LanguageValue english = (LanguageValue) LanguageFactory.getInstance()
            .findByObjectId(CSLocale.getByName("en").getLocaleValue().getLanguageKy()).toValue();
        assertEquals("Anglais", I18nUtil.getLanguageDescription(english, fr));

        StateValue[] states = I18nUtil.getStatesList(us);
        String[] codes = new String[states.length];
        for (int i = 0; i < states.length; i++) {
            // Each code joins the country code and the state's code, so US and CA give US-CA.
            codes[i] = I18nUtil.getIsoSubdivisionCode(states[i], "US");
        }
        // The states come back as CA, NY, TX, so states[0] is California.
        assertArrayEquals(new String[] { "US-CA", "US-NY", "US-TX" }, codes);
        assertEquals("Californie", I18nUtil.getStateDescription(states[0], fr));
    }

    @Test
    public void readsSettingsWithAndWithoutLocale() {
        // With Locale.FRANCE the locale's own setting applies (Europe/Paris), and with null the
        // base value UTC is used.
        assertEquals("Europe/Paris", I18nUtil.getProperty(FORMATS, "timeZone.id", Locale.FRANCE));
        assertEquals("UTC", I18nUtil.getProperty(FORMATS, "timeZone.id", null));
        // getConfigEnv gives the whole environment for the locale, and it holds the same values as
        // getProperty.
        assertEquals("Europe/Paris", I18nUtil.getConfigEnv(FORMATS, Locale.FRANCE).getProperty("timeZone.id"));
        assertEquals("UTC", I18nUtil.getConfigEnv(FORMATS, null).getProperty("timeZone.id"));
    }
}
