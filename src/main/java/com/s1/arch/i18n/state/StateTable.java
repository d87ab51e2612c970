/*
 * Loads state/province data once per country and answers lookups by numeric state id, ISO code
 * element or "alpha2-element" subdivision code. init walks CountryTable's countries in order,
 * registers each in countryList/countryA2List, asks the LocaleService for its states and indexes
 * them into per-country maps keyed by numeric country id and by alpha-2 code. Lookups without a
 * country scan those lists in load order and return the first match, so when two countries share a
 * code the earlier-loaded one wins. A single shared instance is built lazily, and refreshStateData
 * rebuilds it from scratch.
 */
package com.s1.arch.i18n.state;

import com.s1.arch.exception.S1Exception;
import com.s1.arch.i18n.country.CountryTable;
import com.s1.arch.i18n.country.CountryUnknownException;
import com.s1.arch.i18n.country.CountryValue;
import com.s1.arch.i18n.locale.LocaleService;
import com.s1.arch.i18n.util.I18nUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.grnds.facility.factory.GrndsFactory;
import org.grnds.facility.factory.GrndsFactoryException;
import org.grnds.foundation.s1assert.GrndsAsserting;

public class StateTable {

	/**
	 * Parsed with new Integer by the no-argument getStatesList, so it must stay a numeric string
	 * matching a country id key in stateMap.
	 */
	private static final String defCountryCode = "5";

	private static final String STATE_CODE_ERR = "State Code not found";

	private static final String ISO_CODE_ERR = "State ISO Code not found";

	private static final String ISO_SUBDIVCODE_ERR = "State ISO Subdivision Code not found";

	/**
	 * Country id keys in CountryTable order; it drives the search order of getByStateCode(String),
	 * and it holds countries even when no states were loaded for them.
	 */
	private final List<Integer> countryList = new ArrayList<Integer>();

	/**
	 * Alpha-2 codes in the same order as countryList; it drives the search order of both ISO
	 * lookups.
	 */
	private final List<String> countryA2List = new ArrayList<String>();

	/**
	 * Per country id, a map from the state's object id string to its value.
	 */
	private final Map<Integer, HashMap<String, StateValue>> stateCodeHashMap = new HashMap<Integer, HashMap<String, StateValue>>();

	/**
	 * Per alpha-2 code, one map holding each state under both its bare ISO code element and its
	 * "alpha2-element" subdivision code.
	 */
	private final Map<String, HashMap<String, StateValue>> textCodeHashMap = new HashMap<String, HashMap<String, StateValue>>();

	private final Map<Integer, StateValueList> stateMap = new HashMap<Integer, StateValueList>();

	private static StateTable instance = null;

	private StateTable() {
		init();
	}

	private void init() {
		CountryValue[] countries = CountryTable.getCountriesList();
		int numCountries = countries == null ? 0 : countries.length;
		for (int i = 0; i < numCountries; i++) {
			CountryValue item = countries[i];
			Integer countryCode = createCountryCode(item);
			loadStateData(countryCode, item.getIsoAlpha2Code());
		}
	}

	private Integer createCountryCode(CountryValue countryValue) {
		// The object id is narrowed to int so that the key equals the Integer keys that
		// getStatesList(Integer) receives.
		int objIdAsInt = (int) countryValue.getObjectId().getId();
		return new Integer(objIdAsInt);
	}

	public static synchronized StateTable getInstance() {
		if (instance == null) {
			instance = new StateTable();
		}
		return instance;
	}

	/**
	 * Builds a new table and swaps it into the singleton slot; this object itself is not changed,
	 * so callers keeping an old reference still see the old data.
	 */
	public void refreshStateData() {

		synchronized (StateTable.class) {
			instance = new StateTable();
		}
	}

	public StateValue getByStateCode(String stateCode) throws StateUnknownException {
		HashMap hm = null;
		StateValue s = null;
		// The first country in load order that has the code wins, and countries without a state
		// map are skipped.
		Iterator itr = countryList.iterator();
		while (itr.hasNext()) {
			hm = stateCodeHashMap.get(itr.next());
			if (hm == null) {
				continue;
			}
			s = (StateValue) hm.get(stateCode);
			if (s != null) {
				break;
			}
		}

		if (s == null) {
			throw new StateUnknownException(STATE_CODE_ERR);
		}
		return s;

	}

	/**
	 * Because isoCodeMap also holds subdivision keys, a full code such as "XX-YY" matches here as
	 * well as a bare "YY".
	 */
	public StateValue getByIsoCodeElement(String isoCodeElement) throws StateUnknownException {
		HashMap hm = null;
		StateValue s = null;
		Iterator itr = countryA2List.iterator();
		while (itr.hasNext()) {
			hm = textCodeHashMap.get(itr.next());
			if (hm == null) {
				continue;
			}
			s = (StateValue) hm.get(isoCodeElement);
			if (s != null) {
				break;
			}
		}

		if (s == null) {
			throw new StateUnknownException(ISO_CODE_ERR);
		}
		return s;

	}

