/*
 * Formats times for a locale through a DateFormat that getFormatter builds fresh, and looks up the
 * symbol and sample patterns shown for a time style. Overloads without a style pass
 * STYLE_NOT_DEFINED, and overloads without a format type use "timeOutput". The sentinel style is
 * then replaced by the "timeStyle" property of the DefaultFormat for that type and locale.
 */
package com.s1.arch.i18n.formatting;

import com.s1.arch.i18n.util.I18nUtil;
import com.s1.arch.ui.util.S1GregorianCalendar;
import com.s1.arch.utilities.S1Time;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeOutputFormat extends OutputFormatter {

	/**
	 * A null time gives null rather than an exception; otherwise the value of t.getTime() is
	 * formatted.
	 */
	public static String format(S1Time t, Locale lcl, int timeStyle, String formatType) throws FormatException{
		if (t == null)
			return null;

		DateFormat df = getFormatter(lcl, timeStyle, formatType);	
		return df.format(t.getTime() );
	}
	
	public static String format(Date t, Locale lcl, int timeStyle, String formatType) throws FormatException{
		if (t == null)
			return null;

		DateFormat df = getFormatter(lcl, timeStyle, formatType);	
		return df.format(t);
	}

	public static String format(S1Time t, Locale lcl, int timeStyle) throws FormatException{
		return format(t, lcl, timeStyle, "timeOutput");
	}

	public static String format(S1Time t, Locale lcl) throws FormatException{
		return format(t ,lcl, STYLE_NOT_DEFINED, "timeOutput");
	}
	
	public static String format(Date t, Locale lcl, int timeStyle) throws FormatException{
		return format(t, lcl, timeStyle, "timeOutput");
	}

	public static String format(Date t, Locale lcl) throws FormatException{
		return format(t ,lcl, STYLE_NOT_DEFINED, "timeOutput");
	}



	/**
	 * Each call creates a new non-lenient formatter, so callers share no formatter state. A style
	 * of STYLE_NOT_DEFINED is replaced by the Integer "timeStyle" property of the format type.
	 */
	protected static DateFormat getFormatter(Locale lcl, int timeStyle, String formatType) throws FormatException {
		S1GregorianCalendar calendar = new S1GregorianCalendar();

		DefaultFormat format = DefaultFormat.getDefaultFormat(formatType, lcl);
		if (timeStyle == STYLE_NOT_DEFINED)
			timeStyle = ((Integer) format.getProperty("timeStyle")).intValue();

		DateFormat df = CustomDateFormat.getTimeInstance(timeStyle, lcl);
		df.setLenient(false);
		// Fields are computed with the calendar taken from S1GregorianCalendar rather than the
		// formatter's own default calendar.
		df.setCalendar(calendar.getGregorianCalendar());
		return df;
	}

	/**
	 * Sentinel meaning "take timeStyle from the DefaultFormat"; it is checked by getFormatter,
	 * getSymbolFormat and getSampleFormat.
	 */
	public final static int STYLE_NOT_DEFINED = -1;

	public static String getSymbolFormat(Locale lcl, int timeStyle, String formatType) {
		DefaultFormat format = DefaultFormat.getDefaultFormat(formatType, lcl);
		if (timeStyle == STYLE_NOT_DEFINED)
			timeStyle = ((Integer) format.getProperty("timeStyle")).intValue();

		// The key is built from the resolved style, so style 2 reads "timeStyle.2.symbolFormat"
		// from the DefaultFormats bundle for the locale.
		return I18nUtil.getProperty(
			"com.s1.arch.i18n.formatting.DefaultFormats",
			"timeStyle." + timeStyle + ".symbolFormat",
			lcl);
	}

	public static String getSampleFormat(Locale lcl, int timeStyle, String formatType) {
		DefaultFormat format = DefaultFormat.getDefaultFormat(formatType, lcl);
		if (timeStyle == STYLE_NOT_DEFINED)
			timeStyle = ((Integer) format.getProperty("timeStyle")).intValue();

		// Same lookup as getSymbolFormat, with the ".sampleFormat" suffix.
		return I18nUtil.getProperty(
			"com.s1.arch.i18n.formatting.DefaultFormats",
			"timeStyle." + timeStyle + ".sampleFormat",
			lcl);
	}

}
