/*
 * Realm change listener bound to one ChatDetailPresenter. Every change notification is forwarded,
 * uncast, to _lambda$initNormalChatViewData$24, so that handler receives exactly what Realm
 * delivers.
 */
package com.galvaro.jufun.presenter;

import io.realm.RealmChangeListener;

final class NormalChatChangeListenerAlt implements RealmChangeListener {

    private final ChatDetailPresenter presenter;

    private NormalChatChangeListenerAlt(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static RealmChangeListener lambdaFactory$(ChatDetailPresenter presenter) {
        return new NormalChatChangeListenerAlt(presenter);
    }

    @Override
    public void onChange(Object changed) {
        presenter._lambda$initNormalChatViewData$24(changed);
    }
}
