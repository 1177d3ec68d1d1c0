/*
 * A user's bank state: UPBANK, DOWNBANK or UNKNOWN.
 */
package com.galvaro.jufun.game;

public enum UserBankState {

    UPBANK,

    DOWNBANK,

    UNKNOWN,

}
