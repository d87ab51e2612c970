package com.s1.arch.ui.util;

import com.s1.arch.log.CSThreadContext;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/*********************************************************************************
 * getGregorianCalendar method returns a GregorianCalendar object based on
 * the TIME_ZONE property and the locale in the thread context.
 * Objects returned by the getGregorianCalendar() can be used to format dates / times correctly.
 *********************************************************************************/
public class S1GregorianCalendar {
	public static final String TIME_ZONE = "AffiliateTimeZone";

	private TimeZone timeZone = null;
	private Locale locale = null;
	private GregorianCalendar gregorianCalendar;

	/**
	 * Default constructor looks at the TIME_ZONE property in thread context
	 */
	public S1GregorianCalendar() {
		String theTimeZone = (String) CSThreadContext
				.get(TIME_ZONE);
		locale = (Locale) CSThreadContext.get("locale");
		if (locale == null) {
			locale = new Locale("en", "US");
		}

		if (theTimeZone == null) {
			theTimeZone = TimeZone.getDefault().getID();
		} else {
			theTimeZone = theTimeZone.trim();
		}

		timeZone = TimeZone.getTimeZone(theTimeZone);

		if (!TimeZone.getDefault().getID().equals(timeZone.getID())) {
			gregorianCalendar = new GregorianCalendar(timeZone, locale);
		} else {
			gregorianCalendar = new GregorianCalendar(locale);
		}
	}

	/**
	 * getGregorianCalendar method returns the GregorianCalendar object initialized with the thread context time zone and locale
	 * @return Returns the calendar.
	 */
	public GregorianCalendar getGregorianCalendar() {
		return gregorianCalendar;
	}

	/**
	 * @return Returns the locale.
	 */
	public Locale getLocale() {
		return locale;
	}

	/**
	 * @return Returns the timeZone.
	 */
	public TimeZone getTimeZone() {
		return timeZone;
	}
}
