/*
 * Placeholder CSLocaleInterface implementation in which every method throws a RuntimeException, so
 * it can fill a CSLocaleInterface slot but any call on it fails at runtime.
 */
package com.s1.arch.i18n.locale;

import com.s1.arch.utilities.ObjectId;

public class FakeCSLocale implements CSLocaleInterface {

	@Override
	public LocaleValue getLocaleValue() {
		throw new RuntimeException("Unsupported Operation");
	}

	@Override
	public ObjectId getObjectId() {
		throw new RuntimeException("Unsupported Operation");
	}

	@Override
	public String getName() {
		throw new RuntimeException("Unsupported Operation");
	}

	@Override
	public boolean isDefaultLocale() {
		throw new RuntimeException("Unsupported Operation");
	}

	@Override
	public java.util.Locale getLocale() {
		throw new RuntimeException("Unsupported Operation");
	}

	@Override
	public String getImageFileName() {
		throw new RuntimeException("Unsupported Operation");
	}

	@Override
	public int getDisplaySequence() {
		throw new RuntimeException("Unsupported Operation");
	}

	/**
	 * The unchecked RuntimeException is thrown here too, not the declared UnknownLocaleException,
	 * so callers catching only the latter will not intercept it.
	 */
	@Override
	public CSLocale rootCSLocale() throws UnknownLocaleException {
		throw new RuntimeException("Unsupported Operation");
	}

}
