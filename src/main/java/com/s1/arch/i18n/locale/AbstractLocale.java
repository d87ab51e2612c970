package com.s1.arch.i18n.locale;

import com.s1.arch.common.ConcreteBusinessObject;
import com.s1.arch.common.Persistable;
import com.s1.arch.common.ValueObject;
import com.s1.arch.common.ValueObjectList;
import com.s1.arch.i18n.country.Country;
import com.s1.arch.i18n.country.CountryValue;
import com.s1.arch.mediation.DataMediationException;
import com.s1.arch.mediation.DataMediationFactory;
import com.s1.arch.mediation.DefaultDataMediator;
import com.s1.arch.meta.ObjectFactoryService;
import com.s1.arch.utilities.ObjectId;

public abstract class  AbstractLocale extends ConcreteBusinessObject implements Locale {

  protected  AbstractLocale(LocaleValue value){
    super(value);
  }
  
  protected  AbstractLocale(){
    this(new ConcreteLocaleValue());
  }
  
  
     /**
	* Stores the object through the Locale mediator.
	*/
	protected void internalStore(Persistable target)throws DataMediationException{
	   DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Locale.class.getName());
	   mediator.store(target);
	}
	
	/**
	 * Deletes the object through the Locale mediator.
	 */	
	protected void internalDelete(Persistable target)throws DataMediationException{
	   DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Locale.class.getName());
	   mediator.delete(target);
	}
	
	/**
	 * Refresh a field of this object using the associated target.
	 */
	@Override
	protected void internalRefresh(ValueObject target, String fieldName)throws DataMediationException{
	   DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Locale.class.getName());
		mediator.refresh(target, fieldName);
	}
	
	
	/**
	 * Gets the associated collection for a field.
	*/
	protected ValueObjectList internalGetAssociatedCollection(ValueObject value, String fieldName) throws DataMediationException {
		DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Locale.class.getName());
		return mediator.getAssociatedCollection(value, fieldName);
	}	

	/**
	 * Updates the associated collection.
	 */
	protected  void internalUpdateAssociatedCollection(ValueObject value, ValueObjectList association)throws DataMediationException {
		DefaultDataMediator mediator = (DefaultDataMediator) DataMediationFactory.getInstance().getMediator(Locale.class.getName());
		mediator.updateAssociatedCollection(value, association);
	}	

	
    /**
     * Get Image Filename
     * @return the imagefilename
     */

    public String getImagefilename() {
        return ((LocaleValue)_value).getImagefilename();
    }

    /**
     * Set Image Filename
     * @param imagefilename the imagefilename to set
     */

    public void setImagefilename(String imagefilename) {
        ((LocaleValue)_value).setImagefilename(imagefilename);
    }
    /**
     * Get Display Sequence
     * @return the displaySequence
     */

    public int getDisplaySequence() {
        return ((LocaleValue)_value).getDisplaySequence();
    }

    /**
     * Set Display Sequence
     * @param displaySequence the displaySequence to set
     */

    public void setDisplaySequence(int displaySequence) {
        ((LocaleValue)_value).setDisplaySequence(displaySequence);
    }
   /**
    * @return the countryKy
   */

    public ObjectId getCountryKy() {
        return ((LocaleValue)_value).getCountryKy();
    }

   /**
    * Set Country Key
     * @param countryKy the countryKy to set
     */

    public void setCountryKy(ObjectId countryKy) {
        ((LocaleValue)_value).setCountryKy(countryKy);
    }
   /**
    * Get Country
    * @return the country
    */

    public Country getCountry() {
		Country result = null;
        Persistable value =  ((LocaleValue)_value).getCountry();
		if(value != null){
			ObjectFactoryService fs = ObjectFactoryService.getInstance();
			result =  (Country) fs.wrapValueObject(value);
		} 
		return result;
    }

   /**
    * Set Country
    * @param country the country to set
    */

    public void setCountry(Country country) {
    	CountryValue valueObject = null;
    	if (country != null) {
    		valueObject = (CountryValue) country.toValue();
    	}
    	((LocaleValue)_value).setCountry(valueObject);
    }

    /**
     * Is the default locale
     * @return the isDefault
     */

    public boolean isDefault() {
        return  ((LocaleValue)_value).isDefault();
    }
   /**
    * Is the default locale
    * @return the isDefault
    */

    public boolean isIsDefault() {
        return ((LocaleValue)_value).isIsDefault();
    }
   /**
    * Is Default
     * @param isDefault the isDefault to set
     */

    public void setIsDefault(boolean isDefault) {
        ((LocaleValue)_value).setIsDefault(isDefault);
    }
   /**
    * @return the languageKy
   */

    public ObjectId getLanguageKy() {
        return ((LocaleValue)_value).getLanguageKy();
    }

   /**
    * Set Language Key
    */ 
    public void setLanguageKy(ObjectId languageKy) {
        ((LocaleValue)_value).setLanguageKy(languageKy);
    }
   /**
    * Get Language
    */
    public Language getLanguage() {
    	Language result = null;
        Persistable value =  ((LocaleValue)_value).getLanguage();
		if(value != null){
			ObjectFactoryService fs = ObjectFactoryService.getInstance();
			result =  (Language) fs.wrapValueObject(value);
		} 
		return result;
    	
    }

   /**
    * Set Language
    */

    public void setLanguage(Language language) {
    	LanguageValue valueObject = null;
    	if (language != null) {
    		valueObject = (LanguageValue) language.toValue();
    	}
    	((LocaleValue)_value).setLanguage(valueObject);
    	
    }
   /**
    * Get Name (Message Catalogue)
    * @return the name
    */
    public String getName() {
        return ((LocaleValue)_value).getName();
    }

   /**
    * Set Name (Message Catalogue)
     * @param name the name to set
     */

    public void setName(String name) {
        ((LocaleValue)_value).setName(name);
    }
	
}
