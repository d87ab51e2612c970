/*
 * Declares updating and deleting a MessageValue; both operations return an int and may throw any
 * exception.
 */
package com.s1.cms.service;

import com.s1.arch.i18n.message.MessageValue;

public interface MessageService {
	public int updateMessage(final MessageValue message) throws Exception;
	public int deleteMessage(final MessageValue message) throws Exception;
}
