package com.galvaro.jufun.util;

import java.util.regex.Pattern;

public class PatternUtils {

    /**
     * #RRGGBB or #AARRGGBB, the forms Color.parseColor reads from the server colours.
     */
    private static final Pattern COLOR_STRING = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");

    /**
     * Eleven digits starting with 1, a mainland mobile number.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");

    public static boolean matchesColorStringRegularExpression(String color) {
        return color != null && COLOR_STRING.matcher(color).matches();
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        return phoneNumber != null && PHONE_NUMBER.matcher(phoneNumber).matches();
    }
}
