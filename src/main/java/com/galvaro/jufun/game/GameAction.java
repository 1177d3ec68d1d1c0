/*
 * Three game actions, each described by the comment above its constant.
 */
package com.galvaro.jufun.game;

public enum GameAction {
    /**
     * 入场
     */
    ENTER,
    /**
     * 离场
     */
    EXIT,
    /**
     * 未知
     */
    UMKNOWN,
    ;
}
