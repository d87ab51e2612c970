/* Stand-in for the outside S1 framework: a business object wrapping a value object. */
package com.s1.arch.common;

import com.s1.arch.exception.S1Exception;

public interface BusinessObject extends Persistable {
    ValueObject toValue();

    void store() throws S1Exception;

    void delete() throws S1Exception;

    void deleteSpecialized() throws S1Exception;
}
