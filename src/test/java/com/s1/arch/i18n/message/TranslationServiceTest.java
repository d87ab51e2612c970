/*
 * Tests the translation services handed out by the TranslationServiceFactory singleton, which is
 * backed by the database messages. It covers fallback from a locale to its language root and then
 * to the default locale, lookup by name, by Java locale and by the thread's locale, the two
 * configuration flags, and the cache of services. serviceWith changes a flag only while it builds
 * a service and then restores it, so each service keeps the behaviour of the flag value it was
 * built with. The @After method clears the thread's locale.
 */
package com.s1.arch.i18n.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.log.CSThreadContext;

import java.util.Locale;
import java.util.Properties;

import org.grnds.facility.config.GrndsConfiguration;
import org.junit.After;
import org.junit.Test;

/*
 * The flags and the cache timeout are read from the "ep" configuration each time a
 * service (or a cache entry) is looked at; the tests set them in that environment
 * for a moment and put the configured values back.
 */
public class TranslationServiceTest {

    private static final String BEFORE_MISS = "database.translation.service.use_default_before_handle_cache_miss";
    private static final String USE_DEFAULT = "database.translation.service.use_system_default_locale";
    private static final String TIMEOUT = "translation.service.cache.timeout";

    private final TranslationServiceFactory factory = TranslationServiceFactory.getInstance();

    @After
    public void clearContext() {
        CSThreadContext.clear();
    }

    /**
     * Returns the previous value so that the caller can put it back.
     */
    private static String set(String key, String value) {
        Properties env = GrndsConfiguration.getInstance().getEnvironment("ep");
        return (String) env.setProperty(key, value);
    }

    /** A new service for the locale, built while the flag has the value. */
    private TranslationService serviceWith(String localeName, String key, String value) throws Exception {
        String old = set(key, value);
        try {
            // refreshService drops the cached service for the name, so getService builds a new one
            // while the flag holds the value.
            factory.refreshService(localeName);
            return factory.getService(localeName);
        } finally {
            set(key, old);
        }
    }

    @Test
    public void translatesFromLocaleThenRootThenDefault() throws Exception {
        // The configured factory is the database-backed one.
        assertTrue(factory instanceof DatabaseTranslationServiceFactory);
        TranslationService frFR = factory.getService("fr_FR");
        // fr_FR has its own TXT_HELLO. TXT_ROOTONLY exists only in the root fr, TXT_DEFONLY only
        // in the default locale, and a code found nowhere gives null.
        assertEquals("Salut", frFR.translate("TXT_HELLO", TranslationService.CATEGORY_NONE));
        assertEquals("Seulement la racine", frFR.translate("TXT_ROOTONLY", TranslationService.CATEGORY_NONE));
        assertEquals("Only the default", frFR.translate("TXT_DEFONLY", TranslationService.CATEGORY_NONE));
        assertNull(frFR.translate("TXT_NOWHERE", TranslationService.CATEGORY_NONE));
    }

    @Test
    public void findsTheServiceByJavaLocaleAndCallerLocale() throws Exception {
        assertEquals("Salut", factory.getService(Locale.FRANCE).translate("TXT_HELLO", TranslationService.CATEGORY_NONE));
        // With no locale on the thread, getService() serves the default locale, whose text is
        // Howdy.
        assertEquals("Howdy", factory.getService().translate("TXT_HELLO", TranslationService.CATEGORY_NONE));
        CSThreadContext.put("locale", new Locale("fr"));
        // Once a locale is put on the thread under "locale", getService() uses it, and a null Java
        // locale falls back to it as well.
        assertEquals("Bonjour", factory.getService().translate("TXT_HELLO", TranslationService.CATEGORY_NONE));
        assertEquals("Bonjour", factory.getService((Locale) null).translate("TXT_HELLO", TranslationService.CATEGORY_NONE));
    }

