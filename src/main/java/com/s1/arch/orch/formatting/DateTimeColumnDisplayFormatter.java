/*
 * Formats the first value of a display column as a locale-specific date and time for a search
 * results list. customFormat reads the column's values through the inherited getFieldValues and
 * warns if there are several. It passes the first value, cast to java.util.Date, to
 * DateTimeOutputFormat with the locale's underlying Locale. Any FormatException or
 * ClassCastException is logged, and the shared error message is shown in place of the value.
 */
package com.s1.arch.orch.formatting;

import com.s1.arch.i18n.formatting.DateTimeOutputFormat;
import com.s1.arch.i18n.formatting.FormatException;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.projection.meta.DisplayColumnDescriptor;

import java.util.Date;
import java.util.List;

import org.grnds.facility.log.GrndsLogger;

/**
 * This class formats a Datetime value for display in a business objects search 
 * results list.
 */
public class DateTimeColumnDisplayFormatter
    extends AbstractColumnDisplayFormatter {

    private static final String CS_LOGGER = "cs.system.logger";

    /**
     * Constructor
     */
    public DateTimeColumnDisplayFormatter() {

        super();
    }


    /*------------------------------------------------------------------------*/
    /** 
     * @see AbstractColumnDisplayFormatter#customFormat
     */
    protected String customFormat(DisplayColumnDescriptor colDescriptor, 
                                  Object target, CSLocale locale) {
        // Left empty when the column has no values.
        String formattedDateTime = "";

        List fieldValues = getFieldValues(colDescriptor, target);
        
        if(fieldValues.size() > 0) {    
            if(fieldValues.size() > 1) {
                GrndsLogger.getLogger(CS_LOGGER).warning(
                    "DateTimeColumnDisplayFormatter :" +
                    " attempting to format a column from more than one field."
                );
            }
            
            try {
                // Because the cast is to java.util.Date, any subclass of Date is accepted here.
                formattedDateTime = DateTimeOutputFormat.format((Date)fieldValues.get(0), locale.getLocale());
            }
            catch(FormatException e) {
                GrndsLogger logger = GrndsLogger.getLogger(CS_LOGGER);
                logger.error("DateTimeColumnDisplayFormatter : error formatting display column " +
                         "[" + colDescriptor.getColumnHeader() + "]: " + e.getMessage());
                
                // suppress the error - so app keeps running
                formattedDateTime = AbstractColumnDisplayFormatter.getErrorMessage();
            }
            catch(ClassCastException e) {
                GrndsLogger.getLogger(CS_LOGGER).warning(e.getMessage());
                
                // suppress the error - so app keeps running
                formattedDateTime = AbstractColumnDisplayFormatter.getErrorMessage();
            }
        }
        
        // Normalises a null result to an empty string, so the cell text is never null.
        return formattedDateTime == null ? "" : formattedDateTime;
    }    
}
