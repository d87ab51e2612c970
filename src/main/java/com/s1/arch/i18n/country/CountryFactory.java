/*
 * Supplies Country business objects through one shared factory instance. getInstance builds that
 * instance on first use from a custom factory registered in meta data, or from
 * ConcreteCountryFactory when none is registered; setInstance can replace it. The two named-query
 * finders check that their query is in the query store, build a parameterless query instance, run
 * it through findByQuery, and log, trace and rewrap any failure as S1Exception. Each protected
 * internal method looks up the DefaultDataMediator registered under the Country class name and
 * delegates to it. The public finders wrap a returned CountryValue in ConcreteCountry, or cast the
 * mediator's list or paged collection to the Country-specific type.
 */
package com.s1.arch.i18n.country;

import com.s1.arch.common.BusinessKey;
import com.s1.arch.common.BusinessObjectFactory;
import com.s1.arch.common.ProjectionList;
import com.s1.arch.common.ValueObject;
import com.s1.arch.common.ValueObjectList;
import com.s1.arch.exception.S1Exception;
import com.s1.arch.log.CSTrace;
import com.s1.arch.mediation.DataMediationException;
import com.s1.arch.mediation.DataMediationFactory;
import com.s1.arch.mediation.DefaultDataMediator;
import com.s1.arch.meta.MetaService;
import com.s1.arch.pagedcollection.PagedCollection;
import com.s1.arch.projection.QueryProjectionDefinition;
import com.s1.arch.query.QueryInstance;
import com.s1.arch.query.exception.QueryException;
import com.s1.arch.utilities.ObjectId;

import java.util.List;

import org.grnds.facility.log.GrndsLevel;
import org.grnds.facility.log.GrndsLogger;
import org.grnds.foundation.s1assert.GrndsAsserting;

public abstract class CountryFactory extends BusinessObjectFactory
{
	/**
	 * Shared instance handed out by getInstance. It stays null until getInstance loads it or
	 * setInstance assigns it.
	 */
	private static CountryFactory factory = null;

	
	//***********************************************************************************************
	// internal query names
	//***********************************************************************************************
	private static final String FIND_ALL_ACTIVE_COUNTRIES = "FindAllActiveCountries";
	/**
	 * Both query names must be defined in the query store; the finders assert this before building
	 * a query instance.
	 */
	private static final String FIND_ALL_COUNTRIES = "FindAllCountries";
	private static final String CLASS_NAME = "Country";
	/**
	 * Tracing tag; every CSTrace call is guarded by isLoggable on this tag, so tracing costs
	 * nothing when it is disabled.
	 */
	private static final String TRACE_TAG = "ejb.com.s1.arch.i18n.country";
	

	protected CountryFactory()
	{
		super(Country.class);
	}

	/**
	 * Synchronized so that concurrent first callers cannot each run loadInstance and end up
	 * holding different factories.
	 */
	public static final synchronized CountryFactory getInstance()
	{
		if (factory == null)
		{
			loadInstance();
		}
		return factory;
	}

	/**
	 * The meta lookup is keyed by the Country class name. When nothing is registered the concrete
	 * default is used; otherwise the registered object must be a CountryFactory, and the invariant
	 * fails before the cast would.
	 */
	private static void loadInstance()
	{
		BusinessObjectFactory customFactory =
			BusinessObjectFactory.getCustomFactoryImplementation(Country.class.getName());
		if (customFactory == null)
		{
			factory = new ConcreteCountryFactory();
		}
		else
		{
			GrndsAsserting.invariant(
				customFactory instanceof CountryFactory,
				"meta defined custom implementation is not a valid CountryFactory");
			factory = (CountryFactory) customFactory;
		}
	}

	/**
	 * Assigns the shared instance directly and skips the meta lookup, so later getInstance calls
	 * return this object.
	 */
	public static final void setInstance(CountryFactory factoryImpl)
	{
		factory = factoryImpl;
	}

	
	// extra querying
	
	
	
