/*
 * A shared, stateless Function that maps a RealmLiveTheme to a LiveTheme through
 * LiveTheme.realmValueOf. It is the reverse direction of ThemeRealmDataAccessor, which maps
 * through getRealmData.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Function;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.realm.RealmLiveTheme;

final class LiveThemeRealmConverter implements Function<RealmLiveTheme, LiveTheme> {

    private static final LiveThemeRealmConverter instance = new LiveThemeRealmConverter();

    private LiveThemeRealmConverter() {
    }

    static Function<RealmLiveTheme, LiveTheme> create() {
        return instance;
    }

    @Override public LiveTheme apply(RealmLiveTheme realmLiveTheme) {
        return LiveTheme.realmValueOf(realmLiveTheme);
    }
}
