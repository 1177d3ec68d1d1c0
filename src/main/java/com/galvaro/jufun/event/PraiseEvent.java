/*
 * Immutable event carrying one attitude icon record, the same reference given to the constructor,
 * to whoever handles the praise.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.realm.RealmAttitudeIcon;

public class PraiseEvent {
    private final RealmAttitudeIcon realmAttitudeIcon;

    public PraiseEvent(RealmAttitudeIcon realmAttitudeIcon) {
        this.realmAttitudeIcon = realmAttitudeIcon;
    }

    public RealmAttitudeIcon getRealmAttitudeIcon() {
        return realmAttitudeIcon;
    }
}
