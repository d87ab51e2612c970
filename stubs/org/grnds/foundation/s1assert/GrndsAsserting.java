/* Stand-in for the outside GRNDS framework: design-by-contract checks; a failed one throws
 * GrndsAsserting.AssertionFailure (unchecked) carrying the message. */
package org.grnds.foundation.s1assert;

public final class GrndsAsserting {

    public static class AssertionFailure extends RuntimeException {

        private static final long serialVersionUID = 1L;

        public AssertionFailure(String message) {
            super(message);
        }

        public AssertionFailure(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private GrndsAsserting() {
    }

    public static void precondition(boolean condition, String message) {
        check(condition, message);
    }

    public static void postcondition(boolean condition, String message) {
        check(condition, message);
    }

    public static void invariant(boolean condition, String message) {
        check(condition, message);
    }

    public static void fail(String message) {
        throw new AssertionFailure(message);
    }

    public static void fail(String message, Throwable cause) {
        throw new AssertionFailure(message, cause);
    }

    private static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionFailure(message);
        }
    }
}
