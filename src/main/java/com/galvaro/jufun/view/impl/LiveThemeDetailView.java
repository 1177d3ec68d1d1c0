/*
 * Theme detail contract: a LiveTheme feeds both showLiveThemeData and setButtonData, and a follow
 * fragment can be shown or removed.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.LiveTheme;

public interface LiveThemeDetailView extends MvpView {

    Context getContext();

    void setBackData(String themeDetail);

    void showLiveThemeData(LiveTheme liveTheme);

    void setButtonData(LiveTheme liveTheme);

    void finish();

    void showFollowFragment();

    void removeFollowFragment();
}
