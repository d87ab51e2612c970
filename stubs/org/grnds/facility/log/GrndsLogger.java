/* Stand-in for the outside GRNDS framework: a named logger writing through java.util.logging. */
package org.grnds.facility.log;

import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GrndsLogger {

    private final Logger logger;

    protected GrndsLogger(Logger logger) {
        this.logger = logger;
    }

    public static GrndsLogger getLogger(String name) {
        return new GrndsLogger(Logger.getLogger(name));
    }

    public void log(GrndsLevel level, String message) {
        write(level, message, null);
    }

    public void log(GrndsLevel level, String message, Throwable thrown) {
        write(level, message, thrown);
    }

    public void critical(String message) {
        write(GrndsLevel.CRITICAL, message, null);
    }

    public void error(String message) {
        write(GrndsLevel.ERROR, message, null);
    }

    public void warning(String message) {
        write(Level.WARNING, message, null);
    }

    public void info(String message) {
        write(Level.INFO, message, null);
    }

    /** Logs with the caller of this class as the record's source. */
    private void write(Level level, String message, Throwable thrown) {
        if (!logger.isLoggable(level)) {
            return;
        }
        Optional<StackWalker.StackFrame> caller = StackWalker.getInstance().walk(frames -> frames
            .filter(f -> !f.getClassName().equals(GrndsLogger.class.getName()))
            .findFirst());
        if (caller.isPresent()) {
            logger.logp(level, caller.get().getClassName(), caller.get().getMethodName(), message, thrown);
        } else {
            logger.log(level, message, thrown);
        }
    }
}
