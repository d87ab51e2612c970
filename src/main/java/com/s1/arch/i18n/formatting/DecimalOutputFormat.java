package com.s1.arch.i18n.formatting;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats decimal numbers with the "decimalOutput" pattern of the DefaultFormats
 * and the locale's symbols.
 */
public class DecimalOutputFormat extends OutputFormatter
{
    /**
     * @return the formatted number, null if value is null
     * @throws FormatException if the pattern is missing or invalid
     */
    public static String format(final Number value, final Locale lcl)
    throws FormatException
    {
        return (value == null) ? null : getFormatter(lcl, Constants.DECIMAL_OUTPUT).format(value);
    }

    /**
     * A DecimalFormat built from the "pattern" setting of the format type with
     * the locale's symbols.
     */
    static DecimalFormat getFormatter(final Locale lcl, final String formatType)
    throws FormatException
    {
        String pattern = (String) DefaultFormat.getDefaultFormat(formatType, lcl)
                                               .getProperty(Constants.FORMAT_PATTERN);
        try {
            return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(lcl));
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new FormatException("Invalid " + formatType + " pattern \"" + pattern
                                      + "\" for locale " + lcl, e);
        }
    }
}
