package com.s1.arch.i18n.formatting;

import com.s1.arch.i18n.util.I18nUtil;
import com.s1.arch.utilities.S1Date;

import java.text.DateFormat;
import java.util.Locale;

/**
 * Class to provide the formatting for the display of dates.
 */
public class DateOutputFormat extends OutputFormatter
{
    /**
     * Constant defining a format style that is not defined.
     */
    public static final int STYLE_NOT_DEFINED = -1;

    /**
     * Formats a date based on the locale passed and style desired.
     *
     * @param date object to format as a date
     * @param lcl locale to format to
     * @param dateStyle date style to use
     *
     * @throws FormatException
     * @return String object
     */
    public static String format(final S1Date date, final Locale lcl,
                                final int dateStyle ,final String formatType)
    throws FormatException
    {
        // A null date gives null and no formatter is built.
        if (date == null) {
            return null;
        }

        DateFormat df = getFormatter(lcl, dateStyle, formatType);

        return df.format(date.getDate());
    }

    /**
     * Formats a date based on the locale passed and style desired.
     *
     * @param date object to format as a date
     * @param lcl locale to format to
     * @param dateStyle date style to use
     *
     * @return String object
     * @throws FormatException
     */
    public static String format(final S1Date date, final Locale lcl,
            final int dateStyle)
            throws FormatException
    {
        return format(date, lcl, dateStyle, "dateOutput");
    }

    /**
     * Formats a date based on the locale passed and style defined in the
     * "dateStyle" property of the DefaultFormats properties.
     *
     * @param date the Date to be formatted
     * @param lcl the lcl to use for formatting
     *
     * @return String object
     * @throws FormatException
     */
    public static String format(final S1Date date, final Locale lcl)
    throws FormatException
    {
        return format(date, lcl, STYLE_NOT_DEFINED, "dateOutput");
    }
    
    /**
     * Gets a DateFormat object to be used in formatting
     * dates on this object.
     *
     * @param lcl the lcl to use for formatting
     * @param dateStyle date format style to apply
     *
     * @return DateFormat object
     * @throws FormatException
     */
    protected static DateFormat getFormatter(final Locale lcl,int dateStyle,
                                             String formatType)
    throws FormatException
    {
        final DefaultFormat format = DefaultFormat.getDefaultFormat(formatType,
                                                                                      lcl);
        if (dateStyle == STYLE_NOT_DEFINED) {
            // -1 means the style is read from the formatType's defaults. The cast and unboxing
            // require the "dateStyle" property to be a non-null Integer.
            dateStyle = (Integer)format.getProperty("dateStyle");
        }
        DateFormat df = CustomDateFormat.getDateInstance(dateStyle,lcl);
        // Non-lenient parsing rejects values such as day 32 or month 13 instead of rolling them
        // into the next month or year.
        df.setLenient(false);

        return df;
    }
    
    /**
     * Gets the defined symbol format string for the date style.
     *
     * @param lcl the lcl to use for formatting
     * @param dateStyle date format style to apply
     *
     * @return String symbol format
     */
    public static String getSymbolFormat(final Locale lcl,int dateStyle,
                                             String formatType)
    {
        final DefaultFormat format = DefaultFormat.getDefaultFormat(formatType,
                                                                                      lcl);
        if (dateStyle == STYLE_NOT_DEFINED) {
            dateStyle = (Integer)format.getProperty("dateStyle");
        }
        // The key is built as "dateStyle.<n>.symbolFormat", e.g. "dateStyle.5.symbolFormat".
        return I18nUtil.getProperty(
                "com.s1.arch.i18n.formatting.DefaultFormats",
                "dateStyle." + dateStyle + ".symbolFormat", lcl);
    }

    /**
     * Gets the defined sample format string for the date style.
     *
     * @param lcl the lcl to use for formatting
     * @param dateStyle date format style to apply
     *
     * @return String sample format
     */
    public static String getSampleFormat(final Locale lcl,int dateStyle,
                                         String formatType)
    {
        final DefaultFormat format = DefaultFormat.getDefaultFormat(formatType,
                                                                    lcl);
        if (dateStyle == STYLE_NOT_DEFINED) {
            dateStyle = (Integer)format.getProperty("dateStyle");
        }
        // The key is built as "dateStyle.<n>.sampleFormat", e.g. "dateStyle.5.sampleFormat".
        return I18nUtil.getProperty(
                "com.s1.arch.i18n.formatting.DefaultFormats",
                "dateStyle." + dateStyle + ".sampleFormat", lcl);
    }

}
