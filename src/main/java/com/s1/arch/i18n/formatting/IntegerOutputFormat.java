package com.s1.arch.i18n.formatting;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Class to provide the formatting for the display of integral numbers, driven
 * by the "integerOutput" settings of the DefaultFormats properties.
 */
public class IntegerOutputFormat extends OutputFormatter
{
    /**
     * Formats an integral number (Integer, Long, ...) based on the locale passed
     * and the "pattern" property of the "integerOutput" DefaultFormats properties.
     * A number with a fraction is rounded half up to an integer.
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

        DecimalFormat df = DecimalOutputFormat.getFormatter(lcl, Constants.INTEGER_OUTPUT);
        df.setParseIntegerOnly(true);
        df.setMinimumFractionDigits(0);
        df.setMaximumFractionDigits(0);

        return df.format(value);
    }
}
