/*
 * Builds an excerpt response through the Gson path. It reads the send kind "p", the room, the user
 * and the excerpt type "bt" from the payload. When that type maps to DRAW_GUESS, it also
 * deserializes the "data" array into a list of draw points.
 */
package com.galvaro.jufun.data.api.socket.pareser;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galvaro.jufun.data.api.socket.request.DrawGuessPoint;
import com.galvaro.jufun.data.api.socket.request.ExcerptType;
import com.galvaro.jufun.data.api.socket.response.ExcerptResponse;

import java.util.List;

public class ExcerptParser extends BaseSocketResponseParser<ExcerptResponse> {
    @Override
    ExcerptResponse getResponseInstance() {
        return new ExcerptResponse();
    }

    @Override
    void parser(JsonObject jsonMessage, ExcerptResponse excerptResponse) {

    }

    @Override
    void parserMulti(JsonObject data, ExcerptResponse excerptResponse, Gson gson) {
        super.parserMulti(data, excerptResponse, gson);
        if (data.getAsJsonPrimitive("p") != null) {
            excerptResponse.setExcerptSendType(data.getAsJsonPrimitive("p").getAsInt());
        }
        if (data.getAsJsonPrimitive("rid") != null) {
            excerptResponse.setRoomId(data.getAsJsonPrimitive("rid").getAsString());
        }
        if (data.getAsJsonPrimitive("uid") != null) {
            excerptResponse.setUserId(data.getAsJsonPrimitive("uid").getAsInt());
        }

        if (data.getAsJsonPrimitive("bt") != null) {
            excerptResponse.setExcerptType(data.getAsJsonPrimitive("bt").getAsInt());
        }

        // The switch relies on the "bt" step above having set the type; without "bt" it uses
        // whatever default the response holds.
        switch (ExcerptType.valueOfCode(excerptResponse.getExcerptType())) {
            case DRAW_GUESS:
                if (data.getAsJsonArray("data") != null) {
                    // The anonymous TypeToken keeps the generic List<DrawGuessPoint> type at
                    // runtime, so Gson builds DrawGuessPoint elements instead of generic maps.
                    List<DrawGuessPoint> drawPoints = gson.fromJson(data.getAsJsonArray("data"), new TypeToken<List<DrawGuessPoint>>() {
                    }.getType());
                    excerptResponse.setDrawGuessPoints(drawPoints);
                }
                break;
            default:
                break;
        }
    }
}
