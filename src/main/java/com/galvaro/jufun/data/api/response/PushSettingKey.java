/*
 * Maps the numeric keys of push-notification settings to constants, with NONE as the catch-all.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

public enum PushSettingKey {

    LIVE_PUSH(1),
    CHAT_PUSH(2),
    SOUND(3),
    HIDE_CHAT_DETAIL(4),
    GROUP_MESSAGE_NOTIFY(5),
    /**
     * Its code is -1, which marks a key that is not recognised.
     */
    NONE(-1),
    MESSAGE_NOTIFY(6);

    private int code;

    PushSettingKey(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes fall back to NONE instead of null; for example 0 or 9 gives NONE, and -1 also
     * matches NONE directly.
     */
    public static PushSettingKey valueOfFromCode(int code) {
        return Stream.of(values())
            .filter(value -> value.code == code)
            .findFirst()
            .orElseGet(() -> NONE);
    }
}
