package com.s1.arch.i18n.message;

public interface TranslationService {
    public static final int CATEGORY_NONE = 0;
    public static final int CATEGORY_LABEL = 1;
    public static final int CATEGORY_PATH = 2;
    public static final int CATEGORY_NODE = 3;
    public static final int CATEGORY_PARAM_LABEL = 4;
    public static final int CATEGORY_PARAM_META = 5;
    public static final int CATEGORY_PARAM_STATIC = 6;
    public static final int CATEGORY_PARAM_VALIDATE = 7;
    public static final int CATEGORY_DESCRIPTION = 8;
    public static final int CATEGORY_ENUMERATION = 9;
    public static final int CATEGORY_MESSAGE = 10;
    public static final int CATEGORY_MENU = 11;

    /**
     * Translates the key. If the given category applies, the key is first used to lookup a translation
     * given a category. If no category is found, or a category is not given, then the key is looked up 
     * using the translation key alone.
     * 
     * @param String key the locale key
     * @param int category the category type, predetermined constant (i.e. category_enumeration)
     * @return String the translated string
     */
    public String translate(String key, int category);

    /**
     * Stores a translated value for the given key.
     * 
     * @param keyPair The key/pair of the message
     * @param translatedValue The translated result from the translation service
     */
    public void updateTranslation(String keyPair, String translatedValue);
}
