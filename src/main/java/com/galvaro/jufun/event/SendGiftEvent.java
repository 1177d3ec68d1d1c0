/*
 * Bundles a GiftNow with an int vip value; neither field has a setter, so both keep their
 * constructor values.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.GiftNow;

/**
 * 发送礼物事件
 */

public class SendGiftEvent {

    private GiftNow giftNow;
    private int vip;

    public SendGiftEvent(GiftNow giftNow, int vip) {
        this.giftNow = giftNow;
        this.vip = vip;
    }

    public GiftNow getGiftNow() {
        return giftNow;
    }

    public int getVip() {
        return vip;
    }
}
