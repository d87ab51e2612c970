/*
 * String constants naming the available-locales domain, an availability flag key and a name
 * suffix.
 */
package com.s1.arch.i18n.locale;

public class Constants {
	public static final String LOCALE_DOMAIN = "com.s1.arch.i18n.locale.AvailableLocales";
	public static final String IS_AVAILABLE = "isAvailable";
	public static final String NAME_SUFFIX = ".name";
}
