/*
 * Checks that the StateTable singleton finds the seeded US states by state code (the object id),
 * with or without country code 5, by ISO element, by ISO code with country, and by subdivision
 * code, and that it lists them.
 */
package com.s1.arch.i18n.state;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The cached state table: a state's code is its object id, its country code its country's. */
public class StateTableTest {

    @Test
    public void findsStatesByEachKey() throws Exception {
        StateTable table = StateTable.getInstance();
        assertEquals("CA", table.getByStateCode("10").getIsoCodeElement());
        assertEquals("NY", table.getByStateCode("11", "5").getIsoCodeElement());
        assertEquals("12", table.getByIsoCodeElement("TX").getObjectId().toString());
        assertEquals("NY", table.getByISOCode("NY", "US").getIsoCodeElement());
        assertEquals("CA", table.getByIsoSubdivisionCode("US-CA").getIsoCodeElement());
        assertEquals(3, table.getStatesList("5").length);
        // The list with no argument holds every state, and TX is third.
        assertEquals("TX", table.getStatesList()[2].getIsoCodeElement());
    }
}
