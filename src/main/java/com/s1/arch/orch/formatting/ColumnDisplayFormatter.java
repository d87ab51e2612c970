package com.s1.arch.orch.formatting;

import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.projection.meta.DisplayColumnDescriptor;

/**
 * This is the interface that all column display formatters implement.
 */
public interface ColumnDisplayFormatter {

    public String format(DisplayColumnDescriptor colDescriptor, Object target, CSLocale locale);
}
