/*
 * Fills a user-enter-room response from the payload. It copies the room id, the entering user's id
 * and nickname, grade, vip, both assist values and "geffect", each only when its key is present.
 */
package com.galvaro.jufun.data.api.socket.pareser;

import com.google.gson.JsonObject;
import com.galvaro.jufun.data.api.socket.response.UserEnterRoomResponse;

public class UserEnterRoomParser extends BaseSocketResponseParser<UserEnterRoomResponse> {
    @Override
    UserEnterRoomResponse getResponseInstance() {
        return new UserEnterRoomResponse();
    }

    @Override
    protected void parser(JsonObject data, UserEnterRoomResponse userEnterRoomResponse) {
//        "data":{"rid":2,"from_id":3,"grade":0,"vip":0}
        if (data.getAsJsonPrimitive("rid") != null) {
            // A numeric rid is stored as text, e.g. the sample's 2 becomes "2".
            userEnterRoomResponse.setRoomId(data.getAsJsonPrimitive("rid").getAsString());
        }

        if (data.getAsJsonPrimitive("from_id") != null) {
            // getAsInt parses strings with Integer.parseInt, so a non-numeric "from_id" throws
            // NumberFormatException out of parser, since this class has no try block.
            userEnterRoomResponse.setFromUserId(data.getAsJsonPrimitive("from_id").getAsInt());
        }

        if (data.getAsJsonPrimitive("from_nick") != null) {
            userEnterRoomResponse.setFromNickName(data.getAsJsonPrimitive("from_nick").getAsString());
        }

        if (data.getAsJsonPrimitive("grade") != null) {
            userEnterRoomResponse.setGrade(data.getAsJsonPrimitive("grade").getAsInt());
        }
        if (data.getAsJsonPrimitive("vip") != null) {
            userEnterRoomResponse.setVip(data.getAsJsonPrimitive("vip").getAsInt());
        }
        if (data.getAsJsonPrimitive("is_assist") != null) {
            userEnterRoomResponse.setIsAssist(data.getAsJsonPrimitive("is_assist").getAsInt());
        }
        if (data.getAsJsonPrimitive("is_perm_assist") != null) {
            userEnterRoomResponse.setIsPermAssist(data.getAsJsonPrimitive("is_perm_assist").getAsInt());
        }

        if (data.getAsJsonPrimitive("geffect") != null) {
            // "geffect" is copied as a raw int with no range check; a missing key leaves the
            // default.
            userEnterRoomResponse.setGeffect(data.getAsJsonPrimitive("geffect").getAsInt());
        }

    }
}
