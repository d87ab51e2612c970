/*
 * Instantiable AbstractLanguage subclass whose two constructors only forward to the superclass
 * ones.
 */
package com.s1.arch.i18n.locale;

public class ConcreteLanguage extends AbstractLanguage {
	  private static final long serialVersionUID = 1L;
	  
	  public  ConcreteLanguage(LanguageValue value)
	  {
		  super(value);
	  }
	  
	  public ConcreteLanguage()
	  {
	  }
}
