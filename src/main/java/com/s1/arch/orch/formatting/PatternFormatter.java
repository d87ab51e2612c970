/*
 * Expands a pattern by replacing each {name} or {name translate} block with the value stored under
 * name in the values map, copying the text outside blocks unchanged. The format, values and locale
 * live in fields. The constructors, setters and format overloads store them, and the overloads
 * keep their arguments for later calls. format walks the pattern block by block, formatBlock
 * resolves each block, and translate runs the value through the locale's translation service. A
 * null or empty pattern, an empty block or a null values map raises PatternFormatterException.
 */
package com.s1.arch.orch.formatting;

import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.i18n.message.TranslationService;
import com.s1.arch.i18n.message.TranslationServiceFactory;
import com.s1.arch.i18n.message.UnknownTranslationServiceException;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.grnds.facility.log.GrndsLogger;

/**
 * This class formats a plain pattern value with translation.
 * Each block enclosed in { } holds a value name, optionally followed by
 * the command "translate".
 */
public class PatternFormatter	{
	private String format;
	private Map values;
	private CSLocale locale;
	
    private static final String CS_LOGGER = "cs.system.logger";
	
	public PatternFormatter() {
		
	}
		
	public PatternFormatter(String format) {
		this.format = format;
	}
	
	public PatternFormatter(String format, Map values, CSLocale locale) {
		this.format = format;
		this.values = values;
		this.locale = locale;
	}
	
	public String format() throws PatternFormatterException {
		// AbstractColumnDisplayFormatter.formatPattern catches this and falls back to the pattern
		// text itself.
		if(format == null || format.equals("")) {   
			throw new PatternFormatterException("Invalid format [format=null]");
		}
		
		// The default locale is written back into the field, so later calls on this instance keep
		// it.
		if(locale == null) {
			locale = CSLocale.getDefault();
		}
		
		// process format block-by-block
		// ie. anything inside { } block will be processsed
		StringBuffer parsedFormat = new StringBuffer();
		
		int beginning = 0;
		int start = 0, end = 0;
		
		// Example: "{first} and {last}" with first=Ann and last=Lee. The block at 0 gives "Ann"
		// and beginning moves to 7. " and " is copied before the block at 12, and the empty tail
		// follows, giving "Ann and Lee".
		while((start = format.indexOf("{",beginning)) >= 0) {
			parsedFormat.append((start > 0)?format.substring(beginning,start):"");
			// With no closing brace after this one, the text from the brace onward is kept
			// literally, so "a{b" returns "a{b".
			if((end = format.indexOf("}",start)) > start) {
				String patternBlock = format.substring(start+1, end);
				parsedFormat.append(formatBlock(patternBlock));
				beginning = end + 1;
			}
			else {
				// unclosed block - keep the rest as plain text
				beginning = start;
				break;
			}
		}
		
		parsedFormat.append(format.substring(beginning));
		
		return parsedFormat.toString();
	}
	
	public String format(CSLocale locale) throws PatternFormatterException {
		this.locale = locale;
		return format();
	}
	
	public String format(Map values) throws PatternFormatterException {
		this.values = values;
		return format();
	}
	
	public String format(Map values, CSLocale locale) throws PatternFormatterException {
		this.values = values;
		this.locale = locale;
		return format();
	}	
	
	public String format(String format, Map values, CSLocale locale) throws PatternFormatterException {
		this.format = format;
		this.values = values;
		this.locale = locale;
		return format();		
	}
	
	private String formatBlock(String block) throws PatternFormatterException {
		String CMD_TRANSLATE = "translate";
		String value = "";
		String command;
		String name;
		
		try {
			StringTokenizer st = new StringTokenizer(block," ");
		
			// The block is split on spaces and the first token is the map key. An empty or
			// all-space block, such as "{}", makes nextElement throw NoSuchElementException, which
			// is reported as PatternFormatterException.
			name = (String) st.nextElement();
			
			Object valueObj = values.get(name);
			// A key missing from the map, or mapped to null, renders as an empty string instead of
			// failing.
			value = (valueObj == null) ? "" : valueObj.toString();
		
			// Only a second token equal to "translate" changes the value. Any other command, and
			// any further tokens, are ignored.
			if(st.hasMoreTokens()) {
				command = (String) st.nextElement();
				if(CMD_TRANSLATE.equals(command)) {
					value = translate(value);
				}
			}
		}
		catch(IllegalArgumentException | NoSuchElementException e) {
			throw new PatternFormatterException("Pattern Formatter :" + 
				"Values out of synch with names. [" + e.getMessage() + "]" +
				 "\n[values=" + ((values == null) ? "" : values.toString()) + "]"
			);
		}
		catch(NullPointerException e) {
			// A null values map makes values.get throw NullPointerException, which is reported the
			// same way as a malformed block.
			throw new PatternFormatterException("Pattern Formatter :" + 
				"Values out of synch with names. [" + e.getMessage() + "]" +
				"\n[values=" + ((values == null) ? "" : values.toString()) + "]"
			);
		}
			
		return value;
	}
	
	private String translate(String fieldValue) {
        try {
            if(locale == null) {
                locale = CSLocale.getDefault();
            }
            
            // The service is chosen by locale name, and the value is translated in the enumeration
            // category.
            TranslationService translations = TranslationServiceFactory.getInstance().getService(locale.getName());
                
            return translations.translate(fieldValue, TranslationService.CATEGORY_ENUMERATION);
        } catch(UnknownTranslationServiceException e) {
            GrndsLogger.getLogger(CS_LOGGER).warning("PersonNameDisplayFormatter: [" + e.getMessage() + "]");
            // When no service exists for the locale name, the value is shown untranslated.
            return fieldValue;
        }
	}
	
	public String getFormat() {
		return format;
	}
	
	public CSLocale getLocale() {
		return locale;
	}
	
	public Map getValues() {
		return values;
	}

	public void setFormat(String format) {
		this.format = format;
	}
	
	public void setLocale(CSLocale locale) {
		this.locale = locale;
	}
	
	public void setValues(Map values) {
		this.values = values;
	}
}
