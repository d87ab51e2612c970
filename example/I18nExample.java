/*
 * Walks a caller through the i18n library in order: list the configured locales, translate one
 * message code through the en_US and fr_FR translation services, format a date and an EUR amount
 * for France, then rewrite a stored French translation and wait until the French service returns
 * it. Services come either from GrndsFactory by name or from TranslationServiceFactory by locale
 * name.
 */
import com.s1.arch.i18n.currency.Money;
import com.s1.arch.i18n.formatting.DateOutputFormat;
import com.s1.arch.i18n.formatting.MoneyOutputFormat;
import com.s1.arch.i18n.locale.CSLocale;
import com.s1.arch.i18n.locale.LocaleService;
import com.s1.arch.i18n.locale.LocaleValue;
import com.s1.arch.i18n.message.MessageService;
import com.s1.arch.i18n.message.MessageValue;
import com.s1.arch.i18n.message.TranslationService;
import com.s1.arch.i18n.message.TranslationServiceFactory;
import com.s1.arch.utilities.S1Date;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;

import org.grnds.facility.factory.GrndsFactory;

/**
 * What a caller of the i18n library writes: list the locales, translate a
 * message code, format a date and money, and change a translation.
 */
public class I18nExample {
    public static void main(String[] args) throws Exception {
        LocaleService locales = (LocaleService) GrndsFactory.produce("LocaleService");
        for (LocaleValue locale : locales.getAll()) {
            System.out.println("Locale " + locale.getName() + (locale.isDefault() ? " (default)" : ""));
        }

        TranslationService english = TranslationServiceFactory.getInstance().getService("en_US");
        TranslationService french = TranslationServiceFactory.getInstance().getService("fr_FR");
        System.out.println("CTY_US in en_US: " + english.translate("CTY_US", TranslationService.CATEGORY_MESSAGE));
        System.out.println("CTY_US in fr_FR: " + french.translate("CTY_US", TranslationService.CATEGORY_MESSAGE));

        CSLocale franceLocale = CSLocale.getByName("fr_FR");
        // GregorianCalendar counts months from zero, so 11 is the twelfth month.
        Date date = new GregorianCalendar(2026, 11, 10, 12, 0).getTime();
        System.out.println("A date in fr_FR: " + DateOutputFormat.format(new S1Date(date), franceLocale.getLocale()));
        // MoneyOutputFormat looks EUR up in CurrencyTable, and that currency's scale sets how many
        // fraction digits are shown.
        System.out.println("Money in fr_FR: "
                + MoneyOutputFormat.format(new Money(new BigDecimal("1234.5"), "EUR"), franceLocale.getLocale()));

        MessageService messages = (MessageService) GrndsFactory.produce("MessageService");
        // get(0) takes the first match, so at least one TXT_HELLO message must exist for the fr_FR
        // locale.
        MessageValue hello = messages.findByMsgCodeAndLocale("TXT_HELLO", franceLocale.getLocaleValue()).get(0);
        System.out.println("TXT_HELLO in fr_FR before: " + french.translate("TXT_HELLO", TranslationService.CATEGORY_MESSAGE));
        hello.setTranslation("Coucou");
        messages.store(hello);
        // The French service may not show the stored change at once, so this polls at most 100
        // times, 50 ms apart, about five seconds in all; if the text never changes, the line below
        // prints the old one.
        for (int i = 0; i < 100 && !"Coucou".equals(french.translate("TXT_HELLO", TranslationService.CATEGORY_MESSAGE)); i++) {
            Thread.sleep(50);
        }
        System.out.println("TXT_HELLO in fr_FR after:  " + french.translate("TXT_HELLO", TranslationService.CATEGORY_MESSAGE));
    }
}
