package com.s1.arch.i18n.formatting;

import com.s1.arch.log.CSThreadContext;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Class to provide the formatting for the display of dates/time.
 */
public class DateTimeOutputFormat extends OutputFormatter
{
    /**
     * Constant defining a format style that is not defined.
     */
    public static final int STYLE_NOT_DEFINED = -1;
    
    /**
     * Constant for default of whether to ignore timezone setting.
     */
    public static final boolean IGNORE_ZONE_DEFAULT = false;
    
    /**
     * Formats a date/time based on the locale passed and style desired.
     *
     * @param date object to format
     * @param lcl locale to format to
     * @param dateStyle date style to use
     * @param timeStyle time style to use
     * @param formatType - the type of format to use (dateTimeOutput, dateTimeInput)
     *
     * @return String object
     * @throws FormatException
     */
    public static String format(final Date date, final Locale lcl,
                                final int dateStyle, final int timeStyle, final String formatType)
    throws FormatException
    {
        return format(date, lcl, dateStyle, timeStyle, IGNORE_ZONE_DEFAULT, formatType, null);
    }
    
    /**
     * Formats a date/time based on the locale passed and style desired.
     *
     * @param date object to format
     * @param lcl locale to format to
     * @param dateStyle date style to use
     * @param timeStyle time style to use
     * @param ignoreZone whether or not to retrieve the time zone to display the date in
     *
     * @return String object
     * @throws FormatException
     */
    public static String format(final Date date, final Locale lcl,
                                final int dateStyle, final int timeStyle, final boolean ignoreZone)
    throws FormatException 
    {
        return format(date, lcl, dateStyle, timeStyle, ignoreZone, "dateTimeOutput", null); 
    }

    /**
     * Formats a date/time based on the locale passed and style desired.
     *
     * @param date object to format
     * @param lcl locale to format to
     * @param dateStyle date style to use
     * @param timeStyle time style to use
     *
     * @return String object
     * @throws FormatException
     */
    public static String format(final Date date, final Locale lcl,
                                final int dateStyle, final int timeStyle)
    throws FormatException 
    {
        return format(date, lcl, dateStyle, timeStyle, IGNORE_ZONE_DEFAULT, "dateTimeOutput", null); 
    }
    
    /**
     * Formats a date/time based on the locale passed and style defined in the
     * "dateStyle" and "timeStyle" properties of the DefaultFormats properties.
     *
     * @param date object to format
     * @param lcl locale to format to
     *
     * @return String object
     * @throws FormatException
     */
    public static String format(final Date date, final Locale lcl)
    throws FormatException
    {
        return format(date, lcl, STYLE_NOT_DEFINED, STYLE_NOT_DEFINED, IGNORE_ZONE_DEFAULT, "dateTimeOutput", null); 
    }

    /**
     * Formats a date/time based on the locale passed and style desired.
     *
     * @param date object to format
     * @param lcl locale to format to
     * @param dateStyle date style to use
     * @param timeStyle time style to use
     * @param ignoreZone whether or not to retrieve the time zone to display the date in
     * @param formatType to use for the date format location within the DefaultFormats.properties.
     * @param calendar to apply to the formatter.
     *
     * @return String object
     * @throws FormatException
     */
    public static String format(final Date date, final Locale lcl,
                                final int dateStyle, final int timeStyle, 
                                final boolean ignoreZone,String formatType, final Calendar calendar)
    throws FormatException 
    {
        if (date == null) {
            return null;
        }
        
        DateFormat df = getFormatter(lcl, dateStyle, timeStyle, formatType, ignoreZone);
        if (calendar != null){
            df.setCalendar(calendar);
        }
                
        return df.format(date);
    }

    /**
     * Formats a date/time based on the locale passed and style desired.
     *
     * @param date object to format
     * @param lcl locale to format to
     * @param dateStyle date style to use
     * @param timeStyle time style to use
     * @param calendar to apply to the formatter. 
     * 
     * @return String object
     * @throws FormatException
     */
    public static String format(final Date date, final Locale lcl,
                                final int dateStyle, final int timeStyle, final Calendar calendar)
    throws FormatException 
    {
        return format(date, lcl, dateStyle, timeStyle, IGNORE_ZONE_DEFAULT, "dateTimeOutput", calendar); 
    }
    
    /**
     * Formats a date/time based on the locale passed using the default format styles from the DefaultFormats properties
     *
     * @param date object to format
     * @param lcl locale to format to
     * @param calendar to apply to the formatter. 
     * 
     * @return String object
     * @throws FormatException
     */
    public static String format(final Date date, final Locale lcl,
                                final Calendar calendar)
    throws FormatException 
    {
        return format(date, lcl, STYLE_NOT_DEFINED, STYLE_NOT_DEFINED, IGNORE_ZONE_DEFAULT, "dateTimeOutput", calendar); 
    }
    
    /**
     * Gets a DateFormat object to be used in formatting
     * date times on this object.
     *
     * @param lcl locale to use for formatting
     * @param dateStyle date format style to apply
     * @param timeStyle time format style to apply
     * @param formatType - the type of format to use (dateTimeOutput, dateTimeInput)
     *
     * @return DateFormat object
     * @throws FormatException
     */
    protected static DateFormat getFormatter(final Locale lcl,int dateStyle,
                                             int timeStyle, String formatType)
    throws FormatException
    {
        return getFormatter(lcl, dateStyle, timeStyle, formatType, IGNORE_ZONE_DEFAULT);
    }

    /**
     * Gets a DateFormat object to be used in formatting
     * date times on this object.
     *
     * @param lcl locale to use for formatting
     * @param dateStyle date format style to apply
     * @param timeStyle time format style to apply
     * @param ignoreZone whether or not to retrieve the time zone to display the date in
     *
     * @return DateFormat object
     * @throws FormatException
     */
    protected static DateFormat getFormatter(final Locale lcl,int dateStyle,int timeStyle, 
                                             String formatType, boolean ignoreZone)
    throws FormatException
    {
        DefaultFormat format = DefaultFormat.getDefaultFormat(formatType, lcl);
        
        if (dateStyle == STYLE_NOT_DEFINED) {
            dateStyle = (Integer)format.getProperty("dateStyle");
        }
        if (timeStyle == STYLE_NOT_DEFINED) {
            timeStyle = (Integer)format.getProperty("timeStyle");
        }
        
        DateFormat df = CustomDateFormat.getDateTimeInstance(dateStyle, timeStyle,
                                                       lcl);
        df.setLenient(false);

        if (!ignoreZone) { 
            String timeZoneId = null;
            //use the affiliate time zone from the thread context if one is set
            if (CSThreadContext.get("affiliateTimeZone") != null) {
                timeZoneId = (String) CSThreadContext.get("affiliateTimeZone");
            }       
            //otherwise use the configured default time zone
            if (timeZoneId == null) {
                format = DefaultFormat.getDefaultFormat("timeZone", lcl);
                timeZoneId = (String)format.getProperty("id");
            }
            
            if (timeZoneId != null) {
                df.setTimeZone(TimeZone.getTimeZone(timeZoneId));
            }
        }
        
        return df;
    }

    
}
