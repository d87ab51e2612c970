/*
 * Instantiable LanguageFactory subclass adding no behaviour beyond calling the superclass
 * constructor.
 */
package com.s1.arch.i18n.locale;

public class ConcreteLanguageFactory extends LanguageFactory {

	public ConcreteLanguageFactory() {
		super();
	}
	
	

}
