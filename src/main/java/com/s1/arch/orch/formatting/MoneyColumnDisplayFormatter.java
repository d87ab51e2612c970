/*
 * Turns a Money column into locale-specific text through MoneyOutputFormat when the column
 * descriptor has no format pattern. The first value from getFieldValues is taken as the amount. It
 * is formatted only when the Money object, its currency id and its value are all present;
 * otherwise the column shows "". Formatting errors are logged and shown as the base class's error
 * message, so one bad row does not stop the list from rendering.
 */
package com.s1.arch.orch.formatting;

import com.s1.arch.i18n.currency.Money;
import com.s1.arch.i18n.formatting.FormatException;
import com.s1.arch.i18n.formatting.MoneyOutputFormat;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.projection.meta.DisplayColumnDescriptor;

import java.util.List;

import org.grnds.facility.log.GrndsLogger;

/**
 * This class formats a Money value for display in a business objects search 
 * results list.
 */
public class MoneyColumnDisplayFormatter
    extends AbstractColumnDisplayFormatter {

    private static final String CS_LOGGER = "cs.system.logger";
    
    /**
     * Constructor
     */
    public MoneyColumnDisplayFormatter() {

        super();
    }


    /*------------------------------------------------------------------------*/
    /** 
     * @see AbstractColumnDisplayFormatter#customFormat
     */
    protected String customFormat(DisplayColumnDescriptor colDescriptor, 
                                  Object target, CSLocale locale) {
        String formattedMoney = "";
        
        List fieldValues = getFieldValues(colDescriptor, target);
        
        if(fieldValues.size() > 0) {    
            if(fieldValues.size() > 1) {
                GrndsLogger.getLogger(CS_LOGGER).warning(
                    "MoneyColumnDisplayFormatter :" +
                    " attempting to format a column from more than one field."
                );
            }
            
            // This cast runs outside the try below. If the value is not a Money, the
            // ClassCastException reaches the catch in AbstractColumnDisplayFormatter.format, which
            // also returns the error message.
            Money money = (Money) fieldValues.get(0);
            // A Money with a missing currency or amount is treated like a null value and leaves
            // the result as "", not the error message.
            if(money != null && money.getCurrencyId() != null && money.getValue() != null) {
                try {
                    formattedMoney = MoneyOutputFormat.format(money, locale.getLocale());
                }
                catch(FormatException e) {
                    GrndsLogger logger = GrndsLogger.getLogger(CS_LOGGER);
                    logger.error("MoneyColumnDisplayFormatter : error formatting display column " +
                             "[" + colDescriptor.getColumnHeader() + "]: " + e.getMessage());
                    
                    // suppress the error - so app keeps running
                    formattedMoney = AbstractColumnDisplayFormatter.getErrorMessage();
                }
                catch(ClassCastException e) {
                    GrndsLogger.getLogger(CS_LOGGER).warning(e.getMessage());
                    
                    // suppress the error - so app keeps running
                    formattedMoney = AbstractColumnDisplayFormatter.getErrorMessage();
                }
            }
        }
        
        return formattedMoney;
    }
}
