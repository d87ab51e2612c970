package com.s1.arch.i18n.currency;

import com.s1.arch.i18n.locale.LocaleService;

import java.util.HashMap;

import org.grnds.facility.factory.GrndsFactory;
import org.grnds.facility.factory.GrndsFactoryException;
import org.grnds.foundation.s1assert.GrndsAsserting;

/**
 * The CurrencyTable is a static reference table which can be used to retrieve common information
 * regarding Currencies.
 */
public class CurrencyTable
{
	//****************************************************************************
	// member data
	//****************************************************************************
	private static CurrencyTable instance = null;
	private static HashMap<String,CurrencyValue> alpha3CodeHashMap = null;

	//the currency list; the same array is handed out on every call
	private static CurrencyValue[] currencyList = null;

	//****************************************************************************
	// Constructors
	//****************************************************************************
	private CurrencyTable()
	{
		// Each new instance reloads both static caches; getInstance makes only one.
		loadCurrencyCache();
	}

	//****************************************************************************
	// public methods
	//****************************************************************************

	/**
	 * Returns the single CurrencyTable, loading the currency cache on first use.
	 */
	public static CurrencyTable getInstance()
	{
		// Creation happens under the class lock, so concurrent first calls load the cache once.
		synchronized (CurrencyTable.class)
		{
			if (instance == null) instance = new CurrencyTable();
		}
		return instance;
	}

	/**
	 * Both caches are built in locals and published only at the end, so the fields never hold a
	 * half-filled map.
	 */
	private static void loadCurrencyCache()
	{
		LocaleService ls = null;
		try
		{
			ls = (LocaleService)GrndsFactory.produce("LocaleService");
		}
		catch (GrndsFactoryException e1)
		{
			GrndsAsserting.fail(
				"Error loading Currency data from database. " + "Could not get LocaleService",
				e1);
		}

		CurrencyValueList list = null;
		try
		{
			//Get a list of CurrencyValue's
			list = ls.findAllCurrency();
		}
		catch (Exception e)
		{
			GrndsAsserting.fail("Error loading Currency data using LocaleService", e);
		}

		// A null list gives an empty array and map: every lookup then throws
		// UnknownAlpha3CodeException.
		int size = (list == null) ? 0 : list.size();

		CurrencyValue[] values = new CurrencyValue[size];
		HashMap<String,CurrencyValue> alpha3Map = new HashMap<String,CurrencyValue> (size);

		for (int i = 0; i < size; i++)
		{
			CurrencyValue item = list.get(i);
			values[i] = item;
			// With duplicate codes the later entry wins in the map, while the array keeps both.
			alpha3Map.put(item.getAlpha3Code(), item);
		}

		alpha3CodeHashMap = alpha3Map;
		currencyList = values;
	}

	/**
	 * Returns a bean that represents the Currency, based on its ISO alpha-3 code.
	 * This method uses the cached currency data rather than hitting the database.
	 * @param alpha3Code the ISO alpha-3 code that uniquely identifies a particular
	 * Currency.
	 * @return a CurrencyValue object.
	 */
	public static CurrencyValue getByAlpha3Code(String alpha3Code)
		throws UnknownAlpha3CodeException
	{
		// Called only to make sure the cache is loaded; the lookups themselves are static.
		getInstance();
		// A null code goes straight to the exception instead of into the map.
		CurrencyValue c = (alpha3Code == null) ? null : alpha3CodeHashMap.get(alpha3Code);
		if (c == null)
			throw new UnknownAlpha3CodeException(alpha3Code);
		else
			return c;
	}

	/**
	 * Returns an array containing all currencies. The same cached array is
	 * returned on every call: callers must not modify it.
	 */
	public static CurrencyValue[] getCurrencyList()
	{
		// Loads the cache on first use; the array returned is shared.
		getInstance();
		return currencyList;
	}
}
