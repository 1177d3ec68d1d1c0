/*
 * A shared, stateless Function that maps a LiveTheme to its RealmLiveTheme through getRealmData.
 * Its behaviour matches ThemeRealmDataAccessor.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Function;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.realm.RealmLiveTheme;

final class ThemeRealmDataFunction implements Function<LiveTheme, RealmLiveTheme> {

    private static final ThemeRealmDataFunction instance = new ThemeRealmDataFunction();

    private ThemeRealmDataFunction() {
    }

    static Function<LiveTheme, RealmLiveTheme> create() {
        return instance;
    }

    @Override
    public RealmLiveTheme apply(LiveTheme liveTheme) {
        // The theme is dereferenced without a check, so a null element throws
        // NullPointerException.
        return liveTheme.getRealmData();
    }
}
