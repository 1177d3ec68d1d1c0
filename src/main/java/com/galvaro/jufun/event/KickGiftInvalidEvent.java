/*
 * Carries one RealmKickMessage, stored in a final field by the constructor and returned as is by
 * the getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.realm.RealmKickMessage;

public class KickGiftInvalidEvent {
    private final RealmKickMessage realmKickMessage;

    public KickGiftInvalidEvent(RealmKickMessage realmKickMessage) {
        this.realmKickMessage = realmKickMessage;
    }

    public RealmKickMessage getRealmKickMessage() {
        return realmKickMessage;
    }
}
