/*
 * Implements the locale service: finders for locales, languages, countries, states and currencies,
 * plus store and delete for locales. Each finder gets the singleton factory for its type, asks it
 * for business objects, and turns them into value objects with an overloaded createValueObject
 * helper. The first group of finders also logs entry and exit through CSTrace under one tag. Query
 * finders resolve a named query through getQueryInstance first, while store and delete go the
 * other way: ObjectFactoryService wraps the incoming value as a Locale business object, which then
 * acts. The protected conversion overloads come in single, array, list and association-list forms,
 * and each returns null for null input.
 */
package com.s1.arch.i18n.locale;

import com.s1.arch.common.BusinessKey;
import com.s1.arch.common.BusinessObjectFactory;
import com.s1.arch.common.ProjectionList;
import com.s1.arch.exception.S1Exception;
import com.s1.arch.i18n.country.Country;
import com.s1.arch.i18n.country.CountryAssociationList;
import com.s1.arch.i18n.country.CountryFactory;
import com.s1.arch.i18n.country.CountryList;
import com.s1.arch.i18n.country.CountryValue;
import com.s1.arch.i18n.country.CountryValueAssociationList;
import com.s1.arch.i18n.country.CountryValueList;
import com.s1.arch.i18n.currency.Currency;
import com.s1.arch.i18n.currency.CurrencyAssociationList;
import com.s1.arch.i18n.currency.CurrencyFactory;
import com.s1.arch.i18n.currency.CurrencyList;
import com.s1.arch.i18n.currency.CurrencyValue;
import com.s1.arch.i18n.currency.CurrencyValueAssociationList;
import com.s1.arch.i18n.currency.CurrencyValueList;
import com.s1.arch.i18n.message.Message;
import com.s1.arch.i18n.message.MessageAssociationList;
import com.s1.arch.i18n.message.MessageList;
import com.s1.arch.i18n.message.MessageValue;
import com.s1.arch.i18n.message.MessageValueAssociationList;
import com.s1.arch.i18n.message.MessageValueList;
import com.s1.arch.i18n.state.State;
import com.s1.arch.i18n.state.StateAssociationList;
import com.s1.arch.i18n.state.StateFactory;
import com.s1.arch.i18n.state.StateList;
import com.s1.arch.i18n.state.StateValue;
import com.s1.arch.i18n.state.StateValueAssociationList;
import com.s1.arch.i18n.state.StateValueList;
import com.s1.arch.log.CSTrace;
import com.s1.arch.meta.ObjectFactoryService;
import com.s1.arch.query.QueryInstance;
import com.s1.arch.query.exception.QueryNotFoundException;
import com.s1.arch.utilities.ObjectId;
import com.s1.core.person.Person;
import com.s1.core.person.PersonAssociationList;
import com.s1.core.person.PersonList;
import com.s1.core.person.PersonValue;
import com.s1.core.person.PersonValueAssociationList;
import com.s1.core.person.PersonValueList;

import java.rmi.RemoteException;

/**
 * The Locale and Related Meta Data Service is a business service for the handling
 * of information about Locales.
 * At a minimum (and non-exhaustive) this service maintains information on:
 * <ul>
 *  <li>Language
 *  <li>Country
 *  <li>States / Provinces
 *  <li>Currencies
 * </ul>
 */
public abstract class AbstractLocaleService implements LocaleService {
    
    /**
     * Class label passed to every CSTrace entering and exiting call in this class, so trace output
     * is grouped under this string.
     */
    public static final String CLASS_NAME       = "AbstractLocaleServiceBean";
    /**
     * Trace tag that gates the entering calls through isLoggable and is also passed to each
     * exiting call.
     */
    public static final String TRACE_TAG        = "ejb.com.s1.arch.i18n.locale";
    public static final int TRACE_LEVEL = 6;
    
    /**
     * Returns the currencies the factory reports as active, as a value list; if the factory
     * returns null the result is null, because createValueObject(CurrencyList) passes null
     * through.
     */
    public CurrencyValueList findAllActiveCurrency() throws S1Exception {
		// Used only as the trace label for this method's entry and exit records.
		final String METHOD_NAME = "findAllActiveCurrency(com.s1.arch.i18n.currency.CurrencyValue value,)";
          
		try {
			// Entry is logged only when the tag is loggable, and the empty argument array records
			// that the method takes no parameters.
			if (CSTrace.isLoggable(TRACE_TAG)) 
   				CSTrace.entering(CLASS_NAME,METHOD_NAME,TRACE_TAG,new Object[]{});
			CurrencyFactory factory = CurrencyFactory.getInstance();
			// CurrencyFactory chooses which currencies count as active; this method only converts
			// what it returns.
			CurrencyList currencyList = factory.findAllActiveCurrency();
			CurrencyValueList currencyVList = createValueObject(currencyList);
			return currencyVList;
		} finally {
			// In the finally block, so the exit record is attempted both on a normal return and
			// when the factory or the conversion throws.
			CSTrace.exiting(CLASS_NAME, METHOD_NAME, TRACE_TAG);
        }
    }    
    
