package com.s1.arch.i18n.message;

import com.s1.arch.common.BusinessKey;
import com.s1.arch.common.BusinessObjectFactory;
import com.s1.arch.common.ProjectionList;
import com.s1.arch.common.ValueObject;
import com.s1.arch.common.ValueObjectList;
import com.s1.arch.exception.S1Exception;
import com.s1.arch.i18n.locale.Locale;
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
 * Abstract factory for Message business objects. Every internal finder asks DataMediationFactory
 * for the mediator registered under Message's class name and casts it to DefaultDataMediator, so
 * that mediator must be a DefaultDataMediator or each finder throws ClassCastException.
 */
public abstract class MessageFactory extends BusinessObjectFactory {

    /**
     * Set on the first getInstance call, or replaced by setInstance. Once it is non-null,
     * getInstance never looks it up again.
     */
    private static MessageFactory factory = null;

    private static final String FIND_BY_MSG_CODE_LOCALE_QUERY = "findByMsgCodeLocaleQuery";

    private static final String FIND_BY_MSG_CODE_QUERY = "findByMsgCodeQuery";

    protected MessageFactory() {
        super(Message.class);
    }

    /**
     * Obtains the singleton instance of the MessageFactory.
     * 
     * @return MessageFactory
     */
    public static final synchronized MessageFactory getInstance() {
        // A factory registered through setInstance before the first getInstance call takes
        // precedence, so the meta lookup is skipped.
        if (factory == null) {
            loadInstance();
        }
        return factory;
    }

    /**
     * Loads the correct implementation of the MessageFactory.
     */
    private static void loadInstance() {
        // The custom implementation is looked up by Message's fully qualified class name. A null
        // result means none is configured, so ConcreteMessageFactory is used.
        BusinessObjectFactory customFactory = BusinessObjectFactory.getCustomFactoryImplementation(Message.class
                .getName());
        if (customFactory == null) {
            factory = new ConcreteMessageFactory();
        } else {
            // A configured class that is not a MessageFactory fails this invariant before the cast
            // below can throw ClassCastException.
            GrndsAsserting.invariant((customFactory instanceof MessageFactory),
                    "meta defined custom implementation is not a valid MessageFactory");
            factory = (MessageFactory) customFactory;
        }
    }

    /**
     * Registers a custom implementation of the MessageFactory.
     */
    public static final void setInstance(MessageFactory factoryImpl) {
        // Replaces whatever instance is current. Passing null makes the next getInstance call load
        // the instance again.
        factory = factoryImpl;
    }

    /**
     * Find a collection of messages that match a message code and locale
     * 
     * @param msgcode
     *            The message code of the message to find
     * @param locale
     *            The locale of the message to find
     * @return a populated MessageList object or an empty list
     */
    public MessageList findByMsgCodeAndLocale(String msgcode, Locale locale) throws S1Exception {
        // ret stays null unless the query succeeds, so the exit trace in finally reports null on
        // failure.
        String METHOD_NAME = "findByMsgCodeAndLocale(String msgcode, Locale locale)";
        MessageList ret = null;
        try {
            // The parameter order, message code then locale, must match the parameter order
            // declared by the named query.
            Object[] params = new Object[] { msgcode, locale };
            if (CSTrace.isLoggable(TRACE_TAG)) {
                CSTrace.entering(CLASS_NAME, METHOD_NAME, TRACE_TAG, params);
            }

            // The named query must be registered in the query store. Otherwise this invariant
            // fails before newQueryInstance is called.
            GrndsAsserting.invariant(getQueryStore().contains(FIND_BY_MSG_CODE_LOCALE_QUERY),
                    "Query " + FIND_BY_MSG_CODE_LOCALE_QUERY + " does not exist in queryStore");
            QueryInstance instance = getQueryStore().newQueryInstance(FIND_BY_MSG_CODE_LOCALE_QUERY, params);
            MessageList results = findByQuery(instance);
            ret = results;
            return results;
        } catch (QueryException e) {
            // handle exception raised from newQueryInstance (invalid query or
            // parameter types)
            String msg = "Could not find " + CLASS_NAME + " by msgcode, locale";
            logger.log(GrndsLevel.CRITICAL, msg, e);
            if (CSTrace.isLoggable(TRACE_TAG)) {
                CSTrace.catching(CLASS_NAME, METHOD_NAME, TRACE_TAG, e);
            }
            // Callers only ever see S1Exception. A QueryException from building the instance is
            // wrapped, and an S1Exception from findByQuery is wrapped again with its message
            // prefixed.
            throw new S1Exception(msg, e);

        } catch (S1Exception e) {
            // handle exception raised from findByQuery
            String msg = "S1Exception from findByQuery: " + e.getMessage();
            logger.log(GrndsLevel.CRITICAL, msg, e);
            if (CSTrace.isLoggable(TRACE_TAG)) {
                CSTrace.catching(CLASS_NAME, METHOD_NAME, TRACE_TAG, e);
            }
            throw new S1Exception(msg, e);
        } finally {
            // Runs on both return and throw, so every traced entry has a matching exit.
            if (CSTrace.isLoggable(TRACE_TAG)) {
                CSTrace.exiting(CLASS_NAME, METHOD_NAME, TRACE_TAG, ret);
            }
        }
    }

