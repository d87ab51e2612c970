/*
 * Builds one calendar before and one after filling the thread context, and compares the locale,
 * the zone id and the first day of the week. The @After method clears the context so the values do
 * not reach later tests.
 */
package com.s1.arch.i18n.util;

import static org.junit.Assert.assertEquals;

import com.s1.arch.log.CSThreadContext;
import com.s1.arch.ui.util.S1GregorianCalendar;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

/** S1GregorianCalendar: the thread's time zone and locale, else the default zone and en_US. */
public class S1GregorianCalendarTest {

    @After
    public void clearThread() {
        CSThreadContext.clear();
    }

    @Test
    public void followsTheThreadContext() {
        S1GregorianCalendar plain = new S1GregorianCalendar();
        assertEquals(Locale.US, plain.getLocale());
        assertEquals(TimeZone.getDefault().getID(), plain.getGregorianCalendar().getTimeZone().getID());
        // en_US weeks start on Sunday, and the French calendar below starts on Monday.
        assertEquals(Calendar.SUNDAY, plain.getGregorianCalendar().getFirstDayOfWeek());

        CSThreadContext.put("locale", Locale.FRANCE);
        // The zone id is given with surrounding spaces, and it comes back trimmed as
        // Pacific/Chatham.
        CSThreadContext.put(S1GregorianCalendar.TIME_ZONE, " Pacific/Chatham ");
        S1GregorianCalendar set = new S1GregorianCalendar();
        assertEquals("Pacific/Chatham", set.getGregorianCalendar().getTimeZone().getID());
        // A Monday start shows that the thread's French locale was applied.
        assertEquals(Calendar.MONDAY, set.getGregorianCalendar().getFirstDayOfWeek());
    }
}
