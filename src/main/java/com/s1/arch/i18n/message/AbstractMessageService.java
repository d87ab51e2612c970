package com.s1.arch.i18n.message;

import com.s1.arch.common.BusinessKey;
import com.s1.arch.common.BusinessObjectFactory;
import com.s1.arch.common.ProjectionList;
import com.s1.arch.exception.S1Exception;
import com.s1.arch.i18n.locale.Locale;
import com.s1.arch.i18n.locale.LocaleAssociationList;
import com.s1.arch.i18n.locale.LocaleList;
import com.s1.arch.i18n.locale.LocaleValue;
import com.s1.arch.i18n.locale.LocaleValueAssociationList;
import com.s1.arch.i18n.locale.LocaleValueList;
import com.s1.arch.log.CSTrace;
import com.s1.arch.meta.ObjectFactoryService;
import com.s1.arch.query.QueryInstance;
import com.s1.arch.query.exception.QueryNotFoundException;
import com.s1.arch.utilities.ObjectId;

import java.rmi.RemoteException;

/**
 * AbstractMessageService provides an abstract base for the implementation of
 * a service providing CRUD operations for the Business Object
 */
public abstract class AbstractMessageService implements MessageService {

    /** The class name */
    public static final String CLASS_NAME = "AbstractMessageServiceBean";

    /** The trace tag */
    public static final String TRACE_TAG = "ejb.com.s1.arch.i18n.message";

    /** The trace trace level */
    public static final int TRACE_LEVEL = 6;

    /**
     * findByMsgCodeAndLocale
     * @param msgcode java.lang.String
     * @param locale com.s1.arch.i18n.locale.LocaleValue
     * @return com.s1.arch.i18n.message.MessageValueList
     * @throws S1Exception thrown when error occurs.
     */

    public MessageValueList findByMsgCodeAndLocale(String msgcode, LocaleValue locale)
        throws S1Exception {
          // The same label is passed to both entering and exiting, so the two trace records for
          // this call carry matching text.
          String METHOD_NAME =
            "findByMsgCodeAndLocale(com.s1.arch.i18n.message.MessageValue value,java.lang.String msgcode,com.s1.arch.i18n.locale.LocaleValue locale)";
        // The finally block sends exiting even when the factory lookup throws. Note that exiting
        // is called whether or not isLoggable was true, while entering is only sent when it was.
        try {
            if (CSTrace.isLoggable(TRACE_TAG)) {
                // The parameter array is only built when tracing is on, so untraced calls pay no
                // allocation.
                Object params[] = { msgcode, locale };
                CSTrace.entering(
                    CLASS_NAME,
                    METHOD_NAME,
                    TRACE_TAG,
                    params);
            }
            MessageFactory factory = MessageFactory.getInstance();
    // A null locale reaches the factory as a null Locale, because
    // createBusinessObject(LocaleValue) maps null to null. A null list from the factory comes back
    // as null.
    return createValueObject(
        factory
        .findByMsgCodeAndLocale(msgcode, createBusinessObject(locale)));
        }
        finally {
            CSTrace.exiting(CLASS_NAME, METHOD_NAME, TRACE_TAG);
        }
    }

    /**
    * findByMsgCode
    * @param msgcode java.lang.String
    * @return com.s1.arch.i18n.message.MessageValueList
    * @throws S1Exception thrown when error occurs.
    */

    public MessageValueList findByMsgCode(String msgcode) throws S1Exception {
        // The same label is used for entering and exiting so both trace records match.
        String METHOD_NAME =
            "findByMsgCode(com.s1.arch.i18n.message.MessageValue value,java.lang.String msgcode)";
        try {
            if (CSTrace.isLoggable(TRACE_TAG)) {
                Object params[] = { msgcode };
                CSTrace.entering(
                    CLASS_NAME,
                    METHOD_NAME,
                    TRACE_TAG,
                    params);
            }
            MessageFactory factory = MessageFactory.getInstance();
            return createValueObject(
                factory.findByMsgCode(msgcode));
        }
        finally {
            CSTrace.exiting(CLASS_NAME, METHOD_NAME, TRACE_TAG);
        }
    }


