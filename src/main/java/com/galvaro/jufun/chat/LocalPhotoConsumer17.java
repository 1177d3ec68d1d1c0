/*
 * Captures a User, a long, a Group, a Realm and a List, and forwards them with each LocalPhotoData
 * it accepts to ChatMessageSendService._lambda$null$17. Every accept call sees the same Realm and
 * List, so any changes the target makes to them accumulate.
 */
package com.galvaro.jufun.chat;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.request.LocalPhotoData;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.User;

import io.realm.Realm;

import java.util.List;

final class LocalPhotoConsumer17 implements Consumer {
    private final User user;
    private final long value;
    private final Group group;
    /**
     * Realm instances are confined to their creating thread, so accept must be invoked on that
     * thread.
     */
    private final Realm realm;
    private final List list;

    private LocalPhotoConsumer17(User user, long value, Group group, Realm realm, List list) {
        this.user = user;
        this.value = value;
        this.group = group;
        this.realm = realm;
        this.list = list;
    }

    private static Consumer get(User user, long value, Group group, Realm realm, List list) {
        return new LocalPhotoConsumer17(user, value, group, realm, list);
    }

    public static Consumer create(User user, long value, Group group, Realm realm, List list) {
        return new LocalPhotoConsumer17(user, value, group, realm, list);
    }

    @Override
    public void accept(Object obj) {
        // Each element must be a LocalPhotoData, because any other type throws ClassCastException.
        ChatMessageSendService._lambda$null$17(this.user, this.value, this.group, this.realm, this.list, (LocalPhotoData) obj);
    }
}