    /**
     * Array-based counterpart of the list finders: each Language from the factory is turned into a
     * LanguageValue one element at a time by createValueObject(Language[]).
     */
    public LanguageValue[] getAllLanguages() throws S1Exception {
		final String METHOD_NAME = "getAllLanguages(com.s1.arch.i18n.locale.LanguageValue value,)";
          
		try {
			if (CSTrace.isLoggable(TRACE_TAG)) 
   				CSTrace.entering(CLASS_NAME,METHOD_NAME,TRACE_TAG,new Object[]{});
			LanguageFactory factory = LanguageFactory.getInstance();
			Language[] languageList = factory.getAllLanguages();
			// A null array from the factory yields null, but a null element inside the array would
			// throw NullPointerException, because the array overload calls toValue on each element
			// without a check.
			LanguageValue[] languageVList = createValueObject(languageList);
			return languageVList;
		} finally {
			CSTrace.exiting(CLASS_NAME, METHOD_NAME, TRACE_TAG);
        }
    }

	/**
	 * Same trace, fetch and convert sequence as the currency finders, using CountryFactory's
	 * active-country lookup and the CountryList overload.
	 */
	public CountryValueList findAllActiveCountry() throws S1Exception {
		final String METHOD_NAME = "findAllActiveCountry(com.s1.arch.i18n.country.CountryValue value,)";
          
		try {
			if (CSTrace.isLoggable(TRACE_TAG)) 
   				CSTrace.entering(CLASS_NAME,METHOD_NAME,TRACE_TAG,new Object[]{});
			CountryFactory factory = CountryFactory.getInstance();
			CountryList countryList = factory.findAllActiveCountry();
			CountryValueList countryVList = createValueObject(countryList);
			return countryVList;
		} finally {
			CSTrace.exiting(CLASS_NAME, METHOD_NAME, TRACE_TAG);
        }
    }
       
	/**
	 * Unlike findAllActiveCurrency, this calls the factory's unfiltered findAllCurrency; the
	 * conversion and the null handling are the same.
	 */
	public CurrencyValueList findAllCurrency() throws S1Exception {
		final String METHOD_NAME = "findAllCurrency(com.s1.arch.i18n.currency.CurrencyValue value,)";
          
		try {
			if (CSTrace.isLoggable(TRACE_TAG)) 
   				CSTrace.entering(CLASS_NAME,METHOD_NAME,TRACE_TAG,new Object[]{});
			CurrencyFactory factory = CurrencyFactory.getInstance();
			CurrencyList currencyList = factory.findAllCurrency();
			CurrencyValueList currencyVList = createValueObject(currencyList);
			return currencyVList;
		} finally {
			CSTrace.exiting(CLASS_NAME, METHOD_NAME, TRACE_TAG);
        }
    }

	/**
	 * Returns every locale as an array; the conversion maps element i of the factory's array to
	 * element i of the result, so order and length are kept.
	 */
	@Override
	public LocaleValue[] getAll() throws S1Exception {
		final String METHOD_NAME = "getAll(com.s1.arch.i18n.locale.LocaleValue value,)";
          
		try {
			if (CSTrace.isLoggable(TRACE_TAG)) 
   				CSTrace.entering(CLASS_NAME,METHOD_NAME,TRACE_TAG,new Object[]{});
			LocaleFactory factory = LocaleFactory.getInstance();
			Locale[] localeList = factory.getAll();
			LocaleValue[] localeVList = createValueObject(localeList);
			return localeVList;
		} finally {
			CSTrace.exiting(CLASS_NAME, METHOD_NAME, TRACE_TAG);
        }
    }    

