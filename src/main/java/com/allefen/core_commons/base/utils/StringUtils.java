package com.allefen.core_commons.base.utils;

import java.util.Locale;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Capitalizes the first letter of every word (of the first word alone when onlyFirstWord) and
     * lower-cases the rest. For example, "official TIME" gives "Official Time".
     */
    public static String toCamelCase(String text, boolean onlyFirstWord) {
        if (isEmpty(text)) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.toLowerCase(Locale.getDefault()));
        boolean wordStart = true;
        for (int i = 0; i < builder.length(); i++) {
            char c = builder.charAt(i);
            if (Character.isWhitespace(c)) {
                wordStart = !onlyFirstWord;
            } else if (wordStart) {
                builder.setCharAt(i, Character.toTitleCase(c));
                wordStart = false;
            }
        }
        return builder.toString();
    }

    /**
     * Cuts text to at most size characters, ending the cut text with "..." when dots.
     */
    public static String maxSize(String text, int size, boolean dots) {
        if (text == null || text.length() <= size) {
            return text;
        }
        return text.substring(0, size) + (dots ? "..." : "");
    }
}
