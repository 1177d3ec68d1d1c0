/*
 * Declares accessors for a game section that links one RealmGameBanner and a RealmList of
 * RealmGame objects, next to an int showGameType that the banner also carries.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmGame;
import com.galvaro.jufun.data.api.response.realm.RealmGameBanner;

public interface RealmGameDataRealmProxyInterface {
    public int realmGet$showGameType();
    public void realmSet$showGameType(int value);
    public RealmGameBanner realmGet$gameBanner();
    public void realmSet$gameBanner(RealmGameBanner value);
    public RealmList<RealmGame> realmGet$games();
    public void realmSet$games(RealmList<RealmGame> value);
}
