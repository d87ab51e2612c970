/*
 * Formats the first value of a display column as a locale-specific date for a search results list.
 * customFormat fetches the column's values through the inherited getFieldValues and warns when
 * more than one is present. It hands the first value, cast to S1Date, to DateOutputFormat using
 * the locale's underlying Locale. Formatting and cast failures are logged and turned into the
 * shared error message instead of propagating.
 */
package com.s1.arch.orch.formatting;

import com.s1.arch.i18n.formatting.DateOutputFormat;
import com.s1.arch.i18n.formatting.FormatException;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.projection.meta.DisplayColumnDescriptor;
import com.s1.arch.utilities.S1Date;

import java.util.List;

import org.grnds.facility.log.GrndsLogger;

/**
 * This class formats a Date value for display in a business objects search 
 * results list.
 */
public class DateColumnDisplayFormatter
    extends AbstractColumnDisplayFormatter {

    private static final String CS_LOGGER = "cs.system.logger";
    
    /**
     * Constructor
     */
    public DateColumnDisplayFormatter() {

        super();
    }


    /*------------------------------------------------------------------------*/
    /** 
     * @see AbstractColumnDisplayFormatter#customFormat
     */
    protected String customFormat(DisplayColumnDescriptor colDescriptor, 
                                  Object target, CSLocale locale) {
        // Remains empty when no values are found, giving a blank cell.
        String formattedDate = "";
        
        List fieldValues = getFieldValues(colDescriptor, target);
        
        if(fieldValues.size() > 0) {
            if(fieldValues.size() > 1) {
                GrndsLogger.getLogger(CS_LOGGER).warning(
                    "DateColumnDisplayFormatter :" +
                    " attempting to format a date from more than one field."
                );
            }
            
            try {
                formattedDate = DateOutputFormat.format((S1Date)fieldValues.get(0), locale.getLocale());
            }
            catch(FormatException e) {
                GrndsLogger logger = GrndsLogger.getLogger(CS_LOGGER);
                logger.error("DateColumnDisplayFormatter : error formatting display column " +
                         "[" + colDescriptor.getColumnHeader() + "]: " + e.getMessage());
                
                // suppress the error - so app keeps running
                formattedDate = AbstractColumnDisplayFormatter.getErrorMessage();
            }
            catch(ClassCastException e) {
                // Thrown by the S1Date cast when the column holds another type; this case is
                // logged as a warning rather than an error.
                GrndsLogger.getLogger(CS_LOGGER).warning(e.getMessage());
                
                // suppress the error - so app keeps running
                formattedDate = AbstractColumnDisplayFormatter.getErrorMessage();
            }
        }
                
        // A null from the formatter or from getErrorMessage becomes an empty string, so this
        // method never returns null.
        return formattedDate == null ? "" : formattedDate;
    }

}