    /**
     * Find a collection of messages that match a message code
     * 
     * @param msgcode
     *            The message code of the message to find
     * @return a populated MessageList object or an empty list
     */
    public MessageList findByMsgCode(String msgcode) throws S1Exception {
        String METHOD_NAME = "findByMsgCode(String msgcode)";
        MessageList ret = null;
        try {
            Object[] params = new Object[] { msgcode };
            if (CSTrace.isLoggable(TRACE_TAG)) {
                CSTrace.entering(CLASS_NAME, METHOD_NAME, TRACE_TAG, params);
            }

            // Same rule as findByMsgCodeAndLocale: the query must exist in the store, and its
            // single parameter is the message code.
            GrndsAsserting.invariant(getQueryStore().contains(FIND_BY_MSG_CODE_QUERY),
                    "Query " + FIND_BY_MSG_CODE_QUERY + " does not exist in queryStore");
            QueryInstance instance = getQueryStore().newQueryInstance(FIND_BY_MSG_CODE_QUERY, params);
            MessageList results = findByQuery(instance);
            ret = results;
            return results;
        } catch (QueryException e) {
            // handle exception raised from newQueryInstance (invalid query or
            // parameter types)
            String msg = "Could not find " + CLASS_NAME + " by msgcode";
            logger.log(GrndsLevel.CRITICAL, msg, e);
            if (CSTrace.isLoggable(TRACE_TAG)) {
                CSTrace.catching(CLASS_NAME, METHOD_NAME, TRACE_TAG, e);
            }
            throw new S1Exception(msg, e);

        } catch (S1Exception e) {
            // handle exception raised from findByQuery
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
     * ProtectedFind method for ValueObject. Perform a findByObjectId (internal)
     * 
     * @param oid
     *            caller-supplied ObjectId.
     * @return a matching ValueObject.
     * @throws DataMediationException
     */
    protected ValueObject internalFindByObjectId(Class domainClass,
            ObjectId oid) throws DataMediationException {
        DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
                Message.class.getName());
        return mediator.findByObjectId(domainClass, oid);
    }

    /**
     * ProtectedFind method for ValueBeanCollection. Perform a findBeanListByQuery (internal)
     * 
     * @param queryInstance
     *            caller-supplied QueryInstance
     * @param projection
     *            caller-supplied QueryProjectionDefinition
     * @return a matching bean list.
     * @throws DataMediationException
     */
    protected List internalFindBeanListByQuery(QueryInstance queryInstance, QueryProjectionDefinition projection)
            throws DataMediationException {
        DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
                Message.class.getName());
        return mediator.findBeanListByQuery(queryInstance, projection);
    }

