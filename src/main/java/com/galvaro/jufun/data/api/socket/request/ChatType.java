package com.galvaro.jufun.data.api.socket.request;

import com.annimon.stream.Stream;

/**
 * 聊天消息类型. The code travels as "chattype" in chat messages and is stored with each message and
 * session.
 */
public enum ChatType {

    NONE(-1),
    TEXT(0),
    PHOTO(1),
    AUDIO(2),
    EMOJI(3),
    GIFT(4),
    KICK_GIFT(5),
    SHARE_LIVE_ROOM(6),
    PRIVATE_LIVE_INVITE(7),
    CUSTOM_EMOJI(8),
    LIVE_THEME(9),
    GROUP_NOTICE(10),
    LIVE_STORY(11),
    LIVE_STORY_ATTITUDE(12),
    LIVE_ALERT(13);

    private final int code;

    ChatType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes give NONE rather than null.
     */
    public static ChatType valueOfFromCode(int code) {
        return Stream.of(values()).filter(value -> value.code == code).findFirst().orElseGet(() -> NONE);
    }
}
