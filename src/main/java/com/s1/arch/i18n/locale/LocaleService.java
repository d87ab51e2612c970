/*
 * Declares the find, query, store and delete operations for locales and the reference data around
 * them: languages, countries, states and currencies. Locales have finders by ObjectId, by business
 * key and by named query with positional parameters, which return a list, a projection list or a
 * paged collection. The other types have only list-style finders. Several methods also declare
 * RemoteException, which callers must handle.
 */
package com.s1.arch.i18n.locale;

import com.s1.arch.common.BusinessKey;
import com.s1.arch.common.ProjectionList;
import com.s1.arch.exception.S1Exception;
import com.s1.arch.i18n.country.CountryValueList;
import com.s1.arch.i18n.currency.CurrencyValueList;
import com.s1.arch.i18n.state.StateValueList;
import com.s1.arch.utilities.ObjectId;
import java.rmi.RemoteException;

/**
 * The locale and related meta data service: locales, languages, countries, states and currencies.
 */
public interface LocaleService {
    CurrencyValueList findAllActiveCurrency() throws S1Exception;
    LanguageValue[] getAllLanguages() throws S1Exception;
    CountryValueList findAllActiveCountry() throws S1Exception;
    CurrencyValueList findAllCurrency() throws S1Exception;
    LocaleValue[] getAll() throws S1Exception, RemoteException;
    CountryValueList findAllCountries() throws S1Exception, RemoteException;
    /**
     * The country is passed as an Integer, not as an ObjectId or a CountryValue.
     */
    StateValueList findStatesForCountry(Integer thisCountry) throws S1Exception, RemoteException;
    LocaleValue findLocaleByObjectId(ObjectId id) throws S1Exception;
    /**
     * loadDependents chooses whether the locale's dependents are loaded along with it.
     */
    LocaleValue findLocaleByBusinessKey(BusinessKey businessKey, boolean loadDependents) throws S1Exception;
    ProjectionList findLocaleProjectionListByQuery(String queryName, Object[] params) throws S1Exception;
    LocaleValue findLocaleByObjectIdNoDependents(ObjectId id) throws S1Exception;
    LocalePagedCollection findLocalePagedCollectionByQuery(String queryName, Object[] params, int size) throws S1Exception;
    /**
     * Same as the three-argument form, with an added overlap count.
     */
    LocalePagedCollection findLocalePagedCollectionByQuery(String queryName, Object[] params, int size, int overlap) throws S1Exception;
    LocaleValueList findLocaleByQuery(String queryName, Object[] params) throws S1Exception;
    LocaleValue store(LocaleValue value) throws S1Exception, RemoteException;
    void delete(LocaleValue value) throws S1Exception, RemoteException;
    void deleteSpecialized(LocaleValue value) throws S1Exception, RemoteException;
}
