/*
 * Holds one AssistMaterialResponse. The field is not final, but with no setter it cannot change
 * after the constructor assigns it.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.AssistMaterialResponse;

public class AssistMaterialEvent {
    private AssistMaterialResponse assistMaterialResponse;

    public AssistMaterialEvent(AssistMaterialResponse assistMaterialResponse) {
        this.assistMaterialResponse = assistMaterialResponse;
    }

    public AssistMaterialResponse getAssistMaterialResponse() {
        return assistMaterialResponse;
    }
}
