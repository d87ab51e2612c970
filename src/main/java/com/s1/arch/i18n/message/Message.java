/*
 * Defines the Message business object: the translation for one msgcode, tied to a locale and a
 * system context by ObjectId, with a category and a context description.
 */
package com.s1.arch.i18n.message;

import com.s1.arch.common.BusinessObject;
import com.s1.arch.utilities.ObjectId;

/**
 * The Message business object, as AbstractMessage implements it.
 */
public interface Message extends BusinessObject {
    ObjectId getSystemContextOid();
    void setSystemContextOid(ObjectId systemContextOid);
    String getTranslation();
    void setTranslation(String translation);
    ObjectId getLocaleOid();
    void setLocaleOid(ObjectId localeOid);
    String getContextDescription();
    void setContextDescription(String contextDescription);
    String getMsgcode();
    void setMsgcode(String msgcode);
    String getCategoryEnum();
    void setCategoryEnum(String categoryEnum);
}
