/*
 * Pairs a theme id with a banner image URL from the API and converts that pair to and from the
 * Realm type RealmThemeBanner, field for field.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmThemeBanner;

import java.io.Serializable;

public class LiveThemeBanner implements Serializable {
    private static final long serialVersionUID = -4744782186080448885L;

    /**
     * The JSON key themeId fills the field id, which getId and both Realm conversions use.
     */
    @SerializedName("themeId")
    private int id;
    @SerializedName("img")
    private String bannerImageUrl;

    public LiveThemeBanner(int id, String bannerImageUrl) {
        this.id = id;
        this.bannerImageUrl = bannerImageUrl;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public int getId() {
        return id;
    }

    public RealmThemeBanner getRealmData() {
        return new RealmThemeBanner(id, bannerImageUrl);
    }

    public static LiveThemeBanner realmValueOf(RealmThemeBanner realmThemeBanner) {
        return new LiveThemeBanner(realmThemeBanner.getId(), realmThemeBanner.getBannerImageUrl());
    }
}
