/*
 * Shared string constants: four currency sort-type keys, a currency domain string with name and
 * symbol suffixes, and property names for the alpha-3 code, numeric code and object id.
 */
package com.s1.arch.i18n.currency;

public class Constants {

   // Currency Sort types
   public static final String ALPHA3 = "alpha3";
   public static final String NAME = "name";
   public static final String SYMBOL = "symbol";
   public static final String NEITHER = "neither";

   public static final String CURRENCY_DOMAIN = "com.s1.arch.i18n.currency";
   public static final String NAME_SUFFIX = ".name";
   public static final String SYMBOL_SUFFIX = ".symbol";

   // Currency specific constants
   public static final String PROPERTY_ALPHA3_CODE = "alpha3Code";
   public static final String PROPERTY_NUMERIC_CODE = "numericCode";

   public static final String PROPERTY_OID = "oid";


}
