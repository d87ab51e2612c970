package com.s1.arch.i18n.locale;

import com.s1.arch.exception.S1Exception;
import com.s1.arch.log.CSTrace;
import com.s1.arch.utilities.ObjectId;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.grnds.facility.factory.GrndsFactory;
import org.grnds.facility.factory.GrndsFactoryException;
import org.grnds.facility.log.GrndsLevel;
import org.grnds.facility.log.GrndsLogger;
import org.grnds.foundation.s1assert.GrndsAsserting;

/**
 * This class provides metadata information about a locale supported by the server.
 * This class is effectively the java.util.Locale with additional information.
 * <P>
 * All locales supported by the system are cached.
 */
public class CSLocale implements Serializable, CSLocaleInterface {

    /**
     * For version to version compatibility
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Country code standing for "no country"; getLocale maps it to an empty country so the
     * java.util.Locale carries only a language.
     */
    private static final String UNKNOWN_COUNTRY = "++";    
	
    private static final String LOCALE_SERVICE = "LocaleService";

	/**
     * The strategy used to look up locales.
     */
    private static final StaticStrategy strategy;

    public static final int TRACE_LEVEL = 6;

    /**
     * Loading the class tries to read every locale at once. If the factory or the service fails,
     * the failure is logged and lookups go through LateStaticStrategy, which tries again on first
     * use.
     */
    static
    {
    	StaticStrategy s ;

        try
        {
    		s = new EarlyStaticStrategy() ;
        }
        // GrndsFactoryException thrown for GrndsFactory.produce(LOCALE_SERVICE);
	    catch (GrndsFactoryException e)
	    {
	        GrndsLogger.getLogger("cs.system.logger").log(GrndsLevel.ERROR, "Could not produce LocaleService (GRNDS Factory not configured for LocaleService).",e);
	        GrndsLogger.getLogger("cs.system.logger").log(GrndsLevel.INFO, "CSLocale Using Late initialisation");	        
    		s = new LateStaticStrategy() ;
        }
        // IOException thrown for ls.getAll();
        catch (IOException e)
        {
	        GrndsLogger.getLogger("cs.system.logger").log(GrndsLevel.ERROR, "Cannot retrieve supported locales.",e);
	        GrndsLogger.getLogger("cs.system.logger").log(GrndsLevel.INFO, "CSLocale Using Late initialisation");
    		s = new LateStaticStrategy() ;
        }
        // S1Exception thrown for ls.getAll();
        catch (S1Exception e)
        {
	        GrndsLogger.getLogger("cs.system.logger").log(GrndsLevel.ERROR, "Cannot retrieve supported locales.",e);
	        GrndsLogger.getLogger("cs.system.logger").log(GrndsLevel.INFO, "CSLocale Using Late initialisation");
    		s = new LateStaticStrategy() ;
        }
        // Assigned once, so every static lookup goes to the chosen strategy for the life of the
        // class.
        strategy = s ;
    }

    /**
     * To answer the first 2 characters of the name.
     * @param name Name of locale.
     * @return Root Locale Name.
     */
    private static String getRootLocaleName(String name)
    {
        // Takes the language part of a name, e.g. "fr_CA" gives "fr". A name shorter than two
        // characters throws StringIndexOutOfBoundsException.
        return name.substring(0, 2);
    }

    /** The value object we wrap. */
    private LocaleValue localeValue;

    /**
     * Hide the constructor so we can only get instances via get methods.
     *
     * @param _localeValue the (non-null) valu object
     */
    protected CSLocale(LocaleValue _localeValue) {
        localeValue = _localeValue;
    }

	@Override
	public LocaleValue getLocaleValue() {
		return localeValue;
	}
    /**
     * Gets the object identifier of the Locale.
     *
     * @return the object identifier
     */
    @Override
    public ObjectId getObjectId()
    {
        return localeValue.getObjectId();
    }

    /**
     * Gets the name of the Locale.
     *
     * @return the name
     */
    @Override
    public String getName()
    {
        return localeValue.getName();
    }

    /**
     * Gets whether the Locale is the default locale for the system.
     *
     * @return true -- if the Locale is default; false -- otherwise
     */
    @Override
    public boolean isDefaultLocale()
    {
        return localeValue.isDefault();
    }

   /**
     * Get the java.util.Locale wrapped by this CSLocale.
     *
     * @return a locale the wrapped Locale as a java.util.Locale
     * (never null)
     */
    @Override
    public java.util.Locale getLocale()
    {
        // A country of "++" becomes "", so a language "en" with country "++" gives new
        // Locale("en", "") and not a locale with country "++".
        String isoAlpha2Code = localeValue.getCountry().getIsoAlpha2Code();
        return new java.util.Locale(
            localeValue.getLanguage().getIsoAlpha2Code(),
            isoAlpha2Code.equals(UNKNOWN_COUNTRY) ? "" : isoAlpha2Code);
    }

