package com.s1.arch.i18n.state;

/**
 * These are compile-time constants, so callers inline them; changing a value needs callers
 * recompiled.
 */
public class Constant
 {
	 /**
     * The default value of the code.
     */
    public static final String Default_value = "";

    public static final String NAME_SUFFIX = ".name";


    public static final String ISOCODE = "isoCode";
    public static final String DESCRIPTION = "description";
}
