package com.s1.arch.i18n.message;

import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.log.CSTrace;

/**
 * Helper for obtaining the TranslationService of a CSLocale
 */
public class TranslationServiceHelper {
    
    private static final String CLASS_NAME = "TranslationServiceHelper";
    
    private TranslationServiceHelper () {
        // prevent creation of this class
    }

    /**
     * Resolves a locale's translation service by its name through the factory and falls back to
     * ECHO_TRANSLATION_SERVICE for a null locale or an unknown name. Because of this fallback,
     * callers never see UnknownTranslationServiceException.
     */
    public static TranslationService getTranslationService(CSLocale locale) {
        final String METHOD_NAME = "getTranslationService(CSLocale)";
        
        try {
            if (locale == null) {
                return TranslationServiceFactory.ECHO_TRANSLATION_SERVICE;
            }
            
            TranslationServiceFactory fact = TranslationServiceFactory.getInstance();
            return fact.getService(locale.getName());
        } catch (UnknownTranslationServiceException e) {
            CSTrace.catching(CLASS_NAME, METHOD_NAME, Pkg.TRACE_TAG, e);
            return TranslationServiceFactory.ECHO_TRANSLATION_SERVICE;
        }
    }    
}
