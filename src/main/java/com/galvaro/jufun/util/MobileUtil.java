package com.galvaro.jufun.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class MobileUtil {

    /**
     * MARRY: a valid mobile number; CHECK: eleven digits starting with 1 but no known prefix;
     * NOT: not a mobile number form; NULL: nothing entered.
     */
    public enum MobileCheckResult {
        MARRY, CHECK, NOT, NULL
    }

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ELEVEN_DIGITS = Pattern.compile("^1\\d{10}$");

    public static MobileCheckResult checkMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return MobileCheckResult.NULL;
        }
        if (MOBILE.matcher(mobile).matches()) {
            return MobileCheckResult.MARRY;
        }
        if (ELEVEN_DIGITS.matcher(mobile).matches()) {
            return MobileCheckResult.CHECK;
        }
        return MobileCheckResult.NOT;
    }
}
