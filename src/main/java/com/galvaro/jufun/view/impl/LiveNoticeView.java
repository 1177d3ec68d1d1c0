/*
 * Notice screen contract; getRealmMessages is a void callback that receives Realm message results.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.realm.RealmMessage;

import io.realm.RealmResults;

public interface LiveNoticeView extends MvpView {

    Context getContext();

    void getRealmMessages(RealmResults<RealmMessage> realmMessages);
}