	/**
	 * Returns all countries through the factory's findAllCountries, converted with the same
	 * CountryList overload as findAllActiveCountry.
	 */
	@Override
	public CountryValueList findAllCountries() throws S1Exception {
		final String METHOD_NAME = "findAllCountries(com.s1.arch.i18n.country.CountryValue value,)";
          
		try {
			if (CSTrace.isLoggable(TRACE_TAG)) 
   				CSTrace.entering(CLASS_NAME,METHOD_NAME,TRACE_TAG,new Object[]{});
			CountryFactory factory = CountryFactory.getInstance();
			CountryList countryList = factory.findAllCountries();
			CountryValueList countryVList = createValueObject(countryList);
			return countryVList;
		} finally {
			CSTrace.exiting(CLASS_NAME, METHOD_NAME, TRACE_TAG);
        }
    }

	/**
	 * Returns the states the factory links to the given country id; the id is passed on unchanged,
	 * so a null or unknown id is handled entirely by StateFactory.
	 */
	@Override
	public StateValueList findStatesForCountry(Integer thisCountry) throws S1Exception {
		final String METHOD_NAME = "findStatesForCountry(com.s1.arch.i18n.state.StateValue value,java.lang.Integer thisCountry)";
          
		try {
			if (CSTrace.isLoggable(TRACE_TAG)) 
   				CSTrace.entering(CLASS_NAME,METHOD_NAME,TRACE_TAG,new Object[]{thisCountry});
			StateFactory factory = StateFactory.getInstance();
			StateList stateList = factory.findStatesForCountry(thisCountry);
			StateValueList stateVList = createValueObject(stateList);
			return stateVList;
		} finally {
			CSTrace.exiting(CLASS_NAME, METHOD_NAME, TRACE_TAG);
        }
    }


	/**
	 * Unlike the finders above, this and the remaining locale finders log nothing; a null from the
	 * factory comes back as a null LocaleValue rather than an exception from this layer.
	 */
	public LocaleValue findLocaleByObjectId(ObjectId id) throws S1Exception { 
        LocaleFactory factory = LocaleFactory.getInstance();
        Locale myLocale = factory.findByObjectId( id );
        return createValueObject(myLocale); 
	}

	/**
	 * loadDependents is forwarded to the factory, which decides whether related objects are loaded
	 * with the locale.
	 */
	public LocaleValue findLocaleByBusinessKey(BusinessKey businessKey, boolean loadDependents) throws S1Exception { 
        LocaleFactory factory = LocaleFactory.getInstance();
        Locale myLocale = factory.findByBusinessKey( businessKey, loadDependents );
        return createValueObject(myLocale); 
	}

	/**
	 * The projection list from the factory is returned as is, with no value-object conversion; an
	 * undefined query name surfaces as the S1Exception built in getQueryInstance.
	 */
	public ProjectionList findLocaleProjectionListByQuery(String queryName, Object[] params) throws S1Exception { 
        LocaleFactory factory = LocaleFactory.getInstance();			
        QueryInstance instance = getQueryInstance(factory, queryName, params);
        return factory.findProjectionListByQuery(instance);
	}

	/**
	 * Same as findLocaleByObjectId, but calls the factory lookup that skips dependents.
	 */
	public LocaleValue findLocaleByObjectIdNoDependents(ObjectId id) throws S1Exception { 
        LocaleFactory factory = LocaleFactory.getInstance();
        Locale myLocale = factory.findByObjectIdNoDependents( id );
        return createValueObject(myLocale); 
	}

	/**
	 * Convenience overload that pages with no overlap between pages, by delegating with overlap 0.
	 */
	public LocalePagedCollection findLocalePagedCollectionByQuery(String queryName, Object[] params, int size) throws S1Exception { 
		return findLocalePagedCollectionByQuery(queryName, params, size, 0);			
	}

	public LocalePagedCollection findLocalePagedCollectionByQuery(String queryName, Object[] params, int size, int overlap) throws S1Exception { 
        LocaleFactory factory = LocaleFactory.getInstance();			
        QueryInstance instance = getQueryInstance(factory, queryName, params);
        // queryName goes both into the QueryInstance and, separately, to the factory's paged
        // lookup; size and overlap are forwarded without checks, so their valid ranges are
        // whatever the factory enforces.
        return factory.findPagedCollectionByQuery(queryName, instance, size, overlap);
	}

	public LocaleValueList findLocaleByQuery(String queryName, Object[] params) throws S1Exception { 
        LocaleFactory factory = LocaleFactory.getInstance();			
        QueryInstance instance = getQueryInstance(factory, queryName, params);
        // Converts the factory's query result with the createValueObject overload that matches its
        // type, so a null result becomes a null value list.
        return createValueObject (factory.findByQuery(instance) );
	}


