package com.s1.arch.i18n.currency;

import com.s1.arch.common.ConcreteBusinessObject;
import com.s1.arch.common.Persistable;
import com.s1.arch.common.ValueObject;
import com.s1.arch.common.ValueObjectList;
import com.s1.arch.mediation.DataMediationException;
import com.s1.arch.mediation.DataMediationFactory;
import com.s1.arch.mediation.DefaultDataMediator;

/**
 * This is the base class from which all Currency classes must inherit.
 *
 */

public abstract class AbstractCurrency extends ConcreteBusinessObject implements Currency {

/**
 * Every accessor below casts _value to CurrencyValue. That holds as long as _value is the value
 * object passed in here.
 */
protected AbstractCurrency(CurrencyValue val) {
    super(val);
}

/**
 * Starts from a new, empty ConcreteCurrencyValue.
 */
protected AbstractCurrency() {
    this(new ConcreteCurrencyValue());
}

protected void internalStore(Persistable target) throws DataMediationException {
    // The mediator is looked up by the Currency interface name, not the subclass, so every
    // subclass uses the same mediator. The cast throws ClassCastException if that mediator is not
    // a DefaultDataMediator. The lookup is repeated on every call, not cached.
    DefaultDataMediator fm = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(Currency.class.getName());
    fm.store(target);
}

protected void internalDelete(Persistable target) throws DataMediationException {
    DefaultDataMediator fm = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(Currency.class.getName());
    fm.delete(target);
}

/**
 * Reloads only the named field of the target through the shared Currency mediator.
 */
protected void internalRefresh(ValueObject target, String fieldName) throws DataMediationException {
    DefaultDataMediator fm = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(Currency.class.getName());
    fm.refresh(target, fieldName);
}

/**
 * The collection is read through the mediator by name rather than held in the value object.
 */
protected ValueObjectList internalGetAssociatedCollection(ValueObject currentObject, String collectionName) throws DataMediationException {
    DefaultDataMediator fm = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(Currency.class.getName());
    return fm.getAssociatedCollection(currentObject, collectionName);
}

protected void internalUpdateAssociatedCollection(ValueObject currentObject, ValueObjectList association) throws DataMediationException {
    DefaultDataMediator fm = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(Currency.class.getName());
    fm.updateAssociatedCollection(currentObject, association);
}

/**
* Read property isActive
* @returns Boolean retrieved from value object.
*/

public Boolean isActive () {
	// Returns a Boolean, so the result may be null, unlike the int properties below.
	return ((CurrencyValue)_value).isActive();
}

/**
 * Reads the same property through a separate getter on the value object.
 */
public Boolean getIsActive () {
	return ((CurrencyValue)_value).getIsActive();
}

/**
* Write property isActive
*/

public void setIsActive ( Boolean value ) {
  ((CurrencyValue)_value).setIsActive(value);
}

/**
* Read property markupSymbol
* @returns String retrieved from value object.
*/

public String getMarkupSymbol () {
	return ((CurrencyValue)_value).getMarkupSymbol();
}

/**
* Write property markupSymbol
*/

public void setMarkupSymbol ( String value ) {
  ((CurrencyValue)_value).setMarkupSymbol(value);
}

/**
* Read property alpha3Code
* @returns String retrieved from value object.
*/

public String getAlpha3Code () {
	return ((CurrencyValue)_value).getAlpha3Code();
}

/**
* Write property alpha3Code
*/

public void setAlpha3Code ( String value ) {
  ((CurrencyValue)_value).setAlpha3Code(value);
}

/**
* Read property nameMsgCode
* @returns String retrieved from value object.
*/

public String getNameMsgCode () {
	return ((CurrencyValue)_value).getNameMsgCode();
}

/**
* Write property nameMsgCode
*/

public void setNameMsgCode ( String value ) {
  ((CurrencyValue)_value).setNameMsgCode(value);
}

/**
* Read property symbolMsgCode
* @returns String retrieved from value object.
*/

public String getSymbolMsgCode () {
	return ((CurrencyValue)_value).getSymbolMsgCode();
}

/**
* Write property symbolMsgCode
*/

public void setSymbolMsgCode ( String value ) {
  ((CurrencyValue)_value).setSymbolMsgCode(value);
}

/**
* Read property numericCode
* @returns int retrieved from value object.
*/

public int getNumericCode () {
	return ((CurrencyValue)_value).getNumericCode();
}

/**
* Write property numericCode
*/

public void setNumericCode ( int value ) {
  ((CurrencyValue)_value).setNumericCode(value);
}

/**
* Read property scale
* @returns int retrieved from value object.
*/

public int getScale () {
	return ((CurrencyValue)_value).getScale();
}

/**
* Write property scale
*/

public void setScale ( int value ) {
  ((CurrencyValue)_value).setScale(value);
}

} // End Class AbstractCurrency
