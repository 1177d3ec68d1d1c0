package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmObject;

/**
 * One String of a stored string list. Realm lists hold only Realm objects, so each element is
 * wrapped in its own RealmString; it has no primary key.
 */
public class RealmString extends RealmObject {

    private String value;

    /**
     * Realm builds managed instances through this public no-argument constructor.
     */
    public RealmString() {
    }

    public RealmString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
