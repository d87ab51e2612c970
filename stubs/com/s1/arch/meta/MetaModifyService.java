/* Stand-in for the outside S1 framework: changes the meta data at run time. */
package com.s1.arch.meta;

public class MetaModifyService {
    private static final MetaModifyService INSTANCE = new MetaModifyService();

    public static MetaModifyService getInstance() {
        return INSTANCE;
    }

    /** Records the table (or view) a domain class is read from; the schema is not kept. */
    public void setClassPersistence(String className, String tableName, String schemaName) {
        MetaService.getInstance().getClassDescriptor(className).setPersistence(tableName);
    }
}
