package com.galvaro.jufun.game.hundredBull;

/**
 * 用户的下注状态
 */
public enum BetStatus {
    /*
      下注状态
     */

    BET_OK, //可以请求下注指令

    /**
     * Declaration order fixes ordinals: BET_OK is 0, BET_ERROR is 1.
     */
    BET_ERROR; //下注失败指令
}
