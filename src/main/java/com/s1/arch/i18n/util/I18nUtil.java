/*
 * Static helpers for internationalised values: locale-dependent configuration lookups, translated
 * display names of currencies, countries, states and languages read through their message codes,
 * and the "alpha2-element" subdivision code format that StateTable uses for its keys. It also
 * keeps one ImagePathRewriter per application name taken from the thread context; the first
 * request for a name reads the configured class, creates an instance and caches it, and any
 * failure leaves a DefaultImagePathRewriter cached under that name instead.
 * clearImagePathRewriterCache empties the cache so the next request reads the configuration again.
 */
package com.s1.arch.i18n.util;

import com.s1.arch.exception.S1Exception;
import com.s1.arch.i18n.country.CountryValue;
import com.s1.arch.i18n.currency.CurrencyValue;
import com.s1.arch.i18n.imageutils.DefaultImagePathRewriter;
import com.s1.arch.i18n.imageutils.ImagePathRewriter;
import com.s1.arch.i18n.locale.LanguageValue;
import com.s1.arch.i18n.message.TranslationService;
import com.s1.arch.i18n.message.TranslationServiceFactory;
import com.s1.arch.i18n.message.UnknownTranslationServiceException;
import com.s1.arch.i18n.state.NoStatesException;
import com.s1.arch.i18n.state.StateTable;
import com.s1.arch.i18n.state.StateUnknownException;
import com.s1.arch.i18n.state.StateValue;
import com.s1.arch.log.CSThreadContext;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.grnds.facility.config.GrndsConfiguration;
import org.grnds.facility.config.GrndsConfigurationEnvironment;
import org.grnds.facility.log.GrndsLevel;
import org.grnds.facility.log.GrndsLogger;

public final class I18nUtil {

    public static final String COUNTRY_DOMAIN = "com.s1.arch.i18n.country";
    public static final String STATE_DOMAIN = "com.s1.arch.i18n.state";
    public static final String CURRENCY_DOMAIN = "com.s1.arch.i18n.currency";
    public static final String SEPARATOR = "-";

    
    /**
     * Re-usable code...get a property by its name. 
     * If the locale is set, get the section of the config based on the language and country.
     * If not, use the default section. 
     */
    public static String getProperty(String domain, String property, Locale locale){
        
        // Without a locale the domain's default section is read; with one, the section is chosen
        // by the [language, country] pair from getSubDomains.
        if(locale==null){
            return getConfigFacility().getProperty(domain, property);
        } else {
            return getConfigFacility().getProperty(domain, getSubDomains(locale), property);
        }
    
    }
    
    public static GrndsConfigurationEnvironment getConfigEnv(String domain, Locale locale){
        
        if(locale==null){
            return getConfigFacility().getEnvironment(domain);
        } else {
            return getConfigFacility().getEnvironment(domain, getSubDomains(locale));
        }
    
    }
    
    private static String[] getSubDomains(Locale locale){
        // For a locale built from "en" and "US" this gives {"en", "US"}; a locale without a
        // country gives an empty second entry.
        String subdomains[] = new String[2];
        subdomains[0] = locale.getLanguage();
        subdomains[1] = locale.getCountry();
        return subdomains;
    }

    private static GrndsConfiguration getConfigFacility(){
        GrndsConfiguration configFacility = GrndsConfiguration.getInstance();
        if(configFacility==null){
            throw new IllegalStateException("GrndsConfiguration is not set up");
        }
        return configFacility;
    }
    
    public static String getCurrencySymbol(CurrencyValue value, Locale locale){
        
        String symbol = value.getMarkupSymbol(); 
        
        // A null markup symbol yields "", an empty one falls back to the translated symbol
        // message, and any other value is returned as it stands.
        if (symbol==null){ symbol="";} 
        else if (symbol.length()==0){ symbol = getTranslation(locale, value.getSymbolMsgCode());}
        
        return symbol;
        
    }

    public static String getCurrencyName(CurrencyValue value, Locale locale){
        return getTranslation(locale, value.getNameMsgCode());
    }
    
    public static String getCountryDescription(CountryValue value, Locale locale){
        return getTranslation(locale, value.getShortNameMsgCode());
    }
    
    public static String getStateDescription(StateValue value, Locale locale){
        return getTranslation(locale, value.getNameMessageCode());
    }
    
    public static String getLanguageDescription(LanguageValue value, Locale locale){
        return getTranslation(locale, value.getNameMessage());
    }
    
    private static String getTranslation(Locale locale, String msgCode){

        // When no translation service exists for the locale the result is "" and no exception
        // reaches the caller.
        try {
            return getTranslationService(locale).translate(msgCode, TranslationService.CATEGORY_MESSAGE);
        } catch(UnknownTranslationServiceException e){
            return "";
        }
        
    }
    
    private static TranslationService getTranslationService(Locale locale) throws UnknownTranslationServiceException{
    
        return TranslationServiceFactory.getInstance().getService(locale);
    }

    public static String getIsoSubdivisionCode(StateValue value, String countryAlpha2Code){
        // Every state key in StateTable's ISO maps besides the bare element is built here, so
        // changing SEPARATOR changes which codes getByIsoSubdivisionCode finds.
        return countryAlpha2Code + I18nUtil.SEPARATOR + value.getIsoCodeElement();
    }

