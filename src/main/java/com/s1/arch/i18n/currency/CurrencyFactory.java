/*
 * CurrencyFactory is the shared, lazily created entry point for Currency lookups. It uses a custom
 * factory registered in metadata for the Currency class name, or a ConcreteCurrencyFactory when
 * none is registered. Public finders call protected internal* methods, each of which fetches the
 * DefaultDataMediator registered under the Currency class name and forwards the call.
 * findByObjectId, findByBusinessKey and findByObjectIdNoDependents wrap a non-null value in
 * ConcreteCurrency, and findByQuery converts its result to a business list. The two named-query
 * finders check that their query is in the query store, build it with no parameters, run it
 * through findByQuery, and log and rewrap failures as S1Exception, tracing entry and exit when the
 * trace tag is loggable.
 */
package com.s1.arch.i18n.currency;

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

/**
 * The factory class corresponding to {@link com.s1.arch.i18n.currency.Currency}
 *
 */
public abstract class CurrencyFactory extends BusinessObjectFactory
{

    /**
     * Shared factory instance; it stays null until the first getInstance loads it or setInstance
     * assigns it.
     */
    private static CurrencyFactory factory = null;
   	
/**
 * Query name that findAllActiveCurrency looks up in the query store; it must match a query defined
 * there, or the invariant check in that method fails.
 */
private static final String FIND_ALL_ACTIVE_CURRENCIES = "FindAllActiveCurrencies";
    
   	private static final String FIND_ALL_CURRENCIES = "FindAllCurrencies";

    protected CurrencyFactory()
    {
        super( Currency.class );
    }

    /**
     * Synchronized on the class, so concurrent first callers cannot interleave the null check and
     * loadInstance.
     */
    public static final synchronized CurrencyFactory getInstance()
    {
      if( factory == null )
      {
        loadInstance();
      }
      return factory;
    }
   
    private static void loadInstance()
    {
      // A factory registered in metadata for the Currency class name takes precedence over the
      // default ConcreteCurrencyFactory.
      BusinessObjectFactory customFactory = getCustomFactoryImplementation( Currency.class.getName() );
      if( customFactory == null )
      {
        factory = new ConcreteCurrencyFactory();
      }
      else
      {
        //verify that custom implementation is actually valid
        GrndsAsserting.invariant( (customFactory instanceof CurrencyFactory),
         					  "meta defined custom implementation " +
         					  "is not a valid CurrencyFactory" );
        factory = (CurrencyFactory) customFactory;
      }
    }
    
    /**
     * Replaces the shared factory; a non-null value set before the first getInstance keeps
     * loadInstance from running, and setting null makes the next getInstance load again.
     */
    public static final void setInstance( CurrencyFactory factoryImpl )
    {
      factory = factoryImpl;
    }

      /**
   	  * Returns all active instances of <code>currency</codE>
   	  */
   	public CurrencyList findAllActiveCurrency()
      throws S1Exception
   	{
   		
		String METHOD_NAME = "findAllActiveCurrency()";
		// ret is assigned only after the query succeeds, so on a failure the exit trace in finally
		// reports null.
		CurrencyList ret = null;
		try 
		{
		   // The query takes no arguments; the same empty array goes to the entry trace and the
		   // query instance.
		   Object[] params = new Object[] {};
		   if (CSTrace.isLoggable(TRACE_TAG))
		   {
		     CSTrace.entering( CLASS_NAME,METHOD_NAME,TRACE_TAG, params );
		   }
		   // The named query must exist in the query store before newQueryInstance is called for
		   // it.
		   GrndsAsserting.invariant( getQueryStore().contains(FIND_ALL_ACTIVE_CURRENCIES),
					  "Query FindAllActiveCurrencies" +
					  " does not exist in queryStore" );
   	      QueryInstance instance = getQueryStore().newQueryInstance(FIND_ALL_ACTIVE_CURRENCIES, params);
   	      // An S1Exception thrown by findByQuery reaches the second catch, which logs it and
   	      // rethrows a new S1Exception whose message is prefixed with its text.
   	      CurrencyList results = findByQuery( instance );
   	      ret = results;
   	      return results;
   		}
		catch ( QueryException e)
		{
		  String msg = "Could not find Currency by ";
		  logger.log( GrndsLevel.CRITICAL , msg, e);
		  if (CSTrace.isLoggable(TRACE_TAG))
		  {
		    CSTrace.catching( CLASS_NAME,METHOD_NAME,TRACE_TAG, e );
		  }
		  throw new S1Exception( msg, e);
		}
		catch (S1Exception e)
		{
		  String msg = "S1Exception from findByQuery: " + e.getMessage();
		  logger.log( GrndsLevel.CRITICAL , msg, e);
		  if (CSTrace.isLoggable(TRACE_TAG))
		  {
		    CSTrace.catching( CLASS_NAME,METHOD_NAME,TRACE_TAG, e );
		  }
		  throw new S1Exception( msg, e);
		}
		finally
		{
		   // finally runs on both the return and the rethrow, so the exit trace is written on
		   // every path whenever the tag is loggable.
		   if (CSTrace.isLoggable(TRACE_TAG))
		   {
		     CSTrace.exiting( CLASS_NAME,METHOD_NAME,TRACE_TAG, ret );
		   }
		}

   	}

