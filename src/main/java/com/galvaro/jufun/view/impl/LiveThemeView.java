/*
 * Theme list contract; updateDatas takes the theme list, banner, tab type and a single LiveTheme
 * in one call, alongside a finish method.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.LiveThemeBanner;
import com.galvaro.jufun.view.fragment.LiveThemeFragment;

import java.util.List;

public interface LiveThemeView extends MvpView {

    Context getContext();

    void updateDatas(List<LiveTheme> themes, LiveThemeBanner liveThemeBanner, LiveThemeFragment.ThemeTabType themeTabType, LiveTheme liveTheme);

    void finish();
}
