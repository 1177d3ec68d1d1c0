/*
 * Models one card from a number 1 to 52, taking its suit from PokerType and its rank within that
 * suit from the suit code.
 */
package com.galvaro.jufun.game.blackJack;

public class Poker {

    // 1~52 为常规的牌面
    private final int num;
    private PokerType pokerType;
    private final int pointNum;

    public Poker(int num) {
        this.num = num;
        pokerType = PokerType.valueFromPokerNum(num);
        // Gives a rank of 1 to 13: for example, 40 maps to SPADE with code 3, so the rank is 40 -
        // 39 = 1.
        pointNum = num - pokerType.getCode() * 13;
    }

    public PokerType getPokerType() {
        return pokerType;
    }

    public void setPokerType(PokerType pokerType) {
        this.pokerType = pokerType;
    }

    public int getNum() {
        return num;
    }

    public int getPointNum() {
        return pointNum;
    }
}