	/**
	 * Searches the same maps as getByIsoCodeElement, so a bare code element also succeeds here;
	 * only the error message differs.
	 */
	public StateValue getByIsoSubdivisionCode(String isoSubdivisionCode) throws StateUnknownException {
		HashMap hm = null;
		StateValue s = null;
		Iterator itr = countryA2List.iterator();
		while (itr.hasNext()) {
			hm = textCodeHashMap.get(itr.next());
			if (hm == null) {
				continue;
			}
			s = (StateValue) hm.get(isoSubdivisionCode);
			if (s != null) {
				break;
			}
		}

		if (s == null) {
			throw new StateUnknownException(ISO_SUBDIVCODE_ERR);
		}
		return s;
	}

	public StateValue getByStateCode(String stateCode, String countryCode) throws StateUnknownException {

		HashMap hm = null;
		StateValue s = null;
		CountryValue cVal = null;
		// Any failure resolving the country, of whatever type, is reported as an unknown state.
		try {
			cVal = CountryTable.getByCountryCode(countryCode);
		} catch (Exception e) {
			throw new StateUnknownException("Invalid Country Code");
		}
		Integer countryValueKey = createCountryCode(cVal);
		hm = (HashMap) stateCodeHashMap.get(countryValueKey);
		if (hm != null) {
			s = (StateValue) hm.get(stateCode);
		}

		if (s == null) {
			throw new StateUnknownException(STATE_CODE_ERR);
		}
		return s;
	}

	public StateValue getByISOCode(String isoStateCd, String alpha2CountryCd) throws CountryUnknownException,
			StateUnknownException {
		HashMap hm = null;
		StateValue s = null;
		CountryValue cVal = CountryTable.getByIsoAlpha2Code(alpha2CountryCd);

		// The key is the alpha-2 code stored on the CountryValue, not the argument string, so it
		// matches the key written by loadStateData.
		hm = textCodeHashMap.get(cVal.getIsoAlpha2Code());
		if (hm != null) {
			s = (StateValue) hm.get(isoStateCd);
		}

		if (s == null) {
			throw new StateUnknownException(STATE_CODE_ERR);
		}
		return s;

	}

	public StateValue[] getStatesList() throws StateUnknownException, NoStatesException {

		return getStatesList(defCountryCode);

	}

	public StateValue[] getStatesList(String countryCode) throws NoStatesException {

		// A non-numeric string makes new Integer throw NumberFormatException before any lookup.
		return getStatesList(new Integer(countryCode));
	}

	public StateValue[] getStatesList(Integer countryCode) throws NoStatesException {

		final String NO_STATES_ERR = "No states defined for this country";

		StateValueList states = stateMap.get(countryCode);
		// A null entry or an empty list for the country both give the same NoStatesException.
		if (states == null || states.size() == 0) {
			throw new NoStatesException(NO_STATES_ERR);
		}
		return toArray(states.toList());
	}

	public StateValue[] toArray(List list) {
		int size = list.size();
		StateValue[] ret = new StateValue[size];
		for (int i = 0; i < size; i++) {
			// Each element must be a StateValue, or the cast throws ClassCastException.
			ret[i] = (StateValue) list.get(i);
		}

		return ret;
	}

	private void loadCountryList(Integer countryCode, String countryAlpha2Code) {
		countryList.add(countryCode);
		countryA2List.add(countryAlpha2Code);
	}

	private void loadStateData(Integer countryCode, String countryAlpha2Code) {
		// The country is registered before its states are fetched, so a country whose fetch yields
		// null still appears in the search lists but has no maps.
		loadCountryList(countryCode, countryAlpha2Code);
		StateValueList states = getStatesFromLocaleService(countryCode);
		if (states != null) {
			loadStateData(countryCode, countryAlpha2Code, states);
		}
	}

	private StateValueList getStatesFromLocaleService(Integer countryCode) {
		StateValueList states = null;
		try {
			states = ((LocaleService) GrndsFactory.produce("LocaleService")).findStatesForCountry(countryCode);
		} catch (GrndsFactoryException e1) {
			// If fail returns instead of throwing, states stays null and the caller skips indexing
			// for this country.
			GrndsAsserting.fail("Error loading State data from database. Could not get LocaleService", e1);
		} catch (RemoteException e) {
			GrndsAsserting.fail("Error loading State data. RemoteException", e);
		} catch (S1Exception e) {
			GrndsAsserting.fail("Error loading State data using LocaleService", e);
		}
		return states;
	}

	private void loadStateData(Integer countryCode, String countryAlpha2Code, StateValueList states) {
		stateMap.put(countryCode, states);
		int size = states.size();
		HashMap<String, StateValue> stateCodeMap = new HashMap<String, StateValue>(size);
		HashMap<String, StateValue> isoCodeMap = new HashMap<String, StateValue>(size);
		StateValueListIterator itr = states.iterator();
		while (itr.hasNext()) {
			StateValue item = itr.next();
			// Within one country a later state with the same key replaces the earlier one in each
			// map.
			stateCodeMap.put(item.getObjectId().toString(), item);
			isoCodeMap.put(item.getIsoCodeElement(), item);
			// For country "XX" and element "YY", this adds the key "XX-YY" alongside "YY".
			String tmp = I18nUtil.getIsoSubdivisionCode(item, countryAlpha2Code);
			isoCodeMap.put(tmp, item);
		}

		stateCodeHashMap.put(countryCode, stateCodeMap);
		textCodeHashMap.put(countryAlpha2Code, isoCodeMap);
	}
}
