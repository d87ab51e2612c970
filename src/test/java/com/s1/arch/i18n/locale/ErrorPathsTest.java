/*
 * Checks the exceptions that the locale, country, state and currency lookups throw for names, ids
 * or codes that are absent from the test reference data. The query case goes through LocaleService
 * from GrndsFactory, and the others call the static tables directly. Only unknownLocales touches
 * the thread; it clears the context first so it can check that failed activations leave no locale
 * behind.
 */
package com.s1.arch.i18n.locale;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.s1.arch.exception.S1Exception;
import com.s1.arch.i18n.country.CountryTable;
import com.s1.arch.i18n.country.CountryUnknownException;
import com.s1.arch.i18n.currency.CurrencyTable;
import com.s1.arch.i18n.currency.UnknownAlpha3CodeException;
import com.s1.arch.i18n.state.NoStatesException;
import com.s1.arch.i18n.state.StateTable;
import com.s1.arch.i18n.state.StateUnknownException;
import com.s1.arch.log.CSThreadContext;
import com.s1.arch.query.exception.QueryNotFoundException;
import com.s1.arch.utilities.ObjectId;

import org.junit.Test;

/** The errors the locale and reference data jobs raise for what they do not know. */
public class ErrorPathsTest {

    @Test
    public void unknownQueryNameIsAnS1Exception() throws Exception {
        LocaleService ls = LocaleServiceTest.service();
        S1Exception e = assertThrows(S1Exception.class, () -> ls.findLocaleByQuery("NoSuchQuery", new Object[0]));
        // The service wraps the lookup failure, so the S1Exception's cause is the
        // QueryNotFoundException.
        assertTrue(e.getCause() instanceof QueryNotFoundException);
        // The paged and projection variants fail the same way, though only the exception type is
        // checked for them.
        assertThrows(S1Exception.class, () -> ls.findLocalePagedCollectionByQuery("NoSuchQuery", new Object[0], 2));
        assertThrows(S1Exception.class, () -> ls.findLocaleProjectionListByQuery("NoSuchQuery", new Object[0]));
    }

    @Test
    public void unknownLocales() {
        // The context is cleared first because a locale left by an earlier test on the thread
        // would make the null check at the end fail whatever activate did.
        CSThreadContext.clear();
        assertThrows(UnknownLocaleException.class, () -> CSLocale.getByName("de_DE"));
        // An unknown object id has its own exception type, distinct from the one for an unknown
        // name.
        assertThrows(UnknownLocaleIdException.class, () -> CSLocale.getByOId(new ObjectId(5)));
        assertThrows(UnknownLocaleIdException.class, () -> LocaleActivator.activate(new ObjectId(5)));
        // A Java locale with no CSLocale behind it is rejected as not supported.
        assertThrows(LocaleNotSupportedException.class, () -> LocaleActivator.activate(java.util.Locale.GERMANY));
        // None of the failed activations above leaves a locale on the thread.
        assertTrue(CSThreadContext.get("locale") == null);
    }

    @Test
    public void unknownCountriesStatesAndCurrencies() {
        assertThrows(CountryUnknownException.class, () -> CountryTable.getByCountryCode("10"));
        assertThrows(CountryUnknownException.class, () -> CountryTable.getByIsoAlpha2Code("XX"));
        // StateTable throws for country 6, which has no states, whereas
        // LocaleService.findStatesForCountry(6) returns an empty list.
        assertThrows(NoStatesException.class, () -> StateTable.getInstance().getStatesList("6"));
        // CA is a known state under US (US-CA resolves in StateTableTest), so the country part of
        // the subdivision code has to match as well.
        assertThrows(StateUnknownException.class, () -> StateTable.getInstance().getByIsoSubdivisionCode("FR-CA"));
        assertThrows(UnknownAlpha3CodeException.class, () -> CurrencyTable.getByAlpha3Code("XXX"));
    }
}
