/*
 * Around-advice that runs the intercepted call first and then, only if it returned a positive
 * Integer, publishes an update or delete MessageChangeInfo through the injected publisher. The
 * event is built from the call's first argument, taken as a MessageValue. The call's result is
 * returned unchanged, and if proceed throws, no event is sent.
 */
package com.s1.cms.advice;

import com.s1.arch.i18n.message.MessageValue;
import com.s1.cms.message.MessageChangeInfo;
import com.s1.cms.message.MessageMgmtPublisher;

import org.aspectj.lang.ProceedingJoinPoint;

public class MessageChangeAdvice {
	private MessageMgmtPublisher publisher;
	
	public Object sendUpdateEvent(ProceedingJoinPoint joinPoint) throws Throwable {
		Object result = joinPoint.proceed();
		if(result != null && result instanceof Integer){
			int resultValue = ((Integer)result).intValue();
			// Only a positive result triggers an event, so a return of 0 or a non-Integer result
			// publishes nothing.
			if(resultValue > 0){
				Object[] args = joinPoint.getArgs();
				if(args.length > 0){
					// The first argument must be a MessageValue, or this cast throws after the
					// intercepted call has already completed.
					MessageValue message = (MessageValue)args[0];
					MessageChangeInfo event = 
						new MessageChangeInfo(MessageChangeInfo.MessageChangeAction.update,
								message);
					// The publisher is used without a null check, so it must be set before any
					// advised call returns a positive count.
					publisher.publishMessage(event);			
				}
			}
		}
		return result;
	}

	public Object sendDeleteEvent(ProceedingJoinPoint joinPoint) throws Throwable {
		Object result = joinPoint.proceed();
		if(result != null && result instanceof Integer){
			int resultValue = ((Integer)result).intValue();
			if(resultValue > 0){
				Object[] args = joinPoint.getArgs();
				if(args.length > 0){
					MessageValue message = (MessageValue)args[0];
					MessageChangeInfo event = 
						new MessageChangeInfo(MessageChangeInfo.MessageChangeAction.delete,
								message);
					publisher.publishMessage(event);			
				}
			}
		}
		return result;
	}
	
	
		/**
	 * @return Returns the publisher.
	 */
	public MessageMgmtPublisher getPublisher() {
		return publisher;
	}
	/**
	 * @param publisher The publisher to set.
	 */
	public void setPublisher(MessageMgmtPublisher publisher) {
		this.publisher = publisher;
	}
}
