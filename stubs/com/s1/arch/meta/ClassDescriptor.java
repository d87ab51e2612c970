/* Stand-in for the outside S1 framework: the meta data of one domain class. */
package com.s1.arch.meta;

public class ClassDescriptor {
    private final String name;
    private String tableName;

    public ClassDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getTableName() {
        return tableName;
    }

    void setPersistence(String tableName) {
        this.tableName = tableName;
    }
}
