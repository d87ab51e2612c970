/*
 * Instantiable country business object; both constructors defer to AbstractCountry.
 */
package com.s1.arch.i18n.country;

public class ConcreteCountry extends AbstractCountry {
    private static final long serialVersionUID = 1L;
    public ConcreteCountry(CountryValue value) {
        super(value);
    }
    public ConcreteCountry() {
        super();
    }
}
