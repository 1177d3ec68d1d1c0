/*
 * Turns a Realm change notification into a presenter call: each instance keeps one
 * ChatDetailPresenter and passes every changed object, uncast, to its _lambda$initDataFromGroup$0
 * method.
 */
package com.galvaro.jufun.presenter;

import io.realm.RealmChangeListener;

final class GroupChangeListener implements RealmChangeListener {

    private final ChatDetailPresenter presenter;

    private GroupChangeListener(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static RealmChangeListener lambdaFactory$(ChatDetailPresenter presenter) {
        return new GroupChangeListener(presenter);
    }

    @Override
    public void onChange(Object changed) {
        presenter._lambda$initDataFromGroup$0(changed);
    }
}
