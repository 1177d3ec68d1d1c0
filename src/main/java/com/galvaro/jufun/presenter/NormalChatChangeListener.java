/*
 * Realm change listener bound to one ChatDetailPresenter. Each onChange passes the changed object,
 * uncast, to _lambda$initNormalChatViewData$23 and does nothing else.
 */
package com.galvaro.jufun.presenter;

import io.realm.RealmChangeListener;

final class NormalChatChangeListener implements RealmChangeListener {

    private final ChatDetailPresenter presenter;

    private NormalChatChangeListener(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static RealmChangeListener lambdaFactory$(ChatDetailPresenter presenter) {
        return new NormalChatChangeListener(presenter);
    }

    @Override
    public void onChange(Object changed) {
        presenter._lambda$initNormalChatViewData$23(changed);
    }
}
