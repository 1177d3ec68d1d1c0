/*
 * Stores one banner image address as a Realm object keyed by id, with accessors routed through
 * realmGet$/realmSet$ so that a managed proxy reads and writes the database.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.RealmThemeBannerRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class RealmThemeBanner extends RealmObject implements RealmThemeBannerRealmProxyInterface {

    /**
     * As the primary key, id allows at most one stored banner per value.
     */
    @PrimaryKey
    private int id;
    private String bannerImageUrl;

    /**
     * Sets the fields directly, giving an unmanaged object; Realm itself uses the no-argument
     * constructor below.
     */
    public RealmThemeBanner(int id, String bannerImageUrl) {
        this.id = id;
        this.bannerImageUrl = bannerImageUrl;
    }

    public RealmThemeBanner() {
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getBannerImageUrl() {
        return realmGet$bannerImageUrl();
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        realmSet$bannerImageUrl(bannerImageUrl);
    }

    @Override
    public String realmGet$bannerImageUrl() {
        return bannerImageUrl;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$bannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
}