    /**
     * Find the value object by object id.
     * @param id The object id.
     * @return MessageValue The value object being found.
     * @throws S1Exception if failed
     */
    public MessageValue findMessageByObjectId(ObjectId id) throws S1Exception
    {
      // This method has no tracing. If the factory returns null, the caller gets null, because
      // createValueObject(Message) passes null through.
      MessageFactory factory = MessageFactory.getInstance();
      Message myMessage = factory.findByObjectId(id);

      return createValueObject(myMessage);
    }
    /**
    * find the object by business Key
    * @param businessKey The business Key object
    * @param loadBusinessObject whether the dependents are loaded
    * @return MessageValue the value object being found
    * @throws S1Exception When Error Occurs.
    */
    public MessageValue findMessageByBusinessKey(BusinessKey businessKey, boolean loadBusinessObject) throws S1Exception {
        MessageFactory factory = MessageFactory.getInstance();
        // loadBusinessObject is handed straight to the factory. Whether dependents are loaded is
        // decided there, not here.
        Message myMessage = factory.findByBusinessKey(businessKey, loadBusinessObject); 
        
        return createValueObject(myMessage);  	
    }  
    
    
    /**
    * find the object match the query.
    * @param queryName the query name.
    * @param params the parameters
    * @return ProjectionList The value object list being found.
    * @throws S1Exception When Error Occurs.
    */
    public ProjectionList findMessageProjectionListByQuery(String queryName, Object[] params) throws S1Exception {
        MessageFactory factory = MessageFactory.getInstance();                	
    	// An unknown query name surfaces as S1Exception from getQueryInstance, not as
    	// QueryNotFoundException.
    	QueryInstance instance = getQueryInstance(factory, queryName, params);
   	
        // The projection list is returned as the factory builds it, without conversion to value
        // objects.
        return factory.findProjectionListByQuery(instance);
    }          

    /** 
     * Find the value object by object id and won't load the dependents. 
     * @param id The object id 
     * @return MessageValue The value object being found
     * @throws S1Exception When Error Occurs
     */
     public MessageValue findMessageByObjectIdNoDependents(ObjectId id) throws S1Exception
     {
       MessageFactory factory = MessageFactory.getInstance();
       Message myMessage = factory.findByObjectIdNoDependents(id);
    
       return createValueObject(myMessage);
     }                    	

    /**
    * find the object match the query.
    * @param queryName the query name.
    * @param params the parameters
    * @param pageSize The page size
    * @return MessagePagedCollection the Paged Collection
    * @throws S1Exception When Error Occurs.
    */
    public MessagePagedCollection findMessagePagedCollectionByQuery(String queryName, Object[] params, int pageSize) throws S1Exception {
    	// This is the same as the four-argument form with an overlap of 0.
    	return findMessagePagedCollectionByQuery(queryName, params, pageSize, 0);
    }          

    /**
    * find the object match the query.
    * @param queryName the query name.
    * @param params the parameters
    * @param pageSize The page size
    * @param overlap The overlap of the pages
    * @return MessagePagedCollection the Paged Collection
    * @throws S1Exception When Error Occurs.
    */
    public MessagePagedCollection findMessagePagedCollectionByQuery(String queryName, Object[] params, int pageSize, int overlap) throws S1Exception {
        MessageFactory factory = MessageFactory.getInstance();        
    	QueryInstance instance = getQueryInstance(factory, queryName, params);

        // The factory receives the query name as well as the prepared instance built from it.
        return factory.findPagedCollectionByQuery(queryName, instance, pageSize, overlap);
    }                

   /**
   * find the object match the query.
   * @param queryName the query name.
   * @param params the parameters
   * @return MessageValueList the value object list being found
   * @throws S1Exception When Error Occurs.
   */
   public MessageValueList findMessageByQuery(String queryName, Object[] params) throws S1Exception{
    MessageFactory factory = MessageFactory.getInstance();    	
 	QueryInstance instance = getQueryInstance(factory, queryName, params);

    return createValueObject(factory.findByQuery(instance));
   }                    
    
    /**
     * Store the value object through the business object, and return a value object.
     * @param value the value object.
     * @return MessageValue the value object.
     * @throws RemoteException when error occurs.
     * @throws S1Exception when error occurs.
     */
    public MessageValue store(MessageValue value) throws S1Exception, RemoteException{
        // A null argument returns null without touching ObjectFactoryService.
        MessageValue ret = null;
        if (value != null)
        {
            ObjectFactoryService fs = ObjectFactoryService.getInstance();
            // The wrapped object is cast to Message. A value that the factory service wraps as
            // another type fails here with ClassCastException before anything is stored.
            Message businessObject = (Message)fs.wrapValueObject(value);
            businessObject.store();
            // The result is read back from the business object after store(); it is not the
            // argument passed in.
            ret = (MessageValue)businessObject.toValue();
        }
        
        return ret;
    }
    
