/*
 * Exercises MessageService, produced by GrndsFactory, over the seeded messages. It finds messages
 * by code, by code and locale, by object id, by business key and by named queries, and it stores
 * and deletes a message. The static helpers service and message are reused by
 * TranslationServiceTest. message builds an unsaved value for a code, a text and a locale name,
 * with category "9".
 */
package com.s1.arch.i18n.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.s1.arch.common.BusinessKey;
import com.s1.arch.exception.S1Exception;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.i18n.locale.LocaleValue;
import com.s1.arch.utilities.ObjectId;

import org.grnds.facility.factory.GrndsFactory;
import org.junit.Test;

public class MessageServiceTest {

    static MessageService service() throws Exception {
        return (MessageService) GrndsFactory.produce("MessageService");
    }

    static MessageValue message(String code, String text, String localeName) throws Exception {
        MessageValue value = new ConcreteMessageValue();
        value.setMsgcode(code);
        value.setTranslation(text);
        // The locale is held by object id, and an unknown name throws UnknownLocaleException from
        // CSLocale.getByName.
        value.setLocaleOid(CSLocale.getByName(localeName).getObjectId());
        value.setCategoryEnum("9");
        return value;
    }

    private static LocaleValue locale(String name) throws Exception {
        return CSLocale.getByName(name).getLocaleValue();
    }

    @Test
    public void findsByMsgCodeAndByMsgCodeAndLocale() throws Exception {
        MessageValueList all = service().findByMsgCode("TXT_ROOTONLY");
        // findByMsgCode finds the code across locales, and TXT_ROOTONLY has two messages.
        assertEquals(2, all.size());
        // Adding the locale narrows the result to the single fr row; fr_FR's text for the same
        // code differs (Salut).
        MessageValueList fr = service().findByMsgCodeAndLocale("TXT_HELLO", locale("fr"));
        assertEquals(1, fr.size());
        assertEquals("Bonjour", fr.get(0).getTranslation());
    }

    @Test
    public void findsByObjectIdBusinessKeyAndQuery() throws Exception {
        MessageService service = service();
        // The id is looked up rather than fixed, relying on the first TXT_WELCOME message having
        // the text Bienvenue.
        ObjectId id = service.findByMsgCode("TXT_WELCOME").get(0).getObjectId();
        assertEquals("Bienvenue", service.findMessageByObjectId(id).getTranslation());
        assertEquals("Bienvenue", service.findMessageByObjectIdNoDependents(id).getTranslation());

        // The business key combines the code with the locale's object id, so fr_FR selects Salut
        // rather than fr's Bonjour.
        BusinessKey key = new BusinessKey("msgcode", "TXT_HELLO").add("localeOid", locale("fr_FR").getObjectId());
        assertEquals("Salut", service.findMessageByBusinessKey(key, false).getTranslation());

        // The named query takes positional parameters: the code and a LocaleValue.
        Object[] params = { "TXT_HELLO", locale("fr") };
        assertEquals("Bonjour", service.findMessageByQuery("findByMsgCodeLocaleQuery", params).get(0).getTranslation());
        assertEquals("Bonjour",
            service.findMessageProjectionListByQuery("findByMsgCodeLocaleQuery", params).get(0).get("translation"));
        // TXT_HELLO has four messages, so a page size of 3 gives 2 pages.
        MessagePagedCollection paged =
            service.findMessagePagedCollectionByQuery("findByMsgCodeQuery", new Object[] { "TXT_HELLO" }, 3);
        assertEquals(4, paged.size());
        assertEquals(2, paged.getPageCount());
    }

    @Test
    public void unknownQueryIsAnS1Exception() throws Exception {
        try {
            service().findMessageByQuery("noSuchQuery", new Object[0]);
            fail("unknown query accepted");
        } catch (S1Exception e) {
            // The exception message names the query, and the assertion prints it if the check
            // fails.
            assertTrue(e.getMessage(), e.getMessage().contains("noSuchQuery"));
        }
    }

    @Test
    public void storesAndDeletesAMessage() throws Exception {
        MessageService service = service();
        // The finally deletes the stored message even when an assertion fails, so TXT_STORED does
        // not remain for other tests.
        MessageValue stored = service.store(message("TXT_STORED", "Stocké", "fr_FR"));
        try {
            assertNotNull(stored.getObjectId());
            assertEquals("Stocké", service.findMessageByObjectId(stored.getObjectId()).getTranslation());
        } finally {
            service.delete(stored);
        }
        // After the delete, the code finds nothing.
        assertEquals(0, service.findByMsgCode("TXT_STORED").size());
    }
}
