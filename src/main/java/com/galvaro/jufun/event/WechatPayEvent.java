/*
 * Carries an error code and a buy type, set once in the constructor and only read back through the
 * two getters.
 */
package com.galvaro.jufun.event;

public class WechatPayEvent {

    private int errorCode;

    private int buyType;

    public int getErrorCode() {
        return errorCode;
    }

    public int getBuyType() {
        return buyType;
    }

    public WechatPayEvent(int errorCode, int buyType) {
        this.errorCode = errorCode;
        this.buyType = buyType;
    }
}
