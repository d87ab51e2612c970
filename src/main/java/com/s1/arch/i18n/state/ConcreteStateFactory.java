/*
 * Instantiable StateFactory adding nothing, so all behavior comes from StateFactory.
 */
package com.s1.arch.i18n.state;

public class ConcreteStateFactory extends StateFactory {

}
