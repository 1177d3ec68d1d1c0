/*
 * Wraps a RealmKickMessage in a public, non-final field, so besides getRealmKickMessage any holder
 * can read or reassign it directly.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.realm.RealmKickMessage;

/**
 * 顶踢广播
 */
public class SendKickPresentEvent {
    public RealmKickMessage realmKickMessage;

    public SendKickPresentEvent(RealmKickMessage realmKickMessage) {
        this.realmKickMessage = realmKickMessage;
    }

    public RealmKickMessage getRealmKickMessage() {
        return realmKickMessage;
    }
}
