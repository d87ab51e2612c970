/*
 * Wraps a TranslationService with the time it was created, so it can serve as a cache entry that
 * expires. The expiry limit is read from the "ep" configuration on every check, so changing the
 * timeout also affects entries that already exist.
 */
package com.s1.arch.i18n.message;

import org.grnds.facility.config.GrndsConfiguration;
import org.grnds.facility.config.GrndsConfigurationEnvironment;

public class TranslationServiceEntry {
    
    private static final String CACHE_TIMEOUT = "translation.service.cache.timeout";
    private static final String DOMAIN = "ep";
    
    private TranslationService _translationService;
    private long _creationTime;
    
    public TranslationServiceEntry(TranslationService translationService) {
        this._translationService = translationService;
        this._creationTime = System.currentTimeMillis();
    }
    
    /**
     * @return the TranslationService unless it is outOfDate then returns null.
     */
    public TranslationService getTranslationService() {
        // Callers must treat a null result as an expired entry and fetch a fresh service.
        return isOutOfDate() ? null : _translationService;
    }
    
    /**
     * @return the creationTime
     */
    public long getCreationTime() {
        return _creationTime;
    }
    
    /**
     * @return true if the entry has lived for too long, otherwise it returns false.
     */
    private boolean isOutOfDate() {
            try {
                // The timeout is given in seconds and the age in milliseconds, so the timeout is
                // scaled by 1000. For example, with a timeout of "60" the entry expires once its
                // age passes 60000 ms. A missing or non-numeric timeout makes parseLong throw
                // NumberFormatException, and then the entry never expires.
                return getAgeOfEntry() > (Long.parseLong(getCacheTimeout())) * 1000;
            } catch (NumberFormatException e) {
                return false;
            }
    }
    
    private String getCacheTimeout() {
        return getConfigurationEnvironment().getProperty(CACHE_TIMEOUT);
    }
    
    private long getAgeOfEntry() {
        return System.currentTimeMillis() - getCreationTime();
    }
    
    private GrndsConfigurationEnvironment getConfigurationEnvironment() {
        return GrndsConfiguration.getInstance().getEnvironment(DOMAIN);
    }
}
