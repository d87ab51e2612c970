/*
 * Applies message changes received over JMS to the translation services. onMessage accepts only
 * ObjectMessages whose payload is a MessageChangeInfo. It resolves the locale from the message's
 * locale OID, gets that locale's service from the TranslationServiceFactory singleton, and sets
 * the translation for the message code. An update event stores the new text and a delete event
 * stores null. Other messages and payloads are ignored, and lookup or JMS failures are only
 * printed.
 */
package com.s1.cms.message;

import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.i18n.locale.UnknownLocaleIdException;
import com.s1.arch.i18n.message.MessageValue;
import com.s1.arch.i18n.message.TranslationServiceFactory;
import com.s1.arch.i18n.message.UnknownTranslationServiceException;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

public class JMSMessageMgmtSubscriber implements MessageMgmtSubscriber {

	/**
	 * Implementation for the JMS MessageMgmtSubscriber. This is the method that
	 * is called by the JMS plumbing.
	 * 
	 * @param message
	 *            is the JMS message that was received.
	 */
	public void onMessage(Message message) {
		if (message instanceof ObjectMessage) {
			ObjectMessage msg = (ObjectMessage) message;

			try {
				Object payload = msg.getObject();

				if (payload instanceof MessageChangeInfo) {
					MessageChangeInfo event = (MessageChangeInfo) payload;
					MessageValue messageValue = event.getMessage();
					TranslationServiceFactory factory=TranslationServiceFactory.getInstance();
					if(event.action == MessageChangeInfo.MessageChangeAction.update){
						
						try{
							// Locale lookup and service lookup are chained, so an unknown locale
							// OID or a missing service skips the change and only prints a stack
							// trace.
							factory.getService(CSLocale.getByOId(messageValue.getLocaleOid()).getLocale()).updateTranslation(messageValue.getMsgcode(), messageValue.getTranslation());
						} catch (UnknownLocaleIdException e) {
							e.printStackTrace();
						} catch (UnknownTranslationServiceException e) {
							e.printStackTrace();
						}
					}
					else if (event.action == MessageChangeInfo.MessageChangeAction.delete){
						try{
							// Deletion reuses updateTranslation with a null translation rather
							// than calling a separate removal method.
							factory.getService(CSLocale.getByOId(messageValue.getLocaleOid()).getLocale()).updateTranslation(messageValue.getMsgcode(), null);
						} catch (UnknownLocaleIdException e) {
							e.printStackTrace();
						} catch (UnknownTranslationServiceException e) {
							e.printStackTrace();
						}
					}
				}
			} catch (JMSException e) {
				e.printStackTrace();
			}
		}
	}
}
