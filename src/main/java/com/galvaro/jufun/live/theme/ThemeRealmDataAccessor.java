/*
 * A shared, stateless Function that maps a LiveTheme to its RealmLiveTheme by calling
 * getRealmData. It behaves the same as ThemeRealmDataFunction.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Function;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.realm.RealmLiveTheme;

final class ThemeRealmDataAccessor implements Function<LiveTheme, RealmLiveTheme> {

    private static final ThemeRealmDataAccessor instance = new ThemeRealmDataAccessor();

    private ThemeRealmDataAccessor() {
    }

    static Function<LiveTheme, RealmLiveTheme> create() {
        return instance;
    }

    @Override
    public RealmLiveTheme apply(LiveTheme liveTheme) {
        // A null element in the stream throws NullPointerException here.
        return liveTheme.getRealmData();
    }
}
