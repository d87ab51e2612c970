/* Stand-in for the outside S1 framework: query results as rows of property name to value. */
package com.s1.arch.common;

import java.util.ArrayList;
import java.util.Map;

public class ProjectionList extends ArrayList<Map<String, Object>> {
    private static final long serialVersionUID = 1L;
}
