package com.s1.cms.message;

import org.springframework.jms.core.JmsTemplate;

/**
 * Publishes message changes as JMS ObjectMessages to the destination of the
 * template, the topic that JMSMessageMgmtSubscriber listens on.
 */
public class JMSMessageMgmtPublisher implements MessageMgmtPublisher {
	private JmsTemplate jmsTemplate;

	public void publishMessage(final MessageChangeInfo event) throws Exception {
		jmsTemplate.send(session -> session.createObjectMessage(event));
	}

	public JmsTemplate getJmsTemplate() {
		return jmsTemplate;
	}

	public void setJmsTemplate(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;
	}
}
