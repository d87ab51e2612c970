/*
 * Orders CurrencyValue objects for one locale, using that locale's Collator on the localized name,
 * the localized symbol or the alpha-3 code. The sort specifier string chooses which key is used,
 * and any specifier that matches none of them falls back to alpha-3 order. Equality and hashing
 * use the specifier and the collator.
 */
package com.s1.arch.i18n.currency;

import com.s1.arch.i18n.util.I18nUtil;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import java.util.Objects;

/**
 * Comparator for Currencys.
 * <p>
 * Provides soting by name, alpha3, or symbol.
 * 
 * <pre>
 * <b>Example usage</b> 
 * {@code
 * static public <T extends Object & Comparable<? super T>> void sortCurrencys(List<Currency> c, Locale l, String sortField) {
 * 
 *    Collections.sort(c, new CurrencyComparator(l, sortField));
 *    
 * 	}
 * }
 * </pre>
 *
 */
public class CurrencyComparator implements Comparator {

   protected String sortSpecifier;
   protected Collator cltr;
   protected Locale lcl;

	public CurrencyComparator(Locale lcl, String crncySortSpecifier) {
		super();
		this.sortSpecifier = crncySortSpecifier;
		this.lcl = lcl;
		// The collator is built once here and reused for every comparison.
		cltr = Collator.getInstance(lcl);
   }

	public CurrencyComparator(Locale lcl) {
		this(lcl, Constants.ALPHA3);
   }

	public String getSortSpecifier() {
		return sortSpecifier;
	}

	public Locale getLocale() {
		return lcl;
	}

   /**
    * Any argument that is not a CurrencyValue, including null, is rejected with
    * IllegalArgumentException.
    */
   public int compare(Object o1, Object o2) {

      if (o1 instanceof CurrencyValue
			&& o2 instanceof CurrencyValue) {
			return compare((CurrencyValue) o1, (CurrencyValue) o2);
         } else { // Well, not comparable.
			throw new IllegalArgumentException("can only compare CurrencyValue objects");
		}
   }

	public int compare(CurrencyValue c1, CurrencyValue c2) {

		// The specifier is checked by identity first, then by prefix, so any specifier that starts
		// with a constant selects that constant's key.
		if (sortSpecifier == Constants.NAME
				|| sortSpecifier.startsWith(Constants.NAME)) {
			return cltr.compare(I18nUtil.getCurrencyName(c1, lcl),
					I18nUtil.getCurrencyName(c2, lcl));
		} else if (sortSpecifier == Constants.SYMBOL
				|| sortSpecifier.startsWith(Constants.SYMBOL)) {
					return cltr.compare(I18nUtil.getCurrencySymbol(c1, lcl),
							I18nUtil.getCurrencySymbol(c2, lcl));
		} else if (sortSpecifier == Constants.ALPHA3
				|| sortSpecifier.startsWith(Constants.ALPHA3)) {
			return cltr.compare(c1.getAlpha3Code(), c2.getAlpha3Code());
		} else
			return cltr.compare(c1.getAlpha3Code(), c2.getAlpha3Code());
	}

   public boolean equals(Object that) {
      if (this == that) return true;
      if (that == null) return false;
      if (this.getClass() != that.getClass()) return false;

      CurrencyComparator other = (CurrencyComparator) that;

      // The locale field is not compared; two comparators count as equal when their specifiers and
      // collators are equal.
      return Objects.equals(sortSpecifier, other.sortSpecifier) && cltr.equals(other.cltr);
   }

   public int hashCode() {
      return Objects.hash(sortSpecifier, cltr);
   }

}