     /**
   	  * Returns all instances of <code>currency</codE>
   	  */
   	public CurrencyList findAllCurrency()
      throws S1Exception
   	{
   		
		// Follows the same steps as findAllActiveCurrency, but runs the FindAllCurrencies query
		// instead.
		String METHOD_NAME = "findAllCurrency()";
		CurrencyList ret = null;
		try 
		{
		   Object[] params = new Object[] {};
		   if (CSTrace.isLoggable(TRACE_TAG))
		   {
		     CSTrace.entering( CLASS_NAME,METHOD_NAME,TRACE_TAG, params );
		   }
		   GrndsAsserting.invariant( getQueryStore().contains(FIND_ALL_CURRENCIES),
					  "Query FindAllCurrencies" +
					  " does not exist in queryStore" );
   	      QueryInstance instance = getQueryStore().newQueryInstance(FIND_ALL_CURRENCIES, params);
   	      CurrencyList results = findByQuery( instance );
   	      ret = results;
   	      return results;
   		}
		catch ( QueryException e)
		{
		  String msg = "Could not find Currency by ";
		  logger.log( GrndsLevel.CRITICAL , msg, e);
		  if (CSTrace.isLoggable(TRACE_TAG))
		  {
		    CSTrace.catching( CLASS_NAME,METHOD_NAME,TRACE_TAG, e );
		  }
		  throw new S1Exception( msg, e);
		}
		catch (S1Exception e)
		{
		  String msg = "S1Exception from findByQuery: " + e.getMessage();
		  logger.log( GrndsLevel.CRITICAL , msg, e);
		  if (CSTrace.isLoggable(TRACE_TAG))
		  {
		    CSTrace.catching( CLASS_NAME,METHOD_NAME,TRACE_TAG, e );
		  }
		  throw new S1Exception( msg, e);
		}
		finally
		{
		   if (CSTrace.isLoggable(TRACE_TAG))
		   {
		     CSTrace.exiting( CLASS_NAME,METHOD_NAME,TRACE_TAG, ret );
		   }
		}

   	}
   	   	   	   	   	   	
      protected ValueObject internalFindByObjectId( Class domainClass, ObjectId oid )
      throws DataMediationException
    {
      // The mediator is looked up again on every call; the cast throws ClassCastException if the
      // mediator registered for Currency is not a DefaultDataMediator.
      DefaultDataMediator mediator = 
        (DefaultDataMediator) DataMediationFactory.getInstance().
        getMediator( Currency.class.getName() );
      return mediator.findByObjectId( domainClass, oid );
    }
  
    protected List internalFindBeanListByQuery( QueryInstance queryInstance, QueryProjectionDefinition projection )
      throws DataMediationException
    {
      DefaultDataMediator mediator = 
        (DefaultDataMediator) DataMediationFactory.getInstance().
        getMediator( 
        Currency.class.getName() );
      return mediator.findBeanListByQuery( queryInstance, projection );
    }
  
    protected ValueObject internalFindByBusinessKey( BusinessKey businessKey, boolean loadDependents)
      throws DataMediationException
    {
      DefaultDataMediator mediator = 
        (DefaultDataMediator) DataMediationFactory.getInstance().
        getMediator( 
        Currency.class.getName() );
      return mediator.findByBusinessKey( businessKey, loadDependents );
    }
  
    protected ProjectionList internalFindProjectionListByQuery( QueryInstance queryInstance )
      throws DataMediationException
    {
      DefaultDataMediator mediator = 
        (DefaultDataMediator) DataMediationFactory.getInstance().
        getMediator( 
        Currency.class.getName() );
      return mediator.findProjectionListByQuery( queryInstance );
    }
  
    protected ValueObject internalFindByObjectIdNoDependents( Class domainClass, ObjectId oid )
      throws DataMediationException
    {
      DefaultDataMediator mediator =
        (DefaultDataMediator) DataMediationFactory.getInstance().
        getMediator(
        Currency.class.getName() );
      return mediator.findByObjectIdNoDependents( domainClass, oid );
    }
  