	/**
	 * Null input is a no-op that returns null. Otherwise the value is wrapped as a Locale, stored,
	 * and the result is read back through toValue after store runs, so the caller gets the
	 * business object's post-store state rather than its own argument.
	 */
	public LocaleValue store(LocaleValue value) throws S1Exception, RemoteException {
        LocaleValue ret = null;
		if (value != null) {
	        ObjectFactoryService fs = ObjectFactoryService.getInstance();
	        // The cast assumes ObjectFactoryService maps a LocaleValue to a Locale; any other
	        // wrapper type would fail here with ClassCastException before anything is stored.
	        Locale businessObject = (Locale) fs.wrapValueObject(value);
	        businessObject.store();
	        ret = (LocaleValue) businessObject.toValue();
        }
        return ret;
    }

	/**
	 * Null input does nothing; otherwise the value is wrapped as a Locale and that business
	 * object's delete runs, with nothing returned.
	 */
	public void delete(LocaleValue value) throws S1Exception, RemoteException {
		if (value != null) {
	        ObjectFactoryService fs = ObjectFactoryService.getInstance();
	        Locale businessObject = (Locale) fs.wrapValueObject(value);
	        businessObject.delete();
        }
    }

	/**
	 * Same wrapping as delete, but calls deleteSpecialized on the Locale; what that removes beyond
	 * delete is decided by Locale.
	 */
	public void deleteSpecialized(LocaleValue value) throws S1Exception, RemoteException {
		if (value != null) {
	        ObjectFactoryService fs = ObjectFactoryService.getInstance();
	        Locale businessObject = (Locale) fs.wrapValueObject(value);
	        businessObject.deleteSpecialized();
        }
    }

    /**
     * Wraps one LanguageValue as a Language through ObjectFactoryService; null in gives null out
     * with no factory lookup.
     */
    protected Language createBusinessObject ( LanguageValue value ) {
        Language ret = null;
        if ( value != null) {
            ObjectFactoryService fs = ObjectFactoryService.getInstance();
            ret = (Language) fs.wrapValueObject(value);
        }
        return ret;
    }
    
    /**
     * Builds an array of the same length and wraps element by element through the single-value
     * overload, so null elements become null entries instead of failing; for example, {v1, null}
     * gives {Language(v1), null}.
     */
    protected Language[] createBusinessObject ( LanguageValue[] valueObjectArray ) {
        Language[] ret = null;
        if ( valueObjectArray != null) {
            ret = new Language[valueObjectArray.length];
            for ( int i = 0;i != valueObjectArray.length; i++ ) {
                ret[i] = createBusinessObject(valueObjectArray[i]);
            }
        }
        return ret;        
    }
    
    /**
     * Reverse of the array wrapper, but without per-element null checks: a null element throws
     * NullPointerException on toValue.
     */
    protected LanguageValue[] createValueObject ( Language[] businessObject ) {
        LanguageValue[] ret = null;
        if ( businessObject != null) {
            ret = new LanguageValue[businessObject.length];
            for ( int i = 0;i != businessObject.length; i++ ) {
                ret[i] = (LanguageValue) businessObject[i].toValue();
            }
        }
        return ret;        
    }
    
    /**
     * List conversion is delegated to the value list's own toBusinessList; this method only guards
     * against null and casts.
     */
    protected LanguageList createBusinessObject( LanguageValueList value) {
        LanguageList ret = null;
        if (value != null) {
            ret = (LanguageList) value.toBusinessList();
        }
        return ret;
    }
      
    /**
     * Association lists convert the same way as plain lists, through toBusinessList with a cast to
     * the association type.
     */
    protected LanguageAssociationList createBusinessObject( LanguageValueAssociationList value) {
        LanguageAssociationList ret = null;
        if (value != null) {
            ret = (LanguageAssociationList) value.toBusinessList();
        }
        return ret;
    }
      
    /* Instrospective Components of the Business Implementation Object */
    protected LanguageValue createValueObject ( Language businessObject ) {
        // Single-object unwrap: toValue produces the LanguageValue, and the cast fails if the
        // business object yields another value type.
        LanguageValue ret = null;
        if ( businessObject != null) {
            ret = (LanguageValue) businessObject.toValue();
        }
        return ret;        
    }
    
    /**
     * The list's own toValue does the element conversion, so element-level null handling is up to
     * LanguageList.
     */
    protected LanguageValueList createValueObject(LanguageList businessList) {
        LanguageValueList ret = null;
        if (businessList != null)
        {
          ret = (LanguageValueList) businessList.toValue();
        }
        return ret;
    }    

