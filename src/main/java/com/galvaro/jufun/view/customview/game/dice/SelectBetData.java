/*
 * Holds one chosen dice bet: its kind, a point value, a sum value and an other-bet subtype. Values
 * are set either through the constructor or by chaining setters on the nested Builder and calling
 * build(). Nothing here ties the fields together, so callers decide which fields to read for a
 * given kind.
 */
package com.galvaro.jufun.view.customview.game.dice;

import com.galvaro.jufun.data.api.socket.SocketDefine;

public class SelectBetData {
    /**
     * Set only at construction; unlike the other fields it has no setter.
     */
    private SelectBetType selectBetType;
    private int pointNum;
    private int sumNum;
    private SocketDefine.OtherDiceBetType otherDiceBetType;

    public SelectBetData(SelectBetType selectBetType, int pointNum, int sumNum, SocketDefine.OtherDiceBetType otherDiceBetType) {
        this.selectBetType = selectBetType;
        this.pointNum = pointNum;
        this.sumNum = sumNum;
        this.otherDiceBetType = otherDiceBetType;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public void setSumNum(int sumNum) {
        this.sumNum = sumNum;
    }

    public void setOtherDiceBetType(SocketDefine.OtherDiceBetType otherDiceBetType) {
        this.otherDiceBetType = otherDiceBetType;
    }

    public int getPointNum() {
        return pointNum;
    }

    public int getSumNum() {
        return sumNum;
    }

    public SocketDefine.OtherDiceBetType getOtherDiceBetType() {
        return otherDiceBetType;
    }

    public SelectBetType getSelectBetType() {
        return selectBetType;
    }

    /**
     * Fields left unset keep Java defaults when build() runs: 0 for the two numbers and null for
     * the kind and the subtype.
     */
    public static class Builder {
        private SelectBetType selectBetType;
        private int pointNum;
        private int sumNum;
        private SocketDefine.OtherDiceBetType otherDiceBetType;

        public Builder setSelectBetType(SelectBetType selectBetType) {
            this.selectBetType = selectBetType;
            return this;
        }

        public Builder setPointNum(int pointNum) {
            this.pointNum = pointNum;
            return this;
        }

        public Builder setSumNum(int sumNum) {
            this.sumNum = sumNum;
            return this;
        }

        public Builder setOtherDiceBetType(SocketDefine.OtherDiceBetType otherDiceBetType) {
            this.otherDiceBetType = otherDiceBetType;
            return this;
        }

        /**
         * Each call makes a new instance from the Builder's current values, so one Builder can
         * produce several objects.
         */
        public SelectBetData build() {
            return new SelectBetData(selectBetType, pointNum, sumNum, otherDiceBetType);
        }
    }
}
