package com.s1.arch.i18n.state;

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
 * Class to handle the retrieval of State objects
 *
 */
public abstract class StateFactory extends BusinessObjectFactory {

    /**
     * Written only by loadInstance (reached from the synchronized getInstance) and by setInstance.
     */
    private static StateFactory factory = null;

    protected StateFactory(){
        super(State.class);
    }
    /**
     * Accessor method to retrieve an instance of this object
     * @return StateFactory
     */
    public static final synchronized StateFactory getInstance(){
        if (factory == null) {
            loadInstance();
        }
        return factory;
    }

    private static void loadInstance(){
        // A factory configured for the State class name wins. Without one, ConcreteStateFactory is
        // used.
        BusinessObjectFactory customFactory = BusinessObjectFactory.getCustomFactoryImplementation(State.class.getName());
        if (customFactory == null){
            factory = new com.s1.arch.i18n.state.ConcreteStateFactory();
        } else {
            // The type is checked before the cast below, so a misconfigured factory is reported
            // with this message.
            GrndsAsserting.invariant(customFactory instanceof com.s1.arch.i18n.state.StateFactory, "meta defined custom implementation is not a valid StateFactory");
            factory = (com.s1.arch.i18n.state.StateFactory)customFactory;
        }
    }

    /**
     * Method that allows the Factory instance to be replaced with a specific implementation.
     * The default implementation is created lazily by getInstance().
     *
     * @param factoryImpl com.s1.arch.i18n.state.StateFactory This is the factory implementation that will take the place of the
     * current factory.
     */
    public static final void setInstance(com.s1.arch.i18n.state.StateFactory factoryImpl){
        factory = factoryImpl;
    }


    private static final String FIND_STATES_FOR_COUNTRY = "FindStatesForCountry";
    private static final String CLASS_NAME = "State";
    private static final String TRACE_TAG = "ejb.com.s1.arch.i18n.state";

    /**
     * Runs the named query with the country as its only parameter. Both QueryException and
     * S1Exception are logged as CRITICAL and rethrown wrapped in a new S1Exception.
     */
    public StateList  findStatesForCountry(Integer thisCountry) throws S1Exception {
      final String METHOD_NAME = "findStatesForCountry(Integer thisCountry)";
      StateList ret = null;
      try{
         Object[] params = new Object[]{thisCountry};
         if (CSTrace.isLoggable(TRACE_TAG))
            CSTrace.entering(CLASS_NAME, METHOD_NAME, TRACE_TAG,
                             params);

         // The query must already be registered in the query store under this name.
         GrndsAsserting.invariant(getQueryStore().contains(FIND_STATES_FOR_COUNTRY), "Query FindStatesForCountry does not exist in queryStore");
         QueryInstance instance = getQueryStore().newQueryInstance(FIND_STATES_FOR_COUNTRY, params);
         StateList results = findByQuery(instance);
         // ret is set before returning so the exit trace in finally reports the result; on failure
         // it stays null.
         ret = results;
         return results;
      }
      catch(QueryException e)
      {
         String msg = "Could not find State by thisCountry";
         logger.log(GrndsLevel.CRITICAL, msg, e);
         if (CSTrace.isLoggable(TRACE_TAG))
            CSTrace.catching(CLASS_NAME, METHOD_NAME,
                             TRACE_TAG, e);
         throw new S1Exception(msg, e);
      }
      catch(S1Exception e)
      {
         String msg = "S1Exception from findByQuery: " + e.getMessage();
         logger.log(GrndsLevel.CRITICAL, msg, e);
         if (CSTrace.isLoggable(TRACE_TAG))
            CSTrace.catching(CLASS_NAME, METHOD_NAME,
                             TRACE_TAG, e);
         throw new S1Exception(msg, e);
      }
      finally
      {
         if (CSTrace.isLoggable(TRACE_TAG))
            CSTrace.exiting(CLASS_NAME, METHOD_NAME,
                            TRACE_TAG, ret);
      }
   }




   /**
    * This method calls towards the data mediation framework to find the State by id.
    *
    * @param oid The identifier of the object to retrieve.
    * @return the value object for the requested State.
    */
   protected ValueObject internalFindByObjectId(Class domainClass, ObjectId oid) throws DataMediationException {

      // Every internal finder looks up the mediator by the State class name and casts it. A
      // mediator of another type fails with ClassCastException.
      DefaultDataMediator mediator = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(State.class.getName());
      return mediator.findByObjectId(domainClass, oid);
   }

   /**
    * Utility method to execute a query against the  mediation layer and return an instantiated list
    * of data transfer objects with the requested projection.
    */
   protected List internalFindBeanListByQuery(QueryInstance queryInstance, QueryProjectionDefinition projection) throws DataMediationException
   {
      DefaultDataMediator mediator = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(State.class.getName());
      return mediator.findBeanListByQuery(queryInstance, projection);
   }
   /**
    * This method calls towards the data mediation framework to find the State by business key.
    *
    * @param businessKey The business key to return data for.
    * @return the value object for the requested State.
    */
   protected ValueObject internalFindByBusinessKey(BusinessKey businessKey, boolean loadDependents) throws DataMediationException {

      DefaultDataMediator mediator = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(State.class.getName());
      return mediator.findByBusinessKey(businessKey, loadDependents);
   }

