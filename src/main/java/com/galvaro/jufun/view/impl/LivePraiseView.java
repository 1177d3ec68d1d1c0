/*
 * Praise screen contract; getLiveAttitude is a void callback that receives Realm message results.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.realm.RealmMessage;

import io.realm.RealmResults;

public interface LivePraiseView extends MvpView {

    Context getContext();

    void getLiveAttitude(RealmResults<RealmMessage> liveAttitudeList);
}
