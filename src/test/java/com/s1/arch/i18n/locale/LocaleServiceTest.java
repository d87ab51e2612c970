/*
 * Exercises LocaleService, produced by GrndsFactory under the name "LocaleService", over the test
 * reference data. It lists locales, languages, countries, currencies and states, finds locales by
 * id, business key and named query, and stores and deletes a locale. The static service helper is
 * reused by ErrorPathsTest. The ids helper turns a value list into its object ids in list order,
 * so whole results can be compared with List.of. storesAndDeletesALocale removes what it adds,
 * leaving the four seeded locales.
 */
package com.s1.arch.i18n.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.s1.arch.common.BusinessKey;
import com.s1.arch.common.ValueObject;
import com.s1.arch.common.ValueObjectList;
import com.s1.arch.utilities.ObjectId;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.grnds.facility.factory.GrndsFactory;
import org.junit.Test;

/** LocaleService as callers get it from GrndsFactory, over the reference data. */
public class LocaleServiceTest {

    static LocaleService service() throws Exception {
        return (LocaleService) GrndsFactory.produce("LocaleService");
    }

    /** The object ids of a value list, in order. */
    static List<Long> ids(ValueObjectList list) {
        List<Long> ids = new ArrayList<Long>();
        for (Object value : list.toList()) {
            // Each element is cast to ValueObject, so a list holding anything else throws
            // ClassCastException here.
            ids.add(((ValueObject) value).getObjectId().getId());
        }
        return ids;
    }

    @Test
    public void listsTheReferenceData() throws Exception {
        LocaleService ls = service();
        LocaleValue[] locales = ls.getAll();
        assertEquals(4, locales.length);
        // Index 1 relies on getAll returning the locales in a fixed order in which en_US is
        // second.
        assertEquals("en_US", locales[1].getName());
        assertEquals("US", locales[1].getCountry().getIsoAlpha2Code());
        assertEquals("en", locales[1].getLanguage().getIsoAlpha2Code());
        assertEquals("fr", ls.getAllLanguages()[1].getIsoAlpha2Code());
        assertEquals(List.of(5L, 6L, 7L, 8L), ids(ls.findAllCountries()));
        // The active lists are subsets: countries 7 and 8 and currency 3 are inactive in the data.
        assertEquals(List.of(5L, 6L), ids(ls.findAllActiveCountry()));
        assertEquals(List.of(1L, 2L, 3L, 4L), ids(ls.findAllCurrency()));
        assertEquals(List.of(1L, 2L, 4L), ids(ls.findAllActiveCurrency()));
        // Country 5 has the states with ids 10, 11 and 12. Country 6 has none and gives an empty
        // list, not an exception.
        assertEquals(List.of(10L, 11L, 12L), ids(ls.findStatesForCountry(5)));
        assertEquals(0, ls.findStatesForCountry(6).size());
    }

    @Test
    public void findsLocales() throws Exception {
        LocaleService ls = service();
        assertEquals("FR", ls.findLocaleByObjectId(new ObjectId(33)).getCountry().getIsoAlpha2Code());
        // The NoDependents lookup leaves the country object unloaded (null) but keeps its key, 6.
        LocaleValue bare = ls.findLocaleByObjectIdNoDependents(new ObjectId(33));
        assertNull(bare.getCountry());
        assertEquals(new ObjectId(6), bare.getCountryKy());
        // The business key name=fr finds the language-only locale, id 32.
        assertEquals(new ObjectId(32), ls.findLocaleByBusinessKey(new BusinessKey("name", "fr"), true).getObjectId());
        assertEquals(List.of(31L), ids(ls.findLocaleByQuery("findDefaultLocale", new Object[0])));
        // Four locales at a page size of 3 give 2 pages, and the second holds 4 - 3 = 1. Because
        // getPage(1) returns that one locale, page indexes start at 0.
        LocalePagedCollection paged = ls.findLocalePagedCollectionByQuery("FindAllLocale", new Object[0], 3);
        assertEquals(2, paged.getPageCount());
        assertEquals(1, paged.getPage(1).size());
        // The projection gives one map per row, keyed by field name.
        List<Map<String, Object>> rows = ls.findLocaleProjectionListByQuery("findDefaultLocale", new Object[0]);
        assertEquals("en_US", rows.get(0).get("name"));
    }

    @Test
    public void storesAndDeletesALocale() throws Exception {
        LocaleService ls = service();
        ConcreteLocaleValue value = new ConcreteLocaleValue();
        value.setName("de_DE");
        value.setLanguageKy(new ObjectId(20));
        value.setCountryKy(new ObjectId(8));
        // store assigns the object id, which is read back from the returned value.
        ObjectId first = ls.store(value).getObjectId();
        assertEquals("DE", ls.findLocaleByObjectId(first).getCountry().getIsoAlpha2Code());
        ls.delete(value);
        // A deleted id finds null rather than throwing.
        assertNull(ls.findLocaleByObjectId(first));

        // The id is cleared before the same value is stored again, and this time it is removed
        // with deleteSpecialized.
        value.setObjectId(null);
        ObjectId second = ls.store(value).getObjectId();
        assertEquals("de_DE", ls.findLocaleByObjectIdNoDependents(second).getName());
        ls.deleteSpecialized(value);
        assertNull(ls.findLocaleByObjectId(second));
        // Both stored locales are gone, so the count is back to the four seeded ones.
        assertEquals(4, ls.getAll().length);
    }
}
