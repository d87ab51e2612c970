package com.s1.arch.i18n.formatting;

import com.s1.arch.exception.S1Exception;

/**
 * Exception thrown when a value cannot be formatted for a locale, for
 * example because the configured format pattern is invalid or the currency
 * of a money value is unknown.
 */
public class FormatException extends S1Exception
{
    private static final long serialVersionUID = 1L;

    /**
     * Creates a FormatException.
     *
     * @param message description of the formatting problem
     */
    public FormatException(String message)
    {
        super(message);
    }

    /**
     * Creates a FormatException caused by another exception.
     *
     * @param message description of the formatting problem
     * @param cause the exception that caused the problem
     */
    public FormatException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
