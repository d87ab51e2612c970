package com.s1.cms.message;

public interface MessageMgmtPublisher {

	/**
	 * Publishes a MessageChangeInfo.
	 * 
	 * @param staffdef
	 *            is the MessageChangeInfo to be published.
	 * @throws Exception
	 */
	public void publishMessage(MessageChangeInfo staffdef) throws Exception;
	
}
