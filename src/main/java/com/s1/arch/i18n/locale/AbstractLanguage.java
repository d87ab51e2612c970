package com.s1.arch.i18n.locale;

import com.s1.arch.common.ConcreteBusinessObject;
import com.s1.arch.common.Persistable;
import com.s1.arch.common.ValueObject;
import com.s1.arch.common.ValueObjectList;
import com.s1.arch.mediation.DataMediationException;
import com.s1.arch.mediation.DataMediationFactory;
import com.s1.arch.mediation.DefaultDataMediator;

public abstract class AbstractLanguage extends ConcreteBusinessObject implements Language{
	
  protected  AbstractLanguage(LanguageValue value){
    super(value);
  }
  
  protected  AbstractLanguage(){
    this(new ConcreteLanguageValue());
  }
  
  
     /**
	* Stores the object through the Language mediator.
	*/
	protected void internalStore(Persistable target)throws DataMediationException{
	   DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Language.class.getName());
	   mediator.store(target);
	}
	
	/**
	 * Deletes the object through the Language mediator.
	 */	
	protected void internalDelete(Persistable target)throws DataMediationException{
	   DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Language.class.getName());
	   mediator.delete(target);
	}
	
	/**
	 * Refresh a field of this object using the associated target.
	 */
	@Override
	protected void internalRefresh(ValueObject target, String fieldName)throws DataMediationException{
	   DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Language.class.getName());
		mediator.refresh(target, fieldName);
	}
	
	
	/**
	 * Gets the associated collection for a field.
	*/
	protected ValueObjectList internalGetAssociatedCollection(ValueObject value, String fieldName) throws DataMediationException {
		DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Language.class.getName());
		return mediator.getAssociatedCollection(value, fieldName);
	}	

	/**
	 * Updates the associated collection.
	 */
	protected  void internalUpdateAssociatedCollection(ValueObject value, ValueObjectList association)throws DataMediationException {
		DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Language.class.getName());
		mediator.updateAssociatedCollection(value, association);
	}	

	
    
    /**
     * Get ISO 639-2 B Code
     * @return the isoAlpha3BCode
     */
    public String getIsoAlpha3BCode() {
        return ((LanguageValue)_value).getIsoAlpha3BCode();
    }

    /**
     * Set ISO 639-2 B Code
     * @param isoAlpha3BCode the isoAlpha3BCode to set
     */
    public void setIsoAlpha3BCode(String isoAlpha3BCode) {
        ((LanguageValue)_value).setIsoAlpha3BCode(isoAlpha3BCode);
    }
    /**
     * Get ISO 639 Code Alpha-2
     * @return the isoAlpha2Code
     */
    public String getIsoAlpha2Code() {
        return ((LanguageValue)_value).getIsoAlpha2Code();
    }

    /**
     * Set ISO 639 Code Alpha-2
     * @param isoAlpha2Code the isoAlpha2Code to set
     */
    public void setIsoAlpha2Code(String isoAlpha2Code) {
        ((LanguageValue)_value).setIsoAlpha2Code(isoAlpha2Code);
    }
    /**
     * Get ISO 639-2T Code Alpha-3
     * @return the isoAlpha3TCode
     */
    public String getIsoAlpha3TCode() {
        return ((LanguageValue)_value).getIsoAlpha3TCode();
    }

    /**
     * Set ISO 639-2T Code Alpha-3
     * @param isoAlpha3TCode the isoAlpha3TCode to set
     */
    public void setIsoAlpha3TCode(String isoAlpha3TCode) {
        ((LanguageValue)_value).setIsoAlpha3TCode(isoAlpha3TCode);
    }
    /**
     * Get Name (Message Catalogue)
     * @return the nameMessage
     */
    public String getNameMessage() {
        return ((LanguageValue)_value).getNameMessage();
    }

    /**
     * SET Name (Message Catalogue)
     * @param nameMessage the nameMessage to set
     */
    public void setNameMessage(String nameMessage) {
        ((LanguageValue)_value).setNameMessage(nameMessage);
    }
    /**
     * Get Description
     * @return the description
     */
    public String getDescription() {
        return ((LanguageValue)_value).getDescription();
    }

    /**
     * Set Description
     * @param description the description to set
     */
    public void setDescription(String description) {
        ((LanguageValue)_value).setDescription(description);
    }
}
