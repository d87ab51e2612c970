/*
 * Exercises the formatting classes across US, English, French and France locales: date and time
 * input and output, custom styles, time zones, two-digit years, numbers, money, currency labels
 * and lists, and CustomMessageFormat. Expected values come from the configured DefaultFormat files
 * and the currency table. Some tests put locale or affiliateTimeZone into CSThreadContext, and the
 * @After method clears it so no setting carries into the next test.
 */
package com.s1.arch.i18n.formatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.s1.arch.i18n.currency.CurrencyNotSupportedException;
import com.s1.arch.i18n.currency.CurrencyTable;
import com.s1.arch.i18n.currency.CurrencyValue;
import com.s1.arch.i18n.currency.Money;
import com.s1.arch.log.CSThreadContext;
import com.s1.arch.utilities.S1Date;
import com.s1.arch.utilities.S1Time;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.grnds.foundation.s1assert.GrndsAsserting.AssertionFailure;
import org.junit.After;
import org.junit.Test;

public class FormattingTest {

    /**
     * FR has no country and FR_FR has one, and DefaultFormat overlays a language-and-country file
     * only for FR_FR; this is why the time-zone assertions give different hours for the two.
     */
    private static final Locale US = Locale.US, EN = Locale.ENGLISH, FR = Locale.FRENCH, FR_FR = Locale.FRANCE;
    /** 2024-12-31 in the JVM's zone, as dates are kept. */
    private static final S1Date NEW_YEARS_EVE = new S1Date(new GregorianCalendar(2024, Calendar.DECEMBER, 31).getTime());
    /** 2024-12-31 23:59 UTC. */
    private static final Date LAST_MINUTE = new Date(1735689540000L);

    @After
    public void clearContext() {
        CSThreadContext.clear();
    }

    /** French groups digits with a (narrow) no-break space. */
    private static String sp(String s) {
        // Also used on US times, where the JDK's locale data may put a narrow no-break space
        // before AM/PM.
        return s.replace('\u202f', ' ').replace('\u00a0', ' ');
    }

    private static S1Date day(int year, int month, int day) {
        // Takes a one-based month and subtracts one, so month 1 becomes calendar month 0, January.
        return new S1Date(new GregorianCalendar(year, month - 1, day).getTime());
    }

    @Test
    public void datesAndTimesFormatAndParseInEachLocale() throws Exception {
        assertEquals("Dec 31, 2024", DateOutputFormat.format(NEW_YEARS_EVE, US));
        assertEquals("31 d\u00e9c. 2024", DateOutputFormat.format(NEW_YEARS_EVE, FR));
        // Input patterns differ by locale: US reads the month first and FR the day first, yet both
        // parse to the same stored date.
        assertEquals(NEW_YEARS_EVE, new DateInputFormat("12/31/2024", US).getDate());
        assertEquals(NEW_YEARS_EVE, new DateInputFormat("31/12/2024", FR).getDate());
        DateInputFormat in = new DateInputFormat(null, FR);
        in.setDate(NEW_YEARS_EVE);
        assertEquals("31/12/2024", in.getValue());

        // The US text parses to LAST_MINUTE only because the US settings put the zone five hours
        // behind UTC, and the output below uses the same zone.
        assertEquals(LAST_MINUTE, new DateTimeInputFormat("12/31/2024 6:59 PM", US).getDateTime());
        assertEquals("Dec 31, 2024, 6:59 PM", sp(DateTimeOutputFormat.format(LAST_MINUTE, US)));

        // times take the locale argument, not the thread's
        S1Time time = new TimeInputFormat("23:59", FR_FR).getTime();
        assertEquals("23:59", TimeOutputFormat.format(time, FR_FR));
        // The thread locale is FR_FR during the US parse and format, so the 12-hour results show
        // that the locale argument wins.
        CSThreadContext.put("locale", FR_FR);
        assertEquals(time, new TimeInputFormat("11:59 PM", US).getTime());
        assertEquals("11:59 PM", sp(TimeOutputFormat.format(time, US)));
    }

