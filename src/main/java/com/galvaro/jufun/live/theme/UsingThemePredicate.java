/*
 * A shared, stateless Predicate that keeps a LiveTheme only when its isUsing returns true.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Predicate;
import com.galvaro.jufun.data.api.response.LiveTheme;

final class UsingThemePredicate implements Predicate<LiveTheme> {

    private static final UsingThemePredicate instance = new UsingThemePredicate();

    private UsingThemePredicate() {
    }

    static Predicate<LiveTheme> create() {
        return instance;
    }

    @Override
    public boolean test(LiveTheme liveTheme) {
        // The theme is dereferenced without a check, so a null element throws
        // NullPointerException.
        return liveTheme.isUsing();
    }
}
