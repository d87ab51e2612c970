/*
 * Renders a column's time value as localized text. customFormat gets the column's field values
 * from the target through the inherited getFieldValues and formats only the first one as an S1Time
 * with TimeOutputFormat for the given locale. It logs a warning when more than one field is mapped
 * to the column. An empty field list gives an empty string, and a formatting error or a value that
 * is not a time gives a single space after logging.
 */
package com.s1.arch.orch.formatting;

import com.s1.arch.i18n.formatting.FormatException;
import com.s1.arch.i18n.formatting.TimeOutputFormat;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.projection.meta.DisplayColumnDescriptor;
import com.s1.arch.utilities.S1Time;

import java.util.List;

import org.grnds.facility.log.GrndsLogger;

/*********************************************************************************
 * A column formatter for time values.
 *
 *********************************************************************************/
public class TimeColumnDisplayFormatter extends AbstractColumnDisplayFormatter {

	private static final String CS_LOGGER = "cs.system.logger";

	/** 
	 * Format the field value, which is expected to be an S1 Time
	 * Value.
	 */
	protected String customFormat(DisplayColumnDescriptor colDescriptor,
			Object target, CSLocale locale) {
		String formattedTime = "";
		List fieldValues = getFieldValues(colDescriptor, target);

		if (fieldValues.size() > 0) {

			if (fieldValues.size()>1) {
				GrndsLogger.getLogger(CS_LOGGER).warning(
						"TimeColumnDisplayFormatter : attempting to format a column from more than one field.");
			}

			try {
				// A first value that is not an S1Time makes the cast throw ClassCastException,
				// which the second catch handles.
				formattedTime = TimeOutputFormat.format((S1Time)fieldValues.get(0), locale.getLocale()); 
			} catch (FormatException e) {
				GrndsLogger logger = GrndsLogger.getLogger(CS_LOGGER);
				logger.error("TimeColumnDisplayFormatter : error formatting display column ["+ colDescriptor.getColumnHeader()+"]: " + e.getMessage());
				// A failure returns a space, not the empty string used when there is no value, so
				// the two outcomes stay distinct.
				formattedTime = " ";
			} catch (ClassCastException e) {
				GrndsLogger.getLogger(CS_LOGGER).warning(e.getMessage());
				formattedTime = " ";
			}
		}
		return formattedTime;
	}
}