    @Test
    public void stylesPatternsSymbolsAndSamples() throws Exception {
        // java styles 0-3; custom styles > 3 from dateStyle.N / timeStyle.N, base overlaid by locale
        assertEquals("mardi 31 d\u00e9cembre 2024", DateOutputFormat.format(NEW_YEARS_EVE, FR, 0));
        // Custom style 4 gives different output for EN and US, so the US country-level file
        // overrides dateStyle.4.
        assertEquals("2024-12-31", DateOutputFormat.format(NEW_YEARS_EVE, EN, 4));
        assertEquals("12/31/2024", DateOutputFormat.format(NEW_YEARS_EVE, US, 4));
        DateTimeInputFormat dateTime = new DateTimeInputFormat(null, US);
        assertEquals("MM/dd/yyyy h:mm a", dateTime.getFormatPattern());
        assertEquals("12/31/2024 11:59 PM", dateTime.getSamplePattern());
        // style 0 in a custom mix leaves that part out
        assertEquals("6:59 PM", sp(DateTimeOutputFormat.format(LAST_MINUTE, US, 0, 4)));

        assertEquals("JJ Mois. AAAA", DateOutputFormat.getSymbolFormat(FR, -1, "dateOutput"));
        assertEquals("12/31/2024", DateOutputFormat.getSampleFormat(US, -1, "dateInput"));
        assertEquals("H:MM AM/PM", TimeOutputFormat.getSymbolFormat(US, -1, "timeInput"));
        assertEquals("23:59", TimeOutputFormat.getSampleFormat(FR, -1, "timeOutput"));

        // formatErrorMessage filled with symbol and sample, or the symbol format alone; XML-encoded
        assertEquals("Enter the date in the format MM/DD/YYYY, for example 12/31/2024.",
                     new DateInputFormat("x", US).getFormatErrorMessage());
        assertEquals("HH:MM", new TimeInputFormat("x", EN).getFormatErrorMessage());
        assertEquals("Saisissez la date et l&apos;heure au format JJ/MM/AAAA HH:MM, par exemple 31/12/2024 23:59.",
                     new DateTimeInputFormat("x", FR).getFormatErrorMessage());
    }

    @Test
    public void timeZoneYearsAndParseErrors() throws Exception {
        // time zone: timeZone.id of the locale, or the thread's affiliateTimeZone
        assertEquals("1 janv. 2025 00:59", DateTimeOutputFormat.format(LAST_MINUTE, FR_FR));
        // FR shows the UTC wall time, 23:59, while the zone of FR_FR adds one hour and rolls the
        // value past midnight.
        assertEquals("31 d\u00e9c. 2024 23:59", DateTimeOutputFormat.format(LAST_MINUTE, FR));
        CSThreadContext.put("affiliateTimeZone", "Asia/Tokyo");
        // With affiliateTimeZone set, FR_FR uses Tokyo instead of its own zone: 23:59 UTC plus
        // nine hours is 08:59.
        assertEquals("1 janv. 2025 08:59", DateTimeOutputFormat.format(LAST_MINUTE, FR_FR));
        assertEquals(LAST_MINUTE, new DateTimeInputFormat("01/01/2025 08:59", FR_FR).getDateTime());

        // two-digit years: the short style's window, and the century rule for a year typed in full
        DateInputFormat in = new DateInputFormat("1/2/75", US);
        in.setDateStyle(3);
        assertEquals(day(1975, 1, 2), in.getDate());
        in.setValue("1/2/0024");
        // Four-digit years below 100 still get a century: 0024 becomes 2024 and 0075 becomes 1975.
        assertEquals(day(2024, 1, 2), in.getDate());
        in.setValue("1/2/0075");
        assertEquals(day(1975, 1, 2), in.getDate());

        // a blank value parses to null, as in CustomFormat
        assertNull(CustomDateFormat.parse(CustomDateFormat.getDateInstance(3, US), " "));
        for (String text : new String[] {"12/31/24", "not a date"}) {
            try {
                new DateInputFormat(text, US).getDate();
                fail(text);
            } catch (ParseException expected) {
            }
        }
        try {
            // Hour 25 and minute 99 are out of range, so parsing fails.
            new TimeInputFormat("25:99 PM", US).getTime();
            fail("25:99 PM");
        } catch (ParseException expected) {
        }
    }

