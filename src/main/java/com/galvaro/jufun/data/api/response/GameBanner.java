/*
 * Holds a banner image URL and its target game id parsed from JSON, and converts to and from a
 * Realm record tagged with a ShowGameType code.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.request.ShowGameType;
import com.galvaro.jufun.data.api.response.realm.RealmGameBanner;

import java.io.Serializable;

public class GameBanner implements Serializable {
    private static final long serialVersionUID = -513726926058330520L;
    @SerializedName("url")
    private String bannerUrl;//游戏首页Banner图
    @SerializedName("gameId")
    private int bannerGameId;//跳转游戏id 0不需要跳转

    public GameBanner(String bannerUrl, int bannerGameId) {
        this.bannerUrl = bannerUrl;
        this.bannerGameId = bannerGameId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public int getBannerGameId() {
        return bannerGameId;
    }

    /**
     * Stores showGameType's code alongside the url and id; passing null throws a
     * NullPointerException.
     */
    public RealmGameBanner getRealmData(ShowGameType showGameType) {
        return new RealmGameBanner(showGameType.getCode(), bannerUrl, bannerGameId);
    }

    // transfer from db
    public static GameBanner realmValueOf(RealmGameBanner realmGameBanner) {
        // Returns null when the Realm object is no longer valid, for example after it was deleted,
        // instead of reading its fields.
        return realmGameBanner.isValid() ? new GameBanner(realmGameBanner.getBannerUrl(), realmGameBanner.getBannerGameId()) : null;
    }
}
