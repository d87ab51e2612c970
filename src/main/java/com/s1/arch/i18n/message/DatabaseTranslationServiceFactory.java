/*
 * Builds in-memory translation services for a locale from the message table. newService resolves
 * the locale name, falling back to its first two characters, and loads every message for that
 * locale. It then attaches maps for the locale's root locale and for the default locale, which are
 * cached per locale name in the shared factory instance. The nested service answers translate from
 * the locale map, then the root map, then, as configuration flags decide, the default map and a
 * database lookup whose hits are stored back into its own locale map.
 */
package com.s1.arch.i18n.message;

import com.s1.arch.exception.S1Exception;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.i18n.locale.Locale;
import com.s1.arch.i18n.locale.LocaleFactory;
import com.s1.arch.i18n.locale.UnknownLocaleException;
import com.s1.arch.log.CSTrace;
import com.s1.arch.meta.ObjectFactoryService;
import com.s1.arch.pagedcollection.PagedCollectionException;
import com.s1.arch.pagedcollection.PagedCollectionIterator;
import com.s1.arch.query.QueryInstance;
import com.s1.arch.query.QueryStore;
import com.s1.arch.query.exception.QueryNotFoundException;
import com.s1.arch.query.meta.QueryMetaRepository;
import com.s1.arch.utilities.StringEncoder;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.grnds.facility.config.GrndsConfiguration;
import org.grnds.facility.log.GrndsLogger;

/**
 * Factory for obtaining a TranslationService instance which is backed by a
 * database, which loads and updates the cache lazily.
 * The translations of the requested locale, its root locale and the default
 * locale are loaded from the database; missing message codes can be looked
 * up lazily, depending on the flags read from TranslationServiceConstants.
 * 
 * @see TranslationService
 */

public class DatabaseTranslationServiceFactory extends TranslationServiceFactory
{
    /**
     * Used only by translate, to flag message codes that are too long.
     */
    private final static GrndsLogger LOG = GrndsLogger.getLogger( "cs.system.logger" );

    private static final String CLASS_NAME = 
        DatabaseTranslationServiceFactory.class.getName();

    /**
     * Name of the query defined for Message that takes a Locale business object and returns that
     * locale's messages.
     */
    private static final String      LOCALE_QUERY       = "localeQuery";

    /**
     * Domain and subdomain of the configuration environment that holds the database character-set
     * properties read by localeTranslationMap.
     */
    private static final String[] SUBDOMAIN = new String[]{"i18n"};
    private static final String DOMAIN = "ep";
    
    /**
     * Rows fetched per page while paging through a locale's messages.
     */
    private static final int PAGE_SIZE = 4000;
    
    /**
     * Created when the class loads; because the root and default caches are instance fields, every
     * service built through this instance shares them.
     */
    private static final DatabaseTranslationServiceFactory instance = new DatabaseTranslationServiceFactory();
    /**
     * Prefix of the fine-level trace written when a lazy lookup fails; the message code is
     * appended in brackets.
     */
    private static final String ERROR_LAZY_LOADING_MSGCODE = "An unexpected error has occurred loading the message code lazily. ";

    
    
    /**
     * Root locale name mapped to that root's msgcode-to-translation map. It is filled at most once
     * per name under this object's lock. Failed loads are not stored, so a later call retries
     * them.
     */
    private Map<String, Map<String, String>> rootTranslations = new HashMap<String, Map<String, String>>();
    /**
     * Default locale name mapped to its translations, filled the same way as the root cache; the
     * key is the default locale's name at the time of the call.
     */
    private Map<String, Map<String, String>> defaultTranslations = new HashMap<String, Map<String, String>>();
    
    
    /**
     * Same result and exceptions as newService.
     */
    public final TranslationService getDatabaseTranslationService(final String localeName)
    throws UnknownTranslationServiceException
    {
        return newService(localeName);
    }
    
    public static TranslationServiceFactory getInstance()
    {
        return instance;
    }

