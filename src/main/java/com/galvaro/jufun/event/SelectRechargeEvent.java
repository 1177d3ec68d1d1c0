/*
 * Holds one Currency in a final field set by the constructor, so each event names exactly one
 * Currency.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.Currency;

/**
 * 选择充值渠道事件
 */
public class SelectRechargeEvent {

    public SelectRechargeEvent(Currency currency) {
        this.currency = currency;
    }

    private final Currency currency;

    public Currency getCurrency() {
        return currency;
    }
}
