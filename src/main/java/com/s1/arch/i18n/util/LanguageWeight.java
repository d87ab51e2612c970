/*
 * Splits one language entry with an optional weight into its language and float weight, and orders
 * entries from lowest to highest weight.
 */
package com.s1.arch.i18n.util;

public class LanguageWeight implements Comparable {
	private String language;
	private float weight;
	
	protected LanguageWeight(String lang) {
		int pos;
		if ((pos = lang.indexOf(";")) > 0) {
			// Have a weight
			weight = Float.parseFloat(lang.substring(pos+3));
			language = lang.substring(0,pos);
		}
		else {
			// No weight.  Set it to 1.
			weight =1.0f;
			language=lang;
		}
	}
	
	protected String getLanguage() {
		return language;
	}
	
	protected float getWeight() {
		return weight;
	}
	
	/**
	 * Sorts lower weights first; equal weights compare as 0.
	 */
	public int compareTo(Object o) {
		LanguageWeight lw2 = (LanguageWeight)o;
		float otherWeight = lw2.weight;
		float myWeight = this.weight;
		
		if (otherWeight > myWeight) {
			return -1;
		}
		if (otherWeight < myWeight) {
			return 1;
		}
		return 0;
	}
}