    protected PagedCollection internalFindPagedCollectionByQuery( String collectionName, QueryInstance instance, int size, int overlap )
      throws DataMediationException
    {
      DefaultDataMediator mediator = 
        (DefaultDataMediator) DataMediationFactory.getInstance().
        getMediator( 
        Currency.class.getName() );
      return mediator.findPagedCollectionByQuery( collectionName, instance, size, overlap );
    }
  
    protected ValueObjectList internalFindByQuery( QueryInstance queryInstance)
      throws DataMediationException
    {
      DefaultDataMediator mediator = 
        (DefaultDataMediator) DataMediationFactory.getInstance().
        getMediator( 
        Currency.class.getName() );
      return mediator.findByQuery( queryInstance );
    }
  
    protected PagedCollection internalFindBeanPagedCollectionByQuery( QueryInstance instance, QueryProjectionDefinition projection, int size, int overlap )                                                    
      throws DataMediationException
    {
      DefaultDataMediator mediator = 
        (DefaultDataMediator) DataMediationFactory.getInstance().
        getMediator( 
        Currency.class.getName() );
      return mediator.findBeanPagedCollectionByQuery( instance, projection, size, overlap );
    }
  
  
    /**
    * Returns the currency with the given object id, or null if none is found.
    */
    public Currency findByObjectId( ObjectId id ) throws S1Exception
    {
         Currency result = null;
         // When the mediator finds no object the value is null, result stays null, and the caller
         // receives null.
         CurrencyValue value = (CurrencyValue) internalFindByObjectId( Currency.class, id);      
         if( value != null)
           result = new ConcreteCurrency( value );
         return result;
   }    
  
    public List findBeanListByQuery( QueryInstance queryInstance, QueryProjectionDefinition projection ) 
    throws DataMediationException
    {
      return internalFindBeanListByQuery(queryInstance, projection);
    }    
  
    public Currency findByBusinessKey( BusinessKey businessKey, boolean loadDependents ) throws S1Exception
    {
      Currency result = null;
      // A null key is rejected here before it is dereferenced below.
      GrndsAsserting.precondition( businessKey != null,
                                 "findByBusinessKey cannot be exceuted with null businesskey." );
      // A key without an owning class is given the Currency class descriptor from MetaService,
      // which changes the caller's key object in place.
      if (businessKey.getOwningClass() == null)
      {
        businessKey.setOwningClass( MetaService.getInstance().getClassDescriptor("com.s1.arch.i18n.currency.Currency") );                      
      }
      // loadDependents is passed through unchanged to the mediator.
      CurrencyValue value = (CurrencyValue) internalFindByBusinessKey( businessKey, loadDependents );
      if( value != null)
        result = new ConcreteCurrency( value );
        return result;
    }

    public ProjectionList findProjectionListByQuery( QueryInstance queryInstance ) 
      throws DataMediationException
    {
      return internalFindProjectionListByQuery(queryInstance);
    }    

    public Currency findByObjectIdNoDependents( ObjectId id ) throws S1Exception
    {
      Currency result = null;
      CurrencyValue value =  (CurrencyValue) internalFindByObjectIdNoDependents( Currency.class, id );
      if( value != null)
        result = new ConcreteCurrency( value );
      return result;
    }    
  
    public CurrencyPagedCollection findPagedCollectionByQuery( String collectionName, QueryInstance instance, int size, int overlap)        
      throws S1Exception
    {
      // The mediator's paged collection is cast to CurrencyPagedCollection; a different type fails
      // with ClassCastException.
      return (CurrencyPagedCollection) internalFindPagedCollectionByQuery( collectionName, instance, size, overlap );
    } 
  
    public CurrencyPagedCollection findPagedCollectionByQuery( QueryInstance instance, int size)        
      throws S1Exception
    {
      // Convenience overload: it passes a null collection name and an overlap of 0.
      return findPagedCollectionByQuery( null, instance, size, 0);
    } 
  
    public CurrencyList findByQuery( QueryInstance queryInstance) throws S1Exception
    {
      // The mediator's value-object list is converted to business objects and cast to
      // CurrencyList.
      return (CurrencyList) internalFindByQuery( queryInstance ).toBusinessList();
    }    
  
    public PagedCollection findBeanPagedCollectionByQuery( QueryInstance instance, QueryProjectionDefinition projection, int size, int overlap)
    
      throws DataMediationException
    {
      return internalFindBeanPagedCollectionByQuery( instance, projection, size, overlap );
    } 
    
   	/**
   	 * Class name and trace tag passed to every CSTrace call in the named-query finders.
   	 */
   	private static final String CLASS_NAME = "Currency";
   	private static final String TRACE_TAG = "ejb.com.s1.arch.i18n.currency";   	   	

   	private static final GrndsLogger logger = GrndsLogger.getLogger( "cs.system.logger" );
}
