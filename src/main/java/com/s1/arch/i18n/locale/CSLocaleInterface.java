package com.s1.arch.i18n.locale;

import com.s1.arch.utilities.ObjectId;

public interface CSLocaleInterface
{

    public LocaleValue getLocaleValue();
    
    /**
     * Gets the object identifier of the Locale.
     *
     * @return the object identifier
     */
    public ObjectId getObjectId();

    /**
     * Gets the name of the Locale.
     *
     * @return the name
     */
    public String getName();

    /**
     * Gets whether the Locale is the default locale for the system.
     *
     * @return true -- if the Locale is default; false -- otherwise
     */
    public boolean isDefaultLocale();

   /**
     * Get the java.util.Locale wrapped by this CSLocale.
     *
     * @return a locale the wrapped Locale as a java.util.Locale
     * (never null)
     */
    public java.util.Locale getLocale();

    /**
     * Gets the name of the image file for the Locale.
     *
     * @return the name of the image file
     */
    public String getImageFileName();

    /**
     * Gets the display sequence of the Locale.
     *
     * @return the display sequence number
     */
    public int getDisplaySequence();

    /**
     * Gets the root locale of the Locale.
     *
     * @return the root locale
     */
    public CSLocale rootCSLocale() throws UnknownLocaleException;

    /**
     * Answers the locale in human readable form.
     * <P>
     * The method is for tracing and debugging purposes, not for general presentation of a locale to a user.
     * @return a string representing the locale
     */
    public String toString();

    //**************************************************************************
    //* CONSTANT
    //**************************************************************************

    public static final String CLASS_NAME = "CSLocale" ;
    public static final String TRACE_TAG = "com.s1.arch.i18n.locale";

   
}
