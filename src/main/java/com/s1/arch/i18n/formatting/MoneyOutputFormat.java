package com.s1.arch.i18n.formatting;

import com.s1.arch.i18n.currency.CurrencyTable;
import com.s1.arch.i18n.currency.CurrencyValue;
import com.s1.arch.i18n.currency.Money;
import com.s1.arch.i18n.currency.UnknownAlpha3CodeException;
import com.s1.arch.i18n.locale.CSLocale;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Class to provide the formatting for the display of money, driven by the
 * "moneyOutput" settings of the DefaultFormats properties: the number
 * "pattern", the "currencyLabel" (name, symbol, alpha3, or neither/none for
 * no label) and whether the label is a prefix ("currencyPrefix", true by
 * default) or a suffix. The number of fraction digits is the scale of the
 * money's currency.
 */
public class MoneyOutputFormat extends OutputFormatter
{
    /** Label setting, besides {@link com.s1.arch.i18n.currency.Constants#NEITHER}, for no label. */
    private static final String NO_LABEL = "none";

    /**
     * Formats a money value based on the locale passed and the "moneyOutput"
     * DefaultFormats properties.
     *
     * @param money the money to format
     * @param lcl the locale to format to; null for the default locale
     *
     * @return String object, null if the money or its value is null
     * @throws FormatException if the currency is missing or unknown, or the
     *         configured pattern is invalid
     */
    public static String format(final Money money, Locale lcl)
    throws FormatException
    {
        if (money == null || money.getValue() == null) {
            return null;
        }
        if (money.getCurrencyId() == null) {
            throw new FormatException("Money " + money.getValue() + " has no currency");
        }
        if (lcl == null) {
            lcl = CSLocale.getDefault().getLocale();
        }

        CurrencyValue crncy = null;
        try {
            crncy = CurrencyTable.getByAlpha3Code(money.getCurrencyId());
        } catch (UnknownAlpha3CodeException e) {
            throw new FormatException(e.getMessage(), e);
        }

        DecimalFormat df = DecimalOutputFormat.getFormatter(lcl, Constants.MONEY_OUTPUT);
        int scale = crncy.getScale();
        if (scale >= 0) {
            df.setMinimumFractionDigits(scale);
            df.setMaximumFractionDigits(scale);
        }

        final DefaultFormat format = DefaultFormat.getDefaultFormat(Constants.MONEY_OUTPUT, lcl);
        String label = getLabel(crncy, lcl, (String) format.getProperty(Constants.CURRENCY_LABEL));
        if (label.length() > 0) {
            Boolean prefix = (Boolean) format.getProperty(Constants.CURRENCY_PREFIX);
            if (prefix == null || prefix.booleanValue()) {
                // no space after a label that ends in a sign, e.g. "$1.00", "USD 1.00"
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

    /**
     * Gets the currency label: the currency's name, symbol or alpha3 code, or
     * an empty string for no label. Without a label setting, the alpha3 code.
     */
    private static String getLabel(final CurrencyValue crncy, final Locale lcl, String labelType)
    throws FormatException
    {
        if (labelType == null || labelType.trim().length() == 0) {
            labelType = com.s1.arch.i18n.currency.Constants.ALPHA3;
        }
        labelType = labelType.trim();
        if (labelType.equals(NO_LABEL)
            || labelType.equals(com.s1.arch.i18n.currency.Constants.NEITHER)) {
            return "";
        }
        String label = CurrencyOutputFormat.format(crncy, lcl, labelType, Constants.MONEY_OUTPUT);
        if (label == null || label.length() == 0) {
            label = crncy.getAlpha3Code();
        }
        return (label == null) ? "" : label;
    }
}
