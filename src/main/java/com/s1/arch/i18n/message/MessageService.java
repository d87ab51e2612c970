/*
 * Declares lookups, queries and persistence for Message values. Messages are found by msgcode
 * alone or with a locale, by ObjectId, by business key, or by a named query with positional
 * parameters. A named query can return a list, a projection list or a paged collection.
 */
package com.s1.arch.i18n.message;

import com.s1.arch.common.BusinessKey;
import com.s1.arch.common.ProjectionList;
import com.s1.arch.exception.S1Exception;
import com.s1.arch.i18n.locale.LocaleValue;
import com.s1.arch.utilities.ObjectId;
import java.rmi.RemoteException;

/**
 * The message service: finds, stores and deletes translated messages.
 */
public interface MessageService {
    MessageValueList findByMsgCodeAndLocale(String msgcode, LocaleValue locale) throws S1Exception, RemoteException;
    MessageValueList findByMsgCode(String msgcode) throws S1Exception;
    MessageValue findMessageByObjectId(ObjectId id) throws S1Exception;
    /**
     * loadBusinessObject chooses whether the business object is loaded along with the value.
     */
    MessageValue findMessageByBusinessKey(BusinessKey businessKey, boolean loadBusinessObject) throws S1Exception;
    ProjectionList findMessageProjectionListByQuery(String queryName, Object[] params) throws S1Exception;
    MessageValue findMessageByObjectIdNoDependents(ObjectId id) throws S1Exception;
    MessagePagedCollection findMessagePagedCollectionByQuery(String queryName, Object[] params, int pageSize) throws S1Exception;
    /**
     * Same as the pageSize overload above, with an added overlap count.
     */
    MessagePagedCollection findMessagePagedCollectionByQuery(String queryName, Object[] params, int pageSize, int overlap) throws S1Exception;
    MessageValueList findMessageByQuery(String queryName, Object[] params) throws S1Exception;
    MessageValue store(MessageValue value) throws S1Exception, RemoteException;
    void delete(MessageValue value) throws S1Exception, RemoteException;
    void deleteSpecialized(MessageValue value) throws S1Exception, RemoteException;
}
