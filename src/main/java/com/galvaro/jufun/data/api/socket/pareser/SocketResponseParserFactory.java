/*
 * Routes a decoded socket message to its parser through a lazily created singleton. The type
 * string is mapped with MessageType.contentValueOf. Like, user-enter-room and public message types
 * use the plain parser path, and excerpts use the Gson-aware parserMulti.
 */
package com.galvaro.jufun.data.api.socket.pareser;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galvaro.jufun.data.api.socket.MessageType;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;

public class SocketResponseParserFactory {

    /**
     * The parser classes hold no fields, so one shared instance of each serves every call.
     */
    private LikeParser likeParser = new LikeParser();
    private UserEnterRoomParser userEnterRoomParser = new UserEnterRoomParser();
    private LiveChatParser liveChatParser = new LiveChatParser();
    private RoomInfoParser roomInfoParser = new RoomInfoParser();
    private ExcerptParser excerptParser = new ExcerptParser();

    private SocketResponseParserFactory() {
    }

    public static SocketResponseParserFactory getInstance() {
        return SingletonLoader.INSTANCE;
    }

    public SocketBaseResponse parser(String type, SocketBaseResponse baseResponse, JsonObject jsonMessage, Gson gson) {
        // Stays null when no branch matches, so callers get null for any other message type.
        SocketBaseResponse socketBaseResponse = null;

        if (MessageType.contentValueOf(type) == MessageType.LIKE) {
            socketBaseResponse = likeParser.parser(baseResponse, jsonMessage);
        } else if (MessageType.contentValueOf(type) == MessageType.USER_ENTER_ROOM) {
            socketBaseResponse = userEnterRoomParser.parser(baseResponse, jsonMessage);
        } else if (MessageType.contentValueOf(type) == MessageType.PUB_MESSAGE) {
            socketBaseResponse = liveChatParser.parser(baseResponse, jsonMessage);
        } else if (MessageType.contentValueOf(type) == MessageType.EXCERPT) {
            socketBaseResponse = excerptParser.parserMulti(baseResponse, jsonMessage, gson);
        }
        return socketBaseResponse;
    }

    /**
     * The holder class defers creating INSTANCE until getInstance first reads it; the JVM runs
     * class initialization once, so every caller sees the same instance without locking.
     */
    private static class SingletonLoader {
        private static final SocketResponseParserFactory INSTANCE = new SocketResponseParserFactory();
    }
}
