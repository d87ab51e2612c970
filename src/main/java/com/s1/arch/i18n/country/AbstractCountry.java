/*
 * Country business object that keeps its state in a CountryValue held in the inherited _value
 * field, with each getter and setter casting _value to CountryValue and delegating to it. The five
 * persistence hooks (store, delete, refresh and reading or updating associated collections) each
 * fetch the mediator registered under Country's class name from DataMediationFactory and cast it
 * to DefaultDataMediator. The currency is exposed as a Currency business object: the getter wraps
 * the stored value through ObjectFactoryService, the setter unwraps with toValue, and null passes
 * through both ways.
 */
package com.s1.arch.i18n.country;

import com.s1.arch.common.ConcreteBusinessObject;
import com.s1.arch.common.Persistable;
import com.s1.arch.common.ValueObject;
import com.s1.arch.common.ValueObjectList;
import com.s1.arch.i18n.currency.Currency;
import com.s1.arch.i18n.currency.CurrencyValue;
import com.s1.arch.mediation.DataMediationException;
import com.s1.arch.mediation.DataMediationFactory;
import com.s1.arch.mediation.DefaultDataMediator;
import com.s1.arch.meta.ObjectFactoryService;
import com.s1.arch.utilities.ObjectId;

public abstract class AbstractCountry extends ConcreteBusinessObject implements Country{


    /**
     * The value goes to the superclass; every accessor below casts _value to CountryValue, so the
     * value given here must stay a CountryValue.
     */
    protected AbstractCountry (CountryValue value){
        super(value);
    }
    protected AbstractCountry () {
        // Without an argument the object starts from a new ConcreteCountryValue, so it is still
        // backed by a CountryValue.
        this(new ConcreteCountryValue());
    }
    /**
     * The mediator is looked up again on every call rather than kept in a field; if the entry
     * registered under Country's name is not a DefaultDataMediator, the cast throws
     * ClassCastException before anything is stored.
     */
    protected void internalStore(Persistable target) throws DataMediationException{
        DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Country.class.getName());
        mediator.store(target);
    }
    protected void internalDelete(Persistable target) throws DataMediationException{
        DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Country.class.getName());
        mediator.delete(target);
    }
    protected void internalRefresh(ValueObject target, String fieldName) throws DataMediationException{
        DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Country.class.getName());
        mediator.refresh(target, fieldName);
    }
    /**
     * Returns whatever the mediator yields for the named association on the given value; this
     * class neither caches nor checks the list.
     */
    protected ValueObjectList internalGetAssociatedCollection(ValueObject value, String fieldName) throws DataMediationException{
        DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Country.class.getName());
        return mediator.getAssociatedCollection(value, fieldName);
    }
    protected void internalUpdateAssociatedCollection(ValueObject value, ValueObjectList association) throws DataMediationException{
        DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Country.class.getName());
        mediator.updateAssociatedCollection(value, association);
    }

    public Boolean isActive () {
        return ((CountryValue) _value).isActive();
    }
    public Boolean getIsActive () {
        return ((CountryValue) _value).getIsActive();
    }
    public void setIsActive (Boolean isActive) {
        ((CountryValue) _value).setIsActive(isActive);
    }

    /**
     * This class keeps the object id and the Currency object as separate properties and does not
     * synchronise them; any link between them is left to CountryValue.
     */
    public ObjectId getCurrencyOid() {
    return ((CountryValue) _value).getCurrencyOid();
    }
    public void setCurrencyOid(ObjectId currencyOid) {
        ((CountryValue) _value).setCurrencyOid(currencyOid);
    }
    /**
     * Gives null when the value holds no currency; otherwise ObjectFactoryService builds the
     * wrapper, so the Currency class returned is decided by that factory.
     */
    public Currency getCurrency() {
        Currency result = null;
        Persistable value = ((CountryValue) _value).getCurrency();
        if (value != null) {
            ObjectFactoryService fs = ObjectFactoryService.getInstance();
            result = (Currency) fs.wrapValueObject(value);
        }
        return result;
    }
    /**
     * A null argument clears the currency on the value object; a non-null one has its toValue
     * result cast to CurrencyValue, which throws if a different value type comes back.
     */
    public void setCurrency(Currency currency) {
        CurrencyValue valueObject = null;
        if (currency != null){
            valueObject = (CurrencyValue) currency.toValue();
        }
        ((CountryValue) _value).setCurrency(valueObject);
    }
    public int getIsoNumericCode () {
        return ((CountryValue) _value).getIsoNumericCode();
    }
    public void setIsoNumericCode (int isoNumericCode) {
        ((CountryValue) _value).setIsoNumericCode(isoNumericCode);
    }
    public String getIsoAlpha2Code () {
        return ((CountryValue) _value).getIsoAlpha2Code();
    }
    public void setIsoAlpha2Code (String isoAlpha2Code) {
        ((CountryValue) _value).setIsoAlpha2Code(isoAlpha2Code);
    }
    public String getShortNameMsgCode () {
        return ((CountryValue) _value).getShortNameMsgCode();
    }
    public void setShortNameMsgCode (String shortNameMsgCode) {
        ((CountryValue) _value).setShortNameMsgCode(shortNameMsgCode);
    }
    public String getLongNameMsgCode () {
        return ((CountryValue) _value).getLongNameMsgCode();
    }
    public void setLongNameMsgCode (String longNameMsgCode) {
        ((CountryValue) _value).setLongNameMsgCode(longNameMsgCode);
    }
    public String getIsoAlpha3Code () {
        return ((CountryValue) _value).getIsoAlpha3Code();
    }
    public void setIsoAlpha3Code (String isoAlpha3Code) {
        ((CountryValue) _value).setIsoAlpha3Code(isoAlpha3Code);
    }
    public String getDescription () {
        return ((CountryValue) _value).getDescription();
    }
    public void setDescription (String description) {
        ((CountryValue) _value).setDescription(description);
    }
}
