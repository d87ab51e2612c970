/*
 * Marks JMS listeners for message-management change events; it declares no methods of its own.
 */
package com.s1.cms.message;

import javax.jms.MessageListener;

public interface MessageMgmtSubscriber extends MessageListener {
}
