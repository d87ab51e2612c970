/*
 * Formats the first value of a display column as a locale-specific currency string for a search
 * results list. customFormat gets the column's values through the inherited getFieldValues and
 * warns if there is more than one. It passes the first value, cast to CurrencyValue, to
 * CurrencyOutputFormat with the locale's underlying Locale. Format failures and wrong value types
 * are logged and replaced by the shared error message, so one bad cell does not abort the list.
 */
package com.s1.arch.orch.formatting;

import com.s1.arch.i18n.currency.CurrencyValue;
import com.s1.arch.i18n.formatting.CurrencyOutputFormat;
import com.s1.arch.i18n.formatting.FormatException;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.projection.meta.DisplayColumnDescriptor;

import java.util.List;

import org.grnds.facility.log.GrndsLogger;

/**
 * This class formats a Currency value for display in a business objects search 
 * results list.
 */
public class CurrencyColumnDisplayFormatter
    extends AbstractColumnDisplayFormatter {
    
    private static final String CS_LOGGER = "cs.system.logger";
    
    /**
     * Constructor
     */
    public CurrencyColumnDisplayFormatter() {
        
        super();
    }
    
    
    /*------------------------------------------------------------------------*/
    /** 
     * @see AbstractColumnDisplayFormatter#customFormat
     */
    protected String customFormat(DisplayColumnDescriptor colDescriptor, 
                                  Object target, CSLocale locale) {
        // Stays empty when the column yields no values, so an empty list renders as a blank cell.
        String formattedCurrency = "";
        
		List fieldValues = getFieldValues(colDescriptor, target);
		
		if(fieldValues.size() > 0) {
			// Only the first value is formatted; any extra fields are ignored after this warning.
			if(fieldValues.size() > 1) {
				GrndsLogger.getLogger(CS_LOGGER).warning(
					"CurrencyColumnDisplayFormatter : " +
					"attempting to format a currency column from more than one field."
				);
			}
			
		    try {
    			formattedCurrency = CurrencyOutputFormat.format((CurrencyValue)fieldValues.get(0), locale.getLocale());
            }
		    catch(FormatException e) {
    			GrndsLogger logger = GrndsLogger.getLogger(CS_LOGGER);
    			logger.error("CurrencyColumnDisplayFormatter : error formatting display column " +
    					 "[" + colDescriptor.getColumnHeader() + "]: " + e.getMessage());
    			
    			// suppress the error - so app keeps running
    			formattedCurrency = AbstractColumnDisplayFormatter.getErrorMessage();
            }
            catch(ClassCastException e) {
                // Reached when the first value is not a CurrencyValue; only the exception message
                // is logged, without the column header.
                GrndsLogger.getLogger(CS_LOGGER).warning(e.getMessage());
                
                // suppress the error - so app keeps running
                formattedCurrency = AbstractColumnDisplayFormatter.getErrorMessage();
            }
		}

        return formattedCurrency;
    }
}
