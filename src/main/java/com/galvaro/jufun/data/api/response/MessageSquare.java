/*
 * Pairs a RealmUser with a Message called laststMessage; both are set once in the constructor and
 * exposed only through getters.
 */
package com.galvaro.jufun.data.api.response;

import com.galvaro.jufun.data.api.response.realm.RealmUser;

public class MessageSquare {
    private RealmUser realmUser;
    private Message laststMessage;

    public MessageSquare(RealmUser realmUser, Message laststMessage) {
        this.realmUser = realmUser;
        this.laststMessage = laststMessage;
    }

    public Message getLaststMessage() {
        return laststMessage;
    }

    public RealmUser getRealmUser() {
        return realmUser;
    }
}
