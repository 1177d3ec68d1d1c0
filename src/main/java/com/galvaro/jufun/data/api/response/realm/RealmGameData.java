/*
 * Groups one banner object and a list of game objects under one showGameType key, using Realm
 * links. One stored row therefore ties a type to its banner and its games.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmGameDataRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmGameData extends RealmObject implements RealmGameDataRealmProxyInterface {

    @PrimaryKey
    private int showGameType;

    private RealmGameBanner gameBanner;

    private RealmList<RealmGame> games;

    /**
     * Keeps the passed banner and list by reference, not as copies. No public setters exist, so
     * after construction only the realmSet$ accessors can replace them.
     */
    public RealmGameData(int showGameType, RealmGameBanner gameBanner, RealmList<RealmGame> games) {
        this.showGameType = showGameType;
        this.gameBanner = gameBanner;
        this.games = games;
    }

    public RealmGameData() {
    }

    public int getShowGameType() {
        return realmGet$showGameType();
    }

    public RealmGameBanner getGameBanner() {
        return realmGet$gameBanner();
    }

    /**
     * Returns the list typed as RealmGame, while realmGet$games returns a raw RealmList. The
     * conversion is unchecked, so only RealmGame items may go into the list.
     */
    public RealmList<RealmGame> getGames() {
        return realmGet$games();
    }

    @Override
    public RealmGameBanner realmGet$gameBanner() {
        return gameBanner;
    }

    @Override
    public RealmList realmGet$games() {
        return games;
    }

    @Override
    public int realmGet$showGameType() {
        return showGameType;
    }

    @Override
    public void realmSet$gameBanner(RealmGameBanner gameBanner) {
        this.gameBanner = gameBanner;
    }

    @Override
    public void realmSet$games(RealmList games) {
        this.games = games;
    }

    @Override
    public void realmSet$showGameType(int showGameType) {
        this.showGameType = showGameType;
    }
}
