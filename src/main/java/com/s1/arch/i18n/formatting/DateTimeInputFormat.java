package com.s1.arch.i18n.formatting;

import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.i18n.util.I18nUtil;
import com.s1.arch.utilities.Strings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.grnds.foundation.s1assert.GrndsAsserting;

/**
 * Class to handle formatted date/time input formats.
 */
public class DateTimeInputFormat extends DateTimeOutputFormat
{
    /**
     * Format style to be used for date formatting.
     */
    protected int dateStyle;

    /**
     * Format style to be used for time formatting.
     */
    protected int timeStyle;
    
    /**
     * Pattern displayed on the UI for this date time format style.
     */
    protected String formatPattern;
    
    /**
     * Sample Pattern displayed on the UI for this date time format style.
     */
    protected String samplePattern;

    /**
     * String representation of a date/time.
     */
    protected String value;

    /**
     * Locale
     */
    protected Locale lcl;
    
    /**
     * Calendar that will be used in the formatter
     */
    protected Calendar calendar = null;
    
    /**
     * Constructor.
     * @pre value != null
     * @param value String representation of a date and time to parse.
     * @param lcl Locale
     */
    public DateTimeInputFormat(String value, Locale lcl)
    {
        this.value = value;
        if (lcl != null)
            this.lcl = lcl;
        else
            this.lcl = CSLocale.getDefault().getLocale();
        // Both styles come from the "dateTimeInput.dateStyle" and "dateTimeInput.timeStyle"
        // properties, and the setters can override them later.
        dateStyle = getDateTimeInputStyleFromConfig("dateStyle", lcl);
        timeStyle = getDateTimeInputStyleFromConfig("timeStyle", lcl);
    }

    /**
     * Gets the date style.
     *
     * @return int dateStyle
     */
    public int getDateStyle()
    {
        return dateStyle;
    }

    /**
     * Sets the date style.
     *
     * @param style int format style
     */
    public void setDateStyle(int style)
    {
        this.dateStyle = style;
    }

    /**
     * Gets the time style.
     *
     * @return int timeStyle
     */
    public int getTimeStyle()
    {
        return timeStyle;
    }

    /**
     * Sets the time style.
     *
     * @param style int format style
     */
    public void setTimeStyle(int style)
    {
        this.timeStyle = style;
    }

    /**
     * Gets value.
     *
     * @return String object value as a string
     */
    public String getValue()
    {
        return value;
    }
    
    /**
     * Sets the date/time.
     *
     * @param value String object
     */
    public void setValue(final String value)
    {
        this.value = value;
    }
    
    /**
     * Method to return the error msg associated with the authenticated user's
     * date time format.
     *
     * @return msg canned error msg for bad date/time format
     */
    public String getFormatErrorMessage()
    {
        return super.getFormatErrorMessage("dateTimeInput", lcl);
    }

    /**
     * Gets the sample input format to be shown to the user.
     *
     * @return String
     */
    public String getSamplePattern()
    {
        if (samplePattern == null){
        	// The sample pattern is loaded once and cached; later changes to lcl do not refresh
        	// it.
        	DefaultFormat format = DefaultFormat.getDefaultFormat("dateTimeInput", lcl);
        	samplePattern = (String) format.getProperty("sampleFormat");
        }
        return samplePattern;
    }

    /**
     * Sets the sample input format to be shown to the user.
     *
     * @param pattern String
     */
    public void setSamplePattern(String pattern)
    {
        this.samplePattern = pattern;
    }

    /**
     * Gets the expected input format to be sent to the user as a pattern.
     *
     * @return String
     */
    public String getFormatPattern()
    {
        // The pattern is computed on first use and cached, so calling setDateStyle or setTimeStyle
        // afterwards does not change it.
        if (formatPattern == null)
            formatPattern = getNonCustomDateTimePattern(dateStyle,timeStyle,lcl);
        return formatPattern;
    }

    /**
     * Sets the expected input format to be sent to the user as a pattern.
     *
     * @param pattern String
     */
    public void setFormatPattern(String pattern)
    {
        this.formatPattern = pattern;
    }

    /**
     * Provides the Date representation of the string. <br/>Parses a date based
     * on the locale passed and style desired.
     *
     * @throws ParseException
     * @throws FormatException
     *
     * @return dt object
     */
    public Date getDateTime() throws ParseException, FormatException
    {
        Date dt = null;

        // A null or blank value gives null instead of a ParseException.
        if ((value!=null)&&(value.trim().length() != 0)) {
            DateFormat df = getFormatter(lcl, dateStyle, timeStyle, "dateTimeInput");
            // A caller's calendar replaces the formatter's calendar. CustomDateFormat.parse then
            // calls setTime on it, so that calendar holds the parsed value afterwards.
            if (calendar != null){
                df.setCalendar(calendar);                                
            }
            // Leniency is stored in the formatter's calendar, so it has to be set again after
            // setCalendar. This also makes a caller-supplied calendar non-lenient.
            df.setLenient(false);
            dt = CustomDateFormat.parse(df,value);
        }
        return dt;
    }

