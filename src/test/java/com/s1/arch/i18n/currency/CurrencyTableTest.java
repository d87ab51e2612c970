/*
 * Checks CurrencyTable lookups by alpha-3 code and that its cached list holds four currencies.
 */
package com.s1.arch.i18n.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The cached currency table. */
public class CurrencyTableTest {

    @Test
    public void findsCurrenciesByAlpha3Code() throws Exception {
        assertEquals(0, CurrencyTable.getByAlpha3Code("JPY").getScale());
        // getByAlpha3Code is static, so calling it through getInstance reaches the same method.
        assertEquals("FRF", CurrencyTable.getInstance().getByAlpha3Code("FRF").getAlpha3Code());
        CurrencyValue[] list = CurrencyTable.getCurrencyList();
        assertEquals(4, list.length);
        // assertSame shows the cached array itself is returned, not a copy.
        assertSame(list, CurrencyTable.getCurrencyList());
    }
}
