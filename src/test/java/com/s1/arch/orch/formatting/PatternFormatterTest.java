/*
 * Checks PatternFormatter, which fills brace blocks from a map of values. For blocks marked
 * translate, it looks the value up as a message code in the given locale, or the default one. It
 * also keeps an unclosed block as literal text and rejects a null or empty format with
 * PatternFormatterException.
 */
package com.s1.arch.orch.formatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.s1.arch.i18n.locale.CSLocale;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PatternFormatterTest {

    /**
     * greeting holds a message code so that the translate modifier has something to look up; name
     * is plain text.
     */
    private static Map<String, String> values() {
        Map<String, String> values = new HashMap<String, String>();
        values.put("greeting", "TXT_HELLO");
        values.put("name", "Ann");
        return values;
    }

    @Test
    public void fillsAndTranslatesBlocksInGivenOrDefaultLocale() throws Exception {
        PatternFormatter formatter = new PatternFormatter("{greeting translate}, {name}!", values(), CSLocale.getByName("fr"));
        assertEquals("Bonjour, Ann!", formatter.format());
        // A null locale falls back to the default locale's messages, where the same code reads
        // Howdy.
        assertEquals("Howdy, Ann!", new PatternFormatter().format("{greeting translate}, {name}!", values(), null));
    }

    @Test
    public void keepsAnUnclosedBlockAsText() throws Exception {
        // {name} is still filled, while the text from the unmatched brace onward is copied
        // unchanged.
        assertEquals("Ann {greeting", new PatternFormatter("{name} {greeting").format(values()));
    }

    @Test
    public void nullOrEmptyFormatIsAnError() {
        // The exception may come from the constructor or from format(), and either lands in the
        // catch. fail() runs only if both succeed.
        for (String format : new String[] { null, "" }) {
            try {
                new PatternFormatter(format).format(values());
                fail("accepted format " + format);
            } catch (PatternFormatterException expected) {
            }
        }
    }
}
