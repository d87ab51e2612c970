/*
 * Checked exception for country code, with no fields or constructors of its own.
 */
package com.s1.arch.i18n.country;

public class CountryException extends Exception {
    private static final long serialVersionUID = 1L;	
}
