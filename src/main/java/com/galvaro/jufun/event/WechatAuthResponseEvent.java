/*
 * Immutable event holding an auth result: an int error code and a string code, both stored as
 * received.
 */
package com.galvaro.jufun.event;

public class WechatAuthResponseEvent {
    private final int errCode;
    private final String code;

    public WechatAuthResponseEvent(int errCode, String code) {
        this.errCode = errCode;
        this.code = code;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}
