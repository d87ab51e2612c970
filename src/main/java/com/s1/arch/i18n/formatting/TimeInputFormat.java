/*
 * Holds a time as user-entered text and converts it to and from S1Time using the "timeInput"
 * formats for a locale and style. getTime parses the current value strictly with the held
 * calendar, and setTime replaces the value with formatted text.
 */
package com.s1.arch.i18n.formatting;

import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.utilities.S1Time;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeInputFormat extends TimeOutputFormat {

	protected int timeStyle;
	protected Locale lcl;
	protected String value;
	protected Calendar calendar = new GregorianCalendar();

	public TimeInputFormat(String value, Locale l) {
		this.value = value;
		// The style stays STYLE_NOT_DEFINED until setTimeStyle is called, and the formatter is
		// chosen by that style.
		this.timeStyle = STYLE_NOT_DEFINED;
		// A null locale falls back to the CSLocale default, so lcl is never null after
		// construction.
		if (l != null)
			this.lcl = l;
		else
			this.lcl = CSLocale.getDefault().getLocale();
	}

	public int getTimeStyle() {
		return timeStyle;
	}
	public void setTimeStyle(int t) {
		this.timeStyle = t;
	}

	public String getValue() {
		return value;
	}
	public void setValue(String s) {
		value = s;
	}

	public String getFormatErrorMessage() {
		return super.getFormatErrorMessage("timeInput", lcl);
	}

	public S1Time getTime() throws ParseException, FormatException {
		// Null or whitespace-only input yields a null time rather than a parse error.
		if (value == null || value.trim().length() == 0)
			return null;

		DateFormat df = getFormatter(lcl, timeStyle, "timeInput");
		df.setCalendar(calendar);
		// Strict parsing rejects out-of-range fields instead of rolling them into the next unit.
		df.setLenient(false);

		Date dt = CustomDateFormat.parse(df, value);

		return new S1Time(dt);
	}

	public void setTime(S1Time t) throws FormatException {
		// Overwrites the held text, so a later getTime reparses this formatted output.
		value = format(t, lcl, timeStyle);
	}

	public static String format(S1Time t, Locale lcl, int timeStyle) throws FormatException {
		return format(t, lcl, timeStyle, "timeInput");
	}
	
	public static String format(Date t, Locale lcl, int timeStyle) throws FormatException {
		return format(t, lcl, timeStyle, "timeInput");
	}
	
	/**
	 * Takes effect on the next getTime call, since the calendar is attached to the formatter
	 * there.
	 */
	public void setCalendar(Calendar newCal) {
	    calendar = newCal;
	}
	
}
