package com.s1.arch.i18n.message;

/**
 * ConcreteMessageService extends the
 * abstract base for the implementation of
 * the Message service
 */
public class ConcreteMessageService extends AbstractMessageService {

}//End of ConcreteMessageService
