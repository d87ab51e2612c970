/*
 * Sort descriptor that sorts on the "translation" field. Before each sort, it points the
 * persistence of the LocaleTranslation domain class at a per-locale view through
 * MetaModifyService. The locale name comes from the thread context, and the sort closure can
 * override it.
 */
package com.s1.arch.i18n.locale;

import com.s1.arch.customsort.MsgCodeSortInfo;
import com.s1.arch.log.CSThreadContext;
import com.s1.arch.meta.MetaModifyService;
import com.s1.arch.meta.annotations.Primitive;

import java.util.Map;

import org.grnds.foundation.s1assert.GrndsAsserting;

@Primitive
public class LocaleTranslationSortInfo
extends MsgCodeSortInfo {

  /**
   * Closure keys: LOCALE_NAME holds a locale name string and LOCALE a LocaleValue; LOCALE is also
   * the key read from CSThreadContext.
   */
  public static final String LOCALE_NAME = "localeName";
  public static final String LOCALE = "locale";
  
  private static final String LOCALE_TRANSLATION_DOMAIN_CLASS = "com.s1.arch.i18n.message.LocaleTranslation";     
  private static final String VIEW_NAME_SUFFIX = "_Vw";
  private static final String VIEW_NAME_PREFIX = "ARCTsln_";
  private static final String  TRANSLATION = "translation";
  
  protected String getFieldPath() {
    return TRANSLATION;
  }

 @Override
   public void beforeSort(final Map<String, Object> closure) {
          String localeName = getLocaleName(closure);
          // For example, the locale name en_US gives the view ARCTsln_en_US_Vw.
          final String viewName = VIEW_NAME_PREFIX+localeName + VIEW_NAME_SUFFIX;
          MetaModifyService.getInstance().setClassPersistence(LOCALE_TRANSLATION_DOMAIN_CLASS, viewName,null);
 } 
 
 private String getLocaleName(final Map<String, Object> closure) {
          String localeName = getLocaleNameFromThreadContext();
          final String localeNameOverride = getLocaleNameFromClosure(closure);
          if(localeNameOverride != null) {
                 localeName =  localeNameOverride;
          }
        // Fails when neither the closure nor the thread context supplies a usable name.
        GrndsAsserting.postcondition(localeName != null, "Cannot use locale translation sort because no locale is set");

        return localeName;
 }
 
 private String getLocaleNameFromClosure(final Map<String, Object> closure) {
          String localeNameOverride = null;
        if (closure != null) {
               // A non-String value under localeName throws ClassCastException. The locale entry
               // is read only when localeName is absent or null, and only a LocaleValue there
               // yields a name.
               localeNameOverride = (String)closure.get(LOCALE_NAME);
               if(localeNameOverride == null){
                  final Object locale = closure.get(LOCALE);
                  localeNameOverride = getLocaleNameFromObject(locale);
        }
        }
        return localeNameOverride;
 }
 
 private String getLocaleNameFromThreadContext() {
        final Object lcl = CSThreadContext.get(LOCALE);
    // A java.util.Locale is named by its toString, such as en_US, and a LocaleValue by getName;
    // anything else, including a missing entry, gives null.
    return (lcl instanceof java.util.Locale) ? lcl.toString() : getLocaleNameFromObject(lcl);
 }

 private String getLocaleNameFromObject(final Object lcl) {
          String localeName = null;
          if( lcl instanceof LocaleValue) {
            localeName = ((LocaleValue)lcl).getName();
         }
          return localeName;
 }
}
