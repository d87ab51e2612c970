/*
 * Checks which supported locale AcceptLangUtil picks from an Accept-Language header, weighing the
 * q values, trying the language part, and otherwise falling back to en_US.
 */
package com.s1.arch.i18n.util;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.grnds.facility.config.GrndsConfiguration;
import org.junit.Test;

/** The supported locale an Accept-Language header asks for. */
public class AcceptLangUtilTest {

    static String pick(String header) {
        return AcceptLangUtil.getLocaleFromAcceptLang(header).getName();
    }

    @Test
    public void picksTheHeaviestSupportedLocale() {
        assertEquals("fr_FR", pick("en;q=0.5,fr-FR;q=0.9"));
        // de-DE and fr-CA are unsupported, but fr-CA's language part fr is supported, so fr beats
        // the lighter en.
        assertEquals("fr", pick("de-DE,fr-CA;q=0.8,en;q=0.7"));
        assertEquals("en_US", pick("de,it;q=0.5"));
        assertEquals("en_US", pick(null));
    }

    @Test
    public void triesTheLanguagePartOnlyWhenConfigured() {
        Properties env = GrndsConfiguration.getInstance().getEnvironment("ep", new String[] {"i18n"});
        // With language-part matching off, fr-CA finds nothing and the default en_US is returned;
        // the finally block sets the flag back to true.
        env.setProperty("locale.search_using_language_part", "false");
        try {
            assertEquals("en_US", pick("fr-CA"));
        } finally {
            env.setProperty("locale.search_using_language_part", "true");
        }
    }
}