    /**
     * delete the value object through the business object.
     * @param value the value object.
     * @throws RemoteException when error occurs.
     * @throws S1Exception when error occurs.
     */
    public void delete(MessageValue value) throws S1Exception, RemoteException{
        
        // A null argument is silently ignored; nothing is deleted and no exception is thrown.
        if (value != null)
        {
            ObjectFactoryService fs = ObjectFactoryService.getInstance();
            Message businessObject = (Message)fs.wrapValueObject(value);
            businessObject.delete();
        }
        
    }
    
    /**
     * deleteSpecialized
     * @param value the value object.
     * @throws RemoteException when error occurs.
     * @throws S1Exception when error occurs.
     */
    public void deleteSpecialized(MessageValue value) throws S1Exception, RemoteException{
        // A null argument is silently ignored, as in delete.
        if (value != null)
        {
            ObjectFactoryService fs = ObjectFactoryService.getInstance();
            Message businessObject = (Message)fs.wrapValueObject(value);
            businessObject.deleteSpecialized();
        }
    }



    /**
     * Create a business object from value object
     * @param value the target value object
     * @return business object.
     */
    protected Locale createBusinessObject( LocaleValue value )
    {
      Locale ret = null;
        if ( value != null  )
        {
          ObjectFactoryService fs = ObjectFactoryService.getInstance();
      ret = (Locale)fs.wrapValueObject(value);
        }
        return ret;
    }

    /**
     * Create a business object array from value object array.
     * @param valueObjectArray the target value object array
     * @return  business object array.
     */
    protected Locale[] createBusinessObject( LocaleValue[] valueObjectArray )
    {
      Locale[] ret = null;

      if(valueObjectArray != null)
      {
          // The output array always has the input's length. Null elements become null entries,
          // because the single-value overload maps null to null.
          ret = new Locale[valueObjectArray.length];

          for(int i=0;i!=valueObjectArray.length;i++)
          {
            ret[i] = createBusinessObject(valueObjectArray[i]);
          }
      }
      return ret;
    }

    /**
     * Create a value object array from business object array
     * @param bo the target business object array.
     * @return the value object array.
     */
    protected LocaleValue[] createValueObject( Locale[] bo )
    {
      LocaleValue[] ret = null;
      if(bo != null)
      {
          ret = new LocaleValue[bo.length];

          for(int i=0;i!=bo.length;i++)
          {
            // Elements are not null-checked here, so a null entry throws NullPointerException. The
            // opposite direction, createBusinessObject(LocaleValue[]), tolerates null entries.
            ret[i] = (LocaleValue)bo[i].toValue();
          }
      }
      return ret;
    }


    /**
     * Create a business list from value list
     * @param value the target value list
     * @return business list
     */
    protected LocaleList createBusinessObject( LocaleValueList value )
    {
      LocaleList ret = null;
        if (value != null )
      {
          // The conversion is left to the value list itself. The cast requires that toBusinessList
          // yields a LocaleList.
          ret = (LocaleList)(value.toBusinessList());
      }
        return ret;
    }

     /**
     * Create a business association list from value association list
     * @param value the target value list
     * @return business association list
     */
    protected LocaleAssociationList createBusinessObject
        ( LocaleValueAssociationList value )
    {
      LocaleAssociationList ret = null;
        if ( value != null )
      {
          ret = (LocaleAssociationList)value.toBusinessList();
      }
        return ret;
    }

    /**
     * Create a value object from business object
     * @param bo the target business object
     * @return value the target value object
     */
    protected LocaleValue createValueObject( Locale bo )
    {
        LocaleValue ret = null;
        if (bo != null )
        {
            ret = (LocaleValue)bo.toValue();
        }
        return ret;
    }

   /**
    * Create a value object list from business list.
    * @param boList the target business list
    * @return LocaleValueList The value List
    */
    protected LocaleValueList createValueObject( LocaleList boList )
    {
        LocaleValueList ret = null;
        if (boList != null)
      {
            ret = (LocaleValueList)boList.toValue();
      }
        return ret;
    }

