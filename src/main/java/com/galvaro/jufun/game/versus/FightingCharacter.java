package com.galvaro.jufun.game.versus;

/**
 * 创建者为主播（自己直播）
 * 还有比如走Share跳转，需要一个UNKNOWN
 * CREATOR creator is anchor(self broadcaster)
 * UNKNOWN for getting link from share directly
 */

public enum FightingCharacter {
    /**
     * Passed in intents by name(), so renaming a constant breaks the valueOf lookup in
     * FightingActivity.
     */
    CREATOR,

    FOLLOWER,

    SEARCHUSER,

    UNKNOWN
}
