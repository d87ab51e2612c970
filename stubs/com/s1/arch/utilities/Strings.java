/* Stand-in for the outside S1 framework: string helpers. */
package com.s1.arch.utilities;

public final class Strings {

    private Strings() {
    }

    /** Joins the parts in order; a null part is written as "null", as string concatenation does. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
