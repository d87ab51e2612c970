/* Stand-in for the outside GRNDS framework: log levels, as java.util.logging levels. */
package org.grnds.facility.log;

import java.util.logging.Level;

public class GrndsLevel extends Level {

    private static final long serialVersionUID = 1L;

    public static final GrndsLevel CRITICAL = new GrndsLevel("CRITICAL", 1100);
    public static final GrndsLevel ERROR = new GrndsLevel("ERROR", Level.SEVERE.intValue());
    public static final GrndsLevel INFO = new GrndsLevel("INFO", Level.INFO.intValue());

    protected GrndsLevel(String name, int value) {
        super(name, value);
    }
}