    /**
     * Association-list counterpart of the list unwrap, returning null for null input.
     */
    protected LanguageValueAssociationList createValueObject( LanguageAssociationList businessList ) {
        LanguageValueAssociationList ret = null;
        if( businessList != null ) {
            ret = (LanguageValueAssociationList) businessList.toValue();
        }
        return ret;
    }
    
    /**
     * Person conversions repeat the Language pattern: ObjectFactoryService wraps single values,
     * and the lists convert themselves.
     */
    protected Person createBusinessObject ( PersonValue value ) {
        Person ret = null;
        if ( value != null) {
            ObjectFactoryService fs = ObjectFactoryService.getInstance();
            ret = (Person) fs.wrapValueObject(value);
        }
        return ret;
    }
    
    /**
     * Null entries in the input array stay null in the output, since each one goes through the
     * null-checked single-value overload.
     */
    protected Person[] createBusinessObject ( PersonValue[] valueObjectArray ) {
        Person[] ret = null;
        if ( valueObjectArray != null) {
            ret = new Person[valueObjectArray.length];
            for ( int i = 0;i != valueObjectArray.length; i++ ) {
                ret[i] = createBusinessObject(valueObjectArray[i]);
            }
        }
        return ret;        
    }
    
    /**
     * Each element must be non-null, since toValue is called on it directly; only a null array is
     * tolerated.
     */
    protected PersonValue[] createValueObject ( Person[] businessObject ) {
        PersonValue[] ret = null;
        if ( businessObject != null) {
            ret = new PersonValue[businessObject.length];
            for ( int i = 0;i != businessObject.length; i++ ) {
                ret[i] = (PersonValue) businessObject[i].toValue();
            }
        }
        return ret;        
    }
    
    /**
     * Cast to PersonList depends on what the value list's toBusinessList returns.
     */
    protected PersonList createBusinessObject( PersonValueList value) {
        PersonList ret = null;
        if (value != null) {
            ret = (PersonList) value.toBusinessList();
        }
        return ret;
    }
      
    /**
     * Null input returns null; otherwise the association list converts itself.
     */
    protected PersonAssociationList createBusinessObject( PersonValueAssociationList value) {
        PersonAssociationList ret = null;
        if (value != null) {
            ret = (PersonAssociationList) value.toBusinessList();
        }
        return ret;
    }
      
    /* Instrospective Components of the Business Implementation Object */
    protected PersonValue createValueObject ( Person businessObject ) {
        // A null Person returns null; otherwise the Person supplies its own value object.
        PersonValue ret = null;
        if ( businessObject != null) {
            ret = (PersonValue) businessObject.toValue();
        }
        return ret;        
    }
    
    /**
     * Delegates the whole list to PersonList.toValue.
     */
    protected PersonValueList createValueObject(PersonList businessList) {
        PersonValueList ret = null;
        if (businessList != null)
        {
          ret = (PersonValueList) businessList.toValue();
        }
        return ret;
    }    

    /**
     * Same null guard and self-conversion for person association lists.
     */
    protected PersonValueAssociationList createValueObject( PersonAssociationList businessList ) {
        PersonValueAssociationList ret = null;
        if( businessList != null ) {
            ret = (PersonValueAssociationList) businessList.toValue();
        }
        return ret;
    }
    
    /**
     * Wraps one LocaleValue as a Locale, the same mapping store, delete and deleteSpecialized
     * perform inline.
     */
    protected Locale createBusinessObject ( LocaleValue value ) {
        Locale ret = null;
        if ( value != null) {
            ObjectFactoryService fs = ObjectFactoryService.getInstance();
            ret = (Locale) fs.wrapValueObject(value);
        }
        return ret;
    }
    
    /**
     * Element-wise wrap with null entries passed through as null, keeping array length and order.
     */
    protected Locale[] createBusinessObject ( LocaleValue[] valueObjectArray ) {
        Locale[] ret = null;
        if ( valueObjectArray != null) {
            ret = new Locale[valueObjectArray.length];
            for ( int i = 0;i != valueObjectArray.length; i++ ) {
                ret[i] = createBusinessObject(valueObjectArray[i]);
            }
        }
        return ret;        
    }
    
    /**
     * Used by getAll; element i of the result is the value of element i of the input, and a null
     * element throws NullPointerException.
     */
    protected LocaleValue[] createValueObject ( Locale[] businessObject ) {
        LocaleValue[] ret = null;
        if ( businessObject != null) {
            ret = new LocaleValue[businessObject.length];
            for ( int i = 0;i != businessObject.length; i++ ) {
                ret[i] = (LocaleValue) businessObject[i].toValue();
            }
        }
        return ret;        
    }
    