    protected ProjectionList internalFindProjectionListByQuery(QueryInstance queryInstance) throws DataMediationException
    {
      DefaultDataMediator mediator = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(State.class.getName());
      return mediator.findProjectionListByQuery(queryInstance);
    }

   protected ValueObject internalFindByObjectIdNoDependents(Class domainClass, ObjectId oid) throws DataMediationException {

      DefaultDataMediator mediator = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(State.class.getName());
      return mediator.findByObjectIdNoDependents(domainClass, oid);
   }

   /**
    * This method calls towards the data mediation framework to find the State by a custom query instance.
    *
    * @return PagedCollection - the results of the find.
    */
   protected PagedCollection internalFindPagedCollectionByQuery(String collectionName, QueryInstance instance, int size, int overlap) throws DataMediationException {

      DefaultDataMediator mediator = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(State.class.getName());
      return mediator.findPagedCollectionByQuery(collectionName, instance, size, overlap);
   }



   /**
    * This method calls towards the data mediation framework to find the State by a custom query instance.
    *
    * @param queryInstance
    * @return ValueObjectList - the results of the find.
    */
   protected ValueObjectList internalFindByQuery(QueryInstance queryInstance) throws DataMediationException {

      DefaultDataMediator mediator = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(State.class.getName());
      return mediator.findByQuery(queryInstance);
   }


   protected PagedCollection internalFindBeanPagedCollectionByQuery(
       QueryInstance instance, QueryProjectionDefinition projection, int size, int overlap)
      throws DataMediationException
   {
      DefaultDataMediator mediator = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(State.class.getName());
      return mediator.findBeanPagedCollectionByQuery(instance, projection, size, overlap);
   }

    /**
     * Create a new business object for the data found by object id.
     *
     * @param id The object id of the State to retrieve
     * @return State The State holding the data, or null if none was found
     */
    public State findByObjectId(ObjectId id) throws S1Exception{
        // Returns null when the mediator finds nothing; otherwise the value is wrapped in a new
        // ConcreteState.
        State result = null;
        StateValue value = (StateValue)internalFindByObjectId(State.class, id);
        if (value != null){
            result = new ConcreteState(value);
        }
        return result;
    }
    
    public List findBeanListByQuery(QueryInstance queryInstance, QueryProjectionDefinition projection) throws DataMediationException
    {
       return internalFindBeanListByQuery(queryInstance, projection);
    }

    
    public State findByBusinessKey(BusinessKey businessKey, boolean loadDependents) throws S1Exception{
        State result = null;
        // A null key fails this precondition.
        GrndsAsserting.precondition(businessKey != null, "findByBusinessKey cannot be exceuted with null businesskey.");
        // A key without an owning class is changed in place to point at State, so the caller's key
        // object is modified.
        if (businessKey.getOwningClass() == null){
            businessKey.setOwningClass(MetaService.getInstance().getClassDescriptor("com.s1.arch.i18n.state.State"));
        }
        StateValue value = (StateValue)internalFindByBusinessKey(businessKey, loadDependents);
        if (value != null){
            result = new ConcreteState(value);
        }
        return result;
    }
    
    public ProjectionList findProjectionListByQuery(QueryInstance queryInstance) throws DataMediationException
    {
       return internalFindProjectionListByQuery(queryInstance);
    }
    
    public State findByObjectIdNoDependents(ObjectId id) throws S1Exception{
        State result = null;
        StateValue value = (StateValue)internalFindByObjectIdNoDependents(State.class, id);
        if (value != null){
            result = new ConcreteState(value);
        }
        return result;
    }
    
    public StatePagedCollection findPagedCollectionByQuery(String collectionName, QueryInstance instance, int size, int overlap) throws S1Exception{
        // The mediator's result is cast, so it must be a StatePagedCollection.
        return (StatePagedCollection)internalFindPagedCollectionByQuery(collectionName, instance, size, overlap);
    }
    
    public StatePagedCollection findPagedCollectionByQuery(QueryInstance instance, int size) throws S1Exception{
        // Uses no collection name and zero overlap.
        return findPagedCollectionByQuery(null, instance, size, 0);
    }
    
    public StateList findByQuery(QueryInstance queryInstance) throws S1Exception{
        // The converted business list must be a StateList, or the cast fails.
        return (StateList)internalFindByQuery(queryInstance).toBusinessList();
    }

    public PagedCollection findBeanPagedCollectionByQuery(
       QueryInstance instance, QueryProjectionDefinition projection, int size, int overlap)
       throws DataMediationException
    {
       return internalFindBeanPagedCollectionByQuery(instance, projection, size, overlap);
    }

    /**
    * System logger
    */
   private static final GrndsLogger logger =
                GrndsLogger.getLogger("cs.system.logger");
}
