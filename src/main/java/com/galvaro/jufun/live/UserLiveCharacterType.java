/*
 * Lists four user roles, with NONE meaning the user has none.
 */
package com.galvaro.jufun.live;

public enum UserLiveCharacterType {

    PLAYER,VIEWER,ASSIST,NONE

}
