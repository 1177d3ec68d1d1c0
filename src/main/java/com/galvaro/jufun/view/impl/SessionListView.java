/*
 * Session list screen. It receives RealmResults of session details with an unfollow count, and
 * that count can also be updated on its own.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;

import io.realm.RealmResults;

public interface SessionListView extends MvpView {
  Context getContext();
  void updateSessionList(RealmResults<RealmSessionDetail> normalRealmSessionDetails, int unfollowCount);
  void updateUnfollowCount(int unfollowCount);
}
