package com.s1.arch.orch.formatting;

import com.s1.arch.fieldvalue.FieldValue;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.i18n.message.TranslationService;
import com.s1.arch.i18n.message.TranslationServiceFactory;
import com.s1.arch.i18n.message.UnknownTranslationServiceException;
import com.s1.arch.projection.meta.DisplayColumnDescriptor;

import java.util.StringTokenizer;

import org.grnds.facility.log.GrndsLogger;

/*********************************************************************************
 * A formatter that simply translates the value in the display field and returns it as a String 
 *********************************************************************************/

public class TranslationColumnDisplayFormatter extends AbstractColumnDisplayFormatter  {
	private static final String CS_LOGGER = "cs.system.logger";

	/** 
	 * Format the field value into a string.  Return the string
	 * value alone.
	 */
	public String customFormat(DisplayColumnDescriptor colDescriptor,
			Object target, CSLocale locale) {
		
		String fields = colDescriptor.getFieldsToDisplay();

		// The field list must be non-null here.
		StringTokenizer stok = new StringTokenizer(fields.trim(), ",");

		// try and append the content of the fields to be displayed to the formatted
		// message
		StringBuffer output = new StringBuffer();
		while (stok.hasMoreElements()) {
			// Each name is trimmed, so "a, b" and "a,b" read the same fields.
			String field = stok.nextToken().trim();

			// Get the next field
			String value = (String) FieldValue.getFieldValue(target, field);
			
			//translate this field
			value = translate(value, locale);
			//append this field value ...
			if (output.length()!=0){
				// The separator is added only after non-empty output, so a leading empty or null
				// value adds no leading space.
				output.append(" ");
			}
			//check for nulls
			output.append(value == null ? "" : value);
		}

		return output.toString();
	}
	
	/**
	 * A null locale uses the default; an unknown translation service returns the value unchanged
	 * after a warning.
	 */
	private String translate(String fieldValue, CSLocale locale){
		try {
			if(locale == null){
				locale = CSLocale.getDefault();
			}
			TranslationService translations = TranslationServiceFactory.getInstance().getService(locale.getName());
			return translations.translate(fieldValue, TranslationService.CATEGORY_ENUMERATION);
		} catch (UnknownTranslationServiceException e) {
			GrndsLogger.getLogger(CS_LOGGER).warning("TranslationDisplayFormatter: [" + e.getMessage() + "]");
			return fieldValue;
		}
	}
	
}