    /**
     * ProtectedFind method for ValueObject. Perform a findByBusinessKey
     * (internal)
     * 
     * @param businessKey
     * @param loadDependents
     *            a flag set by caller to indicate that all dependents should be
     *            loaded.
     * @return a matching ValueObject.
     * @throws DataMediationException
     */
    protected ValueObject internalFindByBusinessKey(
            BusinessKey businessKey, boolean loadDependents) throws DataMediationException {
        DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
                Message.class.getName());
        return mediator.findByBusinessKey(businessKey, loadDependents);
    }

    /**
     * ProtectedFind method for ProjectionList. Perform a
     * findProjectionListByQuery (internal)
     * 
     * @param queryInstance
     *            object.
     * @return a ProjectionList object.
     * @throws DataMediationException
     */
    protected ProjectionList internalFindProjectionListByQuery(QueryInstance queryInstance)
            throws DataMediationException {
        DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
                Message.class.getName());
        return mediator.findProjectionListByQuery(queryInstance);
    }

    /**
     * ProtectedFind method for ValueObject. Perform a findByObjectIdNoDependents (internal)
     * 
     * @param oid
     *            caller-supplied ObjectId.
     * @return a matching ValueObject.
     * @throws DataMediationException
     */
    protected ValueObject internalFindByObjectIdNoDependents(Class domainClass,
            ObjectId oid) throws DataMediationException {
        DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
                Message.class.getName());
        return mediator.findByObjectIdNoDependents(domainClass, oid);
    }

    /**
     * ProtectedFind method for PagedCollection. Perform a
     * findPagedCollectionByQuery (internal)
     * 
     * @param instance
     *            of query.
     * @return a PagedCollection object.
     * @throws DataMediationException
     */
    protected PagedCollection internalFindPagedCollectionByQuery(
            java.lang.String collectionName, com.s1.arch.query.QueryInstance instance, int size, int overlap)
            throws DataMediationException {
        DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
                Message.class.getName());
        return mediator.findPagedCollectionByQuery(collectionName, instance, size, overlap);
    }

    /**
     * ProtectedFind method for ValueObjectList. Perform a findByQuery (internal)
     * 
     * @param queryInstance
     * @return a ValueObjectList object.
     * @throws DataMediationException
     */
    protected ValueObjectList internalFindByQuery(QueryInstance queryInstance)
            throws DataMediationException {
        DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
                Message.class.getName());
        return mediator.findByQuery(queryInstance);
    }

    /**
     * ProtectedFind method for PagedCollection. Perform a
     * findBeanPagedCollectionByQuery (internal)
     * 
     * @param instance
     *            of query.
     * @return a PagedCollection object.
     * @throws DataMediationException
     */
    protected PagedCollection internalFindBeanPagedCollectionByQuery(
            com.s1.arch.query.QueryInstance instance, com.s1.arch.projection.QueryProjectionDefinition projection,
            int size, int overlap) throws DataMediationException {
        DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(
                Message.class.getName());
        return mediator.findBeanPagedCollectionByQuery(instance, projection, size, overlap);
    }

    /**
     * Find an object by object-id.
     *
     * @return a populated Message object
     */
    public Message findByObjectId(ObjectId id) throws S1Exception {
        Message result = null;

        // A null value from the mediator means no match. It is returned as null rather than
        // thrown.
        MessageValue value = (MessageValue) internalFindByObjectId(Message.class, id);

        if (value != null) {
            result = new ConcreteMessage(value);
        }
        return result;
    }

    /**
     * Execute QueryInstance and return a List of DTOs.
     *
     * @param queryInstance
     * @param projection
     * @return list of beans
     */
    public java.util.List findBeanListByQuery(QueryInstance queryInstance, QueryProjectionDefinition projection)
            throws DataMediationException {
        return internalFindBeanListByQuery(queryInstance, projection);
    }

    /**
     * Find an object by key.
     *
     * @return a populated Message object
     */
    public Message findByBusinessKey(BusinessKey businessKey, boolean loadDependents)
            throws S1Exception {
        Message result = null;
        // Checked before businessKey is dereferenced below.
        GrndsAsserting.precondition(businessKey != null, "findByBusinessKey cannot be exceuted with null businesskey.");
        // This mutates the caller's BusinessKey. The owning class stays set on the passed object
        // after this call returns.
        if (businessKey.getOwningClass() == null) {
            // Convenience: notice that calling method didn't specify BusinessKey descriptor owningClass
            // So, assume owning class is the current business object owning class
            businessKey.setOwningClass(MetaService.getInstance().getClassDescriptor("com.s1.arch.i18n.message.Message"));
        }
        // The value must be a MessageValue, or this cast throws ClassCastException. A null value
        // yields a null result.
        MessageValue value = (MessageValue) internalFindByBusinessKey(businessKey, loadDependents);

        if (value != null) {
            result = new ConcreteMessage(value);
        }
        return result;
    }

    /**
     * Execute QueryInstance and return a ProjectionList.
     *
     * @param queryInstance
     * @return a ProjectionList
     */
    public ProjectionList findProjectionListByQuery(QueryInstance queryInstance)
            throws DataMediationException {
        return internalFindProjectionListByQuery(queryInstance);
    }

    /**
     * Find an object by object-id without loading its dependents.
     *
     * @return a populated Message object
     */
    public Message findByObjectIdNoDependents(ObjectId id) throws S1Exception {
        Message result = null;
        MessageValue value = (MessageValue) internalFindByObjectIdNoDependents(Message.class, id);

        if (value != null) {
            result = new ConcreteMessage(value);
        }
        return result;
    }

    /**
     * Execute QueryInstance and return a MessagePagedCollection
     * object.
     *
     * @param instance
     * @param overlap
     * @return a MessagePagedCollection object.
     */
    public MessagePagedCollection findPagedCollectionByQuery(java.lang.String collectionName,
            com.s1.arch.query.QueryInstance instance, int size, int overlap) throws S1Exception {
        // The mediator must return a MessagePagedCollection for this query, or the cast throws
        // ClassCastException.
        return (MessagePagedCollection) internalFindPagedCollectionByQuery(collectionName, instance, size, overlap);
    }

    /**
     * Execute QueryInstance and return a MessagePagedCollection
     * object.
     *
     * @param instance
     * @return a MessagePagedCollection object.
     */
    public MessagePagedCollection findPagedCollectionByQuery(com.s1.arch.query.QueryInstance instance, int size)
            throws S1Exception {
        // Uses no collection name and an overlap of 0 between pages.
        return findPagedCollectionByQuery(null, instance, size, 0);
    }

    /**
     * Execute QueryInstance and return a MessageList object.
     *
     * @param queryInstance
     * @return A MessageList object.
     */
    public MessageList findByQuery(QueryInstance queryInstance) throws S1Exception {
        // The business list built from the value list must be a MessageList, or the cast throws
        // ClassCastException.
        return (MessageList) internalFindByQuery(queryInstance).toBusinessList();
    }

    /**
     * Execute QueryInstance and return a BeanPagedCollection
     * object.
     *
     * @param instance
     * @param overlap
     * @return a BeanPagedCollection object.
     */
    public PagedCollection findBeanPagedCollectionByQuery(
            com.s1.arch.query.QueryInstance instance, com.s1.arch.projection.QueryProjectionDefinition projection,
            int size, int overlap) throws DataMediationException {
        return internalFindBeanPagedCollectionByQuery(instance, projection, size, overlap);
    }

    /**
     * Used as the class name in trace calls and log messages, rather than this factory's own class
     * name.
     */
    private static final String CLASS_NAME = "Message";

    /**
     * The package trace tag is prefixed with "ejb.". The isLoggable checks and trace calls in the
     * finders use this prefixed tag.
     */
    private static final String TRACE_TAG = "ejb." + Pkg.TRACE_TAG;

    private static final GrndsLogger logger = GrndsLogger
            .getLogger("cs.system.logger");
}
