/*
 * Lazily chosen singleton factory that loads Language business objects through the data mediation
 * layer. getInstance picks a custom factory configured in metadata, or falls back to
 * ConcreteLanguageFactory, and setInstance can replace that choice. Each public finder delegates
 * to a protected internal* hook, which looks up the mediator registered under Language's class
 * name, casts it to DefaultDataMediator and forwards the call. Single-object finders wrap a
 * returned LanguageValue in a ConcreteLanguage. getAllLanguages runs the stored FindAllLanguage
 * query through findByQuery and flattens the resulting list into an array.
 */
package com.s1.arch.i18n.locale;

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

public abstract class LanguageFactory extends BusinessObjectFactory {
  private static final String CLASS_NAME = "Language";
  private static final String TRACE_TAG = "ejb.com.s1.arch.i18n.locale";
  /**
   * Shared singleton that stays null until the first getInstance or setInstance call; resetting it
   * to null makes the next getInstance call load it again.
   */
  private static LanguageFactory factory = null;
  private static final String FIND_ALL_LANGUAGE = "FindAllLanguage";

  /**
   * The protected constructor binds the base factory to Language as its domain class, so only
   * subclasses such as ConcreteLanguageFactory can be instantiated.
   */
  protected LanguageFactory() {
    super(Language.class);
  }

  /**
   * Synchronized so that concurrent first callers run loadInstance only once; every later call
   * just returns the cached factory.
   */
  public static final synchronized LanguageFactory getInstance() {
    if (factory == null) {
      loadInstance();
    }
    return factory;
  }

  private static void loadInstance() {
    // Check the MetaDataService for a customized implementation
    BusinessObjectFactory customFactory = BusinessObjectFactory.getCustomFactoryImplementation(Language.class.getName());

    if (customFactory == null) {
      // No custom implementation defined. Assume custom factory follows naming
      // conventions
      factory = new ConcreteLanguageFactory();
    } else {
      // A custom factory registered for Language must subclass LanguageFactory; this check reports
      // the misconfiguration with a readable message before the cast below is attempted.
      GrndsAsserting.invariant(customFactory instanceof LanguageFactory, "meta defined custom implementation is not a valid LanguageFactory");
      factory = (LanguageFactory) customFactory;
    }
  }

  /**
   * Replaces the cached factory outright, bypassing the metadata lookup in loadInstance; passing
   * null makes the next getInstance call run loadInstance again.
   */
  public static final void setInstance(LanguageFactory factoryImpl) {
    factory = factoryImpl;
  }
  
  /**
   * Returns the Languages matched by the FindAllLanguage stored query, which takes no parameters.
   * Both failure kinds are logged at CRITICAL, traced when tracing is on, and rethrown as a new
   * S1Exception that carries the original as its cause.
   */
  public Language[] getAllLanguages() throws S1Exception {
  	 final String METHOD_NAME = "getAllLanguages()";
    // Stays null unless the query succeeds, so the exit trace in the finally block records null on
    // failure and the array on success.
    Language[] ret = null;
    try {
    
      // The same empty array serves both as the traced entry parameters and as the query's bind
      // parameters.
      Object[] params = new Object[0];
      if (CSTrace.isLoggable(TRACE_TAG)) {
        CSTrace.entering(CLASS_NAME, METHOD_NAME, TRACE_TAG, params);
      }
      // The query must be defined in the factory's query store before an instance can be built
      // from it.
      GrndsAsserting.invariant(getQueryStore().contains(FIND_ALL_LANGUAGE), "Query FindAllLanguage does not exist in queryStore");
      QueryInstance instance = getQueryStore().newQueryInstance(FIND_ALL_LANGUAGE, params);
      LanguageList results = findByQuery(instance);
      // Assigning ret inside the return expression lets the finally block trace the actual result;
      // an empty query result gives a zero-length array, not null.
      return ret = (Language[]) results.toList().toArray(new Language[0]);
    } catch (QueryException e) {
      String msg = "Could not find " + CLASS_NAME + " by ";
      logger.log(GrndsLevel.CRITICAL, msg, e);
      if (CSTrace.isLoggable(TRACE_TAG)) {
        CSTrace.catching(CLASS_NAME, METHOD_NAME, TRACE_TAG, e);
      }
      throw new S1Exception(msg, e);
    } catch (S1Exception e) {
      // The wrapped message keeps the cause's text, so a cause reading "timeout" becomes
      // "S1Exception from findByQuery: timeout".
      String msg = "S1Exception from findByQuery: " + e.getMessage();
      logger.log(GrndsLevel.CRITICAL, msg, e);
      if (CSTrace.isLoggable(TRACE_TAG)) {
        CSTrace.catching(CLASS_NAME, METHOD_NAME, TRACE_TAG, e);
      }
      throw new S1Exception(msg, e);
    } finally {
      if (CSTrace.isLoggable(TRACE_TAG)) {
        CSTrace.exiting(CLASS_NAME, METHOD_NAME, TRACE_TAG, ret);
      }
    }
  }