    /**
     * Null guard plus the value list's own toBusinessList, cast to LocaleList.
     */
    protected LocaleList createBusinessObject( LocaleValueList value) {
        LocaleList ret = null;
        if (value != null) {
            ret = (LocaleList) value.toBusinessList();
        }
        return ret;
    }
      
    /**
     * Association-list form of the Locale wrap, null-safe on the list reference only.
     */
    protected LocaleAssociationList createBusinessObject( LocaleValueAssociationList value) {
        LocaleAssociationList ret = null;
        if (value != null) {
            ret = (LocaleAssociationList) value.toBusinessList();
        }
        return ret;
    }
      
    /* Instrospective Components of the Business Implementation Object */
    protected LocaleValue createValueObject ( Locale businessObject ) {
        // Used by the single-locale finders, so a locale the factory did not find comes back as
        // null here.
        LocaleValue ret = null;
        if ( businessObject != null) {
            ret = (LocaleValue) businessObject.toValue();
        }
        return ret;        
    }
    
    /**
     * Converts a whole LocaleList through its own toValue; null stays null.
     */
    protected LocaleValueList createValueObject(LocaleList businessList) {
        LocaleValueList ret = null;
        if (businessList != null)
        {
          ret = (LocaleValueList) businessList.toValue();
        }
        return ret;
    }    

    /**
     * Association-list unwrap for locales, with the same null guard.
     */
    protected LocaleValueAssociationList createValueObject( LocaleAssociationList businessList ) {
        LocaleValueAssociationList ret = null;
        if( businessList != null ) {
            ret = (LocaleValueAssociationList) businessList.toValue();
        }
        return ret;
    }
    
    /**
     * Country values wrap through ObjectFactoryService like the other types; null gives null.
     */
    protected Country createBusinessObject ( CountryValue value ) {
        Country ret = null;
        if ( value != null) {
            ObjectFactoryService fs = ObjectFactoryService.getInstance();
            ret = (Country) fs.wrapValueObject(value);
        }
        return ret;
    }
    
    /**
     * Output array matches the input length, and null entries stay null.
     */
    protected Country[] createBusinessObject ( CountryValue[] valueObjectArray ) {
        Country[] ret = null;
        if ( valueObjectArray != null) {
            ret = new Country[valueObjectArray.length];
            for ( int i = 0;i != valueObjectArray.length; i++ ) {
                ret[i] = createBusinessObject(valueObjectArray[i]);
            }
        }
        return ret;        
    }
    
    /**
     * Direct toValue on each element, so a null country entry throws NullPointerException while a
     * null array returns null.
     */
    protected CountryValue[] createValueObject ( Country[] businessObject ) {
        CountryValue[] ret = null;
        if ( businessObject != null) {
            ret = new CountryValue[businessObject.length];
            for ( int i = 0;i != businessObject.length; i++ ) {
                ret[i] = (CountryValue) businessObject[i].toValue();
            }
        }
        return ret;        
    }
    
    /**
     * Value list converts itself to the business list; only the null check and cast are done here.
     */
    protected CountryList createBusinessObject( CountryValueList value) {
        CountryList ret = null;
        if (value != null) {
            ret = (CountryList) value.toBusinessList();
        }
        return ret;
    }
      
    /**
     * Association-list wrap for countries, null-safe on the list only.
     */
    protected CountryAssociationList createBusinessObject( CountryValueAssociationList value) {
        CountryAssociationList ret = null;
        if (value != null) {
            ret = (CountryAssociationList) value.toBusinessList();
        }
        return ret;
    }
      
    /* Instrospective Components of the Business Implementation Object */
    protected CountryValue createValueObject ( Country businessObject ) {
        // Single Country to CountryValue through the object's own toValue.
        CountryValue ret = null;
        if ( businessObject != null) {
            ret = (CountryValue) businessObject.toValue();
        }
        return ret;        
    }
    
    /**
     * Used by both country finders; the result is whatever CountryList.toValue builds, or null for
     * a null list.
     */
    protected CountryValueList createValueObject(CountryList businessList) {
        CountryValueList ret = null;
        if (businessList != null)
        {
          ret = (CountryValueList) businessList.toValue();
        }
        return ret;
    }    

    /**
     * Association-list unwrap for countries.
     */
    protected CountryValueAssociationList createValueObject( CountryAssociationList businessList ) {
        CountryValueAssociationList ret = null;
        if( businessList != null ) {
            ret = (CountryValueAssociationList) businessList.toValue();
        }
        return ret;
    }
    
