/*
 * Captures two User values, a long, an int index, a Realm, a RelationType and a List, then
 * forwards all of them with each LocalPhotoData it accepts to
 * ChatMessageSendService._lambda$null$13. The class computes nothing itself. The same Realm and
 * List references are shared by every accept call, so any change the target makes to them carries
 * over to later elements.
 */
package com.galvaro.jufun.chat;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.request.LocalPhotoData;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;

import io.realm.Realm;

import java.util.List;

final class LocalPhotoConsumer13 implements Consumer {
    private final User user;
    private final User otherUser;
    private final long value;
    private final int index;
    /**
     * A Realm instance may only be used on the thread that obtained it, so accept has to run on
     * that thread.
     */
    private final Realm realm;
    private final RelationType relationType;
    private final List list;

    private LocalPhotoConsumer13(User user, User otherUser, long value, int index, Realm realm, RelationType relationType, List list) {
        this.user = user;
        this.otherUser = otherUser;
        this.value = value;
        this.index = index;
        this.realm = realm;
        this.relationType = relationType;
        this.list = list;
    }

    private static Consumer get(User user, User otherUser, long value, int index, Realm realm, RelationType relationType, List list) {
        return new LocalPhotoConsumer13(user, otherUser, value, index, realm, relationType, list);
    }

    public static Consumer create(User user, User otherUser, long value, int index, Realm realm, RelationType relationType, List list) {
        return new LocalPhotoConsumer13(user, otherUser, value, index, realm, relationType, list);
    }

    @Override
    public void accept(Object obj) {
        // The two User fields share one type, so swapping user and otherUser here would still
        // compile, and each element must be a LocalPhotoData.
        ChatMessageSendService._lambda$null$13(this.user, this.otherUser, this.value, this.index, this.realm, this.relationType, this.list, (LocalPhotoData) obj);
    }
}
