/*
 * CurrencyInputFormat holds the code of a selected currency, an optional list of allowed
 * currencies, and a cache of formatted labels keyed by alpha3 code. A CurrencyComparator built
 * from the locale and label sorts the list and supplies the locale and sort specifier used for
 * formatting. setCurrencyList sorts the list and fills the label cache at once. getCurrency checks
 * the selected code against the list. getLabel formats and caches a label on a cache miss.
 */
package com.s1.arch.i18n.formatting;

import com.s1.arch.i18n.currency.CurrencyComparator;
import com.s1.arch.i18n.currency.CurrencyNotSupportedException;
import com.s1.arch.i18n.currency.CurrencyTable;
import com.s1.arch.i18n.currency.CurrencyValue;
import com.s1.arch.i18n.currency.UnknownAlpha3CodeException;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.log.CSTrace;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.grnds.foundation.s1assert.GrndsAsserting;

/**
 * Input format for selecting a currency from a list of supported currencies,
 * caching the formatted label of each currency by its alpha3 code.
 */
public class CurrencyInputFormat extends CurrencyOutputFormat
{
  private static final String CLASS_NAME = "CurrencyInputFormat";
  private static final String TRACE_TAG = "com.s1.arch.ui.i18n";
  private final static int TRACE_LEVEL = 9;


  /**
   * Null means no selection; getCurrency and getLabel then return null.
   */
  protected String currencyCode = null;    // identifies selected currency

  protected String formatType;

  /**
   * Null until setCurrencyList runs, or until getCurrency runs with a code set and creates a
   * one-element list.
   */
  protected CurrencyValue currencyList[] = null;

  protected HashMap<String, String> labels  = new HashMap<String, String>();

  protected CurrencyComparator cmp;

  public CurrencyInputFormat(String label, Locale lcl, String formatType)
  {
    // A null locale falls back to the CSLocale default; a null label is read from the default
    // format for formatType in that locale.
    if (lcl == null)
    {
      lcl = CSLocale.getDefault().getLocale();
    }
    if (label == null)
    {
      DefaultFormat format = DefaultFormat.getDefaultFormat(formatType, lcl);
      label = (String)format.getProperty(Constants.CURRENCY_LABEL);
    }
    this.cmp = new CurrencyComparator(lcl, label);
    this.formatType = formatType;
  }

  public CurrencyInputFormat(String label, Locale lcl)
  {
    // Uses Constants.CURRENCY_INPUT as the format type.
    this(label, lcl, Constants.CURRENCY_INPUT);
  }

  public String getSortSpecifier()
  {
    return cmp.getSortSpecifier();
  }

  public Locale getLocale()
  {
    return cmp.getLocale();
  }

  public String getCurencyCode()
  {
    return this.currencyCode;
  }

  public void setCurrencyCode(String currencyCode)
  {
    this.currencyCode = currencyCode;
  }

  public HashMap getLabels()
  {
    return this.labels;
  }

  /**
   * Returns null for any code that has no cached label yet.
   */
  public String getLabel(String currencyCode)
  {
    if (labels == null)
    {
      return null;
    }
    return labels.get(currencyCode);
  }

  public String getLabel() throws FormatException,
                                  CurrencyNotSupportedException,
                                  UnknownAlpha3CodeException
  {
    String lbl = null;
    // getCurrency throws CurrencyNotSupportedException if the selected code is not in the current
    // list.
    CurrencyValue crncy = getCurrency();
    if (crncy != null)
    {
      lbl = getLabel(crncy.getAlpha3Code());
      if (lbl == null)
      {
        // On a cache miss the label is formatted and stored, so later calls for the same code
        // reuse it.
        lbl = CurrencyOutputFormat.format(crncy, getLocale(), getSortSpecifier(), formatType);
        labels.put(crncy.getAlpha3Code(), lbl);
      }
    }
    return lbl;
  }


  public CurrencyValue getCurrency() throws UnknownAlpha3CodeException,
                                            CurrencyNotSupportedException
  {
    String METHOD_NAME = "getCurrency()";
    if (currencyCode != null)
    {
      // get the Currency object for the currencyCode
      CurrencyValue selectedCurrency = CurrencyTable.getInstance().getByAlpha3Code(currencyCode);

      // Stays false unless a list entry matches or no list has been set.
      boolean isSelectedCurrencyFromList = false;
      if (currencyList != null)
      {
        // check whether or not the selected currency is supported
        // this is done by checking whether or not the currency
        // is in the currencyList
        for (int i=0; i<currencyList.length; i++)
        {
          // Linear scan by alpha3 code; the loop stops at the first match.
          if (currencyCode.equals(currencyList[i].getAlpha3Code()))
          {
            isSelectedCurrencyFromList = true;
          }

          // if a match is found exit fast
          if (isSelectedCurrencyFromList)
          {
            break;
          }
        }
      }
      else
      {
        // since the currencyList has not been set
        // create one containing the selected currency
        CurrencyValue list[] = new CurrencyValue[1];
        list[0] = selectedCurrency;
        // Once this one-element list is stored it restricts later selections: with the list
        // holding only USD, a later setCurrencyCode("EUR") makes getCurrency throw.
        currencyList = list;

        // also, we now know that the selected currency is from the list
        isSelectedCurrencyFromList = true;
      }

      if (isSelectedCurrencyFromList)
      {
        return selectedCurrency;
      }
      else
      {
        CSTrace.log(TRACE_LEVEL, CLASS_NAME, METHOD_NAME, TRACE_TAG, "Curency not found in list");
        // The exception carries the rejected code and the list it was checked against.
        throw new CurrencyNotSupportedException(this.currencyCode, currencyList);
      }
    }
    return null;
  }


  public void setCurrency(CurrencyValue crncy)
  {
    // Only the alpha3 code is kept; getCurrency resolves it again through CurrencyTable.
    this.currencyCode = crncy.getAlpha3Code();
  }


  public CurrencyValue[] getCurrencyList()
  {
    return this.currencyList;
  }


  public void setCurrencyList(CurrencyValue[] list)
    throws FormatException
  {
    GrndsAsserting.precondition(list != null, "CurrencyValue list is required");
    // This is an identity comparison: the table's own array is cloned, so the sort below reorders
    // the copy and not the table.
    if (list == CurrencyTable.getInstance().getCurrencyList())
    {
      this.currencyList = list.clone();
    }
    else
    {
      this.currencyList = list;
    }
    // The comparator is applied only when there is more than one entry.
    if (list.length > 1)
    {
      Arrays.sort(currencyList, cmp);
    }
    // This iterates the argument, which may be the unsorted original, but the map is keyed by code
    // so order does not matter; existing labels for the same code are overwritten.
    for (int i=0; i<list.length; i++)
    {
      labels.put(list[i].getAlpha3Code(), format(list[i], getLocale(), getSortSpecifier(), formatType));
    }
  }
}
