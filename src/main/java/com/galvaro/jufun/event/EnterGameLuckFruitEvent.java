/*
 * Carries one EnterGameLuckFruitResponse; the final field is set once in the constructor and read
 * back through getLuckFruitResponse.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.EnterGameLuckFruitResponse;

public class EnterGameLuckFruitEvent {
    private final EnterGameLuckFruitResponse luckFruitResponse;

    public EnterGameLuckFruitEvent(EnterGameLuckFruitResponse luckFruitResponse) {
        this.luckFruitResponse = luckFruitResponse;
    }

    public EnterGameLuckFruitResponse getLuckFruitResponse() {
        return luckFruitResponse;
    }
}
