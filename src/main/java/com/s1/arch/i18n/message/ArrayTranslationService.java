package com.s1.arch.i18n.message;

/**
 * ArrayTranslationService is an implementation of the TranslationService
 * interface that queries an array of TranslationService instances to find out
 * the translation. An instance of this class will search through the array and
 * use the first TranslationService that returns a non-null string for the
 * provided msgcode.
 * @see TranslationService
 */
public class ArrayTranslationService implements TranslationService {
    private final TranslationService[] services;

    /**
     * Creates a new instance of ArrayTranslationService based on the provided
     * array of TranslationService instances.
     * @param services the array of TranslationService instances
     * @throws NullPointerException if any item in the services array is null
     */
    public ArrayTranslationService(TranslationService[] services) {
        this.services = new TranslationService[services.length];
        for (int i = 0; i<services.length; i++) {
            if (services[i] == null) {
                throw new NullPointerException("Item "+i+" in the services array is null, null is not a valid service instence for ArrayTranslationService");
            }
            this.services[i] = services[i];
        }
    }
    
    /**
     * Search the array of TranslationService instances for the first one that
     * returns a non-null string for the provided msgcode and category.
     * @param msgcode the code for the message to be translated
     * @param category the category of translation to use, in case there are
     *            translations of the same message code that meant to be used in
     *            different situations, e.g. long and short versions
     * @return the first non-null translation of the requested message, or
     *          null if no service provides one
     */
    public String translate(String msgcode, int category) {
        String trans;
        for (int i = 0; i<services.length; i++) {
            if ((trans = services[i].translate(msgcode, category)) != null) {
                return trans;
            }
        }
        return null;
    }

    /**
     * Updates the message in all TranslationService instances in the array
     * @param msgcode the code for the message to be translated
     * @param newTranslation the new translation for the message
     */
    public void updateTranslation(String msgcode, String newTranslation) {
        for (int i = 0; i<services.length; i++) {
            services[i].updateTranslation(msgcode, newTranslation);
        }
    }
}
