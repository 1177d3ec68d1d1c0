/*
 * Pairs a selected number with a BetResultType; both fields are final, so a result never changes
 * after construction.
 */
package com.galvaro.jufun.game;

public class BetResult {

    private final int selectNum;

    private final BetResultType betResultType;

    public BetResult(int selectNum, BetResultType betResultType) {
        this.selectNum = selectNum;
        this.betResultType = betResultType;
    }

    public BetResultType getBetResultType() {
        return betResultType;
    }

    public int getSelectNum() {
        return selectNum;
    }
}
