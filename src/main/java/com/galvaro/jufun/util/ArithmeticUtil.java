package com.galvaro.jufun.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Coin amounts for display: below 10,000 as the plain number, from 10,000 in 万 and from
 * 100,000,000 in 亿, with trailing zeros of the fraction dropped. The "Down" forms cut the
 * fraction off, so a balance is never shown larger than it is.
 */
public class ArithmeticUtil {

    private static final long TEN_THOUSAND = 10000L;
    private static final long HUNDRED_MILLION = 100000000L;

    private static String convert(long coin, int scale, RoundingMode roundingMode) {
        long divisor;
        String unit;
        if (Math.abs(coin) >= HUNDRED_MILLION) {
            divisor = HUNDRED_MILLION;
            unit = "亿";
        } else if (Math.abs(coin) >= TEN_THOUSAND) {
            divisor = TEN_THOUSAND;
            unit = "万";
        } else {
            return String.valueOf(coin);
        }
        BigDecimal value = BigDecimal.valueOf(coin).divide(BigDecimal.valueOf(divisor), scale, roundingMode);
        return value.stripTrailingZeros().toPlainString() + unit;
    }

    /**
     * For example 123456 gives "12.34万".
     */
    public static String convertCoinDown(long coin) {
        return convert(coin, 2, RoundingMode.DOWN);
    }

    /**
     * Like convertCoinDown but rounded half up: 123456 gives "12.35万".
     */
    public static String convertCoinNoDown(long coin) {
        return convert(coin, 2, RoundingMode.HALF_UP);
    }

    /**
     * One decimal, cut off: 123456 gives "12.3万".
     */
    public static String convertCoinDownForHistory(long coin) {
        return convert(coin, 1, RoundingMode.DOWN);
    }

    public static String convertCoinDownWinner(long coin) {
        return convert(coin, 1, RoundingMode.DOWN);
    }

    public static String convertGiftItemCoin(long coin) {
        return convert(coin, 1, RoundingMode.DOWN);
    }
}
