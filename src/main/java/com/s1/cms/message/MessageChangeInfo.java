package com.s1.cms.message;

import com.s1.arch.i18n.message.MessageValue;

import java.io.Serializable;

public class MessageChangeInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	protected MessageValue message;
	protected MessageChangeAction action;
	
	public static enum MessageChangeAction {
		update, delete
	}

	/**
	 * No-arg constructor.
	 */
	public MessageChangeInfo() {

	}

	/**
	 * Constructor.
	 * 
	 * @param action
	 *            is the type of event.
	 * @param content
	 *            is the contents in event.
	 */
	public MessageChangeInfo(MessageChangeAction action, MessageValue content) {
		this.action = action;
		this.message = content;
	}
	
	/**
	 * @return Returns the action.
	 */
	public MessageChangeAction getAction() {
		return action;
	}
	
	/**
	 * @param action
	 *            The action to set.
	 */
	public void setAction(MessageChangeAction action) {
		this.action = action;
	}
	
	/**
	 * @return Returns the message.
	 */
	public MessageValue getMessage() {
		return message;
	}

	/**
	 * @param message
	 *            The message to set.
	 */
	public void setMessage(MessageValue message) {
		this.message = message;
	}
	
	public String toString() {
		return "Action:" + action.toString() + " - " + message.toString();
	}
}
