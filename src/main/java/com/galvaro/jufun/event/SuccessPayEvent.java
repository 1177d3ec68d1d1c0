/*
 * Has no payload; any new balance value must come from elsewhere.
 */
package com.galvaro.jufun.event;

/**
 * 支付成功，需要刷新用户余额
 */
public class SuccessPayEvent {

    public SuccessPayEvent() {
    }
}
