/*
 * Story screen contract. Callbacks report a loaded story and its info, praise, server time,
 * deletion, reports, saves, downloads and network errors, and attitude icons arrive as
 * RealmResults.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.StoryModle;
import com.galvaro.jufun.data.api.response.realm.RealmAttitudeIcon;

import io.realm.RealmResults;

public interface StoryView extends MvpView {
  void receiveLiveStory(StoryModle storyModle);
  void receiveLiveStoryInfo(StoryModle storyModle);
  void praiseStory(RealmAttitudeIcon realmAttitudeIcon);
  void receiveSystem(long systemTime);
  void delLiveStory();
  void reported();
  void networkError();
  void saved();
  Context getContext();
  void cleanScreen(boolean cleanScreen);
  void downloadDataSuccess();
  void getAttitudeIcons(RealmResults<RealmAttitudeIcon> realmAttitudeIcons);
  void showMessageView();
}