    /**
     * Gets the name of the image file for the Locale.
     *
     * @return the name of the image file
     */
    @Override
    public String getImageFileName()
    {
        return localeValue.getImagefilename();
    }

    /**
     * Gets the display sequence of the Locale.
     *
     * @return the display sequence number
     */
    @Override
    public int getDisplaySequence()
    {
        return localeValue.getDisplaySequence();
    }

    /**
     * Gets the root locale of the Locale.
     *
     * @return the root locale
     */
    @Override
    public CSLocale rootCSLocale() throws UnknownLocaleException
    {
        // The two-letter root must itself be a loaded locale name, or UnknownLocaleException is
        // thrown.
        return CSLocale.getByName(getRootLocaleName(getName()));
    }

    /**
     * To answer whether a given locale is supported.
     * @param lcl The java.util.Locale.
     * @return true - if it is supported, otherwise - false.
     */
    public static boolean isSupported(java.util.Locale lcl)
    {
    	return strategy.isSupported(lcl) ;
    }

    /**
     * To get a locale given its name.
     *
     *
	 * @param  name locale name
     * @return the locale
     * @exception UnknownLocaleException if the specified name does not have an associated locale
     */
    public static CSLocale getByName(String name) throws UnknownLocaleException
    {
		return strategy.getByName(name) ;
    }

    /**
     * To get a locale given its object id.
     *
     *
     * @param  id object id of the locale
     * @return the locale
     * @exception UnknownLocaleIdException if the specified id does not refer to a known locale
     */
    public static CSLocale getByOId(ObjectId id) throws UnknownLocaleIdException
    {
		return strategy.getByOId(id) ;
    }

    /**
     * Gets all the locales for this server.
     *
     * @return an array of locales
     */
    public static CSLocale[] getAll()
    {
    	return strategy.getAll() ;
    }

    /**
     * Gets the default locale.
     *
     * @return the default locale
     */
    public static java.util.Locale getDefaultLocale()
    {
        return strategy.getDefaultLocale() ;
    }

    /**
     * Gets the default locale.
     * @return the default locale
     */
    public static CSLocale getDefault()
    {
        return strategy.getDefault() ;
    }

    /**
     * Answers the locale in human readable form.
     * <P>
     * The method is for tracing and debugging purposes, not for general presentation of a locale to a user.
     * @return a string representing the locale
     */
    @Override
    public String toString()
    {
        return localeValue.toString();
    }

    private interface StaticStrategy
    {
        boolean isSupported(java.util.Locale lcl) ;
        CSLocale getByName(String name) throws UnknownLocaleException ;
        CSLocale getByOId(ObjectId id) throws UnknownLocaleIdException ;
        CSLocale[] getAll() ;
        java.util.Locale getDefaultLocale() ;
        CSLocale getDefault() ;
    }


    /**
     * Holds every locale read from the LocaleService in fixed maps. Construction fails as a whole,
     * so no half-filled instance is ever used.
     */
    private static class EarlyStaticStrategy implements StaticStrategy
    {
        private final Map<String, CSLocale> nameMap ;
        private final Map<ObjectId, CSLocale> objectIdMap ;
        private final CSLocale[] localeList ;
        private final java.util.Locale defaultLocale ;
        private final CSLocale defaultCSLocale ;

        private EarlyStaticStrategy() throws GrndsFactoryException, IOException, S1Exception
        {
    		LocaleService ls = (LocaleService)GrndsFactory.produce(LOCALE_SERVICE);
            LocaleValue lList[] = ls.getAll();
            int size = lList.length;
            // An empty list from the service is rejected before any map is built.
            GrndsAsserting.precondition(size > 0, "no supported locales") ;
        	Map<String, CSLocale> nm = new HashMap<String, CSLocale>(size) ;
        	Map<ObjectId, CSLocale> om = new HashMap<ObjectId, CSLocale>(size) ;
            CSLocale l = null ;
            for (int i = 0; i < size; i++)
            {
            	CSLocale element = new CSLocale(lList[i]);
                // Names are stored lower-cased so lookups ignore case. If two names are equal
                // after lower-casing, the later one replaces the earlier in the name map.
                String localeName = element.getName().toLowerCase();
                ObjectId localeOID = element.getObjectId() ;
                CSTrace.log(TRACE_LEVEL, CLASS_NAME, "EarlyStaticStrategy<init>", TRACE_TAG, "Adding locale:" + localeName + "(OID=" + localeOID + ")");
		        nm.put(localeName, element);
		        om.put(localeOID, element) ;
		        // Exactly one locale may be the default; a second one fails the assertion.
		        if (element.isDefaultLocale())
                {
                    if (l == null) {
                        l = element;
                    } else {
                        GrndsAsserting.fail("more than one default locale in inlLocaleCd table") ;
                    }
                }
            }
		    nameMap = Collections.unmodifiableMap(nm) ;
		    objectIdMap = Collections.unmodifiableMap(om) ;
            defaultCSLocale = l ;
            defaultLocale = l.getLocale() ;
            GrndsAsserting.postcondition(defaultLocale != null, "no default locale") ;
            localeList = new CSLocale[size] ;
            // Order follows HashMap iteration, not the service order or the display sequence.
            nameMap.values().toArray(localeList) ;
            // Side effect: loading the locales also sets the JVM-wide default Locale.
            java.util.Locale.setDefault(defaultLocale) ;
        }


