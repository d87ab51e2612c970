/* Stand-in for the outside S1 core person package: only the type, as AbstractLocaleService names it. */
package com.s1.core.person;

import com.s1.arch.common.BusinessObjectList;

public class PersonList extends BusinessObjectList {
    private static final long serialVersionUID = 1L;
}
