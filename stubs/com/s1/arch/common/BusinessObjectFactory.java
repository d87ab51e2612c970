/* Stand-in for the outside S1 framework: the base of the generated business object factories. */
package com.s1.arch.common;

import com.s1.arch.mediation.DataMediationException;
import com.s1.arch.pagedcollection.PagedCollection;
import com.s1.arch.projection.QueryProjectionDefinition;
import com.s1.arch.query.QueryInstance;
import com.s1.arch.query.QueryStore;
import com.s1.arch.query.exception.QueryNotFoundException;
import com.s1.arch.query.meta.QueryMetaRepository;
import com.s1.arch.utilities.ObjectId;

import java.util.List;

public abstract class BusinessObjectFactory {
    private final Class domainClass;

    protected BusinessObjectFactory(Class domainClass) {
        this.domainClass = domainClass;
    }

    /**
     * The factory that the meta data names for a domain class instead of the
     * generated one. This stand-in's meta data names none.
     */
    public static BusinessObjectFactory getCustomFactoryImplementation(String domainClassName) {
        return null;
    }

    public QueryStore getQueryStore() {
        return QueryMetaRepository.getRepository().getQueriesForClass(domainClass);
    }

    public QueryInstance newQueryInstance(String queryName, Object... params) throws QueryNotFoundException {
        return getQueryStore().newQueryInstance(queryName, params);
    }

    protected abstract ValueObject internalFindByObjectId(Class domainClass, ObjectId oid)
            throws DataMediationException;

    protected abstract ValueObject internalFindByObjectIdNoDependents(Class domainClass, ObjectId oid)
            throws DataMediationException;

    protected abstract ValueObject internalFindByBusinessKey(BusinessKey businessKey, boolean loadDependents)
            throws DataMediationException;

    protected abstract ValueObjectList internalFindByQuery(QueryInstance queryInstance)
            throws DataMediationException;

    protected abstract List internalFindBeanListByQuery(QueryInstance queryInstance,
            QueryProjectionDefinition projection) throws DataMediationException;

    protected abstract ProjectionList internalFindProjectionListByQuery(QueryInstance queryInstance)
            throws DataMediationException;

    protected abstract PagedCollection internalFindPagedCollectionByQuery(String collectionName,
            QueryInstance instance, int size, int overlap) throws DataMediationException;

    protected abstract PagedCollection internalFindBeanPagedCollectionByQuery(QueryInstance instance,
            QueryProjectionDefinition projection, int size, int overlap) throws DataMediationException;
}
