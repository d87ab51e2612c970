/*
 * Implements MessageService with delete and update calls that each report 1 without reading the
 * given message.
 */
package com.s1.cms.service;

import com.s1.arch.i18n.message.MessageValue;

public class MessageServiceImpl implements MessageService {
	@Override
	public int deleteMessage(MessageValue message) throws Exception {
		// The count is fixed, so a null message also yields 1.
		return 1;
	}
	@Override
	public int updateMessage(MessageValue message) throws Exception {
		return 1;
	}
}
