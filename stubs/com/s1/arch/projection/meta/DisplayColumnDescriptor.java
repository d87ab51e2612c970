/* Stand-in for the outside S1 framework: meta data of one column of a search result display. */
package com.s1.arch.projection.meta;

import java.io.Serializable;

public class DisplayColumnDescriptor implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Heading of the column. */
    private String columnHeader;
    /** Comma separated property paths of the displayed object, e.g. "title,givenName,familyName". */
    private String fieldsToDisplay;
    /** Pattern the field values are put into, or null for the formatter's own formatting. */
    private String format;
    /** How the pattern is given: "property" or "messagecode". */
    private String formatType;

    public DisplayColumnDescriptor() {
    }

    public String getColumnHeader() {
        return columnHeader;
    }

    public void setColumnHeader(String columnHeader) {
        this.columnHeader = columnHeader;
    }

    public String getFieldsToDisplay() {
        return fieldsToDisplay;
    }

    public void setFieldsToDisplay(String fieldsToDisplay) {
        this.fieldsToDisplay = fieldsToDisplay;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFormatType() {
        return formatType;
    }

    public void setFormatType(String formatType) {
        this.formatType = formatType;
    }
}
