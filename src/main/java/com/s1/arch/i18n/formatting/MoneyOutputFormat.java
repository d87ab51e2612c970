package com.s1.arch.i18n.formatting;

import com.s1.arch.i18n.currency.CurrencyTable;
import com.s1.arch.i18n.currency.CurrencyValue;
import com.s1.arch.i18n.currency.Money;
import com.s1.arch.i18n.currency.UnknownAlpha3CodeException;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Formats money with the "moneyOutput" settings of the DefaultFormats: the number
 * "pattern", the "currencyLabel" and whether the label is a prefix
 * ("currencyPrefix") or a suffix. The fraction digits are the currency's scale.
 */
public class MoneyOutputFormat extends OutputFormatter
{
    /**
     * @return the formatted money, null if money or its value is null
     * @throws FormatException if the currency is unknown or the pattern invalid
     */
    public static String format(final Money money, final Locale lcl)
    throws FormatException
    {
        if (money == null || money.getValue() == null) {
            return null;
        }
        CurrencyValue crncy = null;
        try {
            crncy = CurrencyTable.getByAlpha3Code(money.getCurrencyId());
        } catch (UnknownAlpha3CodeException e) {
            throw new FormatException(e.getMessage(), e);
        }

        DecimalFormat df = DecimalOutputFormat.getFormatter(lcl, Constants.MONEY_OUTPUT);
        df.setMinimumFractionDigits(crncy.getScale());
        df.setMaximumFractionDigits(crncy.getScale());

        String label = CurrencyOutputFormat.format(crncy, lcl, null, Constants.MONEY_OUTPUT);
        if (label.length() > 0) {
            String prefix = (String) DefaultFormat.getDefaultFormat(Constants.MONEY_OUTPUT, lcl)
                                                  .getProperty(Constants.CURRENCY_PREFIX);
            if (Boolean.parseBoolean(prefix)) {
                // a space only after a word: "$1.00", "USD 1.00"
                String sep = Character.isLetter(label.charAt(label.length() - 1)) ? " " : "";
                df.setPositivePrefix(label + sep + df.getPositivePrefix());
                df.setNegativePrefix(df.getNegativePrefix() + label + sep);
            } else {
                df.setPositiveSuffix(df.getPositiveSuffix() + " " + label);
                df.setNegativeSuffix(df.getNegativeSuffix() + " " + label);
            }
        }
        return df.format(money.getValue());
    }
}