	public CountryList findAllActiveCountry() throws S1Exception
	 {
		String METHOD_NAME = "findAllActiveCountry()";
		 CountryList ret = null; 
		 try
		 {
			// The query takes no parameters, so the array is empty. The same array goes to the
			// entry trace and to newQueryInstance.
			Object[] params=new Object[] {
			};
			if (CSTrace.isLoggable(TRACE_TAG))CSTrace.entering(CLASS_NAME, METHOD_NAME, TRACE_TAG, params);
			 
	        // A query missing from the store fails here as an assertion, before any query instance
	        // is built.
	        GrndsAsserting.invariant(
	            getQueryStore().contains(FIND_ALL_ACTIVE_COUNTRIES),
	            "Query " + FIND_ALL_ACTIVE_COUNTRIES + " does not exist in queryStore");
	 
	        QueryInstance instance =
	        getQueryStore().newQueryInstance(
	            FIND_ALL_ACTIVE_COUNTRIES,
	            params);  
	 
	        // findByQuery runs the query through the mediator and converts the value list into a
	        // CountryList.
	        CountryList results = findByQuery(instance); 
	        return (ret = results);  
		 }
		 catch (QueryException e)
		 {
			// Reached when building the query instance fails. The failure is logged at CRITICAL,
			// traced, and rethrown as an S1Exception that keeps the cause.
			String msg = "Could not find Country by ";
	 
			logger.log(GrndsLevel.CRITICAL, msg, e);
			if (CSTrace.isLoggable(TRACE_TAG))CSTrace.catching(CLASS_NAME, METHOD_NAME, TRACE_TAG, e);
			throw new S1Exception(msg, e);
		}
		catch (S1Exception e)
		 {
			 // The caught exception's message is copied into the new message, so the rethrown
			 // S1Exception carries both the prefix and the original text.
			 String msg = "S1Exception from findByQuery: " + e.getMessage(); 
			 logger.log(GrndsLevel.CRITICAL,msg , e);
			 if (CSTrace.isLoggable(TRACE_TAG))CSTrace.catching(CLASS_NAME, METHOD_NAME, TRACE_TAG, e);
			 throw new S1Exception(msg ,e);
		 }
		 finally
		 {
			// ret is assigned only inside the return expression, so the exit trace records null
			// whenever an exception was thrown.
			if (CSTrace.isLoggable(TRACE_TAG))CSTrace.exiting(CLASS_NAME, METHOD_NAME, TRACE_TAG, ret);
		 }
	 }
	
	/**
	 * Follows the same steps as findAllActiveCountry but runs the FIND_ALL_COUNTRIES query.
	 */
	public CountryList findAllCountries() throws S1Exception
	 {
		String METHOD_NAME = "findAllCountries()";
		 CountryList ret = null; 
		 try
		 {
			Object[] params=new Object[] {
			};
			if (CSTrace.isLoggable(TRACE_TAG))CSTrace.entering(CLASS_NAME, METHOD_NAME, TRACE_TAG, params);
			 
	        GrndsAsserting.invariant(
	            getQueryStore().contains(FIND_ALL_COUNTRIES),
	            "Query " + FIND_ALL_COUNTRIES + " does not exist in queryStore");
	 
	        QueryInstance instance =
	        getQueryStore().newQueryInstance(
	            FIND_ALL_COUNTRIES,
	            params);  
	 
	        CountryList results = findByQuery(instance); 
	        return (ret = results);  
		 }
		 catch (QueryException e)
		 {
			String msg = "Could not find Country by ";
	 
			logger.log(GrndsLevel.CRITICAL, msg, e);
			if (CSTrace.isLoggable(TRACE_TAG))CSTrace.catching(CLASS_NAME, METHOD_NAME, TRACE_TAG, e);
			throw new S1Exception(msg, e);
		}
		catch (S1Exception e)
		 {
			 String msg = "S1Exception from findByQuery: " + e.getMessage(); 
			 logger.log(GrndsLevel.CRITICAL,msg , e);
			 if (CSTrace.isLoggable(TRACE_TAG))CSTrace.catching(CLASS_NAME, METHOD_NAME, TRACE_TAG, e);
			 throw new S1Exception(msg ,e);
		 }
		 finally
		 {
			if (CSTrace.isLoggable(TRACE_TAG))CSTrace.exiting(CLASS_NAME, METHOD_NAME, TRACE_TAG, ret);
		 }
	 }
		

	
	//some useful implementations on the sync methods
	protected ValueObject internalFindByObjectId(Class domainClass, ObjectId oid)
		throws DataMediationException
	{
		// The mediator is looked up again on every call. If the object registered for Country is
		// not a DefaultDataMediator, the cast throws ClassCastException.
		DefaultDataMediator mediator =
			(DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
				Country.class.getName());
		return mediator.findByObjectId(domainClass, oid);
	}

	protected List internalFindBeanListByQuery(
		QueryInstance queryInstance,
		QueryProjectionDefinition projection)
		throws DataMediationException
	{
		DefaultDataMediator mediator =
			(DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
				Country.class.getName());
		return mediator.findBeanListByQuery(queryInstance, projection);
	}

	protected ValueObject internalFindByBusinessKey(BusinessKey businessKey, boolean loadDependents)
		throws DataMediationException
	{
		DefaultDataMediator mediator =
			(DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
				Country.class.getName());
		return mediator.findByBusinessKey(businessKey, loadDependents);
	}

	protected ProjectionList internalFindProjectionListByQuery(QueryInstance queryInstance)
		throws DataMediationException
	{
		DefaultDataMediator mediator =
			(DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
				Country.class.getName());
		return mediator.findProjectionListByQuery(queryInstance);
	}

