/*
 * Contract for the main tabbed screen. It adds and shows child Fragments keyed by
 * MainTabPageActivity.PagesTabType, sets tab states and unread counts, opens live with a keyboard
 * height, and shows or finishes broadcasts.
 */
package com.galvaro.jufun.view.impl;

import android.app.Fragment;
import android.content.Context;
import android.text.SpannableString;

import com.galvaro.jufun.view.activity.MainTabPageActivity;

public interface MainTabPageView extends MvpView {
  Context getContext();

  void addChild(Fragment child, MainTabPageActivity.PagesTabType tag);

  void showChild(Fragment child);

  void startLoad();

  void openLive(boolean forRecord, int keyboardHeight);

  void changeUnReadNum(int num);

  void setTabStates(MainTabPageActivity.PagesTabType tag);

  void doneBroadcast();

  void showBroadcast(SpannableString broadcastString);


  void finish();

  void showUnreadMessageView(boolean isVisible);
}
