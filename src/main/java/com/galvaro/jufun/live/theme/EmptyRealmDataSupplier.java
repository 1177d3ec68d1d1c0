/*
 * A stateless Supplier whose get calls LiveThemeService.emptyRealmData each time, so the list is
 * produced only when a consumer needs it.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Supplier;
import com.galvaro.jufun.data.api.response.realm.RealmLiveTheme;

import io.realm.RealmList;

final class EmptyRealmDataSupplier implements Supplier<RealmList<RealmLiveTheme>> {

    /**
     * One shared instance is returned by create, since the class holds nothing.
     */
    private static final EmptyRealmDataSupplier instance = new EmptyRealmDataSupplier();

    private EmptyRealmDataSupplier() {
    }

    static Supplier<RealmList<RealmLiveTheme>> create() {
        return instance;
    }

    @Override
    public RealmList<RealmLiveTheme> get() {
        return LiveThemeService.emptyRealmData();
    }
}
