package com.s1.arch.i18n.message;

import com.s1.arch.common.Persistable;
import com.s1.arch.mediation.DataMediationException;

import org.grnds.facility.factory.GrndsFactory;
import org.grnds.facility.factory.GrndsFactoryException;

/**
 * ConcreteMessage extends AbstractMessage providing a concrete business object
 * for the com.s1.arch.i18n.message.Message
 */
public class ConcreteMessage extends AbstractMessage {
    private static final long serialVersionUID = 1L;
    /**
     * Creates a new instance of ConcreteMessage wrapping the specified value object.
     *
     * @param value the value object for this business object
     */
    public ConcreteMessage(MessageValue value) {
        super(value);
    }

    /**
     * Creates a new instance of ConcreteMessage with a new value object.
     */
    public ConcreteMessage() {
    }
    
    /**
	 * Delete the value object from the persistence system and notify the
	 * ARCMessageService of the deletion.
	 * 
	 * @param target
	 *            the value object for the Message object.
	 * @throws DataMediationException
	 *             throws when this operation is not available.
	 */
    protected void internalDelete(Persistable target) throws DataMediationException {
        // The persistence delete runs first. If the notification below fails, the record is
        // already gone, which is why both messages say "Message deleted".
        super.internalDelete(target);
        
	    try {
	        // The service is produced by name on every call; nothing is cached between deletes.
	        com.s1.cms.service.MessageService messageService = (com.s1.cms.service.MessageService) GrndsFactory.produce("ARCMessageService");
			// A target that is not a MessageValue throws ClassCastException here. That is caught
			// below and reported as "the deletion was not sent".
			messageService.deleteMessage((MessageValue) target);
	    } catch (GrndsFactoryException e) {
	        throw new DataMediationException("Message deleted, but ARCMessageService is not available", e);
	    } catch (Exception e) {
	        // GrndsFactoryException must be caught before Exception, or this clause would make it
	        // unreachable and fail to compile.
	        throw new DataMediationException("Message deleted, but the deletion was not sent", e);
	    }
    }
    
    /**
	 * Store the value object to the persistence system and notify the
	 * ARCMessageService of the update.
	 * 
	 * @param target
	 *            the value object for the Message object.
	 * @throws DataMediationException
	 *             throws when this operation is not available.
	 */
    protected void internalStore(Persistable target) throws DataMediationException {
        // The store completes before the update is sent, so a failed notification still leaves the
        // stored data in place.
        super.internalStore(target);
        
	    try {
	        com.s1.cms.service.MessageService messageService = (com.s1.cms.service.MessageService) GrndsFactory.produce("ARCMessageService");
			// As in internalDelete, a cast failure or any exception from updateMessage becomes a
			// DataMediationException.
			messageService.updateMessage((MessageValue) target);
	    } catch (GrndsFactoryException e) {
	        throw new DataMediationException("Message stored, but ARCMessageService is not available", e);
	    } catch (Exception e) {
	        throw new DataMediationException("Message stored, but the update was not sent", e);
	    }
    }
}
