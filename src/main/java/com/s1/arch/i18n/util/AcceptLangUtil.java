package com.s1.arch.i18n.util;

import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.i18n.locale.UnknownLocaleException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.grnds.facility.config.GrndsConfiguration;
import org.grnds.facility.config.GrndsConfigurationEnvironment;
import org.grnds.facility.log.GrndsLogger;

/**
 * Class to turn Accept-Lang into locale
 *
 */
public class AcceptLangUtil {
	private static final String CS_LOGGER = "cs.system.logger";
	private static final String LANGUAGE_SEARCH_OPTION_KEY = "locale.search_using_language_part";
	
	/**
	 * This method compares the Accept-language and returns appropriate
	 * CSLocale object from its cache list; returns the default locale if no match is found. 
	 * @param acceptLang Accept Language from the http header
	 * 
	 */
	public static CSLocale getLocaleFromAcceptLang(String acceptLang){
		// if the accept string is not null...take out all the '-' and replace them with '_'
		// and collect the comma separated entries in a list
		if (acceptLang != null){
			// Header tags such as "en-US" become "en_US" to match locale names.
			acceptLang = acceptLang.replace('-','_');
			StringTokenizer st = new StringTokenizer(acceptLang, ",");
			List<LanguageWeight> localeArray = new ArrayList<LanguageWeight>();
			
			// Splitting locale and corresponding weights as comma separated values by creating 
			// a separate array and sorting this array by descending weight. 
			while (st.hasMoreElements()) {
				String elem = ((String) st.nextElement()).trim();
				LanguageWeight lWeight = new LanguageWeight(elem);
		    	localeArray.add(lWeight);
			}
			// Highest weight first. The sort is stable, so equal weights keep their header order.
			Collections.sort(localeArray, COMPARE_LOCALES);
			
			final String DOMAIN = "ep";
			final String SUB_DOMAIN[] = {"i18n"};
			GrndsConfigurationEnvironment env = GrndsConfiguration.getInstance().getEnvironment(DOMAIN, SUB_DOMAIN);
			// Only the exact value "true" enables the language-only fallback.
			String useLanguagePart = env.getProperty(LANGUAGE_SEARCH_OPTION_KEY);
			
			Iterator iter = localeArray.iterator();
			while(iter.hasNext()){
				String localeName = ((LanguageWeight)iter.next()).getLanguage();
		        try {
		           return CSLocale.getByName(localeName);
		        } catch(UnknownLocaleException e){
		        	// Skipped when the name already is its language part, so the same lookup is
		        	// not repeated.
		        	if ( useLanguagePart != null && useLanguagePart.equals("true") && ! localeName.equals(getLanguagePart(localeName)) ) {
			        	// Fall back to the language part alone, e.g. "en" for an unsupported "en_UK". 
			        	try {
			        		return CSLocale.getByName(getLanguagePart(localeName));
			    		} catch(UnknownLocaleException ex){
			    			// try the next accepted locale
			    		}
		        	}
		        }
			}
		}  
		// Also reached for a null header and when no entry matches.
		GrndsLogger.getLogger(CS_LOGGER).warning("No locale could be got by name. Using default : " + CSLocale.getDefault().getName());
        return CSLocale.getDefault();
	}
	
	public static String getLanguagePart(String locale) {
		// Takes the first two characters, e.g. "en_UK" gives "en"; names shorter than two
		// characters give "".
		if ( locale != null && locale.length() > 1 ) {
			return locale.substring(0,2);
		} else {
			return "";
		}	
	}
	
	
	static final Comparator<LanguageWeight> COMPARE_LOCALES = new Comparator<LanguageWeight>() {
		public int compare(LanguageWeight o1, LanguageWeight o2) {
	        // Arguments are reversed to sort in descending order.
	        return o2.compareTo(o1);
		}

	};

}