    /** 
     * Returns an instance of DatabaseTranslationService (implements TranslationService)
     * which stores the translations for the specified locale (and the root locale) in memory, and
     * delegates the responsibility of populating the cache.
     * 
     * @see TranslationService
     */
    public TranslationService newService(final String localeName)
    throws UnknownTranslationServiceException
    {
        final String METHOD_NAME = "getTranslationsByLocale(Locale locale)";
        if (CSTrace.isLoggable())
        {
            CSTrace.entering(CLASS_NAME, METHOD_NAME, 
                Pkg.TRACE_TAG);
        }
        DatabaseTranslationService service = null;
        try
        {
            final CSLocale locale = CSLocale.getByName(localeName);
         
            // The locale map is always loaded fresh from the database, while the root and default
            // maps come from the shared caches. An UnknownTranslationServiceException from loading
            // is not caught here and reaches the caller.
            service = new DatabaseTranslationService(
                localeTranslationMap(locale), rootTranslationMap(locale),
                defaultTranslationMap(), locale);
        }
        catch (UnknownLocaleException e)
        {
            // Did not find locale...try Root locale 
            try
            {
                // Fallback when the full name is not registered, e.g. "fr_CA" becomes "fr"; the
                // service is then built entirely for that shorter locale.
                final CSLocale root_locale = 
                    CSLocale.getByName(localeName.substring(0,2));
                service = new DatabaseTranslationService(
                    localeTranslationMap(root_locale), 
                    rootTranslationMap(root_locale),
                    defaultTranslationMap(), root_locale);
            }
            catch (UnknownLocaleException e1)
            {
                // Neither the full name nor its two-letter prefix names a known locale.
                final String err = 
                        "Cannot find translations for locale " + localeName;
                throw new UnknownTranslationServiceException(err);            
            }
        }
        finally
        {
            // Runs even when an exception escapes, so entry and exit traces stay paired.
            if (CSTrace.isLoggable())
            {
                CSTrace.exiting(CLASS_NAME, METHOD_NAME, 
                    Pkg.TRACE_TAG);
            }
        }
        return service;
    }
        
    /**
     * Returns the cached map for the locale's root, loading and caching it on first use. If the
     * root cannot be resolved or loaded, it returns the immutable empty map without caching it.
     */
    private synchronized Map rootTranslationMap(final CSLocale loc)
    {
        try
        {
            final CSLocale root = loc.rootCSLocale();
            Map<String, String> translations = rootTranslations.get(root.getName());
            if (translations == null)
            {
                translations = localeTranslationMap(root);
                rootTranslations.put(root.getName(), translations);
            }
            return translations;
        }
        catch (UnknownLocaleException e)
        {
            // do nothing...if we cannot find the root translations, 
            // return an empty set
        }
        catch (UnknownTranslationServiceException e)
        {
            // do nothing...if we cannot find the root translations, 
            // return an empty set
        }
        return Collections.EMPTY_MAP;
    }
    
    /**
     * Same caching as the root map but keyed by the current default locale. A load failure yields
     * the immutable empty map and is retried on the next call.
     */
    private synchronized Map defaultTranslationMap()
    {
        try
        {
            Map<String, String> translations = defaultTranslations.get(CSLocale.getDefault().getName());
            if (translations == null)
            {
                translations = localeTranslationMap(CSLocale.getDefault());
                defaultTranslations.put(CSLocale.getDefault().getName(), translations);
            }
            return translations;
        }
        catch (UnknownTranslationServiceException e)
        {
            // do nothing...if we cannot find the default translations, 
            // return an empty set
        }
        return Collections.EMPTY_MAP;
    }
    
