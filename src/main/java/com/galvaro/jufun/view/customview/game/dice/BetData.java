/*
 * Plain holder for one bet cell's state: the number shown, its multiplier, how many times it has
 * been tapped, and whether it is drawn on the red background. The adapter changes the tap count
 * and the item view reads all four values when it renders.
 */
package com.galvaro.jufun.view.customview.game.dice;

public class BetData {
    private int num;
    private int multiple;
    /**
     * Tap count for this cell. The adapter adds one per addClickNum call and resets it to 0 in
     * clearBet; the item view shows the count only while it is above 0.
     */
    private int clickNum;
    //是否是红色展示
    private boolean isRed;

    public BetData(int num, int multiple , int clickNum) {
        this.num = num;
        this.multiple = multiple;
        this.clickNum = clickNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public boolean isRed() {
        return isRed;
    }

    public void setRed(boolean red) {
        isRed = red;
    }
}
