/*
 * Fixes one cached RealmThemeBanner into a stream Predicate, so a list of LiveTheme values can be
 * filtered against that banner.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Predicate;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.realm.RealmThemeBanner;

final class BannerMatchPredicate implements Predicate<LiveTheme> {

    private final RealmThemeBanner banner;

    private BannerMatchPredicate(RealmThemeBanner banner) {
        this.banner = banner;
    }

    static Predicate<LiveTheme> create(RealmThemeBanner banner) {
        return new BannerMatchPredicate(banner);
    }

    @Override
    public boolean test(LiveTheme liveTheme) {
        // The match rule itself is LiveThemeService.isBannerMatch; this class only supplies the
        // bound banner as its first argument.
        return LiveThemeService.isBannerMatch(banner, liveTheme);
    }
}
