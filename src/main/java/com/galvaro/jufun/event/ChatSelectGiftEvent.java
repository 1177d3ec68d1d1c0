/*
 * Holds a GiftNow. The constructor parameter is named giftNow, but it is stored in the field named
 * realmGift.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.GiftNow;

public class ChatSelectGiftEvent {
    private final GiftNow realmGift;

    public ChatSelectGiftEvent(GiftNow giftNow){
        realmGift = giftNow;
    }

    public GiftNow getRealmGift() {
        return realmGift;
    }
}
