package com.s1.arch.i18n.message;

import com.s1.arch.common.ConcreteBusinessObject;
import com.s1.arch.common.Persistable;
import com.s1.arch.common.ValueObject;
import com.s1.arch.common.ValueObjectList;
import com.s1.arch.mediation.DataMediationException;
import com.s1.arch.mediation.DataMediationFactory;
import com.s1.arch.mediation.DefaultDataMediator;
import com.s1.arch.utilities.ObjectId;

/**
 * AbstractMessage extends ConcreteBusinessObject providing an
 * abstract base class for the BusinessObject
 */
public abstract class AbstractMessage extends ConcreteBusinessObject implements
        Message {

    /**
     * Constructor taking in the value object
     * 
     * @param value
     *            the value object
     */
    protected AbstractMessage(MessageValue value) {
        super(value);
    }

    /**
     * No argument constructor
     */
    protected AbstractMessage() {
        this(new ConcreteMessageValue());
    }

    /**
     * Store the value object to the persistence system
     * @param target the value object
     * @throws DataMediationException throws when this operation not available.
     */
    protected void internalStore(Persistable target) throws DataMediationException {
      //Store the value object through the DefaultDataMediator
        DefaultDataMediator mediator = (DefaultDataMediator)
                DataMediationFactory.getInstance().getMediator(Message.class.getName());
        mediator.store(target);
    }
    /**
     * Delete the value object from the persistence system
     * @param target the value object
     * @throws DataMediationException throws when this operation not available.
     */
    protected void internalDelete(Persistable target) throws DataMediationException {
        //Delete the value object through the DefaultDataMediator
        DefaultDataMediator mediator = (DefaultDataMediator)
                DataMediationFactory.getInstance().getMediator(Message.class.getName());
        mediator.delete(target);
     }
    /**
     * Refresh the value object from the persistence system
     * @param value the source value object
     * @param refName name of the reference object
     * @throws DataMediationException throws when this operation not available.
     */
    protected void internalRefresh(ValueObject value, String refName)
            throws DataMediationException {
        //Refresh the value object through the DefaultDataMediator
        DefaultDataMediator mediator = (DefaultDataMediator)
                DataMediationFactory.getInstance().getMediator(Message.class.getName());
        mediator.refresh(value, refName);

    }


    /** Get the Associated Collection
    * @param value The associate
    * @param refName reference name
    * @return ValueObjectList the Associated list
    * @throws DataMediationException throws when this operation is not available
    */
    protected ValueObjectList internalGetAssociatedCollection(
            ValueObject value, String refName) throws DataMediationException {
        DefaultDataMediator mediator = (DefaultDataMediator)
                DataMediationFactory.getInstance().getMediator(Message.class.getName());
        return mediator.getAssociatedCollection(value, refName);
    }


    /**
     * Update the Associated Collection.
     * @param value the association value object
     * @param valueList The Associated list
     * @throws DataMediationException throws when this operation is not available
     */
    protected void internalUpdateAssociatedCollection(ValueObject value,
            ValueObjectList valueList) throws DataMediationException {
        //Update the associations through the DefaultDataMediator
        DefaultDataMediator mediator = (DefaultDataMediator)
                DataMediationFactory.getInstance().getMediator(Message.class.getName());
        mediator.updateAssociatedCollection(value,valueList);

    }


    public ObjectId getSystemContextOid() {
        return (( MessageValue)_value).getSystemContextOid();
    }


    public void setSystemContextOid(ObjectId systemContextOid) {
        (( MessageValue)_value).setSystemContextOid(systemContextOid);
    }


    public String getTranslation() {
        return (( MessageValue)_value).getTranslation();
    }


    public void setTranslation(String translation) {
        (( MessageValue)_value).setTranslation(translation);
    }


    public ObjectId getLocaleOid() {
        return (( MessageValue)_value).getLocaleOid();
    }


    public void setLocaleOid(ObjectId localeOid) {
        (( MessageValue)_value).setLocaleOid(localeOid);
    }


    public String getContextDescription() {
        return (( MessageValue)_value).getContextDescription();
    }


    public void setContextDescription(String contextDescription) {
        (( MessageValue)_value).setContextDescription(contextDescription);
    }


    public String getMsgcode() {
        return (( MessageValue)_value).getMsgcode();
    }


    public void setMsgcode(String msgcode) {
        (( MessageValue)_value).setMsgcode(msgcode);
    }


    public String getCategoryEnum() {
        return (( MessageValue)_value).getCategoryEnum();
    }


    public void setCategoryEnum(String categoryEnum) {
        (( MessageValue)_value).setCategoryEnum(categoryEnum);
    }


}
