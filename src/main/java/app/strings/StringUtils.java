/*
 * Null-tolerant string case checks and whitespace trimming, each treating null and empty input the
 * same way.
 */
package app.strings;

public final class StringUtils {

    /**
     * Returns false for null or empty input and for any character that is not lowercase, digits
     * and spaces included; "abc" gives true, "ab c" gives false.
     */
    public static boolean isAllLowerCase(final CharSequence cs) {
        if (cs == null || isEmpty(cs)) {
            return false;
        }
        final int sz = cs.length();
        for (int i = 0; i < sz; i++) {
            if (Character.isLowerCase(cs.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule for uppercase: "ABC" gives true, "AB1" gives false.
     */
    public static boolean isAllUpperCase(final CharSequence cs) {
        if (cs == null || isEmpty(cs)) {
            return false;
        }
        final int sz = cs.length();
        for (int i = 0; i < sz; i++) {
            if (Character.isUpperCase(cs.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }

    // Strips leading and trailing characters for which Character.isWhitespace is true
    public static String trim(final String str) {
        // Null and empty input come back unchanged, so trim(null) returns null.
        if (isEmpty(str)) {
            return str;
        }
        final int length = str.length();
        int start = 0;
        while (start != length && Character.isWhitespace(str.charAt(start))) {
            start++;
        }
        // Leading whitespace is removed first, then the end is scanned backwards; "  a b  "
        // becomes "a b", and an all-whitespace string ends up empty.
        final String stripped = str.substring(start);
        int end = stripped.length();
        while (end != 0 && Character.isWhitespace(stripped.charAt(end - 1))) {
            end--;
        }
        return stripped.substring(0, end);
    }

    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }


}
