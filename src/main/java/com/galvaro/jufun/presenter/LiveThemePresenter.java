/*
 * Shows the live themes for one tab. The tab type comes from the fragment arguments, and a
 * listener on the shared LiveThemeService forwards only updates for that tab to the view.
 * detachView removes the listener again.
 */
package com.galvaro.jufun.presenter;

import android.os.Bundle;

import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.fragment.LiveThemeFragment;
import com.galvaro.jufun.view.impl.LiveThemeView;

@SuppressWarnings("WeakerAccess")
public class LiveThemePresenter extends BasePresenter<LiveThemeView> {

    /**
     * Set in init, so they stay null if the presenter is detached without init having run.
     */
    private LiveThemeService liveThemeService;
    private LiveThemeService.OnLiveThemesChangeListener onLiveThemesChangeListener;
    private LiveThemeFragment.ThemeTabType themeTabType;

    @Override
    public void attachView(LiveThemeView mvpView) {
        super.attachView(mvpView);
    }

    public void init(Bundle arguments) {
        // Defaults to CENTER when the key is missing; valueOf throws IllegalArgumentException for
        // a string that matches no constant.
        themeTabType = LiveThemeFragment.ThemeTabType.valueOf(
                arguments.getString("live_theme_tab_type"
                        , LiveThemeFragment.ThemeTabType.CENTER.name()));
        liveThemeService = LiveThemeService.getInstance();
        // Only themes for this presenter's tab are forwarded to the view
        onLiveThemesChangeListener = (themes, banner, originalTheme, tabType) -> {
            if (tabType == themeTabType && getMvpView() != null) {
                getMvpView().updateDatas(themes, banner, tabType, originalTheme);
            }
        };
        liveThemeService.addOnLiveThemesChangeListener(onLiveThemesChangeListener);
        // Runs after the listener is added, so any result the service delivers to its listeners
        // also reaches this one.
        liveThemeService.checkLiveTheme(false, themeTabType);
    }

    @Override
    public void detachView() {
        // The null checks cover a detach that happens before init has set up the service and
        // listener.
        if(liveThemeService != null && onLiveThemesChangeListener != null) {
            liveThemeService.removeOnLiveThemesChangeListener(onLiveThemesChangeListener);
        }
        super.detachView();
    }
}