    /**
     * Wraps one CurrencyValue as a Currency; the cast fails if the factory service maps it to
     * another type.
     */
    protected Currency createBusinessObject ( CurrencyValue value ) {
        Currency ret = null;
        if ( value != null) {
            ObjectFactoryService fs = ObjectFactoryService.getInstance();
            ret = (Currency) fs.wrapValueObject(value);
        }
        return ret;
    }
    
    /**
     * Same length and order as the input, with null values giving null entries.
     */
    protected Currency[] createBusinessObject ( CurrencyValue[] valueObjectArray ) {
        Currency[] ret = null;
        if ( valueObjectArray != null) {
            ret = new Currency[valueObjectArray.length];
            for ( int i = 0;i != valueObjectArray.length; i++ ) {
                ret[i] = createBusinessObject(valueObjectArray[i]);
            }
        }
        return ret;        
    }
    
    /**
     * Requires non-null elements; only a null array short-circuits to null.
     */
    protected CurrencyValue[] createValueObject ( Currency[] businessObject ) {
        CurrencyValue[] ret = null;
        if ( businessObject != null) {
            ret = new CurrencyValue[businessObject.length];
            for ( int i = 0;i != businessObject.length; i++ ) {
                ret[i] = (CurrencyValue) businessObject[i].toValue();
            }
        }
        return ret;        
    }
    
    /**
     * Delegates to the value list's toBusinessList, with a cast to CurrencyList.
     */
    protected CurrencyList createBusinessObject( CurrencyValueList value) {
        CurrencyList ret = null;
        if (value != null) {
            ret = (CurrencyList) value.toBusinessList();
        }
        return ret;
    }
      
    /**
     * Association-list wrap for currencies.
     */
    protected CurrencyAssociationList createBusinessObject( CurrencyValueAssociationList value) {
        CurrencyAssociationList ret = null;
        if (value != null) {
            ret = (CurrencyAssociationList) value.toBusinessList();
        }
        return ret;
    }
      
    /* Instrospective Components of the Business Implementation Object */
    protected CurrencyValue createValueObject ( Currency businessObject ) {
        // Null-safe single unwrap for currencies.
        CurrencyValue ret = null;
        if ( businessObject != null) {
            ret = (CurrencyValue) businessObject.toValue();
        }
        return ret;        
    }
    
    /**
     * Used by both currency finders to turn the factory's business list into the returned value
     * list.
     */
    protected CurrencyValueList createValueObject(CurrencyList businessList) {
        CurrencyValueList ret = null;
        if (businessList != null)
        {
          ret = (CurrencyValueList) businessList.toValue();
        }
        return ret;
    }    

    /**
     * Association-list unwrap for currencies.
     */
    protected CurrencyValueAssociationList createValueObject( CurrencyAssociationList businessList ) {
        CurrencyValueAssociationList ret = null;
        if( businessList != null ) {
            ret = (CurrencyValueAssociationList) businessList.toValue();
        }
        return ret;
    }
    
    /**
     * Message conversions follow the same wrap and unwrap scheme as the other types.
     */
    protected Message createBusinessObject ( MessageValue value ) {
        Message ret = null;
        if ( value != null) {
            ObjectFactoryService fs = ObjectFactoryService.getInstance();
            ret = (Message) fs.wrapValueObject(value);
        }
        return ret;
    }
    
    /**
     * Element-wise wrap; null elements become null entries.
     */
    protected Message[] createBusinessObject ( MessageValue[] valueObjectArray ) {
        Message[] ret = null;
        if ( valueObjectArray != null) {
            ret = new Message[valueObjectArray.length];
            for ( int i = 0;i != valueObjectArray.length; i++ ) {
                ret[i] = createBusinessObject(valueObjectArray[i]);
            }
        }
        return ret;        
    }
    
    /**
     * Element-wise toValue without per-element null checks.
     */
    protected MessageValue[] createValueObject ( Message[] businessObject ) {
        MessageValue[] ret = null;
        if ( businessObject != null) {
            ret = new MessageValue[businessObject.length];
            for ( int i = 0;i != businessObject.length; i++ ) {
                ret[i] = (MessageValue) businessObject[i].toValue();
            }
        }
        return ret;        
    }
    
    /**
     * List wrap through toBusinessList, null-safe on the list reference.
     */
    protected MessageList createBusinessObject( MessageValueList value) {
        MessageList ret = null;
        if (value != null) {
            ret = (MessageList) value.toBusinessList();
        }
        return ret;
    }
      