	protected ValueObject internalFindByObjectIdNoDependents(Class domainClass, ObjectId oid)
		throws DataMediationException
	{
		DefaultDataMediator mediator =
			(DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
				Country.class.getName());
		return mediator.findByObjectIdNoDependents(domainClass, oid);
	}

	protected PagedCollection internalFindPagedCollectionByQuery(
		String collectionName,
		QueryInstance instance,
		int size,
		int overlap)
		throws DataMediationException
	{
		DefaultDataMediator mediator =
			(DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
				Country.class.getName());
		return mediator.findPagedCollectionByQuery(collectionName, instance, size, overlap);
	}

	protected ValueObjectList internalFindByQuery(QueryInstance queryInstance)
		throws DataMediationException
	{
		DefaultDataMediator mediator =
			(DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
				Country.class.getName());
		return mediator.findByQuery(queryInstance);
	}


	protected PagedCollection internalFindBeanPagedCollectionByQuery(
			QueryInstance instance,
			QueryProjectionDefinition projection,
			int size,
			int overlap)
			throws DataMediationException
	{
		DefaultDataMediator mediator =
			(DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
				Country.class.getName());
		return mediator.findBeanPagedCollectionByQuery(instance, projection, size, overlap);
	}
	



	/**
	 * Returns null when the mediator finds no value for the id; otherwise the CountryValue is
	 * wrapped in a new ConcreteCountry.
	 */
	public Country findByObjectId(ObjectId id) throws S1Exception
	{
		Country result = null;
		CountryValue value = (CountryValue)internalFindByObjectId(Country.class, id);


		if (value != null)
		{
			result = new ConcreteCountry(value);
		}

		return result;
	}

	public List findBeanListByQuery(
		QueryInstance queryInstance,
		QueryProjectionDefinition projection)
		throws DataMediationException
	{
		return internalFindBeanListByQuery(queryInstance, projection);
	}


	public Country findByBusinessKey(BusinessKey businessKey, boolean loadDependents)
		throws S1Exception
	{
		Country result = null;
		// Rejects a null key before getOwningClass is called on it.
		GrndsAsserting.precondition(
			businessKey != null,
			"findByBusinessKey cannot be exceuted with null businesskey.");
		// When the caller's key has no owning class, the Country class descriptor from meta data
		// is set on that same key object, so the caller sees the change.
		if (businessKey.getOwningClass() == null)
		{
			businessKey.setOwningClass(
				MetaService.getInstance().getClassDescriptor(
					"com.s1.arch.i18n.country.Country"));
		}
		CountryValue value = (CountryValue)internalFindByBusinessKey(businessKey, loadDependents);


		if (value != null)
		{
			result = new ConcreteCountry(value);
		}
		return result;
	}

	public ProjectionList findProjectionListByQuery(QueryInstance queryInstance)
		throws DataMediationException
	{
		return internalFindProjectionListByQuery(queryInstance);
	}

	/**
	 * Same as findByObjectId, but the mediator's no-dependents lookup is used. The result is
	 * likewise null when nothing is found.
	 */
	public Country findByObjectIdNoDependents(ObjectId id) throws S1Exception
	{
		Country result = null;
		CountryValue value =
			(CountryValue)internalFindByObjectIdNoDependents(Country.class, id);


		if (value != null)
		{
			result = new ConcreteCountry(value);
		}

		return result;
	}

	public CountryPagedCollection findPagedCollectionByQuery(
		String collectionName,
		QueryInstance instance,
		int size,
		int overlap)
		throws S1Exception
	{
		// The cast assumes the mediator returns a CountryPagedCollection for Country queries.
		return (CountryPagedCollection)internalFindPagedCollectionByQuery(
			collectionName,
			instance,
			size,
			overlap);
	}

	public CountryPagedCollection findPagedCollectionByQuery(QueryInstance instance, int size)
		throws S1Exception
	{
		// Convenience overload that passes a null collection name and an overlap of 0. For
		// example, size 20 asks the mediator for pages of 20 entries with no shared entries
		// between pages.
		return findPagedCollectionByQuery(null, instance, size, 0);
	}

    public CountryList findByQuery(QueryInstance queryInstance)
		throws S1Exception
	{
		// The mediator's value list is converted with toBusinessList, and the result is cast to
		// CountryList.
		return (CountryList)internalFindByQuery(queryInstance).toBusinessList();
	}
  
	public PagedCollection findBeanPagedCollectionByQuery(
			QueryInstance instance,
			QueryProjectionDefinition projection,
			int size,
			int overlap)
	throws DataMediationException
	{
		// Unlike the other finders, bean and projection results are returned without a
		// Country-specific cast.
		return internalFindBeanPagedCollectionByQuery(instance, projection, size, overlap);
	}



	/**
	 * Shared logger that the query finders use to record failures at CRITICAL level before
	 * rethrowing them.
	 */
	private static final GrndsLogger logger = GrndsLogger.getLogger("cs.system.logger");
}
