/*
 * Checks the translating column formatters on a row whose code and title fields hold message
 * codes. Each formatter reads the fields named in a DisplayColumnDescriptor from the row,
 * translates the codes and joins the parts, or uses the descriptor's pattern when one is set. A fr
 * locale is passed throughout to tell per-locale translation apart from default-locale behaviour.
 */
package com.s1.arch.orch.formatting;

import static org.junit.Assert.assertEquals;

import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.projection.meta.DisplayColumnDescriptor;

import org.junit.Test;

public class TranslationFormattersTest {

    /** A search result row. */
    public static class Row {
        /**
         * code and title hold message codes; givenName and familyName are plain text.
         */
        public String getCode() { return "TXT_HELLO"; }
        public String getTitle() { return "TTL_MR"; }
        public String getGivenName() { return "Ann"; }
        public String getFamilyName() { return "Smith"; }
    }

    private static DisplayColumnDescriptor column(String fields, String format) {
        DisplayColumnDescriptor column = new DisplayColumnDescriptor();
        column.setFieldsToDisplay(fields);
        column.setFormat(format);
        // Every column built here has format type property.
        column.setFormatType("property");
        return column;
    }

    private static CSLocale fr() throws Exception {
        return CSLocale.getByName("fr");
    }

    @Test
    public void translationColumnTranslatesEachField() throws Exception {
        // The field list has a space after the comma, yet both fields are found, and the two
        // translations are joined with one space.
        assertEquals("Bonjour M.", new TranslationColumnDisplayFormatter().format(column("code, title", null), new Row(), fr()));
    }

    @Test
    public void dynaColumnUsesTheDefaultLocaleMessages() throws Exception {
        // Although fr is passed, this formatter answers the default-locale text for the code.
        assertEquals("Howdy", new DynaTranslationColumnDisplayFormatter().format(column("code", null), new Row(), fr()));
    }

    @Test
    public void personNameColumnTranslatesTheTitleInGivenOrDefaultLocale() throws Exception {
        ColumnDisplayFormatter formatter = new PersonNameColumnDisplayFormatter();
        DisplayColumnDescriptor column = column("title,givenName,familyName", null);
        assertEquals("M. Ann Smith", formatter.format(column, new Row(), fr()));
        // With a null locale the title is translated in the default locale.
        assertEquals("Mr. Ann Smith", formatter.format(column, new Row(), null));
    }

    @Test
    public void formatUsesThePatternAndAnswersErrorTextWhenFormattingFails() throws Exception {
        ColumnDisplayFormatter formatter = new PersonNameColumnDisplayFormatter();
        // A pattern replaces the plain join: the order and punctuation come from the pattern, and
        // only the block marked translate is translated.
        assertEquals("Smith, M.",
            formatter.format(column("familyName,title", "{familyName}, {title translate}"), new Row(), fr()));
        // A field the row lacks makes formatting fail, and the formatter answers the error text
        // instead of throwing.
        assertEquals(AbstractColumnDisplayFormatter.getErrorMessage(),
            formatter.format(column("familyName,noSuchField", "{familyName} {noSuchField}"), new Row(), fr()));
    }
}
