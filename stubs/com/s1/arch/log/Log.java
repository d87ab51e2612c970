/* Stand-in for the outside S1 framework: the system log (logger "cs.system.logger") with error ids. */
package com.s1.arch.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Log {

    private static final Logger LOGGER = Logger.getLogger("cs.system.logger");

    private Log() {
    }

    public static void warn(String errorId, String message) {
        write(Level.WARNING, "[" + errorId + "] " + message);
    }

    /** Logs with the caller of this class as the record's source. */
    private static void write(Level level, String message) {
        if (!LOGGER.isLoggable(level)) {
            return;
        }
        StackWalker.StackFrame caller = StackWalker.getInstance().walk(frames -> frames
            .filter(f -> !f.getClassName().equals(Log.class.getName()))
            .findFirst()).orElse(null);
        if (caller == null) {
            LOGGER.log(level, message);
        } else {
            LOGGER.logp(level, caller.getClassName(), caller.getMethodName(), message);
        }
    }
}
