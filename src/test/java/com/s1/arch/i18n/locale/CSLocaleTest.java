/*
 * Tests the cached CSLocale lookups by name, object id and Java locale, and LocaleActivator, which
 * puts a Java locale on the thread under the context key "locale". The expected values rest on the
 * test reference data: four locales, en_US as the default, and fr_FR with object id 33. The @After
 * method clears the context because activate leaves the locale there.
 */
package com.s1.arch.i18n.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.s1.arch.log.CSThreadContext;
import com.s1.arch.utilities.ObjectId;

import org.junit.After;
import org.junit.Test;

/** The cached locales (CSLocale) and putting one on the thread (LocaleActivator). */
public class CSLocaleTest {

    @After
    public void clearThread() {
        CSThreadContext.clear();
    }

    @Test
    public void looksUpLocales() throws Exception {
        assertEquals(4, CSLocale.getAll().length);
        // Lookup by name is not case sensitive here: "EN_us" finds the locale whose Java locale is
        // en_US.
        CSLocale enUs = CSLocale.getByName("EN_us");
        assertEquals(new java.util.Locale("en", "US"), enUs.getLocale());
        assertSame(enUs, CSLocale.getDefault());
        assertEquals(new java.util.Locale("en", "US"), CSLocale.getDefaultLocale());
        assertEquals("fr_FR", CSLocale.getByOId(new ObjectId(33)).getName());
        // a language-only locale has no country (its country is "++")
        assertEquals(new java.util.Locale("fr"), CSLocale.getByName("fr").getLocale());
        // For a language-and-country locale, rootCSLocale is its language-only locale, so fr_FR
        // gives fr.
        assertEquals("fr", CSLocale.getByName("fr_FR").rootCSLocale().getName());
        assertTrue(CSLocale.isSupported(java.util.Locale.FRANCE));
        // new Locale("en") is supported because the data hold a language-only en locale; Germany
        // has no locale at all.
        assertTrue(CSLocale.isSupported(new java.util.Locale("en")));
        assertFalse(CSLocale.isSupported(java.util.Locale.GERMANY));
    }

    @Test
    public void activatesALocaleOnTheThread() throws Exception {
        // Activating by object id returns the Java locale it puts on the thread, and the same
        // value is stored under "locale".
        assertEquals(java.util.Locale.FRANCE, LocaleActivator.activate(new ObjectId(33)));
        assertEquals(java.util.Locale.FRANCE, CSThreadContext.get("locale"));
        // A second activate replaces the thread's locale.
        LocaleActivator.activate(new java.util.Locale("en"));
        assertEquals(new java.util.Locale("en"), CSThreadContext.get("locale"));
    }
}