    public static StateValue[] getStatesList(CountryValue value)
        throws StateUnknownException, NoStatesException{
    
        // The CountryValue's object id string is parsed into the Integer key used by StateTable's
        // stateMap.
        return StateTable.getInstance().getStatesList(value.getObjectId().toString());
    }
    
    
    
    /** Cache of ImagePathRewriter implementations by some application context key */
    private static Map<String, ImagePathRewriter> imagePathRewriters = new HashMap<String, ImagePathRewriter>();
    
    /** The configuration key that provides the name of the class implementing ImagePathRewriter we should use */
    public static final String IMAGEPATHREWRITER_CONFIG_KEY = "ui.imageRewriterClassName";
    
    /**
     * Get the image path rewriter class specified by {@link #IMAGEPATHREWRITER_CONFIG_KEY} where the application
     * context is taken from the thread.
     * @return A concrete implementation of the ImagePathRewriter interface.
     */
    public static synchronized ImagePathRewriter getImagePathRewriter() {
        /*
         * Determine our key such that we can specify a set of OOB rewriter implementations and possible sets of custom
         * implementations particular to some application context.
         */
        String key = getApplicationName();
        // Requests with no application name on the thread share one cache entry stored under the
        // configuration key.
        if(key == null || "".equals(key)) {
            key = IMAGEPATHREWRITER_CONFIG_KEY;
        }
        
        // Synchronization on the class makes the check and the fill a single step, so concurrent
        // callers get the same cached instance.
        if(imagePathRewriters.containsKey(key)) {
            return imagePathRewriters.get(key);
        }

        // Every branch of addToCache stores an entry under key, so the following get finds it.
        addToCache(key);
        
        return imagePathRewriters.get(key);
    }
    
    private static void addToCache(String key) {
        // The class name is looked up with the base configuration key; getRewriterClassName adds
        // the application name itself, while key only names the cache slot.
        final String origKey = IMAGEPATHREWRITER_CONFIG_KEY;
        try {
            String className = getRewriterClassName(origKey);
            if(className != null && !"".equals(className)) {
                // Loading goes through the thread's context class loader, so a class visible only
                // to the calling application can be configured.
                Object implementation = Class.forName(className, true, Thread.currentThread().getContextClassLoader()).newInstance();
                if(implementation == null) {
                    throw new S1Exception("Could not get image rewriter " + className + "; please ensure that configuration for '" + origKey + "' is correct");
                }
    
                // A class that loads but does not implement ImagePathRewriter is rejected and,
                // through the catch below, replaced by the default.
                if(!(ImagePathRewriter.class.isAssignableFrom(implementation.getClass()))) {
                    throw new S1Exception("Found image rewriter, but it is not of the correct type; implementation is of type " + implementation.getClass().getName() + " and interface is of type " + ImagePathRewriter.class.getName());
                }
                
                imagePathRewriters.put(key, (ImagePathRewriter) implementation);
            } else {
                // An absent or empty class name uses the default rewriter without logging an
                // error.
                imagePathRewriters.put(key, new DefaultImagePathRewriter());
            }
        }catch (Throwable e) {
            GrndsLogger.getLogger(CS_LOGGER).log(GrndsLevel.ERROR, "Error loading configured image path rewriter; using default");
            imagePathRewriters.put(key, new DefaultImagePathRewriter());
        }
    }

    /** Clear rewriter cache */
    public static synchronized void clearImagePathRewriterCache() {
        imagePathRewriters.clear();
    }
    
    final static String CS_LOGGER = "cs.system.logger";
    /**
     * Get the name of the image path rewriter class configured under {@link #IMAGEPATHREWRITER_CONFIG_KEY} plus the
     * application name taken from the thread, falling back to the plain key.
     * @return The configured class name, or null if none is configured.
     */
    private static String getRewriterClassName(String origKey){
        // Rewriter class names are read from the "ep" domain under the "i18n" subdomain, not from
        // the locale-dependent domains used by getProperty.
        final String DOMAIN = "ep";
        final String SUB_DOMAIN[] = {"i18n"};
        GrndsConfiguration config = GrndsConfiguration.getInstance();
        GrndsConfigurationEnvironment env = 
                config.getEnvironment(DOMAIN, SUB_DOMAIN);
        
        // With no application name on the thread, string concatenation makes this key end in
        // ".null", and the plain key below is then used unless that property exists.
        String className = env.getProperty(origKey + '.' + getApplicationName());
        if(className != null && !"".equals(className)) {
            return className;
        }
        
        GrndsLogger.getLogger(CS_LOGGER).info("No image rewriter configured under key '" + origKey + '.' + getApplicationName() + "'; attempting to use fallback");
        
        className = env.getProperty(origKey);
        return className;
    }

    public static String getApplicationName(){
        // Returns null when the thread context holds no application name, and a non-String value
        // there makes the cast throw ClassCastException.
        return (String)CSThreadContext.get("com.s1.common.entitlement.application.threadApplicationKey.ApplicationName");
    }
}
