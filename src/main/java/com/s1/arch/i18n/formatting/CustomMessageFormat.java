package com.s1.arch.i18n.formatting;

import com.s1.arch.i18n.currency.CurrencyValue;
import com.s1.arch.i18n.currency.Money;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.log.CSThreadContext;
import com.s1.arch.log.CSTrace;
import com.s1.arch.utilities.S1Date;
import com.s1.arch.utilities.S1Time;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Wrapper around Java MessageFormat. 
 * This is not a Format, but a transforming wrapper 
 * that converts arguments to Strings formatted with the output format
 * classes before passing them to the MessageFormat.
 * */
public class CustomMessageFormat
{
    /**
     * These are passed to CSTrace when a formatting failure is caught in format().
     */
    public static final String CLASS_NAME = "CustomMessageFormat";
    public static final String TRACE_TAG = "com.s1.arch.i18n.formatting";

    /** The MessageFormat that this class wraps */
    protected MessageFormat frmt = null;
    
    /** Locale used for formatting */
    Locale lcl = null;


    /**
     * Creates the wrapped MessageFormat using the locale of the current
     * thread context, or the default locale if none is set.
     *
     * @param pattern the pattern
     * @precondition pattern != null
     */
    public CustomMessageFormat(final String pattern)
    {
        frmt = new MessageFormat(pattern);
        // The thread context value must be a Locale, or the cast fails.
        lcl = (Locale) CSThreadContext.get("locale");
        if (lcl == null)
            lcl = CSLocale.getDefault().getLocale();
        frmt.setLocale(lcl);
    }

    /**
     * Set the Locale to be passed to the locale of our internally held
     * MessageFormat.
     * 
     * @param theLocale the Locale to be set.
     */
    public void setLocale(final Locale theLocale)
    {
        lcl = theLocale;
        // lcl is used for the arguments formatted here, and frmt's locale for anything
        // MessageFormat formats itself. Setting both keeps them in step.
        frmt.setLocale(theLocale);
    }

    /**
     * Get the Locale to be passed to the locale of our internally held
     * MessageFormat.
     * 
     * @return Locale the locale in use by this object.
     */
    public Locale getLocale()
    {
        return lcl;
    }

    /**
     * Formats the arguments with the output format class matching their type
     * and passes the results to the wrapped MessageFormat. Arguments of other
     * types, or that fail to format, are passed as they are.
     * 
     * @param arguments
     * @return String
     */
    public String format(final Object[] arguments)
    {
        final String METHOD_NAME = "format";

        Object[] args = null;
        // A null arguments array is passed to MessageFormat as null.
        if (arguments != null) {
            // The converted values go into a new array, so the caller's array is not modified.
            args = new Object[arguments.length];
            Object arg = null;

            // The order of the instanceof checks decides which formatter is used when an argument
            // matches more than one type. Numbers other than Integer, Long and BigDecimal are
            // passed through and formatted by MessageFormat with frmt's locale.
            for (int i = 0; i < arguments.length; i++) {
                try {
                    arg = arguments[i];

                    if (arg == null){
                        args[i] = null;
                    }else if (arg instanceof Integer || arg instanceof Long) {
                        //could be a Long or an Integer
                        args[i] = IntegerOutputFormat.format((Number) arg, lcl);
                    }else if (arg instanceof BigDecimal) {
                        args[i] = DecimalOutputFormat.format((BigDecimal) arg, lcl);
                    }else if (arg instanceof CurrencyValue) {
                        args[i] = CurrencyOutputFormat.format((CurrencyValue) arg, lcl);
                    }else if (arg instanceof Money) {
                        args[i] = MoneyOutputFormat.format((Money) arg, lcl);
                    }else if (arg instanceof S1Date){
                       args[i] = DateOutputFormat.format((S1Date) arg, lcl);
                    }else if (arg instanceof S1Time) {
                       args[i] = TimeOutputFormat.format((S1Time) arg, lcl); 
                    }else if (arg instanceof Date){
                        //plain dates use the default date/time output format
                        args[i] = DateTimeOutputFormat.format((Date)arg, lcl);
                    }else {
                        //any other type is passed as is
                        args[i] = arg;
                    }

                }catch (FormatException e) {
                    // Only FormatException is caught; other runtime exceptions from the output
                    // formats propagate to the caller.
                    CSTrace.catching(CLASS_NAME, METHOD_NAME, TRACE_TAG, e);
                    // After a failure, the raw argument is passed on so the message is still
                    // produced.
                    args[i] = arg;
                }
            } // for
        } // if

        return frmt.format(args);
    }// end of format()
}
