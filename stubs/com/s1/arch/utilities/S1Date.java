/* Stand-in for the outside S1 framework: a calendar date value (wraps a java.util.Date). */
package com.s1.arch.utilities;

import java.io.Serializable;
import java.util.Date;

public class S1Date implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long millis;

    public S1Date(Date date) {
        this.millis = date.getTime();
    }

    public Date getDate() {
        return new Date(millis);
    }

    public boolean equals(Object other) {
        return other instanceof S1Date && ((S1Date) other).millis == millis;
    }

    public int hashCode() {
        return Long.hashCode(millis);
    }
}
