/* Stand-in for the outside S1 framework: XML character encoding and decoding. */
package com.s1.arch.utilities;

public final class StringEncoder {

    private static final String[][] ENTITIES = {
        {"&amp;", "&"}, {"&lt;", "<"}, {"&gt;", ">"}, {"&quot;", "\""}, {"&apos;", "'"}
    };

    private StringEncoder() {
    }

    /** Escapes &amp; &lt; &gt; &quot; &apos; as XML entities; null stays null. */
    public static String xmlEncode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Turns the five XML entities and numeric character references (&amp;#233; &amp;#xE9;)
     * back into characters; anything else, malformed references included, is kept as is.
     */
    public static String characterDecode(String text) {
        if (text == null || text.indexOf('&') < 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            int end = (c == '&') ? text.indexOf(';', i) : -1;
            String decoded = (end > i) ? decodeEntity(text.substring(i, end + 1)) : null;
            if (decoded == null) {
                sb.append(c);
                i++;
            } else {
                sb.append(decoded);
                i = end + 1;
            }
        }
        return sb.toString();
    }

    private static String decodeEntity(String entity) {
        for (String[] pair : ENTITIES) {
            if (pair[0].equals(entity)) {
                return pair[1];
            }
        }
        if (entity.startsWith("&#") && entity.length() > 3) {
            String digits = entity.substring(2, entity.length() - 1);
            int radix = 10;
            if (digits.charAt(0) == 'x' || digits.charAt(0) == 'X') {
                digits = digits.substring(1);
                radix = 16;
            }
            try {
                int codePoint = Integer.parseInt(digits, radix);
                if (Character.isValidCodePoint(codePoint) && !digits.startsWith("+") && !digits.startsWith("-")) {
                    return new String(Character.toChars(codePoint));
                }
            } catch (NumberFormatException e) {
                // not a character reference: keep the text as it is
            }
        }
        return null;
    }
}
