/*
 * Holds the trace tag string shared by this package's logging calls.
 */
package com.s1.arch.i18n.message;

public class Pkg {

    public static final String TRACE_TAG = "com.s1.arch.i18n.message";
}