    /**
     * Reads all messages of one locale into a new map of msgcode to translation. The character-set
     * properties are reread from configuration on every call.
     */
    static Map<String, String> localeTranslationMap(final CSLocale csLoc)
    throws UnknownTranslationServiceException
    {
        final String METHOD_NAME = "localeTranslationMap(Locale)";
        final String characterSetProperty = "databaseCharacterSet";
        final String characterEncodingProperty = "databaseCharacterEncoding";
        
	// When either property is missing or empty, getTranslation stores each text as read from the
	// database.
	Properties env = GrndsConfiguration.getInstance().getEnvironment(DOMAIN, SUBDOMAIN);
        final String characterSet = env.getProperty(characterSetProperty);
        final String characterEncoding = env.getProperty(characterEncodingProperty);

        if (CSTrace.isLoggable())
        {
            CSTrace.entering(CLASS_NAME, METHOD_NAME, 
                Pkg.TRACE_TAG);
        }
        try
        {
            // The query needs the Locale business object, looked up by the CSLocale's object id.
            Locale locale = getLocaleBO(csLoc, METHOD_NAME);

            Map<String, String> translations = new HashMap<String, String>();
            
            long startTime = System.currentTimeMillis();
            MessagePagedCollection collection =
                    getMessagePagedCollection(METHOD_NAME, locale);
            try
            {
                // The iterator walks every page of PAGE_SIZE rows; if two rows share a msgcode,
                // the later one replaces the earlier in the map.
                Iterator iterator = PagedCollectionIterator.newInstance(collection);
                while (iterator.hasNext())
                {
                    MessageValue value = (MessageValue)iterator.next();
                    final String translation = getTranslation(
                        characterSet, characterEncoding, value);
                    translations.put(value.getMsgcode(), translation);
                }
            }
            catch (PagedCollectionException e)
            {
                CSTrace.catching(CLASS_NAME, METHOD_NAME, 
                        Pkg.TRACE_TAG, e);
                final String err = "Unhandled PagedCollectionException iterating " +
                    "collection for query " + LOCALE_QUERY + " (" + 
                    e.getMessage() + ")";
                throw new UnknownTranslationServiceException(err, e);
            }
            // The logged time covers both the query and the full iteration.
            long endTime = System.currentTimeMillis();
            CSTrace.fine("DatabaseTranslationServiceFactory", "localeTranslationMap", 
            		Pkg.TRACE_TAG, "***** time for getMessagePagedCollection = " + (endTime - startTime) + " ms");
            
            return translations;
        }
        finally
        {
            if (CSTrace.isLoggable())
            {
                CSTrace.exiting(CLASS_NAME, METHOD_NAME, 
                    Pkg.TRACE_TAG);
            }
        }
    }

    /**
     * Re-encodes a stored text only when both properties are non-empty. It decodes the text, takes
     * its bytes in characterSet and reads those bytes as characterEncoding. For example, with
     * "ISO-8859-1" and "UTF-8", a text holding one char per UTF-8 byte becomes the original
     * multi-byte characters. An unsupported name falls back to the raw, undecoded value.
     */
    private static String getTranslation(final String characterSet, 
        final String characterEncoding, final MessageValue value)
    {
        if (characterSet == null || "".equals(characterSet) ||
            characterEncoding == null || "".equals(characterEncoding))
        {
            return value.getTranslation();
        }
            
        try
        {
            final byte[] b = 
                StringEncoder.characterDecode(
                    value.getTranslation()).getBytes(characterSet);
            return new String(b, characterEncoding);
        }
        catch (UnsupportedEncodingException e)
        {
            // do nothing...we'll use the default
        }
        return value.getTranslation();
    }

    private static MessagePagedCollection getMessagePagedCollection(
        final String methodName,
        final Locale locale) throws UnknownTranslationServiceException
    {
        try
        {
            // Builds a localeQuery instance bound to the locale and returns it as a paged
            // collection of PAGE_SIZE rows.
            final QueryStore store =
                QueryMetaRepository.getRepository().getQueriesForClass(
                    Message.class);
            final QueryInstance localeQuery = 
                store.newQueryInstance(LOCALE_QUERY, locale);
            return 
                MessageFactory.getInstance().findPagedCollectionByQuery(
                    localeQuery, PAGE_SIZE);
        }
        catch (QueryNotFoundException e)
        {
            CSTrace.catching(CLASS_NAME, methodName, 
                Pkg.TRACE_TAG, e);
            final String err = 
                "Query " + LOCALE_QUERY + "not defined for Message (" +
                   e.getMessage() + ")";
            throw new UnknownTranslationServiceException(err, e);
        }
        catch (S1Exception e)
        {
            CSTrace.catching(CLASS_NAME, methodName, 
                Pkg.TRACE_TAG, e);
            final String err = 
                "Unable to find Paged Collection for query " + 
                    LOCALE_QUERY + " (" +
                   e.getMessage() + ")";
            throw getException(err, e);
        }    
    }

