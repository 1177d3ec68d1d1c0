/*
 * Screen contract that receives group records as Realm query results through updateGroupList and
 * exposes its Context.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.realm.RealmGroup;

import io.realm.RealmResults;

public interface GroupView extends MvpView{

    Context getContext();

    void updateGroupList(RealmResults<RealmGroup> realmGroupRealmResults);
}
