/*
 * Maps the integer payment-type codes in server replies onto enum constants and back, through the
 * code stored in each constant.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

public enum PayType {

    NOT_CASE(0),
    ALIPAY_OR_WECHAT(1),//1:支付宝/微信支付
    APPSTORE(2);//App Store支付

    private int code;

    PayType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans the constants in order and returns the first one whose code matches, or null when none
     * does; for example 2 gives APPSTORE and 7 gives null.
     */
    public static PayType codeNumOf(int codeNum) {
        return Stream.of(PayType.values())
                .filter(p -> p.code == codeNum)
                .findFirst()
                .orElseGet(() -> null);
    }
}