    /**
     * Maps the CSLocale to its Locale business object by object id. A lookup failure becomes
     * UnknownTranslationServiceException naming the locale and its oid.
     */
    private static Locale getLocaleBO(final CSLocale csLoc, 
        final String methodName) throws UnknownTranslationServiceException
    {        
        try
        {
            return LocaleFactory.getInstance().findByObjectId(csLoc.getObjectId());
        }
        catch (S1Exception e)
        {
            CSTrace.catching(CLASS_NAME, methodName, Pkg.TRACE_TAG, e);
            final String err = 
                "Unable to provide DatabaseTranslation service for locale " +
                csLoc.getName() + " with oid " + csLoc.getObjectId() + 
                " object not found";
            throw getException(err, e);
        }
    }
    
    /**
     * Wraps a message and its cause so the callers above share one checked exception type.
     */
    private static UnknownTranslationServiceException getException(final String message, final Exception nested)
    {
        return new UnknownTranslationServiceException(message, nested);
    }
    
    /** 
     * An implementation of the TranslationService interface which returns
     * NLS message values for provided message codes.
     * 
     * @see com.s1.arch.i18n.message.TranslationService
     */    

    private static final class DatabaseTranslationService implements TranslationService
    {
        /**
         * Locale the service was built for; handleCacheMiss uses it and its root for database
         * lookups.
         */
        private CSLocale                            locale;
        /**
         * Per-service map from localeTranslationMap, extended by updateTranslation when a lazy
         * lookup succeeds.
         */
        private final Map<String, String> localeTranslations;
        /**
         * Shared maps from the factory caches, possibly the immutable empty map; this class only
         * reads them.
         */
        private final Map rootTranslations;
        private final Map defaultTranslations;       

        /**
         * Both lookup flags are read once in the constructor; setCacheHandle can later change only
         * the cache-miss flag.
         */
        private boolean handleCacheMiss            = false;
        private boolean useDefaultLocale           = false;
        private boolean useDefaultBeforeCacheMiss  = false;
        
        private DatabaseTranslationService(
            final Map<String, String> localeTranslations, 
            final Map rootTranslations, final Map defaultTranslations, 
            final CSLocale loc)
        {
            this.localeTranslations = localeTranslations;
            this.rootTranslations = rootTranslations;
            this.defaultTranslations = defaultTranslations;
            this.locale = loc;
            
            // initialize lazykeys flag for caching
            handleCacheMiss = TranslationServiceConstants.getDBTranslationServiceCacheMiss();
            // initialize use default locale flag for caching
            useDefaultLocale = TranslationServiceConstants.getDBTranslationServiceUseDefaultLocale();
            // initialize flag for whether default should be used before cache miss
            useDefaultBeforeCacheMiss = TranslationServiceConstants.getDBTranslationServiceDefaultBeforeCacheMiss();
            
        }

