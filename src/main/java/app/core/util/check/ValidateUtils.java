/*
 * Validates a number with a regex that must match the whole string; null or empty input returns
 * false before matching.
 */
package app.core.util.check;

import android.text.TextUtils;

public class ValidateUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNumber(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1\\d{10}");
    }
}
