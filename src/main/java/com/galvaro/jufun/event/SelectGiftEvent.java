/*
 * Carries a chosen GiftNow together with a page position; the gift is fixed at construction, while
 * the page position can be replaced later.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.GiftNow;

public class SelectGiftEvent {

    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    public SelectGiftEvent(GiftNow realmGift, int pagePosition) {
        this.realmGift = realmGift;
        this.pagePosition = pagePosition;
    }

    private final GiftNow realmGift;
    /**
     * Not final, unlike the gift, so any holder may overwrite it through setPagePosition.
     */
    private int pagePosition;

    public GiftNow getRealmGift() {
        return realmGift;
    }
}
