/*
 * Stateless Function shared as one static instance. It converts each RealmLiveTheme into a
 * LiveTheme through LiveTheme.realmValueOf, and input of any other type fails the cast with
 * ClassCastException.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Function;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.realm.RealmLiveTheme;

final class LiveThemeService$$Lambda$3 implements Function {
    private static final LiveThemeService$$Lambda$3 instance = new LiveThemeService$$Lambda$3();

    private LiveThemeService$$Lambda$3() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return LiveTheme.realmValueOf((RealmLiveTheme) obj);
    }
}