    /**
     * Create a value object association list from business object.
     * @param boList the target business list
     * @return LocaleValueAssociationList the association list
     */
    protected LocaleValueAssociationList createValueObject( LocaleAssociationList boList )
    {
        LocaleValueAssociationList ret = null;
        if (boList != null)
            ret = (LocaleValueAssociationList)boList.toValue();
        return ret;
    }
    /**
   * Create a business object from value object
   * @param value the target value object
   * @return business object.
   */
  protected Message createBusinessObject( MessageValue value )
  {
    Message ret = null;
      if ( value != null  )
      {
        ObjectFactoryService fs = ObjectFactoryService.getInstance();
      ret = (Message)fs.wrapValueObject(value);
      }
      return ret;
  }

  /**
   * Create a business object array from value object array.
   * @param valueObjectArray the target value object array
   * @return  business object array.
   */
  protected Message[] createBusinessObject( MessageValue[] valueObjectArray )
  {
    Message[] ret = null;

    if(valueObjectArray != null)
    {
        ret = new Message[valueObjectArray.length];

        for(int i=0;i!=valueObjectArray.length;i++)
        {
          ret[i] = createBusinessObject(valueObjectArray[i]);
        }
    }
    return ret;
  }

  /**
   * Create a value object array from business object array
   * @param bo the target business object array.
   * @return the value object array.
   */
  protected MessageValue[] createValueObject( Message[] bo )
  {
    MessageValue[] ret = null;
    if(bo != null)
    {
        ret = new MessageValue[bo.length];

        for(int i=0;i!=bo.length;i++)
        {
          // A null entry throws NullPointerException here. createBusinessObject(MessageValue[])
          // maps null entries to null instead.
          ret[i] = (MessageValue)bo[i].toValue();
        }
    }
    return ret;
  }


  /**
   * Create a business list from value list
   * @param value the target value list
   * @return business list
   */
  protected MessageList createBusinessObject( MessageValueList value )
  {
    MessageList ret = null;
      if (value != null )
    {
        // The cast requires that toBusinessList yields a MessageList.
        ret = (MessageList)(value.toBusinessList());
    }
      return ret;
  }

   /**
   * Create a business association list from value association list
   * @param value the target value list
   * @return business association list
   */
  protected MessageAssociationList createBusinessObject
      ( MessageValueAssociationList value )
  {
    MessageAssociationList ret = null;
      if ( value != null )
    {
        ret = (MessageAssociationList)value.toBusinessList();
    }
      return ret;
  }

  /**
   * Create a value object from business object
   * @param bo the target business object
   * @return value the target value object
   */
  protected MessageValue createValueObject( Message bo )
  {
      MessageValue ret = null;
      if (bo != null )
      {
          ret = (MessageValue)bo.toValue();
      }
      return ret;
  }

 /**
  * Create a value object list from business list.
  * @param boList the target business list
  * @return MessageValueList The value List
  */
  protected MessageValueList createValueObject( MessageList boList )
  {
      MessageValueList ret = null;
      if (boList != null)
    {
          ret = (MessageValueList)boList.toValue();
    }
      return ret;
  }

  /**
   * Create a value object association list from business object.
   * @param boList the target business list
   * @return MessageValueAssociationList the association list
   */
  protected MessageValueAssociationList createValueObject( MessageAssociationList boList )
  {
      MessageValueAssociationList ret = null;
      if (boList != null)
          ret = (MessageValueAssociationList)boList.toValue();
      return ret;
  }
  
  /**
   * Returns instance of QueryInstance
   * @param factory the factory creating the query instance
   * @param queryName the query name
   * @param parameters the query parameters
   * @return QueryInstance
   * @throws S1Exception if the query is not defined in meta
   */
  private QueryInstance getQueryInstance(BusinessObjectFactory factory, String queryName, Object[] parameters) throws S1Exception {
  	QueryInstance instance;
  	try {
  	    // Only QueryNotFoundException is translated. Any other exception from newQueryInstance
  	    // reaches the caller unchanged.
  	    instance = factory.newQueryInstance(queryName, parameters);
  	} catch (QueryNotFoundException e) {
  	    // The message names the query so the caller can tell which name was missing. The original
  	    // exception is kept as the cause.
  	    throw new S1Exception("Query " + queryName + " is not defined in meta.", e);
  	}
        
  	return instance;
  }
  
}
