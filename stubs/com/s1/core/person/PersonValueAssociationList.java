/* Stand-in for the outside S1 core person package: only the type, as AbstractLocaleService names it. */
package com.s1.core.person;

import com.s1.arch.common.ValueObjectList;

public class PersonValueAssociationList extends ValueObjectList {
    private static final long serialVersionUID = 1L;
}
