/*
 * Singleton factory for Locale business objects, backed by the data mediation layer. getInstance
 * lazily installs either the custom factory named in metadata for Locale or a
 * ConcreteLocaleFactory, and setInstance can swap it out. Each public finder calls a protected
 * internal* hook, which fetches the mediator registered for Locale's class name, casts it to
 * DefaultDataMediator and forwards the arguments. Single-result finders turn a LocaleValue into a
 * ConcreteLocale. getAll runs the parameterless FindAllLocale stored query through findByQuery and
 * returns the matches as an array.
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

public abstract class LocaleFactory extends BusinessObjectFactory {
  private static final String CLASS_NAME = "Locale";
  private static final String TRACE_TAG = "ejb.com.s1.arch.i18n.locale";
  /**
   * Cached factory shared by every caller of getInstance; it stays null until first use or a
   * setInstance call, and a null here makes the next getInstance reload it.
   */
  private static LocaleFactory factory = null;
  private static final String FIND_ALL_LOCALE = "FindAllLocale";

  /**
   * Binds the base factory to Locale as its domain class; being protected, it can only be called
   * by subclasses such as ConcreteLocaleFactory.
   */
  protected LocaleFactory() {
    super(Locale.class);
  }

  /**
   * The lock makes the null check and loadInstance act as one step, so racing first callers all
   * get the same factory.
   */
  public static final synchronized LocaleFactory getInstance() {
    if (factory == null) {
      loadInstance();
    }
    return factory;
  }

  private static void loadInstance() {
    // Check the MetaDataService for a customized implementation
    BusinessObjectFactory customFactory = BusinessObjectFactory.getCustomFactoryImplementation(Locale.class.getName());

    if (customFactory == null) {
      // No custom implementation defined. Assume custom factory follows naming
      // conventions
      factory = new ConcreteLocaleFactory();
    } else {
      // The factory supplied by metadata is checked for the LocaleFactory type before it is cast
      // and cached.
      GrndsAsserting.invariant(customFactory instanceof LocaleFactory, "meta defined custom implementation is not a valid LocaleFactory");
      factory = (LocaleFactory) customFactory;
    }
  }

  /**
   * Replaces the cached factory outright and skips the metadata lookup in loadInstance; a null
   * argument makes getInstance load it again.
   */
  public static final void setInstance(LocaleFactory factoryImpl) {
    factory = factoryImpl;
  }
  
  /**
   * Loads the Locales returned by the FindAllLocale stored query. Failures while building the
   * query and failures in the finder are each logged at CRITICAL, sent to the trace when it is
   * enabled, and wrapped in a fresh S1Exception with the original as its cause.
   */
  public Locale[] getAll() throws S1Exception {
  	 final String METHOD_NAME = "getAll()";
    // Set only on success, so the finally block traces null whenever an exception escapes.
    Locale[] ret = null;
    try {
    
      Object[] params = new Object[0];
      if (CSTrace.isLoggable(TRACE_TAG)) {
        CSTrace.entering(CLASS_NAME, METHOD_NAME, TRACE_TAG, params);
      }
      // Asserts that the stored query exists before newQueryInstance is asked to build it from the
      // empty parameter array.
      GrndsAsserting.invariant(getQueryStore().contains(FIND_ALL_LOCALE), "Query FindAllLocale does not exist in queryStore");
      QueryInstance instance = getQueryStore().newQueryInstance(FIND_ALL_LOCALE, params);
      LocaleList results = findByQuery(instance);
      // Zero matches give an empty array rather than null; the assignment also feeds the exit
      // trace.
      return ret = (Locale[]) results.toList().toArray(new Locale[0]);
    } catch (QueryException e) {
      String msg = "Could not find " + CLASS_NAME + " by ";
      logger.log(GrndsLevel.CRITICAL, msg, e);
      if (CSTrace.isLoggable(TRACE_TAG)) {
        CSTrace.catching(CLASS_NAME, METHOD_NAME, TRACE_TAG, e);
      }
      throw new S1Exception(msg, e);
    } catch (S1Exception e) {
      // The rethrown message adds a prefix to the cause's own message, so "bad key" becomes
      // "S1Exception from findByQuery: bad key".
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
    // Every hook resolves the mediator again from DataMediationFactory by Locale's class name
    // instead of caching it. If the mediator registered under that name is not a
    // DefaultDataMediator, the cast throws ClassCastException here.
    DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Locale.class.getName());
    return mediator.findByObjectId(domainClass, oid);
  }

	/**
	 * @see com.s1.arch.common.BusinessObjectFactory#internalFindBeanListByQuery(QueryInstance, QueryProjectionDefinition)
	 */
	protected List internalFindBeanListByQuery(QueryInstance queryInstance, QueryProjectionDefinition projection) throws DataMediationException {
		DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Locale.class.getName());
		return mediator.findBeanListByQuery(queryInstance, projection);
	}

  /**
   * @see com.s1.arch.common.BusinessObjectFactory#internalFindByBusinessKey(BusinessKey, boolean)
   */
  protected ValueObject internalFindByBusinessKey(BusinessKey businessKey, boolean loadDependents) throws DataMediationException {
    DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Locale.class.getName());
    // When called from findByBusinessKey, the key already has an owning class; the key and the
    // loadDependents flag are handed to the mediator as they are.
    return mediator.findByBusinessKey(businessKey, loadDependents);
  }

  /**
   * @see com.s1.arch.common.BusinessObjectFactory#internalFindProjectionListByQuery(QueryInstance)
   */
  protected ProjectionList internalFindProjectionListByQuery(QueryInstance queryInstance) throws DataMediationException {
    DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Locale.class.getName());
    return mediator.findProjectionListByQuery(queryInstance);
  }

  /**
   * @see com.s1.arch.common.BusinessObjectFactory#internalFindByObjectIdNoDependents(Class, ObjectId)
   */
  protected ValueObject internalFindByObjectIdNoDependents(Class domainClass, ObjectId oid) throws DataMediationException {
    DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Locale.class.getName());
    return mediator.findByObjectIdNoDependents(domainClass, oid);
  }

  /**
   * @see com.s1.arch.common.BusinessObjectFactory#internalFindPagedCollectionByQuery(String, QueryInstance, int, int)
   */
  protected PagedCollection internalFindPagedCollectionByQuery(String collectionName, QueryInstance instance, int size, int overlap) throws DataMediationException {
    DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Locale.class.getName());
    return mediator.findPagedCollectionByQuery(collectionName, instance, size, overlap);
  }

  /**
   * @see com.s1.arch.common.BusinessObjectFactory#internalFindByQuery(QueryInstance)
   */
  protected ValueObjectList internalFindByQuery(QueryInstance queryInstance) throws DataMediationException {
    DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Locale.class.getName());
    return mediator.findByQuery(queryInstance);
  }

	/**
	 * @see com.s1.arch.common.BusinessObjectFactory#internalFindBeanPagedCollectionByQuery(QueryInstance, QueryProjectionDefinition, int, int)
	 */
	protected PagedCollection internalFindBeanPagedCollectionByQuery(QueryInstance instance, QueryProjectionDefinition projection, int size, int overlap) throws DataMediationException {
		DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Locale.class.getName());
		return mediator.findBeanPagedCollectionByQuery(instance, projection, size, overlap);
	}

  /**
   * @see com.s1.arch.i18n.locale.LocaleFactory#findByObjectId(ObjectId)
   */
  public Locale findByObjectId(ObjectId id) throws S1Exception {
    Locale result = null;
    // A null from the mediator comes back as a null Locale; a non-null value must be a
    // LocaleValue, or the cast fails.
    LocaleValue value = (LocaleValue) internalFindByObjectId(Locale.class, id);
    if (value != null) {
      result = new ConcreteLocale(value);
    }
    return result;
  }

  /**
   * @see LocaleFactory#findBeanListByQuery(QueryInstance, QueryProjectionDefinition)
   */
  public List findBeanListByQuery(QueryInstance queryInstance, QueryProjectionDefinition projection) throws DataMediationException {
    // The bean, projection and bean-paged finders return the mediator's output directly, with no
    // ConcreteLocale wrapping.
    return internalFindBeanListByQuery(queryInstance, projection);
  }

  /**
   * @see com.s1.arch.i18n.locale.LocaleFactory#findByBusinessKey(BusinessKey, boolean)
   */
  public Locale findByBusinessKey(BusinessKey businessKey, boolean loadDependents) throws S1Exception {
    Locale result = null;
    // Rejects a null key up front, before its owning class is read.
    GrndsAsserting.precondition((businessKey != null), "findByBusinessKey cannot be exceuted with null businesskey.");
    // Defaults the owning class to Locale's class descriptor; the caller's key is changed in place
    // and keeps this value afterwards.
    if (businessKey.getOwningClass() == null) {
      businessKey.setOwningClass(MetaService.getInstance().getClassDescriptor(Locale.class.getName()));
    }
    LocaleValue value = (LocaleValue) internalFindByBusinessKey(businessKey, loadDependents);
    if (value != null) {
      result = new ConcreteLocale(value);
    }
    return result;
  }

  /**
   * @see com.s1.arch.i18n.locale.LocaleFactory#findProjectionListByQuery(QueryInstance)
   */
  public ProjectionList findProjectionListByQuery(QueryInstance queryInstance) throws DataMediationException {
    return internalFindProjectionListByQuery(queryInstance);
  }

  /**
   * @see com.s1.arch.i18n.locale.LocaleFactory#findByObjectIdNoDependents(ObjectId)
   */
  public Locale findByObjectIdNoDependents(ObjectId id) throws S1Exception {
    Locale result = null;
    LocaleValue value = (LocaleValue) internalFindByObjectIdNoDependents(Locale.class, id);
    if (value != null) {
      result = new ConcreteLocale(value);
    }
    return result;
  }

  /**
   * @see com.s1.arch.i18n.locale.LocaleFactory#findPagedCollectionByQuery(String, QueryInstance, int, int)
   */
  public LocalePagedCollection findPagedCollectionByQuery(String collectionName, QueryInstance instance, int size, int overlap) throws S1Exception {
    // The cast to LocalePagedCollection holds only if the mediator returns that type for Locale
    // queries; size and overlap are not validated here.
    return (LocalePagedCollection) internalFindPagedCollectionByQuery(collectionName, instance, size, overlap);
  }

  /**
   * @see com.s1.arch.i18n.locale.LocaleFactory#findPagedCollectionByQuery(QueryInstance, int)
   */
  public LocalePagedCollection findPagedCollectionByQuery(QueryInstance instance, int size) throws S1Exception {
    // Passes a null collection name and an overlap of 0, so a call with (q, 50) runs as (null, q,
    // 50, 0).
    return findPagedCollectionByQuery(null, instance, size, 0);
  }

  /**
   * @see com.s1.arch.i18n.locale.LocaleFactory#findByQuery(QueryInstance)
   */
  public LocaleList findByQuery(QueryInstance queryInstance) throws S1Exception {
    // toBusinessList converts the mediator's value objects into business objects before the
    // LocaleList cast; getAll builds its array from this list.
    return (LocaleList) internalFindByQuery(queryInstance).toBusinessList();
  }

	/**
	 * @see com.s1.arch.i18n.locale.LocaleFactory#findBeanPagedCollectionByQuery(QueryInstance, QueryProjectionDefinition, int, int)
	 */
	public PagedCollection findBeanPagedCollectionByQuery(QueryInstance instance, QueryProjectionDefinition projection, int size, int overlap) throws DataMediationException {
		return internalFindBeanPagedCollectionByQuery(instance, projection, size, overlap);
	}

  /**
   * System logger, used here only by the catch blocks in getAll.
   */
  private static final GrndsLogger logger = GrndsLogger.getLogger("cs.system.logger");
}