        @Override
        public boolean isSupported(java.util.Locale lcl)
        {
            // Locale.toString() joins language and country with "_", so new Locale("fr", "CA") is
            // looked up as "fr_ca". A locale with no country is looked up by its language alone.
            String name = lcl.toString().toLowerCase() ;
            return nameMap.containsKey(name) ;
        }

        @Override
        public CSLocale getByName(String name) throws UnknownLocaleException
        {
            // A null name throws NullPointerException here. The exception carries the lower-cased
            // name.
            name = name.toLowerCase() ;
    		CSLocale value = nameMap.get(name);
            if (value == null)
            {
                throw new UnknownLocaleException(name);
            }
    		return value;
        }

        @Override
        public CSLocale getByOId(ObjectId id) throws UnknownLocaleIdException
        {
    		CSLocale value = objectIdMap.get(id) ;
            if (value == null)
            {
                throw new UnknownLocaleIdException(id);
            }
    		return value;
        }

        @Override
        public CSLocale[] getAll()
        {
            // Returns the same array on every call, so a change made by one caller is seen by all
            // later callers.
            return localeList ;
        }

        @Override
        public java.util.Locale getDefaultLocale()
        {
            return defaultLocale ;
        }

        @Override
        public CSLocale getDefault()
        {
    		return defaultCSLocale;
        }
    }

    /**
     * Used when the locales could not be read at class load. Each call goes through initialise
     * first.
     */
    private static class LateStaticStrategy implements StaticStrategy
    {
        private StaticStrategy strategy = null ;

        /**
         * Synchronized so concurrent first calls build only one EarlyStaticStrategy. If building
         * throws, strategy stays null and the next call tries again.
         */
        private synchronized void initialise()
        {
    		try
            {
                if (strategy == null)
        		strategy = new EarlyStaticStrategy() ;
            }
            // GrndsFactoryException thrown for GrndsFactory.produce(LOCALE_SERVICE);
    	    catch (GrndsFactoryException e)
    	    {
    	        GrndsLogger.getLogger("cs.system.logger").log(GrndsLevel.ERROR, "Could not produce LocaleService (GRNDS Factory not configured for LocaleService).",e);
    	        GrndsAsserting.fail("Could not produce LocaleService.",e) ;
            }
            // IOException thrown for ls.getAll();
            catch (IOException e)
            {
    	        GrndsLogger.getLogger("cs.system.logger").log(GrndsLevel.ERROR, "Cannot retrieve supported locales.",e);
    	        GrndsAsserting.fail("Cannot retrieve supported locales.",e) ;
            }
            // S1Exception thrown for ls.getAll();
            catch (S1Exception e)
            {
    	        GrndsLogger.getLogger("cs.system.logger").log(GrndsLevel.ERROR, "Cannot retrieve supported locales.",e);
    	        GrndsAsserting.fail("Cannot retrieve supported locales.",e) ;
            }
        }

        @Override
        public boolean isSupported(java.util.Locale lcl)
        {
            initialise() ;
            return strategy.isSupported(lcl) ;
        }

        @Override
        public CSLocale getByName(String name) throws UnknownLocaleException
        {
            initialise() ;
    		return strategy.getByName(name);
        }

        @Override
        public CSLocale getByOId(ObjectId id) throws UnknownLocaleIdException
        {
            initialise() ;
    		return strategy.getByOId(id);
        }

        @Override
        public CSLocale[] getAll()
        {
            initialise() ;
            return strategy.getAll() ;
        }

        @Override
        public java.util.Locale getDefaultLocale()
        {
            initialise() ;
    		return strategy.getDefaultLocale();
        }

        @Override
        public CSLocale getDefault()
        {
            initialise() ;
    		return strategy.getDefault();
        }
    }

    /**
     * Returns a formated string for given java.util.Locale, specified of CS Locale.
     * @param locale java.util.Locale
     * @return string 
     */
    public static String getCSLocaleNameFormat(java.util.Locale locale) {
        // Builds "language" or "language_COUNTRY", e.g. new Locale("fr", "CA") gives "fr_CA" and
        // new Locale("en") gives "en". Case is kept; getByName lower-cases it anyway.
        StringBuffer buffer = new StringBuffer();
        buffer.append(locale.getLanguage());

        if(!locale.getCountry().equals("")){
            buffer.append("_").append(locale.getCountry());
        }
        
        return buffer.toString();
    }
}
