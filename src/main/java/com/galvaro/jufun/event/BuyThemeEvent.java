/*
 * Carries a BuyThemeResponse in a final field. That type comes from the plain response package,
 * not the socket response package most events here import from.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.BuyThemeResponse;

public class BuyThemeEvent {
    private final BuyThemeResponse buyThemeResponse;

    public BuyThemeEvent(BuyThemeResponse buyThemeResponse) {
        this.buyThemeResponse = buyThemeResponse;
    }

    public BuyThemeResponse getBuyThemeResponse() {
        return buyThemeResponse;
    }
}
