/*
 * Gives a State domain object its persistence hooks and field access, both working on the
 * StateValue held in the inherited _value. Each persistence hook (store, delete, refresh and the
 * associated-collection calls) fetches the mediator registered under the State interface's name
 * from the DataMediationFactory singleton and passes the call straight through. Because the key is
 * the interface name and not the runtime class, every subclass shares that one mediator. Getters
 * and setters read and write the StateValue directly.
 */
package com.s1.arch.i18n.state;

import com.s1.arch.common.ConcreteBusinessObject;
import com.s1.arch.common.Persistable;
import com.s1.arch.common.ValueObject;
import com.s1.arch.common.ValueObjectList;
import com.s1.arch.mediation.DataMediationException;
import com.s1.arch.mediation.DataMediationFactory;
import com.s1.arch.mediation.DefaultDataMediator;

/**
 * <p> Domain Object representation for the State</p>
 */

public abstract class AbstractState extends ConcreteBusinessObject implements State
{

   protected AbstractState(
      StateValue value
      )
   {
      super(value);
   }
   protected AbstractState()
   {
      // With no value given, starts from a new ConcreteStateValue, so the StateValue casts in the
      // accessors hold from construction on.
      this(new ConcreteStateValue());
   }

   protected void internalStore(Persistable target) throws DataMediationException
   {
      // The mediator is looked up again on every call rather than cached; the cast throws
      // ClassCastException if the registered mediator is not a DefaultDataMediator.
      DefaultDataMediator mediator = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(State.class.getName());
      mediator.store(target);
   }

   protected void internalDelete(Persistable target) throws DataMediationException
   {
      DefaultDataMediator mediator = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(State.class.getName());
      mediator.delete(target);
   }

   protected void internalRefresh(ValueObject target, String fieldName) throws DataMediationException
   {
      DefaultDataMediator mediator = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(State.class.getName());
      mediator.refresh(target, fieldName);
   }

   protected ValueObjectList internalGetAssociatedCollection(ValueObject value, String fieldName) throws DataMediationException
   {
      DefaultDataMediator mediator = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(State.class.getName());
      // Returns the mediator's list for the named association as is; this class keeps no copy.
      return mediator.getAssociatedCollection(value, fieldName);
   }

   protected void internalUpdateAssociatedCollection(ValueObject value, ValueObjectList association) throws DataMediationException
   {
      DefaultDataMediator mediator = (DefaultDataMediator)DataMediationFactory.getInstance().getMediator(State.class.getName());
      mediator.updateAssociatedCollection(value, association);
   }


   /**
    * Returns countryCode.
    * @return String
    */
   public String getCountryCode()
   {
      // Every accessor casts _value to StateValue, which matches the value handed to the
      // constructor.
      return ((StateValue)this._value).getCountryCode();
   }

   /**
    * Sets the countryCode
    * @param countryCode The countryCode to set.
    */
   public void setCountryCode(String countryCode)
   {
      ((StateValue)this._value).setCountryCode(countryCode);
   }

   /**
    * Returns nameMessageCode.
    * @return String
    */
   public String getNameMessageCode()
   {
      return ((StateValue)this._value).getNameMessageCode();
   }

   /**
    * Sets the nameMessageCode
    * @param nameMessageCode The nameMessageCode to set.
    */
   public void setNameMessageCode(String nameMessageCode)
   {
      ((StateValue)this._value).setNameMessageCode(nameMessageCode);
   }

   /**
    * Returns isoCodeElement.
    * @return String
    */
   public String getIsoCodeElement()
   {
      return ((StateValue)this._value).getIsoCodeElement();
   }

   /**
    * Sets the isoCodeElement
    * @param isoCodeElement The isoCodeElement to set.
    */
   public void setIsoCodeElement(String isoCodeElement)
   {
      ((StateValue)this._value).setIsoCodeElement(isoCodeElement);
   }

   /**
    * Returns description.
    * @return String
    */
   public String getDescription()
   {
      return ((StateValue)this._value).getDescription();
   }

   /**
    * Sets the description
    * @param description The description to set.
    */
   public void setDescription(String description)
   {
      ((StateValue)this._value).setDescription(description);
   }
}
