/*
 * Unfollowed-session list screen: it receives RealmResults of session details, exposes a Context
 * and can exit its activity.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;

import io.realm.RealmResults;

public interface UnFollowSessionListView extends MvpView {
    void updateSessionList(RealmResults<RealmSessionDetail> data);

    Context getContext();
    void exitActivity();
}
