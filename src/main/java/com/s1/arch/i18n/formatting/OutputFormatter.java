/*
 * Builds an XML-encoded error message for a format type and locale from the DefaultFormat
 * properties. If the locale has no "formatErrorMessage" pattern, only the "symbolFormat" text is
 * returned.
 */
package com.s1.arch.i18n.formatting;

import com.s1.arch.utilities.StringEncoder;

import java.text.MessageFormat;
import java.util.Locale;

public class OutputFormatter {
	public String getFormatErrorMessage(String formatType, Locale lcl) {
		String fem =
			(String) getDefaultFormat(formatType, lcl).getProperty("formatErrorMessage");

		// An empty pattern counts as missing, as null does.
		if (fem == null || "".equals(fem)) {
			return
				StringEncoder.xmlEncode(
					(String) getDefaultFormat(formatType, lcl).getProperty(
						"symbolFormat"));
		}

		// The pattern sees {0} as the symbol format and {1} as the sample format; {2} and {3} are
		// filled with null.
		return StringEncoder.xmlEncode(MessageFormat.format(fem,
				new Object[] {
					getDefaultFormat(formatType, lcl).getProperty(
						"symbolFormat"),
					getDefaultFormat(formatType, lcl).getProperty(
						"sampleFormat") , null, null}));
	}

	private DefaultFormat getDefaultFormat(String formatType, Locale lcl) {
		return DefaultFormat.getDefaultFormat(formatType, lcl);
	}
 }
