package com.s1.arch.orch.formatting;

import com.s1.arch.fieldvalue.FieldValue;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.projection.meta.DisplayColumnDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.grnds.facility.log.GrndsLogger;

/**
 * This class must be extended by all classes implementing a column display 
 * formatter.
 */
public abstract class AbstractColumnDisplayFormatter
    implements ColumnDisplayFormatter {
    
    // the format types
    private static final String FORMAT_TYPE_PROPERTY    = "property";  // property key
    private static final String FORMAT_TYPE_MSGCODE     = "messagecode"; // message code

    private static final String CS_LOGGER = "cs.system.logger";

    protected static final String errorMessage = " "; 

    /**
     * Constructor
     */
    public AbstractColumnDisplayFormatter() {
        super();
    }
    
    /**
     * Format a column in a search results list. 
     * @param colDescriptor -  DisplayColumnDescriptor used to hold information related to the dynamic table query screen.
     * @param target - Business object pojo used to displayed in search page after user click search.
     */
    public String format(DisplayColumnDescriptor colDescriptor,
                         Object target, CSLocale locale) {
        
        try {
            String formatString = colDescriptor.getFormat();
            
            // validate locale object
            if(locale == null) {
                GrndsLogger.getLogger(CS_LOGGER).warning(
                    "AbstractColumnDisplayFormatter : Locale is null. Using default locale : " + 
                    CSLocale.getDefault().getName());
                locale = CSLocale.getDefault();
            }
            
            if(formatString == null) {
                return customFormat(colDescriptor, target, locale);
            }
            
            String formatType = colDescriptor.getFormatType();
            String fields = colDescriptor.getFieldsToDisplay();
            
            Map values = new HashMap();
            StringTokenizer tokens = new StringTokenizer(fields,",");
            
            int tokenCount = 1;
            try {
                while (tokens.hasMoreElements()) {
                    String name = (String)tokens.nextElement();
                    String value = (String) FieldValue.getFieldValue(target,name);
                    values.put(name, value);
                    tokenCount++;
                }
            } 
            catch (ArrayIndexOutOfBoundsException e) {
                GrndsLogger.getLogger(CS_LOGGER).warning("Column formatter has tooo many fields defined. [" + e.getMessage() + "]");
            }
            
            return formatPattern(formatString, values, locale);

        }
        catch(Exception e) {
            GrndsLogger.getLogger(CS_LOGGER).warning(
                "Exception thrown while formatting a column. [" + e.getMessage() + "]. Please review the column descriptor in the business objects meta file."
            );
            // suppress the error - so app keeps running
            return errorMessage;
        }
    }    
       
    /**
     *  Custom formatting method - usually the data type specific column display 
     *  formatter should override this method.
     */
    protected abstract String customFormat(DisplayColumnDescriptor colDescriptor, Object target, 
        CSLocale locale);
        
    protected String formatPattern(String format, Map values, CSLocale locale) {
    	String formattedString = format;
    	PatternFormatter pFormatter = new PatternFormatter(format, values, locale);
    	
    	try {
    		formattedString = pFormatter.format();
    	}
    	catch(PatternFormatterException e) {
    		GrndsLogger.getLogger(CS_LOGGER).warning("ColumnDisplayFormatter :" + e.getMessage());
    	}
    	
    	return formattedString;
    }
    
    protected List getFieldValues(DisplayColumnDescriptor colDescriptor, Object target) {
        String fields = colDescriptor.getFieldsToDisplay();
		List values = new ArrayList();
                
        if(fields != null) {
			StringTokenizer stok = new StringTokenizer(fields.trim(),",");
			
			while(stok.hasMoreElements()) {
				String field = stok.nextToken().trim();
					
				Object value = FieldValue.getFieldValue(target, field);
				values.add(value);
			}
		}
		
        return values;
	}
	
	public static String getErrorMessage() {
		return errorMessage; 
	}
}
