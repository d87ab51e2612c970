package com.s1.arch.i18n.formatting;

import com.s1.arch.i18n.util.I18nUtil;
import com.s1.arch.utilities.Strings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.grnds.foundation.s1assert.GrndsAsserting;

/**    
 * Class to create date formatters for both the standard Java date styles
 * and the custom date styles configured in the DefaultFormats properties.
 */
public class CustomDateFormat
extends CustomFormat
{
    /**
     * Gets a date formatter for the given date style.
     * 
     * Java date format styles FULL, LONG, MEDIUM and SHORT (int values
     * 0 to 3) are handled by the standard DateFormat. Styles greater than 3
     * are custom styles whose pattern is read from the DefaultFormats
     * properties for the given locale.
     * 
     * @param dateStyle - DateFormat const or custom style >= 4
     * @param lcl - locale 
     * @return DateFormat
     */
    public static DateFormat getDateInstance(int dateStyle, Locale lcl)
    {
        // Styles 0 to 3 are the Java FULL, LONG, MEDIUM and SHORT constants. Anything above 3 is
        // looked up in the DefaultFormats properties, and anything below 0 goes to the standard
        // factory, which rejects it.
        DateFormat df = null;
        if (dateStyle > 3){
            //custom date styles
            String property = Strings.concat("dateStyle", ".", String.valueOf(dateStyle));
            // The key is built as "dateStyle.<n>", e.g. "dateStyle.5", and is resolved for the
            // given locale.
            String pattern = I18nUtil.getProperty( "com.s1.arch.i18n.formatting.DefaultFormats", property, lcl);
            
            GrndsAsserting.precondition( pattern != null, 
                "pattern for date style " + dateStyle + " is not defined");
             
            df = new SimpleDateFormat(pattern, lcl);
            
        }else {
           
            // The standard factory returns a DateFormat that is not necessarily a
            // SimpleDateFormat, while parse() below casts to SimpleDateFormat.
            df = SimpleDateFormat.getDateInstance(dateStyle, lcl);
        }
        return df;
    }   
   
    /**
     * Gets a time formatter for use with custom time styles.  See 
     * {@link com.s1.arch.i18n.formatting.CustomDateFormat#getDateInstance(int, Locale) 
     * getDateInstance(int dateStyle, Locale lcl)}.
     * 
     * @param timeStyle
     * @param lcl
     * @return instance
     */
    public static DateFormat getTimeInstance(int timeStyle, Locale lcl)
    {
        DateFormat df = null;
        if (timeStyle > 3){
            //custom time styles
            String property = Strings.concat("timeStyle", ".", String.valueOf(timeStyle));
            // The key is built as "timeStyle.<n>", e.g. "timeStyle.4".
            String pattern = I18nUtil.getProperty( "com.s1.arch.i18n.formatting.DefaultFormats", property, lcl);
            
            GrndsAsserting.precondition( pattern != null, 
                "pattern for time style " + timeStyle + " is not defined");
             
            df = new SimpleDateFormat(pattern, lcl);
            
        }else {
           
            // As with dates, the standard factory is not guaranteed to return a SimpleDateFormat.
            df = SimpleDateFormat.getTimeInstance(timeStyle, lcl);
        }
        return df;
    }
    
    /**
     * Gets a date and time formatter for use with custom date styles.  See 
     * {@link com.s1.arch.i18n.formatting.CustomDateFormat#getDateInstance(int, Locale) 
     * getDateInstance(int dateStyle, Locale lcl)}.
     * 
     * If both styles are Java styles (3 or less), the standard DateFormat is used.
     * Otherwise each style must be either a custom style (4 or greater) or 0,
     * and at least one of them must be non-zero. The configured date and time
     * patterns are joined with a space; an empty date pattern gives a
     * time-only format.
     * 
     * @param dateStyle - DateFormat const or custom style >= 4
     * @param timeStyle - DateFormat const or custom style >= 4
     * @param lcl
     * @return instance
     */
    public static DateFormat getDateTimeInstance(int dateStyle, int timeStyle, 
                                                  Locale lcl)
    {
        DateFormat df = null;
        // Values below 0 also take this path, and the standard factory rejects them.
        if (dateStyle <= 3 && timeStyle <= 3){
            df = DateFormat.getDateTimeInstance(dateStyle, timeStyle, lcl);
        }else {
            //custom date styles
            //Java styles cannot be mixed with custom styles, and at least one style must be set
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
            // An empty date pattern gives a time-only format, with no leading space. If the time
            // pattern is empty, trim() drops the trailing space, so "dd/MM/yyyy" + " " + ""
            // becomes "dd/MM/yyyy".
            if (dpattern.length() > 0){
                pattern = Strings.concat(dpattern, " ", tpattern).trim();
            }else {
                pattern = tpattern.trim();
            }           
            
            df = new SimpleDateFormat(pattern, lcl);
        }
        
        return df;
    } 
    
    /**
     * Extends the functionality of the parent class to adjust how two-digit
     * years are parsed.
     *  
     * If the pattern contains "yyyy", the parsed year must have 4 digits.
     * Otherwise the parsed year must have 2 or 4 digits. Years below 1000
     * are moved into a century relative to the current one: years below 50
     * go into the current century, the others into the previous century.
     * 
     * @see com.s1.arch.i18n.formatting.CustomFormat#parse(java.text.Format, java.lang.String)
     * @param df is a SimpleDateFormat
     * @param value the date as a string
     * @return dt, the parsed Date
     * @throws ParseException
     */
    public static Date parse(final DateFormat df, final String value)
    throws ParseException
    {
        // This cast runs before parsing, so a formatter that is not a SimpleDateFormat fails with
        // ClassCastException.
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) df;
        Date dt = (Date) CustomFormat.parse(df,value);
        if (dt == null){
            //a null or blank value parses to null, as in CustomFormat
            return null;
        }
        // This is the formatter's own calendar, so the setTime and set calls below change df's
        // state. A SimpleDateFormat must not be shared between threads while this runs.
        GregorianCalendar cal = (GregorianCalendar) df.getCalendar();
        
        //the current year is taken from a fresh calendar, not the formatter's calendar
        GregorianCalendar localCal = (GregorianCalendar) Calendar.getInstance();

        // Integer division drops the last two digits: a current year of 2024 gives curCentury 20.
        int curCentury = localCal.get(Calendar.YEAR) / 100;       
        
        //this is now the date that gets returned
        //if nothing has to be done to change it.  
        cal.setTime(dt);
        int year = cal.get(Calendar.YEAR);
        
        // The toLowerCase() call makes "YYYY" count as well. The error offset passed here is the
        // parsed year, not a position in the input.
        if(simpleDateFormat.toPattern()!=null && simpleDateFormat.toPattern().length()>=6 && simpleDateFormat.toPattern().toLowerCase().contains("yyyy") && Integer.toString(year).length()!=4)
        throw new ParseException("yyyy",year);
        
        // Only 2-digit and 4-digit years get past this check, so the century adjustment below only
        // ever sees years 10 to 99.
        if(Integer.toString(year).length()!=4 && Integer.toString(year).length()!=2)
        throw new ParseException("yy",year);
        
        // With curCentury 20, a parsed year of 49 becomes 2049 and a year of 50 becomes 1950.
        if (year < 1000){
            if (year < 50){
                //years below 50 belong to the current century
                year += (curCentury * 100);
            }else {
                //other two-digit years belong to the previous century
                year += ((curCentury - 1) * 100);
            }
        }
        // Only the year field is replaced; the other fields parsed from the input are kept.
        cal.set(Calendar.YEAR, year);
        
        dt = cal.getTime();
        
        return dt;
    }
}