    @Test
    public void numbersAndMoney() throws Exception {
        assertEquals("1,234.5678", DecimalOutputFormat.format(new BigDecimal("1234.5678"), US));
        assertEquals("1,234,567", IntegerOutputFormat.format(1234567L, US));
        // The USD label "$" does not end in a letter, so no space is added; it goes after the "-"
        // of the negative prefix, and a scale of two pads .5 to .50.
        assertEquals("-$1,234.50", MoneyOutputFormat.format(new Money(new BigDecimal("-1234.5"), "USD"), US));
        // In FR_FR the label is a suffix after a space, and the JPY scale of zero rounds 1234.4
        // down to 1 234.
        assertEquals("1 234 \u00a5", sp(MoneyOutputFormat.format(new Money(new BigDecimal("1234.4"), "JPY"), FR_FR)));
    }

    @Test
    public void currencyLabelsAndLists() throws Exception {
        CurrencyValue usd = CurrencyTable.getByAlpha3Code("USD"), eur = CurrencyTable.getByAlpha3Code("EUR"),
                      jpy = CurrencyTable.getByAlpha3Code("JPY");
        assertEquals("Dollar am\u00e9ricain", CurrencyOutputFormat.format(usd, FR, "name"));
        assertEquals("\u20ac", CurrencyOutputFormat.format(eur, FR, "symbol"));
        assertEquals("EUR", CurrencyOutputFormat.format(eur, FR, "alpha3"));
        assertEquals("EUR", CurrencyOutputFormat.format(eur, FR));
        // With a format type, an unknown label kind gives an empty label and "alpha3|name" joins
        // the code and the name with a space.
        assertEquals("", CurrencyOutputFormat.format(eur, FR, "neither", "moneyOutput"));
        assertEquals("USD Dollar am\u00e9ricain", CurrencyOutputFormat.format(usd, FR, "alpha3|name", "currencyInput"));
        for (String label : new String[] {"neither", "alpha3|name"}) {
            try {
                CurrencyOutputFormat.format(eur, FR, label);
                fail(label);
            } catch (AssertionFailure expected) {
            }
        }

        // Each row pairs the label kind given to CurrencyInputFormat with the order
        // getCurrencyList must return for the input jpy, usd, eur.
        String[][] sorts = {{"name", "EUR USD JPY "}, {"symbol", "USD EUR JPY "}, {"alpha3", "EUR JPY USD "}};
        for (String[] sort : sorts) {
            CurrencyInputFormat in = new CurrencyInputFormat(sort[0], EN);
            in.setCurrencyList(new CurrencyValue[] {jpy, usd, eur});
            StringBuilder codes = new StringBuilder();
            for (CurrencyValue c : in.getCurrencyList()) {
                codes.append(c.getAlpha3Code()).append(' ');
            }
            assertEquals(sort[0], sort[1], codes.toString());
        }
        CurrencyInputFormat in = new CurrencyInputFormat(null, FR);
        in.setCurrencyList(new CurrencyValue[] {usd, eur});
        assertEquals("USD Dollar am\u00e9ricain", in.getLabel("USD"));
        in.setCurrencyCode("EUR");
        assertEquals(eur, in.getCurrency());
        assertEquals("EUR Euro", in.getLabel());
        // JPY is not among the two currencies set, so getCurrency throws an exception whose
        // message says JPY is not one of the 2 supported currencies.
        in.setCurrencyCode("JPY");
        try {
            in.getCurrency();
            fail();
        } catch (CurrencyNotSupportedException expected) {
        }
    }

    @Test
    public void customMessageFormatFormatsEachArgumentForTheLocale() throws Exception {
        // CustomMessageFormat takes no locale argument, so FR_FR comes from the thread context.
        CSThreadContext.put("locale", FR_FR);
        Object[] args = {1234, 5678901234L, new BigDecimal("0.5"), CurrencyTable.getByAlpha3Code("USD"),
                         new Money(new BigDecimal("3"), "EUR"), NEW_YEARS_EVE,
                         new S1Time(new GregorianCalendar(1970, 0, 1, 23, 59).getTime()), LAST_MINUTE};
        // Each argument is formatted by its type: grouped integers, a decimal comma, a currency as
        // its alpha-3 code, money with the two EUR digits and a suffix symbol, a date, a time, and
        // a Date as date-time in the FR_FR zone.
        assertEquals("1 234|5 678 901 234|0,5|USD|3,00 \u20ac|31 d\u00e9c. 2024|23:59|1 janv. 2025 00:59",
                     sp(new CustomMessageFormat("{0}|{1}|{2}|{3}|{4}|{5}|{6}|{7}").format(args)));
    }
}