    /**
     * Sets the date value as a string. <br/>Formats a date based
     * on the locale passed and style desired.
     *
     * @param dt object
     * @throws FormatException
     */
    public void setDateTime(final Date dt) throws FormatException
    {
        // The "dateTimeInput" type is used so the text parses back with getDateTime().
        value = format(dt, lcl, dateStyle, timeStyle);
    }

    /**
     * Formats a date based on the locale passed and style desired.
     *
     * @param dt object to format
     * @param lcl locale to format to
     * @param dateStyle date style to use
     * @param timeStyle time style to use
     *
     * @return String object
     * @throws FormatException
     */
    public static String format(final Date dt, final Locale lcl,
                                final int dateStyle, final int timeStyle)
    throws FormatException
    {
        return format(dt, lcl, dateStyle, timeStyle, "dateTimeInput");
    }

    /**
     * Gets the custom calendar used when formatting.
     *
     * @return Calendar calendar
     */
    public Calendar getCalendar()
    {
        return calendar;
    }

    /**
     * Sets the custom calendar to be used when formatting.
     *
     * @param calendar Calendar
     */
    public void setCalendar(Calendar calendar)
    {
        this.calendar = calendar;
    }

    
    /**
     * Reads the configured "dateTimeInput" style property as an int.
     */
    private static int getDateTimeInputStyleFromConfig(String stylePropertyName, Locale lcl){
        // The key is built as "dateTimeInput.<stylePropertyName>", e.g. "dateTimeInput.timeStyle".
        String dproperty = "dateTimeInput" + "." + stylePropertyName;
        String intStr = I18nUtil.getProperty( "com.s1.arch.i18n.formatting.DefaultFormats", dproperty, lcl);
        GrndsAsserting.precondition( intStr != null,
                "DateTime Input style "+ dproperty + " is not defined in configuration for locale "+ lcl);
        
        int i = -1;
        try {
            // The property must hold a base-10 integer; any other text is reported through
            // GrndsAsserting.fail.
            i = Integer.parseInt( intStr, 10);
        } catch(NumberFormatException e){
            GrndsAsserting.fail("Value of property "+dproperty+ " must be an Integer.");
        }
        return i;
    }
    
    
    public static String getNonCustomDateTimePattern(int dateStyle, int timeStyle, Locale lcl){
        String formatPattern = null;
        // Java's pattern is used only when both styles are in the range 0 to 3; any other
        // combination is built from the configured custom patterns.
        if (timeStyle > -1 && dateStyle > -1 && timeStyle < 4 && dateStyle < 4 ){
            DateFormat dateTimeFormatObj = SimpleDateFormat.getDateTimeInstance(dateStyle, timeStyle, lcl);
            // Only a SimpleDateFormat exposes its pattern through toPattern().
            if (dateTimeFormatObj instanceof SimpleDateFormat){
                SimpleDateFormat dateTimeFormat = (SimpleDateFormat) dateTimeFormatObj;
                formatPattern = dateTimeFormat.toPattern();
            } else {  
                //no pattern available from a non-SimpleDateFormat formatter
                formatPattern = getCustomDateTimePattern(dateStyle,timeStyle,lcl);
            }
        } else {  
            //custom styles: build the pattern from the configured date and time patterns
            formatPattern = getCustomDateTimePattern(dateStyle, timeStyle, lcl);
        }
        return formatPattern;
    } 
    
    
    public static String getCustomDateTimePattern(int dateStyle, int timeStyle, Locale lcl){
        
        // These rules match CustomDateFormat.getDateTimeInstance and must stay in step with it. In
        // this method, 0 means the date or time part is left out.
        GrndsAsserting.precondition(dateStyle > 3 || dateStyle == 0,
                                    "cannot mix custom datetime styles with the styles supported by java");

        GrndsAsserting.precondition(timeStyle > 3 || timeStyle == 0, 
                                     "cannot mix custom datetime styles with the styles supported by java");
                
        GrndsAsserting.precondition(dateStyle != 0 || timeStyle != 0, 
                                           "No date or time style specified");
                
        String dproperty = Strings.concat("dateStyle", ".", String.valueOf(dateStyle));
        String dpattern = I18nUtil.getProperty( "com.s1.arch.i18n.formatting.DefaultFormats", dproperty, lcl);
        
        GrndsAsserting.precondition( dpattern != null, 
                                          "pattern for date style " + dateStyle + " is not defined");
        
        String tproperty = Strings.concat("timeStyle", ".", String.valueOf(timeStyle));
        String tpattern = I18nUtil.getProperty( "com.s1.arch.i18n.formatting.DefaultFormats", tproperty, lcl);
        
        GrndsAsserting.precondition( tpattern != null, "pattern for time style " + timeStyle + " is not defined");
         
        String pattern = null;
        // An empty date pattern gives the time pattern alone; trim() removes the joining space
        // when either part is empty.
        if (dpattern.length() > 0){
            pattern = Strings.concat(dpattern, " ", tpattern).trim();
        }else {
            pattern = tpattern.trim();
        }           
        
        return pattern;
        
    }
}
