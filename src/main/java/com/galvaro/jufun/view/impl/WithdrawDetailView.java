/*
 * Withdrawal detail screen: it receives RealmResults of withdrawal details, exposes a Context and
 * can finish.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.realm.RealmWithdrawDetail;

import io.realm.RealmResults;

public interface WithdrawDetailView extends MvpView {
    void updateList(RealmResults<RealmWithdrawDetail> data);

    Context getContext();

    void finish();
}
