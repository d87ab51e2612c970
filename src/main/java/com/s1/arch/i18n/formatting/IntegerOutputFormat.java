package com.s1.arch.i18n.formatting;

import java.util.Locale;

/**
 * Formats integral numbers with the "integerOutput" pattern of the DefaultFormats
 * and the locale's symbols.
 */
public class IntegerOutputFormat extends OutputFormatter
{
    /**
     * @return the formatted number, null if value is null
     * @throws FormatException if the pattern is missing or invalid
     */
    public static String format(final Number value, final Locale lcl)
    throws FormatException
    {
        return (value == null) ? null
            : DecimalOutputFormat.getFormatter(lcl, Constants.INTEGER_OUTPUT).format(value);
    }
}
