/*
 * Implements TranslationService with no stored translations, so lookups hand back the given
 * message code and updates are dropped.
 */
package com.s1.arch.i18n.message;

public class EchoTranslationService 
        implements TranslationService
{
    
    /**
     * returns the msgcode 
     */
    public String translate(final String msgcode, final int category)
    {
        // The category is ignored, and a null msgcode comes back as null.
        return msgcode;
    }
    
    /**
     * Does nothing.
     */
    public void updateTranslation(final String msgcode, 
        final String translation)
    {
        // NO-OP
    }
}
