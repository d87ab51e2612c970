package com.s1.arch.orch.formatting;

import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.projection.meta.DisplayColumnDescriptor;

/**
 * This class formats a column by its format pattern for display in a business 
 * objects search results list.
 */
public class PatternColumnDisplayFormatter
	extends AbstractColumnDisplayFormatter {
	/**
	 * Constructor
	 */
	public PatternColumnDisplayFormatter() {
		super();
	}

    /*------------------------------------------------------------------------*/
    /** 
     * @see AbstractColumnDisplayFormatter#customFormat
     */
    protected String customFormat(DisplayColumnDescriptor colDescriptor, 
                                  Object target, CSLocale locale) {
        return "";
    }
}
