package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.LiveTheme;

public interface LiveThemeDetailView extends MvpView {

    Context getContext();

    /**
     * setBackData receives only the theme id.
     */
    void setBackData(String liveThemeId);

    void showLiveThemeData(LiveTheme data);

    void setButtonData(LiveTheme data);

    void finish();

    /**
     * Showing and removing the follow fragment are declared as a pair.
     */
    void showFollowFragment();

    void removeFollowFragment();
}
