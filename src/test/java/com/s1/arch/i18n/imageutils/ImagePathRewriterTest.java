/*
 * Checks that each image path rewriter builds its path from the current thread, using the locale
 * LocaleActivator activates and the affiliate_id value in CSThreadContext. The @After method
 * empties the context so later tests on the same thread start with no locale or affiliate.
 */
package com.s1.arch.i18n.imageutils;

import static org.junit.Assert.assertEquals;

import com.s1.arch.i18n.locale.LocaleActivator;
import com.s1.arch.log.CSThreadContext;

import org.junit.After;
import org.junit.Test;

/** The rewriters put the thread's locale (as LocaleActivator sets it) and affiliate into image paths. */
public class ImagePathRewriterTest {

    @After
    public void clearThread() {
        CSThreadContext.clear();
    }

    @Test
    public void rewritesFromTheThreadsLocaleAndAffiliate() throws Exception {
        // With nothing on the thread yet, the locale rewriter returns the path unchanged.
        assertEquals("images/a.gif", new LocaleImagePathRewriter().rewritePath("images/a.gif"));
        LocaleActivator.activate(java.util.Locale.FRANCE);
        CSThreadContext.put("affiliate_id", "acme");
        // The default rewriter leaves the path as given, even with a locale and an affiliate set.
        assertEquals("images/a.gif", new DefaultImagePathRewriter().rewritePath("images/a.gif"));
        assertEquals("/images/fr/FR/a.gif", new LocaleImagePathRewriter().rewritePath("images/a.gif"));
        // A path with no directory still gets the locale segments, so a.gif becomes /fr/FR/a.gif.
        assertEquals("/fr/FR/a.gif", new LocaleImagePathRewriter().rewritePath("a.gif"));
        assertEquals("/images/acme/a.gif", new AffiliateImagePathRewriter().rewritePath("images/a.gif"));
        assertEquals("/images/fr/FR/acme/a.gif", new LocaleAffiliateImagePathRewriter().rewritePath("images/a.gif"));
    }
}
