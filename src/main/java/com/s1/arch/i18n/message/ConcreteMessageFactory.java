package com.s1.arch.i18n.message;

/**
 * Concrete factory used to locate and create Message business objects.
 */
public class ConcreteMessageFactory extends MessageFactory {

    /**
     * Creates a new instance of ConcreteMessageFactory.
     */
    public ConcreteMessageFactory() {
        super();
    }

}
