/*
 * Checks that message changes made through the message services reach translation and change-event
 * consumers. The first test edits and then deletes a fr_FR message through MessageService. It
 * polls a TranslationService obtained beforehand until that service reflects each change. The
 * second test swaps the MessageChangeAdvice's publisher for a list, deletes a message through the
 * CMS service and checks the single delete event. It then drives the advice directly with a join
 * point whose proceed() returns 0 and expects no further event; the original publisher is restored
 * afterwards.
 */
package com.s1.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.i18n.message.MessageService;
import com.s1.arch.i18n.message.MessageValue;
import com.s1.arch.i18n.message.TranslationService;
import com.s1.arch.i18n.message.TranslationServiceFactory;
import com.s1.cms.advice.MessageChangeAdvice;
import com.s1.cms.message.MessageChangeInfo;
import com.s1.cms.message.MessageMgmtPublisher;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.grnds.facility.factory.GrndsFactory;
import org.junit.Test;

public class MessageChangeTest {

    /**
     * Takes the first match for the code and locale. With no match, get(0) throws
     * IndexOutOfBoundsException.
     */
    private static MessageValue message(String code, String localeName) throws Exception {
        MessageService messages = (MessageService) GrndsFactory.produce("MessageService");
        return messages.findByMsgCodeAndLocale(code, CSLocale.getByName(localeName).getLocaleValue()).get(0);
    }

    @Test
    public void storedAndDeletedMessagesReachAnAlreadyBuiltTranslationService() throws Exception {
        // The service is obtained before the change, so the test proves that an existing service
        // sees later updates.
        TranslationService french = TranslationServiceFactory.getInstance().getService("fr_FR");
        assertEquals("Avant", french.translate("TXT_CMS", TranslationService.CATEGORY_MESSAGE));

        MessageValue changed = message("TXT_CMS", "fr_FR");
        changed.setTranslation("Après");
        ((MessageService) GrndsFactory.produce("MessageService")).store(changed);

        // The change arrives asynchronously, so this polls at most 100 times at 50 ms each, about
        // 5 s. It leaves as soon as the text differs from Avant, and the assertion below reports a
        // timeout.
        for (int i = 0; i < 100 && "Avant".equals(french.translate("TXT_CMS", TranslationService.CATEGORY_MESSAGE)); i++) {
            Thread.sleep(50);
        }
        assertEquals("Après", french.translate("TXT_CMS", TranslationService.CATEGORY_MESSAGE));

        ((MessageService) GrndsFactory.produce("MessageService")).delete(message("TXT_CMS", "fr_FR"));
        // Same wait, this time until the deleted code translates to null.
        for (int i = 0; i < 100 && french.translate("TXT_CMS", TranslationService.CATEGORY_MESSAGE) != null; i++) {
            Thread.sleep(50);
        }
        assertNull(french.translate("TXT_CMS", TranslationService.CATEGORY_MESSAGE));
    }

    @Test
    public void deletePublishesADeleteEventAndAFailedCallNothing() throws Throwable {
        MessageChangeAdvice advice = (MessageChangeAdvice) GrndsFactory.produce("MessageChangeAdvice");
        MessageMgmtPublisher jms = advice.getPublisher();
        final List<MessageChangeInfo> published = new ArrayList<MessageChangeInfo>();
        // published::add fits MessageMgmtPublisher, so each change info the advice publishes lands
        // in the list.
        advice.setPublisher(published::add);
        try {
            MessageValue hello = message("TXT_HELLO", "fr");
            ((com.s1.cms.service.MessageService) GrndsFactory.produce("ARCMessageService")).deleteMessage(hello);
            assertEquals(1, published.size());
            assertEquals(MessageChangeInfo.MessageChangeAction.delete, published.get(0).getAction());
            assertEquals("TXT_HELLO", published.get(0).getMessage().getMsgcode());

            // proceed() returns 0, which stands for a call that changed nothing. Every other
            // method, getArgs() included, returns an array holding hello.
            ProceedingJoinPoint nothingChanged = (ProceedingJoinPoint) Proxy.newProxyInstance(
                    getClass().getClassLoader(), new Class[] {ProceedingJoinPoint.class},
                    (proxy, method, args) -> "proceed".equals(method.getName()) ? (Object) 0 : new Object[] {hello});
            // Both advice methods pass the proceed() result back and publish nothing for 0, so the
            // list keeps its one event.
            assertEquals(0, advice.sendUpdateEvent(nothingChanged));
            assertEquals(0, advice.sendDeleteEvent(nothingChanged));
            assertEquals(1, published.size());
        } finally {
            // Restores the real publisher so that later tests using the shared advice are not left
            // with the list.
            advice.setPublisher(jms);
        }
    }
}
