/*
 * A stateless Supplier whose get calls LiveThemeService.emptyCachedThemes on every call, so no
 * list is created or kept until a stream asks for it.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Supplier;
import com.galvaro.jufun.data.api.response.realm.RealmLiveTheme;

import io.realm.RealmList;

final class EmptyCachedThemesSupplier implements Supplier<RealmList<RealmLiveTheme>> {

    /**
     * One shared instance serves every create call, since the class holds no fields.
     */
    private static final EmptyCachedThemesSupplier instance = new EmptyCachedThemesSupplier();

    private EmptyCachedThemesSupplier() {
    }

    static Supplier<RealmList<RealmLiveTheme>> create() {
        return instance;
    }

    @Override public RealmList<RealmLiveTheme> get() {
        return LiveThemeService.emptyCachedThemes();
    }
}
