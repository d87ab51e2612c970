/*
 * Renders a display column by translating each of its fields from a message code into text for the
 * default locale. customFormat splits the descriptor's comma-separated field list, reads each
 * field from the target as a String, runs it through translate and joins the results with single
 * spaces. translate finds the default locale with the findDefaultLocale query, then asks the
 * MessageService for messages matching the code and that locale. Lookup failures are logged and
 * leave the raw code in place.
 */
package com.s1.arch.orch.formatting;

import com.s1.arch.exception.S1Exception;
import com.s1.arch.fieldvalue.FieldValue;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.i18n.locale.Locale;
import com.s1.arch.i18n.locale.LocaleFactory;
import com.s1.arch.i18n.locale.LocaleList;
import com.s1.arch.i18n.locale.LocaleValue;
import com.s1.arch.i18n.message.MessageService;
import com.s1.arch.i18n.message.MessageValue;
import com.s1.arch.i18n.message.MessageValueList;
import com.s1.arch.projection.meta.DisplayColumnDescriptor;
import com.s1.arch.query.QueryInstance;
import com.s1.arch.query.QueryStore;
import com.s1.arch.query.exception.QueryNotFoundException;
import com.s1.arch.query.meta.QueryMetaRepository;

import java.rmi.RemoteException;
import java.util.StringTokenizer;

import org.grnds.facility.factory.GrndsFactory;
import org.grnds.facility.factory.GrndsFactoryException;
import org.grnds.facility.log.GrndsLogger;

/**
 * This class controls the translation of column fields in quick search list
 */
public class DynaTranslationColumnDisplayFormatter
    extends AbstractColumnDisplayFormatter {

    private static final String CS_LOGGER = "cs.system.logger";

    /**
     * Constructor
     */
    public DynaTranslationColumnDisplayFormatter() {
        super();
    }

    /* ------------------------------------------------------------------------ */
    /**
     *
     * @see AbstractColumnDisplayFormatter#customFormat
     */
    public String customFormat(DisplayColumnDescriptor colDescriptor,
                                  Object target, CSLocale locale) {
        String fields = colDescriptor.getFieldsToDisplay();
        // StringTokenizer skips empty tokens, so a list such as "status,,type" yields just the two
        // fields status and type.
        StringTokenizer stok = new StringTokenizer(fields.trim(),",");
        StringBuffer output = new StringBuffer();
        while(stok.hasMoreElements()) {
            String field = stok.nextToken().trim();
            // The field value must be a String; any other type makes the cast throw out of this
            // method, since nothing here catches it.
            String value = (String) FieldValue.getFieldValue(target, field);
            value = translate(value);
            // The check is on the buffer rather than on the token count. If the first translation
            // is null or empty, no separator follows it. A later null still leaves a trailing
            // space, so "Open" followed by null gives "Open ".
            if (output.length() != 0) {
                output.append(" ");
            }
            output.append(value == null ? "" : value);        
        }
        return output.toString();
    }

    /*------------------------------------------------------------------------*/
    /**
     *
     * @param fieldValue String - the message code key value
     */
    private String translate(String fieldValue) {
        
        try {
            // find the default Locale
            QueryStore querystore = QueryMetaRepository.getRepository().getQueriesForClass(Locale.class);
            QueryInstance queryInstance = querystore.newQueryInstance("findDefaultLocale");
            LocaleList localelist = LocaleFactory.getInstance().findByQuery(queryInstance);
            Locale locale = localelist.get(0); 

            // get all possible message translations
            LocaleValue localeValue = (LocaleValue) locale.toValue();
            MessageService msgService = (MessageService) GrndsFactory.produce("MessageService");
            MessageValueList msgs = msgService.findByMsgCodeAndLocale(fieldValue, localeValue);
            
            // A null list leaves the message code untouched as the displayed text.
            if(msgs == null) {
                return fieldValue;
            }
            
            // explicitly select 1st entry and take default translation from it
            MessageValue messageValue = msgs.get(0);
            return messageValue.getTranslation();
        } catch(GrndsFactoryException ex) {
            GrndsLogger.getLogger(CS_LOGGER).warning("TranslationDisplayFormatter: [" + ex.getMessage() + "]");
            return fieldValue;
        } catch(QueryNotFoundException ex) {
            GrndsLogger.getLogger(CS_LOGGER).warning("TranslationDisplayFormatter: [" + ex.getMessage() + "]");
            return fieldValue;
        } catch(S1Exception ex) {
            GrndsLogger.getLogger(CS_LOGGER).warning("TranslationDisplayFormatter: [" + ex.getMessage() + "]");
            return fieldValue;
        } catch(RemoteException ex) {
            GrndsLogger.getLogger(CS_LOGGER).warning("TranslationDisplayFormatter: [" + ex.getMessage() + "]");
            return fieldValue;
        }
    }
}
