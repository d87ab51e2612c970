/*
 * Checks that the cached country table resolves entries by country code, ISO alpha-2, alpha-3 and
 * numeric code, and that it reports four countries.
 */
package com.s1.arch.i18n.country;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The cached country table, by each of its keys. */
public class CountryTableTest {

    @Test
    public void findsCountriesByEachKey() throws Exception {
        assertEquals("US", CountryTable.getByCountryCode("5").getIsoAlpha2Code());
        assertEquals("FRA", CountryTable.getByIsoAlpha2Code("FR").getIsoAlpha3Code());
        assertEquals("DE", CountryTable.getByIsoAlpha3Code("DEU").getIsoAlpha2Code());
        assertEquals("US", CountryTable.getByIsoNumericCode(840).getIsoAlpha2Code());
        assertEquals(4, CountryTable.getNoOfCountries());
        // The test depends on the list order, with alpha-2 code "++" at index 2.
        assertEquals("++", CountryTable.getCountriesList()[2].getIsoAlpha2Code());
    }
}
