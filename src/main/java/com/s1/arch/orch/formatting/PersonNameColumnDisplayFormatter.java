package com.s1.arch.orch.formatting;

import com.s1.arch.fieldvalue.FieldValue;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.i18n.message.TranslationService;
import com.s1.arch.i18n.message.TranslationServiceFactory;
import com.s1.arch.i18n.message.UnknownTranslationServiceException;
import com.s1.arch.projection.meta.DisplayColumnDescriptor;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.grnds.facility.log.GrndsLogger;

/*********************************************************************************
 * A formatter that expects three fields in the DisplayColumn metadata:
 * title, given name and family name. The title is translated for the locale
 * (or the default locale if none is given).
 *********************************************************************************/

public class PersonNameColumnDisplayFormatter
	extends AbstractColumnDisplayFormatter {

	public PersonNameColumnDisplayFormatter() {
	}

	private static final String CS_LOGGER = "cs.system.logger";

	/*
	 * For this formatter, the DisplayColumnDescriptor must contain a 
	 * fieldsToDisplay with the value 
	 * 	<title-field-name>,<given-name-field-name>,<family-name-field-name>
	 */
	protected String customFormat(DisplayColumnDescriptor colDescriptor,
			Object target, CSLocale locale) {

		// Expected as "<title>,<given>,<family>"; only the whole list is trimmed, so names must
		// not have spaces around the commas.
		String fields = colDescriptor.getFieldsToDisplay();

		StringBuffer output = new StringBuffer();

		// With no field list the result is an empty string.
		if (fields != null) {
			StringTokenizer stok = new StringTokenizer(fields.trim(), ",");
			String title = "";
			String givenName = "";
			String familyName = "";

			// Parts are appended as they are read, so a list with fewer than three names keeps
			// what was built, e.g. just the title, and logs a warning.
			try {
				//get the title field
				title =
					(String) FieldValue.getFieldValue(
						target,
						(String) stok.nextElement());
				//translate this field
				title = translate(title, locale);
				output.append(title);

				//get the given name
				givenName =
					(String) FieldValue.getFieldValue(
						target,
						(String) stok.nextElement());
				// Parts are joined with single spaces: "Dr", "Ann", "Lee" gives "Dr Ann Lee".
				output.append(" ").append(givenName);

				//get the family name
				familyName =
					(String) FieldValue.getFieldValue(
						target,
						(String) stok.nextElement());
				output.append(" ").append(familyName);

			} catch (NoSuchElementException e) {
				GrndsLogger.getLogger(CS_LOGGER).warning("PersonNameDisplayFormatter: The formatter expected more fields than those provided by the meta. [" + e.getMessage() + "]");
			}
		}

		return output.toString();
	}

	
	/**
	 * The format and names arguments are not used; values are read by position as title, given
	 * name and family name.
	 */
	public String formatPattern(String format, String[] names, Object[] values, CSLocale locale){
		StringBuffer output = new StringBuffer();

		String title = "";
		String givenName = "";
		String familyName = "";

		try {
			//The array of values should contain three elements
			title = translate(values[0].toString(), locale);
			output.append(title);

			//get the given name
			givenName = values[1].toString();
			output.append(" ").append(givenName);

			//get the family name
			familyName = values[2].toString();
			output.append(" ").append(familyName);

		} catch (ArrayIndexOutOfBoundsException e) {
			GrndsLogger.getLogger(CS_LOGGER).warning("PersonNameDisplayFormatter: The formatter expected more fields than those provided by the meta. [" + e.getMessage() + "]");
		}

		return output.toString();
	}

	
	
	/**
	 * A null locale falls back to the default; with no translation service for it, the value is
	 * returned untranslated after a warning.
	 */
	private String translate(String fieldValue, CSLocale locale){
		try {
			if(locale == null){
				locale = CSLocale.getDefault();
			}
			TranslationService translations = TranslationServiceFactory.getInstance().getService(locale.getName());
			return translations.translate(fieldValue, TranslationService.CATEGORY_ENUMERATION);
		} catch (UnknownTranslationServiceException e) {
			GrndsLogger.getLogger(CS_LOGGER).warning("PersonNameDisplayFormatter: [" + e.getMessage() + "]");
			return fieldValue;
		}
	}
	
}
