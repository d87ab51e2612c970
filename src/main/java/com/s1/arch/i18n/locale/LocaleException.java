package com.s1.arch.i18n.locale;

import com.s1.arch.exception.S1Exception;

/**
 * Base exception for this package.
 * 
 */
public class LocaleException extends S1Exception {
  private static final long serialVersionUID = 1L;

}
