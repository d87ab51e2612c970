/*
 * Defines the Language business object: an ISO alpha-2 code, alpha-3 B and alpha-3 T codes, a name
 * message and a description.
 */
package com.s1.arch.i18n.locale;

import com.s1.arch.common.BusinessObject;

/**
 * The Language business object, as AbstractLanguage implements it.
 */
public interface Language extends BusinessObject {
    String getIsoAlpha3BCode();
    void setIsoAlpha3BCode(String isoAlpha3BCode);
    String getIsoAlpha2Code();
    void setIsoAlpha2Code(String isoAlpha2Code);
    String getIsoAlpha3TCode();
    void setIsoAlpha3TCode(String isoAlpha3TCode);
    String getNameMessage();
    void setNameMessage(String nameMessage);
    String getDescription();
    void setDescription(String description);
}