    @Test
    public void unknownLocaleFallsBackToRootAndLongCodesComeBack() throws Exception {
        // fr_CA has no locale of its own, so its service answers from the fr root.
        TranslationService frCA = factory.getService("fr_CA");
        assertEquals("Bonjour", frCA.translate("TXT_HELLO", TranslationService.CATEGORY_NONE));
        // For TXT_HELLO_LONG the service returns the code itself rather than null.
        assertEquals("TXT_HELLO_LONG", frCA.translate("TXT_HELLO_LONG", TranslationService.CATEGORY_NONE));
        try {
            // An unknown language has no root to fall back to, so getService throws.
            factory.getService("xx");
            fail("service for an unknown language");
        } catch (UnknownTranslationServiceException expected) {
        }
    }

    @Test
    public void cacheMissAndDefaultLocaleFollowTheFlags() throws Exception {
        // Each service is built while one flag has the given value, for a locale no other test
        // uses, so the cached services stay apart.
        TranslationService defaultFirst = serviceWith("fr_BE", BEFORE_MISS, "true");
        TranslationService missFirst = serviceWith("fr_CA", BEFORE_MISS, "false");
        TranslationService noDefault = serviceWith("fr_CH", USE_DEFAULT, "false");
        MessageService messages = MessageServiceTest.service();
        // The message is added after the services were built, and only to the root fr.
        MessageValue late = messages.store(MessageServiceTest.message("TXT_ORDER", "Plus tard", "fr"));
        try {
            // With the default-first flag true, the default locale's text answers and the new fr
            // message is never reached. With it false, the new text Plus tard is found.
            assertEquals("Default first", defaultFirst.translate("TXT_ORDER", TranslationService.CATEGORY_NONE));
            assertEquals("Plus tard", missFirst.translate("TXT_ORDER", TranslationService.CATEGORY_NONE));
            // Without the system default locale, a code that only the default locale has
            // translates to null.
            assertNull(noDefault.translate("TXT_DEFONLY", TranslationService.CATEGORY_NONE));
        } finally {
            messages.delete(late);
            // Refreshing drops the services built under the changed flags, so later tests get
            // services built from the restored configuration.
            for (String name : new String[] { "fr_BE", "fr_CA", "fr_CH" }) {
                factory.refreshService(name);
            }
        }
    }

    @Test
    public void serviceIsCachedUntilRefreshedOrTimedOut() throws Exception {
        TranslationService first = factory.getService("en");
        // The name lookup ignores case, so EN returns the same cached instance.
        assertSame(first, factory.getService("EN"));
        factory.refreshService("en");
        TranslationService second = factory.getService("en");
        assertNotSame(first, second);
        // A timeout of 0 followed by a 5 ms sleep makes the cached entry stale, so the next
        // getService builds a new service.
        String old = set(TIMEOUT, "0");
        try {
            Thread.sleep(5);
            assertNotSame(second, factory.getService("en"));
        } finally {
            set(TIMEOUT, old);
        }
    }

    @Test
    public void helperEchoesForNullLocaleAndArrayTakesFirstAnswer() throws Exception {
        // For a null CSLocale, the helper returns a service that echoes the code.
        assertEquals("TXT_HELLO", TranslationServiceHelper.getTranslationService(null).translate("TXT_HELLO", TranslationService.CATEGORY_NONE));
        TranslationService fr = TranslationServiceHelper.getTranslationService(CSLocale.getByName("fr"));
        // The array service asks its services in order and returns the first answer. fr gives
        // Bonjour for TXT_HELLO but has no answer for TXT_WELCOME, so the echo service returns the
        // code.
        TranslationService array = new ArrayTranslationService(
            new TranslationService[] { fr, TranslationServiceFactory.ECHO_TRANSLATION_SERVICE });
        assertEquals("Bonjour", array.translate("TXT_HELLO", TranslationService.CATEGORY_NONE));
        assertEquals("TXT_WELCOME", array.translate("TXT_WELCOME", TranslationService.CATEGORY_NONE));
    }
}
