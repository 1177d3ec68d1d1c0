/*
 * Two states: the user is broadcasting, or is playing a game.
 */
package com.galvaro.jufun.data.api;

public enum LiveState {
    OWNER_LIVING,   //主播自己正在直播中
    GAME_PLAYING    //正在玩游戏中
}
