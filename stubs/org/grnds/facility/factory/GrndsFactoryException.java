/* Stand-in for the outside GRNDS framework: a named object could not be produced. */
package org.grnds.facility.factory;

public class GrndsFactoryException extends Exception {

    private static final long serialVersionUID = 1L;

    public GrndsFactoryException(String message, Throwable cause) {
        super(message, cause);
    }
}
