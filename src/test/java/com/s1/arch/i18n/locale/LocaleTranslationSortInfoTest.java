/*
 * Checks that LocaleTranslationSortInfo.beforeSort points the LocaleTranslation class descriptor
 * at a per-locale view table, which the test reads back through MetaService. The locale comes from
 * the closure map, by name or as a LocaleValue, and the thread's locale is used only when the
 * closure has none. With neither, beforeSort fails a GrndsAsserting assertion.
 */
package com.s1.arch.i18n.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.s1.arch.log.CSThreadContext;
import com.s1.arch.meta.MetaService;

import java.util.HashMap;
import java.util.Map;

import org.grnds.foundation.s1assert.GrndsAsserting;
import org.junit.After;
import org.junit.Test;

public class LocaleTranslationSortInfoTest {

    private final LocaleTranslationSortInfo sort = new LocaleTranslationSortInfo();

    /**
     * The descriptor's table name is shared state that beforeSort changes, so each check reads it
     * right after the call.
     */
    private static String table() {
        return MetaService.getInstance().getClassDescriptor("com.s1.arch.i18n.message.LocaleTranslation").getTableName();
    }

    @After
    public void clearContext() {
        CSThreadContext.clear();
    }

    @Test
    public void sortsOnTheViewOfTheClosureLocale() throws Exception {
        assertEquals("translation", sort.getFieldPath());
        LocaleActivator.activate(java.util.Locale.US);
        Map<String, Object> closure = new HashMap<String, Object>();
        closure.put(LocaleTranslationSortInfo.LOCALE_NAME, "fr");
        // The closure's locale name takes precedence over the thread's en_US, so the table becomes
        // ARCTsln_fr_Vw.
        sort.beforeSort(closure);
        assertEquals("ARCTsln_fr_Vw", table());
        closure.clear();
        // A LocaleValue under LOCALE works as well, and the view name follows the locale's name,
        // here fr_FR.
        closure.put(LocaleTranslationSortInfo.LOCALE, CSLocale.getByName("fr_FR").getLocaleValue());
        sort.beforeSort(closure);
        assertEquals("ARCTsln_fr_FR_Vw", table());
    }

    @Test
    public void fallsBackToTheThreadLocaleAndFailsWithoutOne() throws Exception {
        LocaleActivator.activate(java.util.Locale.US);
        // A null closure falls back to the locale on the thread.
        sort.beforeSort(null);
        assertEquals("ARCTsln_en_US_Vw", table());
        CSThreadContext.clear();
        try {
            // An empty map with no thread locale leaves nothing to choose a view by, so the call
            // fails.
            sort.beforeSort(new HashMap<String, Object>());
            fail("sorted without a locale");
        } catch (GrndsAsserting.AssertionFailure expected) {
        }
    }
}
