/*
 * Checks that each typed column formatter renders one field of a sample row in the default locale,
 * and answers the shared error text when pointed at a String field. A table pairs each formatter
 * with a Row property and its expected text. For each case, format() builds a
 * DisplayColumnDescriptor that names the field and pattern, formats a fresh Row and normalises the
 * spaces before comparing. The pattern formatter is then checked on a two-field template and on a
 * non-String field.
 */
package com.s1.arch.orch.formatting;

import static org.junit.Assert.assertEquals;

import com.s1.arch.i18n.currency.CurrencyTable;
import com.s1.arch.i18n.currency.CurrencyValue;
import com.s1.arch.i18n.currency.Money;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.projection.meta.DisplayColumnDescriptor;
import com.s1.arch.utilities.S1Date;
import com.s1.arch.utilities.S1Time;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class FormatColumnDisplayFormattersTest {

    /** A search result row. */
    public static class Row {
        private static final Date LAST_MINUTE = new Date(1735689540000L); // 2024-12-31 23:59 UTC

        /**
         * Each getter is read by property name through the fields list. name and code are Strings,
         * so asking a typed formatter for them gives the wrong-type case.
         */
        public S1Date getDate() { return new S1Date(new GregorianCalendar(2024, 11, 31).getTime()); }
        public Date getDateTime() { return LAST_MINUTE; }
        /**
         * The date part is the epoch day; the expected texts show only the hour and minute.
         */
        public S1Time getTime() { return new S1Time(new GregorianCalendar(1970, 0, 1, 23, 59).getTime()); }
        public BigDecimal getAmount() { return new BigDecimal("1234.5"); }
        public Integer getCount() { return 1234; }
        public Money getPrice() { return new Money(new BigDecimal("5"), "USD"); }
        public CurrencyValue getCurrency() throws Exception { return CurrencyTable.getByAlpha3Code("EUR"); }
        public String getName() { return "Smith"; }
        public String getCode() { return "S1"; }
    }

    /**
     * Uses the default CSLocale. The expected texts in the table, with comma grouping and a dollar
     * sign, rely on that locale's conventions.
     */
    private static String format(ColumnDisplayFormatter formatter, String pattern, String fields) {
        return format(formatter, pattern, fields, CSLocale.getDefault());
    }

    private static String format(ColumnDisplayFormatter formatter, String pattern, String fields, CSLocale locale) {
        DisplayColumnDescriptor column = new DisplayColumnDescriptor();
        column.setColumnHeader("column");
        column.setFormat(pattern);
        column.setFieldsToDisplay(fields);
        // Some JDK locale data put a narrow no-break space (U+202F) before AM/PM. Replacing it
        // with a plain space lets the expected strings use ordinary spaces.
        return formatter.format(column, new Row(), locale).replace('\u202f', ' ');
    }

    @Test
    public void eachFormatterFormatsItsColumnOrGivesTheErrorTextForAWrongType() throws Exception {
        // Each row holds a formatter, the Row property it formats, and the expected text. The
        // dateTime text shows the instant five hours earlier than the UTC time noted on
        // LAST_MINUTE, so that case depends on the zone the formatter uses.
        Object[][] cases = {
            {new DateColumnDisplayFormatter(), "date", "Dec 31, 2024"},
            {new DateTimeColumnDisplayFormatter(), "dateTime", "Dec 31, 2024, 6:59 PM"},
            {new TimeColumnDisplayFormatter(), "time", "11:59 PM"},
            {new DecimalColumnDisplayFormatter(), "amount", "1,234.5"},
            {new IntegerColumnDisplayFormatter(), "count", "1,234"},
            {new MoneyColumnDisplayFormatter(), "price", "$5.00"},
            {new CurrencyColumnDisplayFormatter(), "currency", "EUR"},
        };
        for (Object[] c : cases) {
            ColumnDisplayFormatter formatter = (ColumnDisplayFormatter) c[0];
            // The field name doubles as the assertion message. The pattern is null, so the text
            // comes from the formatter's type-based rendering alone.
            assertEquals(c[1].toString(), c[2], format(formatter, null, (String) c[1]));
            // Pointing the same formatter at the String name field must give the shared error text
            // instead of throwing.
            assertEquals(c[1] + " wrong type", AbstractColumnDisplayFormatter.getErrorMessage(),
                         format(formatter, null, "name"));
        }
        // The same time under fr_FR comes out in 24-hour form, which shows that the locale
        // argument is honoured.
        assertEquals("23:59", format(new TimeColumnDisplayFormatter(), null, "time", CSLocale.getByName("fr_FR")));
        PatternColumnDisplayFormatter pattern = new PatternColumnDisplayFormatter();
        // Blocks in braces are filled from the listed fields; the literal text around them stays
        // as is.
        assertEquals("Smith (S1)", format(pattern, "{name} ({code})", "name,code"));
        // An Integer field in a pattern block yields the error text, not 1234.
        assertEquals(AbstractColumnDisplayFormatter.getErrorMessage(), format(pattern, "{count}", "count"));
    }
}
