package com.s1.arch.i18n.formatting;

import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;

/**
 * Base class for all CS-specific custom formatting classes.
 * 
 */
public class CustomFormat
{
    /**
     * Parses a string with the given Format. The whole string must be
     * consumed by the format, otherwise a ParseException is thrown.
     *
     * @precondition df != null
     *
     * @param df Format used to parse
     * @param value value as a string to be parsed
     *
     * @return obj - parsedObject, or null if value is null or blank
     * @throws ParseException
     */
    public static Object parse(final Format df, final String value)
    throws ParseException
    {
        Object obj = null;

        if ((value != null) && (value.trim().length() != 0)) {
            ParsePosition pos = new ParsePosition(0);
            obj = df.parseObject(value, pos);

            if (pos.getIndex() == 0){
                throw new ParseException("Unparseable value: \"" + value + "\"", pos.getErrorIndex());
            }else if (pos.getIndex() < value.length()){
                throw new ParseException("Unparseable value: \"" + value + "\"", pos.getIndex());
            }
        }

        return obj;
    }
}
