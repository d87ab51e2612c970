/* Stand-in for the outside S1 core person package: only the type, as AbstractLocaleService names it. */
package com.s1.core.person;

import com.s1.arch.common.BusinessObject;

public interface Person extends BusinessObject {
}
