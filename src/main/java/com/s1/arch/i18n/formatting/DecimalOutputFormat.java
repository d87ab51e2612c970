package com.s1.arch.i18n.formatting;

import com.s1.arch.i18n.locale.CSLocale;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Class to provide the formatting for the display of decimal numbers, driven by
 * the "decimalOutput" settings of the DefaultFormats properties.
 */
public class DecimalOutputFormat extends OutputFormatter
{
    /**
     * Formats a number based on the locale passed and the "pattern" property
     * of the "decimalOutput" DefaultFormats properties.
     *
     * @param value the number to format
     * @param lcl the locale to format to; null for the default locale
     *
     * @return String object, null if value is null
     * @throws FormatException if the configured pattern is invalid
     */
    public static String format(final Number value, final Locale lcl)
    throws FormatException
    {
        if (value == null) {
            return null;
        }

        DecimalFormat df = getFormatter(lcl, Constants.DECIMAL_OUTPUT);

        return df.format(value);
    }

    /**
     * Gets a DecimalFormat for the locale, built from the "pattern" property of
     * the given format type with the locale's symbols; without a pattern, the
     * locale's number format.
     *
     * @param lcl the locale to use for formatting; null for the default locale
     * @param formatType the format type, e.g. "decimalOutput"
     *
     * @return DecimalFormat object
     * @throws FormatException if the configured pattern is invalid
     */
    protected static DecimalFormat getFormatter(Locale lcl, final String formatType)
    throws FormatException
    {
        if (lcl == null) {
            lcl = CSLocale.getDefault().getLocale();
        }

        final DefaultFormat format = DefaultFormat.getDefaultFormat(formatType, lcl);
        final String pattern = (String) format.getProperty(Constants.FORMAT_PATTERN);

        DecimalFormat df = null;
        if (pattern == null || pattern.length() == 0) {
            NumberFormat nf = NumberFormat.getNumberInstance(lcl);
            if (nf instanceof DecimalFormat) {
                df = (DecimalFormat) nf;
            } else {
                df = new DecimalFormat("#,##0.###", DecimalFormatSymbols.getInstance(lcl));
            }
        } else {
            try {
                df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(lcl));
            } catch (IllegalArgumentException e) {
                throw new FormatException("Invalid " + formatType + " pattern \""
                                          + pattern + "\" for locale " + lcl, e);
            }
        }
        df.setRoundingMode(RoundingMode.HALF_UP);

        return df;
    }
}
