/*
 * The two outcome kinds a BetResult can carry.
 */
package com.galvaro.jufun.game;

public enum BetResultType {

    SUCCESS,

    SHOAT,

}
