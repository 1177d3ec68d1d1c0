/*
 * Stores one banner per showGameType as a Realm object: a banner link and the id of the game it
 * refers to. The public getters and setters forward to the realmGet$/realmSet$ accessors, and only
 * those accessors touch the fields.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmGameBannerRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmGameBanner extends RealmObject implements RealmGameBannerRealmProxyInterface {

    /**
     * Keyed by showGameType, so there is at most one banner row per type. Saving another banner
     * with the same type through insert-or-update overwrites the existing one.
     */
    @PrimaryKey
    private int showGameType;

    private String bannerUrl;

    /**
     * This is a plain int, not a link to a RealmGame object, so nothing here checks that a game
     * with this id exists.
     */
    private int bannerGameId;

    public RealmGameBanner(int showGameType, String bannerUrl, int bannerGameId) {
        this.showGameType = showGameType;
        this.bannerUrl = bannerUrl;
        this.bannerGameId = bannerGameId;
    }

    public RealmGameBanner() {
    }

    public int getShowGameType() {
        return realmGet$showGameType();
    }

    public void setShowGameType(int showGameType) {
        realmSet$showGameType(showGameType);
    }

    public String getBannerUrl() {
        return realmGet$bannerUrl();
    }

    public void setBannerUrl(String bannerUrl) {
        realmSet$bannerUrl(bannerUrl);
    }

    public int getBannerGameId() {
        return realmGet$bannerGameId();
    }

    public void setBannerGameId(int bannerGameId) {
        realmSet$bannerGameId(bannerGameId);
    }

    @Override
    public int realmGet$bannerGameId() {
        return bannerGameId;
    }

    @Override
    public String realmGet$bannerUrl() {
        return bannerUrl;
    }

    @Override
    public int realmGet$showGameType() {
        return showGameType;
    }

    @Override
    public void realmSet$bannerGameId(int bannerGameId) {
        this.bannerGameId = bannerGameId;
    }

    @Override
    public void realmSet$bannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    @Override
    public void realmSet$showGameType(int showGameType) {
        this.showGameType = showGameType;
    }
}
