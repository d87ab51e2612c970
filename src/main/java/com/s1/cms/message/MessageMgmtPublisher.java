package com.s1.cms.message;

/**
 * Implementations publish one MessageChangeInfo per call and may throw any Exception.
 */
public interface MessageMgmtPublisher {

	/**
	 * Publishes a MessageChangeInfo.
	 * 
	 * @param event
	 *            is the MessageChangeInfo to be published.
	 * @throws Exception
	 */
	public void publishMessage(MessageChangeInfo event) throws Exception;
	
}
