/*
 * Fills a like response with the room id, total like count, "special" value and per-message count
 * "n". Each field is copied only when its key is present.
 */
package com.galvaro.jufun.data.api.socket.pareser;

import com.google.gson.JsonObject;
import com.galvaro.jufun.data.api.socket.response.LikeResponse;

public class LikeParser extends BaseSocketResponseParser<LikeResponse> {
    @Override
    LikeResponse getResponseInstance() {
        return new LikeResponse();
    }

    @Override
    void parser(JsonObject data, LikeResponse r) {
//        "data":{"rid":2,"n":1,"like_num":10456}
        if (data.getAsJsonPrimitive("rid") != null) {
            // getAsString converts a numeric room id to text, e.g. the sample's 2 becomes "2".
            r.setRoomId(data.getAsJsonPrimitive("rid").getAsString());
        }
        if (data.getAsJsonPrimitive("like_num") != null) {
            r.setLikeNum(data.getAsJsonPrimitive("like_num").getAsInt());
        }
        if (data.getAsJsonPrimitive("special") != null) {
            r.setSpecial(data.getAsJsonPrimitive("special").getAsInt());
        }
        if (data.getAsJsonPrimitive("n") != null) {
            r.setLikeCount(data.getAsJsonPrimitive("n").getAsInt());
        }
    }
}
