package com.s1.arch.i18n.country;

import com.s1.arch.exception.S1Exception;
import com.s1.arch.i18n.locale.LocaleService;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.grnds.facility.factory.GrndsFactory;
import org.grnds.facility.factory.GrndsFactoryException;
import org.grnds.foundation.s1assert.GrndsAsserting;

/**
 * The CountryTable is a static reference table which can be used to retrieve common information
 * regarding Countries. 
 */
public class CountryTable
{
	//****************************************************************************
	// member data
	//****************************************************************************
	private static CountryTable instance = null;
	private static HashMap<String,CountryValue> inlCodeHashMap = null;
	private static HashMap<String,CountryValue> alpha2CodeHashMap =  null;
	private static HashMap<String,CountryValue> alpha3CodeHashMap = null;
	private static HashMap<String,CountryValue> numCodeHashMap = null;
	
	//the country list
	private static List countryList = null;

	//****************************************************************************
	// Constructors
	//****************************************************************************
	private CountryTable()
	{
		loadCountryCache();
	}

	//****************************************************************************
	// public methods
	//****************************************************************************

	/**
	 * Returns the single CountryTable, loading the country cache on first use.
	 */
	public static CountryTable getInstance()
	{
		// Only the first caller builds the cache; later callers get the existing instance.
		synchronized (CountryTable.class)
		{
			if (instance == null) instance = new CountryTable();
		}
		return instance;
	}

	private static void loadCountryCache()
	{
		LocaleService ls = null;
		try
		{
			ls = (LocaleService)GrndsFactory.produce("LocaleService");
		}
		catch (GrndsFactoryException e1)
		{
			GrndsAsserting.fail(
				"Error loading Country data from database. " + "Could not get LocaleService",
				e1);
		}

		try
		{
			//Get a list of CountryValue's
			countryList = (List)ls.findAllCountries().toList();
			
		}
		catch (RemoteException e)
		{
			GrndsAsserting.fail("Error loading Currency data. " + "RemoteException", e);
		}
		catch (S1Exception e)
		{
			GrndsAsserting.fail("Error loading Currency data using LocaleService", e);
		}

		int size = countryList.size();
		
		
		//Create the map based on objectId as well as Isocode	
		inlCodeHashMap = new HashMap<String,CountryValue> (size);			
		// Initial capacity is the country count; every map receives at most one entry per country.
		alpha2CodeHashMap = new HashMap<String,CountryValue> (size);
		alpha3CodeHashMap = new HashMap<String,CountryValue> (size);
		numCodeHashMap = new HashMap<String,CountryValue> (size);
	
		Iterator itr = countryList.iterator();
		 
		while (itr.hasNext())
		{	
			CountryValue item = (CountryValue) itr.next();
			// Keys are built with String.valueOf, so a numeric code of 4 is stored as "4";
			// getByIsoNumericCode builds its key the same way, so the two must stay in step.
			numCodeHashMap.put(String.valueOf(item.getIsoNumericCode()),item); 
			// HashMap keeps the last entry put, so if two countries share a code, the one later in
			// the list wins.
			alpha2CodeHashMap.put(item.getIsoAlpha2Code(),item);
			alpha3CodeHashMap.put(item.getIsoAlpha3Code(),item);
			// This map is keyed by the object id's string form, which is what getByCountryCode
			// expects.
			inlCodeHashMap.put(item.getObjectId().toString(),item); 			
		}
	}

	/**
	 * Returns a bean that represents the Country, based on their key. 
	 * This method uses the cached country data rather than hitting the database.
	 * @param countryCode the object id string that uniquely identifies a particular
	 * Country.
	 * @return a CountryValue object.
	 */
	public static CountryValue getByCountryCode(String countryCode)
		throws CountryUnknownException
	{
		final String METHOD_NAME = "getByKey(String countryKey)";
		// Every static lookup calls getInstance first so the maps are filled before they are read;
		// without it they would still be null.
		getInstance();
		// An unknown code raises CountryUnknownException instead of returning null.
		CountryValue c = inlCodeHashMap.get(countryCode);
		if (c == null) 
			throw new CountryUnknownException(METHOD_NAME);
		else 
			return c;
	}
	
	/**
	 * Returns a bean that represents the Country, based on their key. 
	 * This method uses the cached country data rather than hitting the database.
	 * @param alpha2Code the ISO alpha-2 code that uniquely identifies a particular
	 * Country.
	 * @return a CountryValue object.
	 */
	public static CountryValue getByIsoAlpha2Code(String alpha2Code)
		throws CountryUnknownException
	{
		final String METHOD_NAME = "getByIsoAlpha2Code(String alpha2Code)";
		getInstance();
		CountryValue c = alpha2CodeHashMap.get(alpha2Code);
		if (c == null) 
			throw new CountryUnknownException(METHOD_NAME);
		else 
			return c;
	}
	
	/**
	 * Returns a bean that represents the Country, based on their key. 
	 * This method uses the cached country data rather than hitting the database.
	 * @param alpha3Code the ISO alpha-3 code that uniquely identifies a particular
	 * Country.
	 * @return a CountryValue object.
	 */
	public static CountryValue getByIsoAlpha3Code(String alpha3Code)
		throws CountryUnknownException
	{
		final String METHOD_NAME = "getByIsoAlpha3Code(String alpha3Code)";
		getInstance();
		CountryValue c = alpha3CodeHashMap.get(alpha3Code);
		if (c == null) 
			throw new CountryUnknownException(METHOD_NAME);
		else 
			return c;
	}
	
	/**
	 * Returns a bean that represents the Country, based on their key. 
	 * This method uses the cached country data rather than hitting the database.
	 * @param numericCode the ISO numeric code that uniquely identifies a particular
	 * Country.
	 * @return a CountryValue object.
	 */
	public static CountryValue getByIsoNumericCode(int numericCode)
		throws CountryUnknownException
	{
		final String METHOD_NAME = "getByIsoNumericCode(int numericCode)";
		getInstance();
		CountryValue c = numCodeHashMap.get(String.valueOf(numericCode));
		if (c == null) 
			throw new CountryUnknownException(METHOD_NAME);
		else 
			return c;
	}
	
	/**
	 * Returns an array containing all currently supported countries
	 */
	public static CountryValue[] getCountriesList()
	{
		getInstance();
		 
		// Each call returns a new array, so changes to it do not affect the cached list; returns
		// null if no list was loaded.
		return (countryList != null) ? toArray(countryList) : null;
	}

	/**
	 * Returns an count for currently supported Countries
	 */
	public static int getNoOfCountries()
	{
		getInstance();
		// Reports 0 when no list was loaded.
		return (countryList != null) ? countryList.size() : 0;
	}		

	private static CountryValue[] toArray(List list)
	{
		int sz = list.size();
		CountryValue[] ret = new CountryValue[sz];
		for (int i = 0; i < sz; i++)
		{
			ret[i] = (CountryValue)list.get(i);
		}
		return ret;
	}
}
