/*
 * Defines configuration kinds, each tied to a fixed integer code, and maps a numeric code back to
 * its constant.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

public enum ConfigType {

    LIVE_LEVEL(1),

    LIKE_SPECIAL(2),

    BAN_WITHDRAWAL(3),

    NET_ERROR_TEXT(4),

    LIVE_OWNER_LEAVE_TEXT(5),

    CURRENT_KICK_TEXT(6),

    LIVE_OPEN_ERROR_TEXT(7),

    LEVEL_LIVE_TEXT(8),

    OWNER_APP_VERSION_TEXT(9),

    COIN_SHOAT_TEXT(10),

    ENCHASHMENT(11),

    LIVE_2_LEVEL_SPECIAL_TIME(12),

    WITHDRAW_DES(13),

    UPGRADE_LEVEL_TEXT(14),

    GENDER_TEXT(15),

    KICKS(16);

    private int code;

    private ConfigType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans values() in declaration order and returns the constant whose code equals codeNum, or
     * null when none does; the codes 1 to 16 are all distinct, so 8 gives LEVEL_LIVE_TEXT and 0
     * gives null.
     */
    public static ConfigType codeNumOf(int codeNum) {
        return Stream.of(ConfigType.values())
                .filter(p -> p.code == codeNum)
                .findFirst()
                .orElseGet(() -> null);
    }
}
