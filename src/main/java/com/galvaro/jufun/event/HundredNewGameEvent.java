/*
 * Holds one GameNewHundredResponse in a final field, so the event cannot be repointed after
 * construction; the getter hands back that reference.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.GameNewHundredResponse;

public class HundredNewGameEvent {

    private final GameNewHundredResponse newHundredResponse;

    public HundredNewGameEvent(GameNewHundredResponse newHundredResponse) {

        this.newHundredResponse = newHundredResponse;
    }

    public GameNewHundredResponse getNewHundredResponse() {
        return newHundredResponse;
    }
}
