/*
 * Produces one TranslationService per locale through a configured subclass and caches each in a
 * shared map keyed by the lower-cased locale name. The static initializer builds the single
 * factory with GrndsFactory, then creates the cache and its lock. getService checks the cache
 * without locking; on a miss it takes the write lock, checks again, and calls the subclass's
 * newService, storing the result. refreshService removes an entry under the same lock, so the next
 * getService for that locale builds a fresh service.
 */
package com.s1.arch.i18n.message;

import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.log.CSThreadContext;
import com.s1.arch.log.CSTrace;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.grnds.facility.factory.GrndsFactory;
import org.grnds.facility.factory.GrndsFactoryException;
import org.grnds.foundation.s1assert.GrndsAsserting;

public abstract class TranslationServiceFactory {
    
    public static final TranslationService ECHO_TRANSLATION_SERVICE =
        new EchoTranslationService();
    
    private static final String GRNDS_TRANSLATION_SERVICE_FACTORY_NAME = "TranslationServiceFactory";
    
    private static final String CLASS_NAME = TranslationServiceFactory.class.getName();
    
    /**
     * Set once in the static initializer from the GrndsFactory entry named above, and returned by
     * getInstance.
     */
    private static final TranslationServiceFactory instance;
    
    /**
     * The synchronized map makes each single get, put or remove atomic, but not a check followed
     * by a create.
     */
    private static final Map<String, TranslationServiceEntry> serviceCache;
    /**
     * Serializes creation and removal of entries, so a refresh cannot interleave with the
     * check-then-create sequence in getService.
     */
    private static final Object writeLock;
    
    static {
        final String METHOD_NAME = "<clinit>";
        if (CSTrace.isLoggable()) {
            CSTrace.entering(CLASS_NAME, METHOD_NAME, Pkg.TRACE_TAG);
        }

        try {
            // Load the configured TranslationService factory
            TranslationServiceFactory newInstance = null;
            try {
                // The produced object is cast to this class, so a configured product of another
                // type raises ClassCastException during class initialization.
                newInstance =
                    ((TranslationServiceFactory) GrndsFactory.produce(
                            GRNDS_TRANSLATION_SERVICE_FACTORY_NAME));
            } catch (GrndsFactoryException e) {
                CSTrace.catching(CLASS_NAME, METHOD_NAME, Pkg.TRACE_TAG, e);
                GrndsAsserting.fail("Cannot produce configured TranslationServiceFactory", e);
            }
            instance = newInstance;
        } finally {
            if (CSTrace.isLoggable()) {
                CSTrace.exiting(CLASS_NAME, METHOD_NAME, Pkg.TRACE_TAG);
            }
        }
        serviceCache = Collections.synchronizedMap(new HashMap<String, TranslationServiceEntry>());
        writeLock = new Object();
    }
    
    protected TranslationServiceFactory() {
    }
    
    public static TranslationServiceFactory getInstance() {
        return instance;
    }
    
    /**
     * Reads the locale set on the current thread's context, for example en_US becomes "en_US";
     * with none set, the CSLocale default is used.
     */
    public static String getDefaultCallerLocale() {
        Locale locale = (Locale)CSThreadContext.get("locale");
        return (locale == null) ?
                CSLocale.getDefault().getLocale().toString() :
                locale.toString();
    }
    
    public void refreshService(String localeName) {
        /*
         * Since we are removing an entry, keep us from
         * some very unpredictable race conditions
         */
        synchronized(writeLock) {
            removeCachedService(localeName);
        }
    }
    
    public void refreshService(Locale locale) {
        // A null locale makes toString throw NullPointerException, which is caught, so nothing is
        // evicted and the call returns normally.
        try {
            refreshService(locale.toString());
        } catch (NullPointerException e) {
            
        }
    }
    
    public void refreshService () {
        refreshService(getDefaultCallerLocale());
    }
    
    public TranslationService getService ()
    throws UnknownTranslationServiceException {
        return getService(getDefaultCallerLocale());
    }
    
    
    public TranslationService getService (Locale locale)
    throws UnknownTranslationServiceException {
        try {
            // A null locale lands in the catch and falls back to the caller's default locale from
            // the thread context.
            return getService(locale.toString());
        } catch (NullPointerException e) {
            return getService();
        }
    }
    
    
    public TranslationService getService (String localeName)
    throws UnknownTranslationServiceException {
        final String METHOD_NAME = "getService(String)";
        
        if (CSTrace.isLoggable()) {
            CSTrace.entering(CLASS_NAME, METHOD_NAME, Pkg.TRACE_TAG);
        }

        try {
            // Fast path without the write lock; a cached service is returned without any blocking.
            TranslationService service = getCachedService(localeName);
            if (service == null) {
                synchronized(writeLock) {
                    /*
                     * Do a double-check in case two threads both made it down here.
                     */
                    service = getCachedService(localeName);
                    // A second thread that waited on the lock finds the service the first thread
                    // stored, so newService runs at most once per locale while the entry stays
                    // cached.
                    if (service == null) {
                        service = createNewTranslationService(localeName);
                        logMethod(localeName, METHOD_NAME, service.getClass().getName(),
                                "Constructed new TranslationService");
                    } else {
                        logMethod(localeName, METHOD_NAME, service.getClass().getName(),
                                "Using TranslationService from cache after double check");
                    }
                }
            } else {
                logMethod(localeName, METHOD_NAME, service.getClass().getName(),
                        "Using TranslationService from cache");
            }
            return service;
        } finally {
            if (CSTrace.isLoggable()) {
                CSTrace.exiting(CLASS_NAME, METHOD_NAME, Pkg.TRACE_TAG);
            }
        }
    }
    
    /**
     * Callers must hold writeLock; otherwise two threads could each call newService and the later
     * put would replace the earlier service.
     */
    private TranslationService createNewTranslationService (String localeName)
    throws UnknownTranslationServiceException {
        TranslationService service = newService(localeName);
        putCachedService(localeName, service);
        return service;
    }
    
    private void logMethod(String localeName, String methodName, String serviceName, String message) {
        // Checking the trace level first avoids building the message string when fine tracing is
        // off.
        if (CSTrace.isLoggable(Pkg.TRACE_TAG)) {
            doFineLogging(methodName, getMessage(localeName, serviceName, message));
        }
    }
    
    private void doFineLogging(String methodName, String message) {
        CSTrace.fine(CLASS_NAME, methodName, Pkg.TRACE_TAG, message);
    }
    
    private String getMessage(String localeName, String serviceName, String message) {
        return "Locale " + localeName + ": " + message + " (" + serviceName + ")";
    }
    
    
    /**
     * Factory contract method.
     */
    public abstract TranslationService newService (String localeName)
    throws UnknownTranslationServiceException;
    
    
    private TranslationService getCachedService(String localeName) {
        // Lower-casing makes "en_US" and "en_us" share one entry; a null localeName throws
        // NullPointerException here.
        TranslationServiceEntry entry = serviceCache.get(localeName.toLowerCase());
        return (entry != null) ? entry.getTranslationService() : null;
    }
    
    private void putCachedService(String localeName, TranslationService service) {
        // Keys must be normalized the same way as in getCachedService and removeCachedService, or
        // lookups and refreshes would miss entries.
        serviceCache.put(localeName.toLowerCase(), new TranslationServiceEntry(service));
    }
    
    private void removeCachedService(String localeName) {
        serviceCache.remove(localeName.toLowerCase());
    }
}