  /**
   * @see com.s1.arch.common.BusinessObjectFactory#internalFindByObjectId(Class, ObjectId)
   */
  protected ValueObject internalFindByObjectId(Class domainClass, ObjectId oid) throws DataMediationException {
    // The mediator is fetched from DataMediationFactory on every call, keyed by Language's class
    // name. The cast throws ClassCastException if the registered mediator is not a
    // DefaultDataMediator, and every internal* hook below repeats this same lookup.
    DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Language.class.getName());
    return mediator.findByObjectId(domainClass, oid);
  }

	/**
	 * @see com.s1.arch.common.BusinessObjectFactory#internalFindBeanListByQuery(QueryInstance, QueryProjectionDefinition)
	 */
	protected List internalFindBeanListByQuery(QueryInstance queryInstance, QueryProjectionDefinition projection) throws DataMediationException {
		DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Language.class.getName());
		return mediator.findBeanListByQuery(queryInstance, projection);
	}

  /**
   * @see com.s1.arch.common.BusinessObjectFactory#internalFindByBusinessKey(BusinessKey, boolean)
   */
  protected ValueObject internalFindByBusinessKey(BusinessKey businessKey, boolean loadDependents) throws DataMediationException {
    DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Language.class.getName());
    // loadDependents is passed through unchanged, so the mediator decides whether related objects
    // are loaded.
    return mediator.findByBusinessKey(businessKey, loadDependents);
  }

  /**
   * @see com.s1.arch.common.BusinessObjectFactory#internalFindProjectionListByQuery(QueryInstance)
   */
  protected ProjectionList internalFindProjectionListByQuery(QueryInstance queryInstance) throws DataMediationException {
    DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Language.class.getName());
    return mediator.findProjectionListByQuery(queryInstance);
  }

  /**
   * @see com.s1.arch.common.BusinessObjectFactory#internalFindByObjectIdNoDependents(Class, ObjectId)
   */
  protected ValueObject internalFindByObjectIdNoDependents(Class domainClass, ObjectId oid) throws DataMediationException {
    DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Language.class.getName());
    return mediator.findByObjectIdNoDependents(domainClass, oid);
  }

  /**
   * @see com.s1.arch.common.BusinessObjectFactory#internalFindPagedCollectionByQuery(String, QueryInstance, int, int)
   */
  protected PagedCollection internalFindPagedCollectionByQuery(String collectionName, QueryInstance instance, int size, int overlap) throws DataMediationException {
    DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Language.class.getName());
    // size and overlap reach the mediator unchanged; no range check is done here.
    return mediator.findPagedCollectionByQuery(collectionName, instance, size, overlap);
  }

  /**
   * @see com.s1.arch.common.BusinessObjectFactory#internalFindByQuery(QueryInstance)
   */
  protected ValueObjectList internalFindByQuery(QueryInstance queryInstance) throws DataMediationException {
    DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Language.class.getName());
    return mediator.findByQuery(queryInstance);
  }

	/**
	 * @see com.s1.arch.common.BusinessObjectFactory#internalFindBeanPagedCollectionByQuery(QueryInstance, QueryProjectionDefinition, int, int)
	 */
	protected PagedCollection internalFindBeanPagedCollectionByQuery(QueryInstance instance, QueryProjectionDefinition projection, int size, int overlap) throws DataMediationException {
		DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Language.class.getName());
		return mediator.findBeanPagedCollectionByQuery(instance, projection, size, overlap);
	}

  /**
   * @see com.s1.arch.i18n.locale.LanguageFactory#findByObjectId(ObjectId)
   */
  public Language findByObjectId(ObjectId id) throws S1Exception {
    Language result = null;
    // The mediator result is cast to LanguageValue; a null result is returned as null rather than
    // wrapped.
    LanguageValue value = (LanguageValue) internalFindByObjectId(Language.class, id);
    if (value != null) {
      // Callers receive the ConcreteLanguage business wrapper, not the value object itself.
      result = new ConcreteLanguage(value);
    }
    return result;
  }

  /**
   * @see LanguageFactory#findBeanListByQuery(QueryInstance, QueryProjectionDefinition)
   */
  public List findBeanListByQuery(QueryInstance queryInstance, QueryProjectionDefinition projection) throws DataMediationException {
    // The bean, projection and bean-paged finders return the mediator's output directly, with no
    // ConcreteLanguage wrapping.
    return internalFindBeanListByQuery(queryInstance, projection);
  }

  /**
   * @see com.s1.arch.i18n.locale.LanguageFactory#findByBusinessKey(BusinessKey, boolean)
   */
  public Language findByBusinessKey(BusinessKey businessKey, boolean loadDependents) throws S1Exception {
    Language result = null;
    // A null key fails this precondition before any lookup happens.
    GrndsAsserting.precondition((businessKey != null), "findByBusinessKey cannot be exceuted with null businesskey.");
    // A key without an owning class is given Language's class descriptor from MetaService. This
    // changes the caller's key object in place, so a reused key keeps that owning class.
    if (businessKey.getOwningClass() == null) {
      businessKey.setOwningClass(MetaService.getInstance().getClassDescriptor(Language.class.getName()));
    }
    LanguageValue value = (LanguageValue) internalFindByBusinessKey(businessKey, loadDependents);
    if (value != null) {
      result = new ConcreteLanguage(value);
    }
    return result;
  }

  /**
   * @see com.s1.arch.i18n.locale.LanguageFactory#findProjectionListByQuery(QueryInstance)
   */
  public ProjectionList findProjectionListByQuery(QueryInstance queryInstance) throws DataMediationException {
    return internalFindProjectionListByQuery(queryInstance);
  }

  /**
   * @see com.s1.arch.i18n.locale.LanguageFactory#findByObjectIdNoDependents(ObjectId)
   */
  public Language findByObjectIdNoDependents(ObjectId id) throws S1Exception {
    Language result = null;
    LanguageValue value = (LanguageValue) internalFindByObjectIdNoDependents(Language.class, id);
    if (value != null) {
      result = new ConcreteLanguage(value);
    }
    return result;
  }

  /**
   * @see com.s1.arch.i18n.locale.LanguageFactory#findPagedCollectionByQuery(String, QueryInstance, int, int)
   */
  public LanguagePagedCollection findPagedCollectionByQuery(String collectionName, QueryInstance instance, int size, int overlap) throws S1Exception {
    // The mediator's generic PagedCollection is cast to LanguagePagedCollection, so the mediator
    // must produce that subtype for Language queries.
    return (LanguagePagedCollection) internalFindPagedCollectionByQuery(collectionName, instance, size, overlap);
  }

  /**
   * @see com.s1.arch.i18n.locale.LanguageFactory#findPagedCollectionByQuery(QueryInstance, int)
   */
  public LanguagePagedCollection findPagedCollectionByQuery(QueryInstance instance, int size) throws S1Exception {
    // Convenience overload with no collection name and zero overlap, so a call with (q, 20) runs
    // as (null, q, 20, 0).
    return findPagedCollectionByQuery(null, instance, size, 0);
  }

  /**
   * @see com.s1.arch.i18n.locale.LanguageFactory#findByQuery(QueryInstance)
   */
  public LanguageList findByQuery(QueryInstance queryInstance) throws S1Exception {
    // toBusinessList converts the mediator's value-object list before the cast; getAllLanguages
    // relies on this to get business objects.
    return (LanguageList) internalFindByQuery(queryInstance).toBusinessList();
  }

	/**
	 * @see com.s1.arch.i18n.locale.LanguageFactory#findBeanPagedCollectionByQuery(QueryInstance, QueryProjectionDefinition, int, int)
	 */
	public PagedCollection findBeanPagedCollectionByQuery(QueryInstance instance, QueryProjectionDefinition projection, int size, int overlap) throws DataMediationException {
		return internalFindBeanPagedCollectionByQuery(instance, projection, size, overlap);
	}

  /**
   * Used only by the error paths of getAllLanguages; being static final, it is set when the class
   * is initialized, before any instance method can run.
   */
  private static final GrndsLogger logger = GrndsLogger.getLogger("cs.system.logger");
}