    /**
     * Association-list wrap for messages.
     */
    protected MessageAssociationList createBusinessObject( MessageValueAssociationList value) {
        MessageAssociationList ret = null;
        if (value != null) {
            ret = (MessageAssociationList) value.toBusinessList();
        }
        return ret;
    }
      
    /* Instrospective Components of the Business Implementation Object */
    protected MessageValue createValueObject ( Message businessObject ) {
        // Single Message unwrap; null passes through.
        MessageValue ret = null;
        if ( businessObject != null) {
            ret = (MessageValue) businessObject.toValue();
        }
        return ret;        
    }
    
    /**
     * Whole-list unwrap for messages through MessageList.toValue.
     */
    protected MessageValueList createValueObject(MessageList businessList) {
        MessageValueList ret = null;
        if (businessList != null)
        {
          ret = (MessageValueList) businessList.toValue();
        }
        return ret;
    }    

    /**
     * Association-list unwrap for messages.
     */
    protected MessageValueAssociationList createValueObject( MessageAssociationList businessList ) {
        MessageValueAssociationList ret = null;
        if( businessList != null ) {
            ret = (MessageValueAssociationList) businessList.toValue();
        }
        return ret;
    }
    
    /**
     * Wraps one StateValue as a State through ObjectFactoryService.
     */
    protected State createBusinessObject ( StateValue value ) {
        State ret = null;
        if ( value != null) {
            ObjectFactoryService fs = ObjectFactoryService.getInstance();
            ret = (State) fs.wrapValueObject(value);
        }
        return ret;
    }
    
    /**
     * Keeps array length, and null entries stay null.
     */
    protected State[] createBusinessObject ( StateValue[] valueObjectArray ) {
        State[] ret = null;
        if ( valueObjectArray != null) {
            ret = new State[valueObjectArray.length];
            for ( int i = 0;i != valueObjectArray.length; i++ ) {
                ret[i] = createBusinessObject(valueObjectArray[i]);
            }
        }
        return ret;        
    }
    
    /**
     * A null State element throws NullPointerException; a null array returns null.
     */
    protected StateValue[] createValueObject ( State[] businessObject ) {
        StateValue[] ret = null;
        if ( businessObject != null) {
            ret = new StateValue[businessObject.length];
            for ( int i = 0;i != businessObject.length; i++ ) {
                ret[i] = (StateValue) businessObject[i].toValue();
            }
        }
        return ret;        
    }
    
    /**
     * Null guard plus self-conversion of the state value list.
     */
    protected StateList createBusinessObject( StateValueList value) {
        StateList ret = null;
        if (value != null) {
            ret = (StateList) value.toBusinessList();
        }
        return ret;
    }
      
    /**
     * Association-list wrap for states.
     */
    protected StateAssociationList createBusinessObject( StateValueAssociationList value) {
        StateAssociationList ret = null;
        if (value != null) {
            ret = (StateAssociationList) value.toBusinessList();
        }
        return ret;
    }
      
    /* Instrospective Components of the Business Implementation Object */
    protected StateValue createValueObject ( State businessObject ) {
        // Single State unwrap, null-safe.
        StateValue ret = null;
        if ( businessObject != null) {
            ret = (StateValue) businessObject.toValue();
        }
        return ret;        
    }
    
    /**
     * Used by findStatesForCountry; a null list from StateFactory comes back as null.
     */
    protected StateValueList createValueObject(StateList businessList) {
        StateValueList ret = null;
        if (businessList != null)
        {
          ret = (StateValueList) businessList.toValue();
        }
        return ret;
    }    

    /**
     * Association-list unwrap for states.
     */
    protected StateValueAssociationList createValueObject( StateAssociationList businessList ) {
        StateValueAssociationList ret = null;
        if( businessList != null ) {
            ret = (StateValueAssociationList) businessList.toValue();
        }
        return ret;
    }
    

    /**
     * Builds the query instance shared by the projection, paged and plain query finders. Only
     * QueryNotFoundException is translated, into an S1Exception whose message carries the name
     * (for queryName "byCode": "Query byCode is not defined in meta.") and whose cause is the
     * original exception; any other S1Exception propagates unchanged.
     */
    private QueryInstance getQueryInstance(BusinessObjectFactory factory, String queryName, Object[] params) throws S1Exception {
    	try {
			return factory.newQueryInstance(queryName, params);
		} catch (QueryNotFoundException e) {
			throw new S1Exception("Query " + queryName + " is not defined in meta.", e);
		}
    }

}
