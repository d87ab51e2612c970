/*
 * Checks how I18nUtil chooses its ImagePathRewriter. It first tries the key suffixed with the
 * application name on the thread, then the plain key, then the default rewriter, and it also falls
 * back to the default when the configured class cannot be loaded. The test writes keys into the
 * shared i18n environment. The @After method restores the configured value, removes the added
 * keys, and clears the rewriter cache and the thread, so cached choices do not outlive the test.
 */
package com.s1.arch.i18n.util;

import static org.junit.Assert.assertEquals;

import com.s1.arch.i18n.imageutils.AffiliateImagePathRewriter;
import com.s1.arch.i18n.imageutils.DefaultImagePathRewriter;
import com.s1.arch.i18n.imageutils.LocaleImagePathRewriter;
import com.s1.arch.log.CSThreadContext;

import java.util.Properties;

import org.grnds.facility.config.GrndsConfiguration;
import org.junit.After;
import org.junit.Test;

/** Which ImagePathRewriter I18nUtil hands out: the application's (named on the thread), the plain key's, or the default. */
public class ImagePathRewriterConfigTest {
    static final String APP = "com.s1.common.entitlement.application.threadApplicationKey.ApplicationName";
    static final String KEY = I18nUtil.IMAGEPATHREWRITER_CONFIG_KEY;
    final Properties env = GrndsConfiguration.getInstance().getEnvironment("ep", new String[] {"i18n"});
    /**
     * This is read when the test instance is built, before any test changes it, so restore can put
     * it back.
     */
    final String configured = env.getProperty(KEY);

    @After
    public void restore() {
        env.setProperty(KEY, configured);
        env.remove(KEY + ".shop");
        env.remove(KEY + ".broken");
        I18nUtil.clearImagePathRewriterCache();
        CSThreadContext.clear();
    }

    /**
     * Puts the application name on the thread under APP and returns the class of the rewriter
     * I18nUtil hands out for it.
     */
    static Class<?> rewriterFor(String application) {
        CSThreadContext.put(APP, application);
        return I18nUtil.getImagePathRewriter().getClass();
    }

    @Test
    public void usesTheApplicationsRewriterThenThePlainKeyThenTheDefault() {
        // The cache is cleared first so that a rewriter cached earlier cannot answer for these
        // applications.
        I18nUtil.clearImagePathRewriterCache();
        env.setProperty(KEY, AffiliateImagePathRewriter.class.getName());
        env.setProperty(KEY + ".shop", LocaleImagePathRewriter.class.getName());
        env.setProperty(KEY + ".broken", "no.such.Rewriter");
        // With no application name, the plain key applies.
        assertEquals(AffiliateImagePathRewriter.class, rewriterFor(null));
        assertEquals(LocaleImagePathRewriter.class, rewriterFor("shop"));
        assertEquals(AffiliateImagePathRewriter.class, rewriterFor("other"));
        // A class that cannot be found gives the default rewriter rather than the plain key's.
        assertEquals(DefaultImagePathRewriter.class, rewriterFor("broken"));
        env.remove(KEY);
        // A new application name is used so that no cached choice answers; with the plain key
        // removed, it gets the default.
        assertEquals(DefaultImagePathRewriter.class, rewriterFor("none"));
    }
}
