/*
 * Fills a live chat response from a public message payload. It copies the sender's id, nickname
 * and avatar, the text, nick colour, grade, vip and assist values, the circular fields, a target
 * nick and id, and room cover and path. Each key is copied only when present, so absent keys keep
 * the response's defaults.
 */
package com.galvaro.jufun.data.api.socket.pareser;

import com.google.gson.JsonObject;
import com.galvaro.jufun.data.api.socket.response.LiveChatResponse;

public class LiveChatParser extends BaseSocketResponseParser<LiveChatResponse> {
    @Override
    LiveChatResponse getResponseInstance() {
        return new LiveChatResponse();
    }

    @Override
    void parser(JsonObject data, LiveChatResponse r) {
        if (data.getAsJsonPrimitive("rid") != null) {
            // getAsString stores a numeric rid as text, e.g. 2 becomes "2", the same form the
            // other parsers here use.
            r.setRoomId(data.getAsJsonPrimitive("rid").getAsString());
        }

        if (data.getAsJsonPrimitive("from_id") != null) {
            // getAsInt parses string values with Integer.parseInt, so a non-numeric string throws
            // NumberFormatException; nothing here catches it, so the exception reaches the caller
            // of parser.
            r.setFromUserId(data.getAsJsonPrimitive("from_id").getAsInt());
        }

        if (data.getAsJsonPrimitive("from_nick") != null) {
            r.setFromUserNick(data.getAsJsonPrimitive("from_nick").getAsString());
        }

        if (data.getAsJsonPrimitive("avatar") != null) {
            r.setAvatar(data.getAsJsonPrimitive("avatar").getAsString());
        }
        if (data.getAsJsonPrimitive("c") != null) {
            // The message text comes from the short key "c".
            r.setMessage(data.getAsJsonPrimitive("c").getAsString());
        }
        if (data.getAsJsonPrimitive("color") != null) {
            r.setNickColor(data.getAsJsonPrimitive("color").getAsString());
        }
        if (data.getAsJsonPrimitive("grade") != null) {
            r.setGrade(data.getAsJsonPrimitive("grade").getAsInt());
        }
        if (data.getAsJsonPrimitive("vip") != null) {
            r.setVip(data.getAsJsonPrimitive("vip").getAsInt());
        }

        // The assist values are read as ints, so a JSON boolean here would make getAsInt throw
        // rather than yield 0 or 1.
        if (data.getAsJsonPrimitive("is_assist") != null) {
            r.setIsAssist(data.getAsJsonPrimitive("is_assist").getAsInt());
        }
        if (data.getAsJsonPrimitive("is_perm_assist") != null) {
            r.setIsPermAssist(data.getAsJsonPrimitive("is_perm_assist").getAsInt());
        }
        if (data.getAsJsonPrimitive("circular_type") != null) {
            r.setCircularType(data.getAsJsonPrimitive("circular_type").getAsInt());
        }
        if (data.getAsJsonPrimitive("circular_icon") != null) {
            r.setCircularIcon(data.getAsJsonPrimitive("circular_icon").getAsString());
        }

        if (data.getAsJsonPrimitive("to_nick") != null) {
            r.setToNick(data.getAsJsonPrimitive("to_nick").getAsString());
        }
        if (data.getAsJsonPrimitive("to_id") != null) {
            r.setToId(data.getAsJsonPrimitive("to_id").getAsInt());
        }

        if (data.getAsJsonPrimitive("circular_gif") != null) {
            r.setCircularGif(data.getAsJsonPrimitive("circular_gif").getAsString());
        }

        if (data.getAsJsonPrimitive("room_cover") != null) {
            r.setRoomCover(data.getAsJsonPrimitive("room_cover").getAsString());
        }

        if (data.getAsJsonPrimitive("room_path") != null) {
            r.setRoomPath(data.getAsJsonPrimitive("room_path").getAsString());
        }



    }
}
