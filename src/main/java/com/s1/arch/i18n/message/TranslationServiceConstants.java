/*
 * Reads the database translation service switches from the "ep" configuration environment and
 * turns each into a Boolean. Each public getter looks the environment up again on every call, so a
 * change to the configuration shows up on the next read.
 */
package com.s1.arch.i18n.message;

import org.grnds.facility.config.GrndsConfiguration;
import org.grnds.facility.config.GrndsConfigurationEnvironment;

/**
 * Translation service constants, including database options
 */
public class TranslationServiceConstants {

    /**
     * The configuration domain whose environment holds every property read here.
     */
    private static final String DOMAIN = "ep";
    
    private static final String DATABASE_TRANSLATION_SERVICE_CACHE_MISS = "database.translation.service.cachemiss";
    
    private static final String DATABASE_TRANSLATION_SERVICE_USE_SYSTEM_DEFAULT_LOCALE = "database.translation.service.use_system_default_locale";
    
    private static final String DATABASE_TRANSLATION_SERVICE_USE_DEFAULT_BEFORE_CACHE_MISS = "database.translation.service.use_default_before_handle_cache_miss";
    
    private TranslationServiceConstants() {
     // prevent creation of this class
    
    }
    
    /**
     * The Boolean(String) constructor yields true only for "true" in any letter case, so a missing
     * property or any other text reads as false.
     */
    public static Boolean getDBTranslationServiceCacheMiss() {
        return new Boolean (getConfigurationEnvironment().getProperty(DATABASE_TRANSLATION_SERVICE_CACHE_MISS));
    }
    
    public static Boolean getDBTranslationServiceUseDefaultLocale() {
        return new Boolean (getConfigurationEnvironment().getProperty(DATABASE_TRANSLATION_SERVICE_USE_SYSTEM_DEFAULT_LOCALE));
    }
    
    public static Boolean getDBTranslationServiceDefaultBeforeCacheMiss() {
        return new Boolean (getConfigurationEnvironment().getProperty(DATABASE_TRANSLATION_SERVICE_USE_DEFAULT_BEFORE_CACHE_MISS));
    }
   
    /**
     * Every getter goes through here, so all three flags come from the same domain.
     */
    private static GrndsConfigurationEnvironment getConfigurationEnvironment() {
        return GrndsConfiguration.getInstance().getEnvironment(DOMAIN);
    }
}
