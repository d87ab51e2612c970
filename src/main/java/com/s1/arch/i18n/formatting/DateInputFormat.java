package com.s1.arch.i18n.formatting;

import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.utilities.S1Date;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

/**
 * Class to handle formatted date input formats.
 */
public class DateInputFormat extends DateOutputFormat
{
    /**
     * Format style to be used for date formatting.
     */
    protected int dateStyle;

    /**
     * String representation of a date.
     */
    protected String value;

    /**
     * Locale
     */
    protected Locale lcl;

    /**
     * Constructor.
     * @pre value != null
     * @param value String representation of a date.
     * @param lcl Locale
     */
    public DateInputFormat(String value, Locale lcl)
    {
        this.value = value;
        // A null locale falls back to the default CSLocale.
        if (lcl != null)
            this.lcl = lcl;
        else
            this.lcl = CSLocale.getDefault().getLocale();
        // STYLE_NOT_DEFINED makes getFormatter use the "dateStyle" configured for "dateInput"
        // until setDateStyle is called.
        dateStyle = STYLE_NOT_DEFINED;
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
     * Method to return the error msg associated with the authenticated user's
     * date format.
     *
     * @return msg canned error msg for bad date format
     */
    public String getFormatErrorMessage()
    {
        return super.getFormatErrorMessage("dateInput", lcl);
    }

    //Bean methods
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
     * Sets the date.
     *
     * @param value String object
     */
    public void setValue(final String value)
    {
        this.value = value;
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
    public S1Date getDate() throws ParseException, FormatException
    {
        Date dt = null;

        // A null or blank value gives null instead of a ParseException.
        if ((value!=null)&&(value.trim().length() != 0)) {
            // The formatter from getFormatter is non-lenient, so out-of-range fields fail the
            // parse.
            DateFormat df = getFormatter(lcl, dateStyle, "dateInput");
            dt = CustomDateFormat.parse(df,value);
            return new S1Date(dt);
        }

        return null;
    }

    /**
     * Sets the date value as a string. <br/>Formats a date based
     * on the locale passed and style desired.
     *
     * @param dt object
     * @throws FormatException
     */
    public void setDate(final S1Date dt) throws FormatException
    {
        // A null date leaves value null, because format returns null for null. The "dateInput"
        // type is used so the text round-trips through getDate().
        value = format(dt, lcl, dateStyle);
    }

    /**
     * Formats a date based on the locale passed and style desired.
     *
     * @param dt object to format
     * @param lcl locale to format to
     * @param dateStyle date style to use
     *
     * @return String object
     * @throws FormatException
     */
    public static String format(final S1Date dt, final Locale lcl, final int dateStyle)
    throws FormatException
    {
        return format(dt, lcl, dateStyle, "dateInput");
    }

}
