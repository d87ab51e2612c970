/* Stand-in for the outside S1 framework: method tracing through java.util.logging.
 * A trace tag "t" writes to the logger "cstrace.t"; tracing is on where that logger
 * accepts FINE (the logger "cstrace" for isLoggable()). Entering, exiting and catching
 * are FINER; fine() is FINE; log(level, ...) maps trace levels 0-3 to FINE, 4-6 to FINER,
 * 7 and up to FINEST. */
package com.s1.arch.log;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class CSTrace {

    public static final String ROOT = "cstrace";

    private CSTrace() {
    }

    public static boolean isLoggable() {
        return Logger.getLogger(ROOT).isLoggable(Level.FINE);
    }

    public static boolean isLoggable(String tag) {
        return logger(tag).isLoggable(Level.FINE);
    }

    public static void entering(String className, String methodName, String tag) {
        logger(tag).entering(className, methodName);
    }

    public static void entering(String className, String methodName, String tag, Object[] params) {
        logger(tag).entering(className, methodName, params);
    }

    public static void exiting(String className, String methodName, String tag) {
        logger(tag).exiting(className, methodName);
    }

    public static void exiting(String className, String methodName, String tag, Object result) {
        Object shown = (result instanceof Object[]) ? Arrays.toString((Object[]) result) : result;
        logger(tag).exiting(className, methodName, shown);
    }

    public static void catching(String className, String methodName, String tag, Throwable thrown) {
        logger(tag).throwing(className, methodName, thrown);
    }

    public static void fine(String className, String methodName, String tag, String message) {
        logger(tag).logp(Level.FINE, className, methodName, message);
    }

    public static void log(int traceLevel, String className, String methodName, String tag, String message) {
        logger(tag).logp(toLevel(traceLevel), className, methodName, message);
    }

    private static Level toLevel(int traceLevel) {
        if (traceLevel <= 3) {
            return Level.FINE;
        }
        return (traceLevel <= 6) ? Level.FINER : Level.FINEST;
    }

    private static Logger logger(String tag) {
        return Logger.getLogger((tag == null || tag.isEmpty()) ? ROOT : ROOT + "." + tag);
    }
}
