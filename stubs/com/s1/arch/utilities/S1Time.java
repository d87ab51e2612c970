/* Stand-in for the outside S1 framework: a time of day value (wraps a java.util.Date). */
package com.s1.arch.utilities;

import java.io.Serializable;
import java.util.Date;

public class S1Time implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long millis;

    public S1Time(Date time) {
        this.millis = time.getTime();
    }

    public Date getTime() {
        return new Date(millis);
    }

    public boolean equals(Object other) {
        return other instanceof S1Time && ((S1Time) other).millis == millis;
    }

    public int hashCode() {
        return Long.hashCode(millis);
    }
}
