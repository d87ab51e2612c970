/*
 * Instantiable State; its no-argument constructor starts from a new ConcreteStateValue.
 */
package com.s1.arch.i18n.state;

public class ConcreteState extends AbstractState{

	private static final long serialVersionUID = 1L;

	public ConcreteState(StateValue value) {
		super(value);
	}
	public ConcreteState() {
	}

}