        public String translate(final String msgcode, final int category) 
        {
            if(msgcode==null)
              return null;
            
            if (msgcode.length() < 1)
            {
                return null;
            }
            // A code longer than 13 characters, e.g. a 14-character one, is logged as critical and
            // returned unchanged, so the raw code appears instead of a translation.
            if (msgcode.length() > 13)
            {
                // help dev at least catch the problem early
                LOG.critical( "msgcode with more than 13 characters requested : " + msgcode );
                // at least return the MessageCode so the issue
                // will show up in the GUI
                return msgcode;
            }

            // Locale-specific text wins over the root locale's text.
            Object trans = localeTranslations.get(msgcode);
            if (trans == null)
            {
                trans = rootTranslations.get(msgcode);
            }
            
            if (trans==null)
            {
                
                // With useDefaultBeforeCacheMiss true the order is default map, then database;
                // with it false, database, then default map. Each step runs only if its own flag
                // is set.
                if (useDefaultBeforeCacheMiss)
                {
                    //check for default language
                    if (useDefaultLocale)
                    {
                        trans = defaultTranslations.get(msgcode);
                    }
                    // do the lazy loading
                    if(trans==null && handleCacheMiss)
                    {
                        trans = handleCacheMiss(msgcode);
                    }
                }
                else
                {
                    //handleCacheMiss
                    if(handleCacheMiss)
                    {
                        trans = handleCacheMiss(msgcode);
                    }
                    //check for default language
                    if (trans==null && useDefaultLocale)
                    {
                        trans = defaultTranslations.get(msgcode);
                    }
                }
            }
                        
            // Null when no map and no enabled lookup produced a text.
            return (String)trans;
        }

		/*
		 * Looks up a missing message code in the database, first for the
		 * locale and then for its root locale, and caches the result.
		 */
		private Object handleCacheMiss(final String msgcode) {
			final String METHOD_NAME = "handleCacheMiss(Object trans, String msgcode)";
			Object trans=null;
			try
			{
                // Tries the service's own locale first; an empty result falls back to its root
                // locale.
                MessageList translations = findTranslation(msgcode, locale);

			    if (translations.size() <= 0) {
			        final CSLocale root = locale.rootCSLocale();
			        translations = findTranslation(msgcode,root);
			    }
                
			    // Only the first matching row is used. Even a root-locale hit is cached in the
			    // locale map, so the next translate finds it in the first lookup.
			    if (translations.size() > 0 && translations.get(0) != null)
			    {
			        trans = translations.get(0).getTranslation();
			    	//Update the cache for the MsgCode & Translation
			    	updateTranslation(msgcode, (String)trans);
			    }
        
			}
			catch (S1Exception ex)
			{
			    // A database failure is traced and yields null, letting translate still try the
			    // default map when that step follows.
			    CSTrace.fine(CLASS_NAME, METHOD_NAME, Pkg.TRACE_TAG,
			            ERROR_LAZY_LOADING_MSGCODE+" MsgCode=["+msgcode+"]");
			    CSTrace.catching(CLASS_NAME, METHOD_NAME, Pkg.TRACE_TAG, ex);
				trans = null;
			}
			return trans;
		}

        /*
         * Provide a method to lookup a translation for a given message code.
         */
		private MessageList findTranslation(String msgCode, CSLocale localeToFind) throws S1Exception {
            // Obtains the Message factory by class name through ObjectFactoryService and wraps the
            // locale's value object as a Locale business object for the query.
            ObjectFactoryService ofs = ObjectFactoryService.getInstance();
            MessageFactory msgFactory = (MessageFactory) ofs.getDomainClassFactory("com.s1.arch.i18n.message.Message");
            Locale localeBO = (Locale) ofs.wrapValueObject(localeToFind.getLocaleValue());
            return msgFactory.findByMsgCodeAndLocale(msgCode, localeBO);
        }
        

		/**
		 * Store the new translation in the locale translation map.
		 * 
		 * @param msgcode
		 * @param translation
		 */
        public synchronized void updateTranslation(final String msgcode, final String translation)
        {
        	// Locks on the service instance; it adds to or replaces entries in the locale map
        	// only.
        	localeTranslations.put(msgcode, translation);
        }

        /**
         * Not part of the TranslationService interface.
         * @param cacheMissProp
         */

        public void setCacheHandle(final boolean cacheMissProp)
        {
        	// Replaces the cache-miss flag read in the constructor, for this service instance
        	// only.
        	handleCacheMiss = cacheMissProp;
        }
    }
}
