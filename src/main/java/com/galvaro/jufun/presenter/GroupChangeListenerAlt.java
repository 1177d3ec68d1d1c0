/*
 * Realm change listener tied to one ChatDetailPresenter. onChange hands the changed object,
 * uncast, to _lambda$initDataFromGroup$1, so each change triggers that handler once.
 */
package com.galvaro.jufun.presenter;

import io.realm.RealmChangeListener;

final class GroupChangeListenerAlt implements RealmChangeListener {

    private final ChatDetailPresenter presenter;

    private GroupChangeListenerAlt(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static RealmChangeListener lambdaFactory$(ChatDetailPresenter presenter) {
        return new GroupChangeListenerAlt(presenter);
    }

    @Override
    public void onChange(Object changed) {
        presenter._lambda$initDataFromGroup$1(changed);
    }
}
