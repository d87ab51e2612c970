/*
 * Turns a CurrencyValue into display text for a locale, driven by one or more label kinds such as
 * "name", "symbol", "alpha3" or "neither". format resolves the label string, falling back to the
 * CURRENCY_LABEL property of the locale's default format for the given field type when none is
 * passed. It splits that string on "|" and uses assertions to check that the labels suit the field
 * type. It then renders each label with _format and joins the pieces through Strings.concat with a
 * " " separator, trimming the result.
 */
package com.s1.arch.i18n.formatting;

import com.s1.arch.i18n.currency.CurrencyValue;
import com.s1.arch.i18n.util.I18nUtil;
import com.s1.arch.utilities.Strings;

import java.util.Locale;
import java.util.StringTokenizer;

import org.grnds.foundation.s1assert.GrndsAsserting;

public class CurrencyOutputFormat
{
  /**
   * returns the formatted string for a label; several labels are separated by "|"
  */
  public static String format(CurrencyValue crncy, Locale lcl, String label, String formatType)
 	 throws FormatException
  {
    String value = "";
    String labels[] = getLabels(lcl, label, formatType);
    for (int i = 0; i < labels.length; ++i)
    {
      // _format falls back to the alpha-3 code whenever it cannot produce text, so in practice a
      // null piece only arises if the currency itself has no alpha-3 code.
      String tempStr = _format(crncy, lcl, labels[i]);
      if (tempStr != null)
      {
        value = Strings.concat(value, tempStr, " ");
      }
    }
    return value.trim();
  }

  public static String format(CurrencyValue crncy, Locale lcl, String label)
    throws FormatException
  {
    // The shorter overloads fix the field type to CURRENCY_OUTPUT, which permits neither "neither"
    // nor multiple labels.
    return format(crncy, lcl, label, Constants.CURRENCY_OUTPUT);
  }


  public static String format(CurrencyValue crncy, Locale lcl)
    throws FormatException
  {
    // A null label makes getLabels read the label from the locale's default format.
    return format(crncy, lcl, null, Constants.CURRENCY_OUTPUT);
  }


  /**
   * A null label, an unknown label, or a name or symbol lookup that returns null all yield the
   * alpha-3 code. "neither" alone yields the empty string.
   */
  private static String _format(CurrencyValue crncy, Locale lcl, String label)
  {
    // default to alpha3 if something goes wrong
    String retVal = null;
    if (label == null)
    {
      retVal = crncy.getAlpha3Code();
    }
    else if (label.equals("name"))
    {
      retVal = I18nUtil.getCurrencyName(crncy, lcl);
    }
    else if (label.equals("symbol"))
    {
      retVal = I18nUtil.getCurrencySymbol(crncy, lcl);
    }
    else if (label.equals("alpha3"))
    {
      retVal = crncy.getAlpha3Code();
    }
    else if (label.equals("neither"))
    {
      retVal = "";
    }

    if (retVal == null)
    {
      retVal = crncy.getAlpha3Code();
    }

    return retVal;
  }


  private static String[] getLabels(Locale lcl, String labelStr, String formatType)
  {
    if (labelStr == null)
    {
      DefaultFormat format = DefaultFormat.getDefaultFormat(formatType, lcl);
      labelStr = (String)format.getProperty(Constants.CURRENCY_LABEL);
    }

    // A null, empty or blank label string leaves this array empty, so the assertion below reports
    // that no currency label was found.
    String labels[] = new String[0];
    if (labelStr != null && labelStr.trim().length() != 0)
    {
      // Separators are not returned and each token is trimmed, so "name | alpha3" gives {"name",
      // "alpha3"}.
      StringTokenizer st = new StringTokenizer(labelStr, "|", false);
      final int count = st.countTokens();


      labels = new String[count];

      String token = null;
      for (int i = 0; i < count; ++i)
      {
        token = st.nextToken();
        if (token != null)
        {
          labels[i] = token.trim();
          // "neither" is accepted only for MONEY_OUTPUT.
          if (labels[i].equals("neither"))
          {
            GrndsAsserting.postcondition(formatType.equals(Constants.MONEY_OUTPUT),
                                         "currency label is optional only for readonly money fields");
          }
        }
      }

      // Zero tokens after the blank check means the string holds only "|" characters, for example
      // "||". That whole trimmed string becomes the single label, which _format treats as unknown.
      if (count == 0)
      {
        labels = new String[1];
        labels[0] = labelStr.trim();
        if (labels[0].equals("neither"))
        {
            GrndsAsserting.postcondition(formatType.equals(Constants.MONEY_OUTPUT),
                                          "currency label is optional only for readonly money fields");
        }

      }
    }
    GrndsAsserting.postcondition(labels.length != 0, "no currency label found");
    // More than one label is allowed only when the field type is MONEY_INPUT or CURRENCY_INPUT.
    if (labels.length > 1)
    {
      GrndsAsserting.postcondition(formatType.equals(Constants.MONEY_INPUT) || formatType.equals(Constants.CURRENCY_INPUT),
                                  "support for multiple entries is limited to editable money&currency fields");
    }
    return labels;
  }
}
