/*
 * Classifies a number for betting: a fixed table of 18 values from 1 to 36 decides whether it
 * counts as red, and fixed cut-offs place it in one of three ranges. Both methods are static and
 * keep no state.
 */
package com.galvaro.jufun.view.customview.game.dice;

import com.galvaro.jufun.view.customview.customDialog.DiceHistoryCenterDialog;

public class RussianBetUtils {

    public static void processBetColor(BetData betData, int num) {
        betData.setRed(isRed(num));
    }

    /**
     * Returns true only for the listed values; 0, negatives and anything above 36 fall through the
     * switch and give false.
     */
    public static boolean isRed(int num) {
        boolean isRed = false;
        switch (num) {
            case 1:
            case 3:
            case 5:
            case 8:
            case 10:
            case 12:
            case 13:
            case 15:
            case 17:
            case 20:
            case 22:
            case 24:
            case 25:
            case 27:
            case 29:
            case 32:
            case 34:
            case 36:
                isRed = true;
                break;
        }
        return isRed;
    }

    //检测梭子类型
    public static DiceHistoryCenterDialog.RussianShuttleType checkShuttle(int num) {
        // Below 13 gives SMALL, 13 to 24 gives MIDDLE, and 25 and up gives BIG; for example 12
        // gives SMALL, 13 gives MIDDLE, 25 gives BIG, and 0 or a negative number gives SMALL.
        return num < 13 ? DiceHistoryCenterDialog.RussianShuttleType.SMALL : num >= 13 && num < 25 ? DiceHistoryCenterDialog.RussianShuttleType.MIDDLE : DiceHistoryCenterDialog.RussianShuttleType.BIG;
    }
}
