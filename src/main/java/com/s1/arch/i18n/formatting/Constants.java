/*
 * Holds the string keys that the formatting code shares: the names of each field kind (input and
 * output variants of date, time, date-time, decimal, integer, money and currency), the names of
 * properties a default format can carry, and, for each field kind, the array of property keys that
 * apply to it. CurrencyOutputFormat passes a field-kind name such as CURRENCY_OUTPUT to
 * DefaultFormat.getDefaultFormat and reads CURRENCY_LABEL from the result. The values are
 * therefore lookup keys, so changing a string changes which stored entry is found.
 */
package com.s1.arch.i18n.formatting;

public class Constants
{
    //Names of Fields
    public static final String DATE_INPUT = "dateInput";
    public static final String DATE_OUTPUT = "dateOutput";
    public static final String TIME_INPUT = "timeInput";
    public static final String TIME_OUTPUT = "timeOutput";
    public static final String DATETIME_INPUT = "dateTimeInput";
    public static final String DATETIME_OUTPUT = "dateTimeOutput";
    public static final String DECIMAL_INPUT = "decimalInput";
    public static final String DECIMAL_OUTPUT = "decimalOutput";
    public static final String INTEGER_INPUT = "integerInput";
    public static final String INTEGER_OUTPUT = "integerOutput";
    public static final String MONEY_INPUT = "moneyInput";
    public static final String MONEY_OUTPUT = "moneyOutput";

    public static final String CURRENCY_INPUT = "currencyInput";
    public static final String CURRENCY_OUTPUT = "currencyOutput";
    //Names of correponding properties in Locales
    public static final String TIMEZONE = "timeZone";
    public static final String DATE_STYLE = "dateStyle";
    public static final String TIME_STYLE = "timeStyle";
    public static final String SAMPLE_FORMAT = "sampleFormat";
    public static final String SYMBOL_FORMAT = "symbolFormat";
    public static final String FORMAT_PATTERN = "pattern";
    public static final String FORMAT_ERROR_MESSAGE = "formatErrorMessage";
    public static final String ALTERNATE_PATTERNS = "alternatePatterns";
    public static final String CURRENCY_LABEL = "currencyLabel";
    public static final String CURRENCY_PREFIX = "currencyPrefix";

    /**
     * The time-zone property key is the bare word "id"; it is used only in TIMEZONE_PROPERTIES
     * below.
     */
    public static final String TIMEZONE_ID = "id";

    public static final String USE_NEG_COLOR = "useColorAsNegIndicator";

    /**
     * The two domain names differ only in separators: the DB form replaces every "." with "_", so
     * "com.s1.arch" becomes "com_s1_arch".
     */
    public static final String FORMAT_DOMAIN = "com.s1.arch.i18n.formatting.DefaultFormats";
    public static final String FORMAT_DOMAIN_DB = "com_s1_arch_i18n_formatting_DefaultFormats";


    //Valid Keys for Each Field
    public static final String[] DATE_INPUT_PROPERTIES =
        {DATE_STYLE, SAMPLE_FORMAT, SYMBOL_FORMAT, FORMAT_ERROR_MESSAGE};
    public static final String[] DATE_OUTPUT_PROPERTIES =
        {DATE_STYLE, SAMPLE_FORMAT, SYMBOL_FORMAT};

    public static final String[] TIME_INPUT_PROPERTIES =
        {TIME_STYLE, SAMPLE_FORMAT, SYMBOL_FORMAT, FORMAT_ERROR_MESSAGE};
    public static final String[] TIME_OUTPUT_PROPERTIES =
        {TIME_STYLE, SAMPLE_FORMAT, SYMBOL_FORMAT};

    public static final String[] DATETIME_INPUT_PROPERTIES =
        {DATE_STYLE, TIME_STYLE, SAMPLE_FORMAT, SYMBOL_FORMAT, FORMAT_ERROR_MESSAGE};
    public static final String[] DATETIME_OUTPUT_PROPERTIES =
        {DATE_STYLE, TIME_STYLE, SAMPLE_FORMAT, SYMBOL_FORMAT};

    /**
     * Of the numeric inputs, only decimal and money accept ALTERNATE_PATTERNS. Numeric outputs add
     * USE_NEG_COLOR, and no output list has FORMAT_ERROR_MESSAGE.
     */
    public static final String[] DECIMAL_INPUT_PROPERTIES =
        {FORMAT_PATTERN, ALTERNATE_PATTERNS, SAMPLE_FORMAT, SYMBOL_FORMAT, FORMAT_ERROR_MESSAGE};
    public static final String[] DECIMAL_OUTPUT_PROPERTIES =
        {FORMAT_PATTERN, SAMPLE_FORMAT, SYMBOL_FORMAT, USE_NEG_COLOR};

    public static final String[] INTEGER_INPUT_PROPERTIES =
        {FORMAT_PATTERN, SAMPLE_FORMAT, SYMBOL_FORMAT, FORMAT_ERROR_MESSAGE};
    public static final String[] INTEGER_OUTPUT_PROPERTIES =
        {FORMAT_PATTERN, SAMPLE_FORMAT, SYMBOL_FORMAT, USE_NEG_COLOR};

    /**
     * Money combines the numeric pattern keys with CURRENCY_LABEL. Only the output side adds
     * CURRENCY_PREFIX.
     */
    public static final String[] MONEY_INPUT_PROPERTIES =
        {FORMAT_PATTERN, ALTERNATE_PATTERNS, SAMPLE_FORMAT, SYMBOL_FORMAT, CURRENCY_LABEL, FORMAT_ERROR_MESSAGE};
    public static final String[] MONEY_OUTPUT_PROPERTIES =
        {FORMAT_PATTERN, SAMPLE_FORMAT, SYMBOL_FORMAT, CURRENCY_LABEL, CURRENCY_PREFIX, USE_NEG_COLOR};

    /**
     * Currency fields carry no pattern or style, only the label that CurrencyOutputFormat reads,
     * plus the error message on input.
     */
    public static final String[] CURRENCY_INPUT_PROPERTIES =
       {CURRENCY_LABEL, FORMAT_ERROR_MESSAGE};
    public static final String[] CURRENCY_OUTPUT_PROPERTIES =
       {CURRENCY_LABEL};

    /**
     * One list covers time zones, since no input or output variant is defined for them.
     */
    public static final String[] TIMEZONE_PROPERTIES =
        {TIMEZONE_ID, FORMAT_ERROR_MESSAGE};

    public static final char NON_LITERAL = '#';
}
