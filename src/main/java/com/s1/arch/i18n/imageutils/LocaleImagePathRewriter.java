/*
 * Rewrites an image path by inserting the thread's locale as directory levels, with underscores
 * turned into slashes. The rule applied depends on how many slash-separated segments the path has.
 * Without a locale on the thread context, the path is returned unchanged.
 */
package com.s1.arch.i18n.imageutils;

import com.s1.arch.log.CSThreadContext;
import com.s1.arch.utilities.Strings;

import java.util.Locale;
import java.util.StringTokenizer;

import javax.servlet.jsp.PageContext;

import org.grnds.facility.log.GrndsLogger;

public class LocaleImagePathRewriter implements ImagePathRewriter {
	/**
	 * Logger name; the affiliate subclass uses it too.
	 */
	final static String CS_LOGGER = "cs.system.logger";
	public String rewritePath(String path) {
		String finalPath = path;
		Locale locale = (Locale)CSThreadContext.get( "locale");

		if (locale == null) {
			GrndsLogger.getLogger(CS_LOGGER).info("No locale found on thread context; cannot rewrite image path");
			return path;
		}
			
		String localeString = replaceUnderscoresWithSlashes(locale);
		StringTokenizer st = new StringTokenizer(path,"/");

		// With no slash, "logo.gif" and locale en_US become "/en/US/logo.gif", and an empty path
		// becomes "/en/US/".
		if (path.indexOf("/") == -1) {
			finalPath = concatenateLocaleWithPath(path, localeString);
		} else if (st.countTokens() == 1) {
			finalPath =	concatenateLocalePathWithSingleSlash(path, localeString);
		} else if (st.countTokens() > 1) {
			finalPath =	concatenateLocalePathWithMultipleSlashes(path, localeString, st);
		}

		// A path made only of slashes has no tokens, matches no branch and is returned unchanged.
		return finalPath;
	}

	/**
	 * Consumes the tokenizer passed in by rewritePath and puts the locale after the first segment.
	 * The result always starts with "/" and keeps a trailing slash, so "images/btn/ok.gif" becomes
	 * "/images/en/US/btn/ok.gif".
	 */
	private String concatenateLocalePathWithMultipleSlashes(String path, String localeString, StringTokenizer st) {
		StringBuffer buffer = new StringBuffer(Strings.concat("/", st.nextToken(), "/", localeString));
		while(st.hasMoreTokens() )
			buffer.append(Strings.concat("/",st.nextToken()));
		if(path.endsWith("/"))
			return  buffer.toString() + "/"; 
		else
			return  buffer.toString();
	}

	private String concatenateLocalePathWithSingleSlash(String path, String localeString) {
		// "images/" becomes "images/en/US/", while "/logo.gif" becomes "/en/US/logo.gif".
		if(path.endsWith("/"))
			return Strings.concat(path, localeString, "/");
		else
			return Strings.concat("/", localeString, path);		
	}

	private String concatenateLocaleWithPath(String path, String localeString) {
		return Strings.concat("/", localeString, "/", path);
	}

	private String replaceUnderscoresWithSlashes(Locale locale) {
		return locale.toString().replace('_', '/');
	}

	/**
	 * The page context is ignored; the locale comes only from the thread context.
	 */
	public String rewritePath(String path, PageContext pageContext) {
		return rewritePath(path);
	}

}
