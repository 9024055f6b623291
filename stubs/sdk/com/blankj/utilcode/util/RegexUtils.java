// Stand-in for AndroidUtilCode's RegexUtils (com.blankj:utilcode, support-library era API).
// Only the member this app calls.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

/**
 * Regular-expression checks on user input.
 */
public final class RegexUtils {

    /**
     * The library's simple mobile-number rule: "1" followed by ten digits.
     */
    private static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";

    private RegexUtils() {
    }

    /**
     * @return true when input is a mobile number by the simple rule; false for null or empty
     */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(REGEX_MOBILE_SIMPLE, input);
    }
}
