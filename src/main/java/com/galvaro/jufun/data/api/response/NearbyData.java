/*
 * Pairs a user's detail info with an optional Feed, which Gson fills from the JSON keys userDetail
 * and room. getRealmData stores the pair as a RealmNearbyData under a composite key, and
 * realmValueOf rebuilds it.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmNearbyData;

import java.io.Serializable;

public class NearbyData implements Serializable {
    private static final long serialVersionUID = 7458622352712279375L;
    @SerializedName("userDetail")
    private UserDetailInfo userDetailInfo;
    @SerializedName("room")
    private Feed feed;

    public NearbyData(UserDetailInfo userDetailInfo, Feed feed) {
        this.userDetailInfo = userDetailInfo;
        this.feed = feed;
    }

    public Feed getFeed() {
        return feed;
    }

    public UserDetailInfo getUserDetailInfo() {
        return userDetailInfo;
    }

    /**
     * The key joins mainId, otherIds and the user id with colons, for example mainId 3, otherIds
     * "8", user id 42 give "3:8:42". A null feed gives a null realm feed, but userDetailInfo must
     * be non-null or this throws NullPointerException.
     */
    public RealmNearbyData getRealmData(int mainId, String otherIds) {
        return new RealmNearbyData(mainId + ":" + otherIds + ":" + userDetailInfo.getUserBasicInfo().getUserId(), mainId,
                otherIds, userDetailInfo.getRealmData(), feed == null ? null : feed.getRealmData());
    }

    /**
     * A null source returns null, and a null realm feed gives a NearbyData with a null feed.
     */
    public static NearbyData realmValueOf(RealmNearbyData source) {
        return source == null ? null : new NearbyData(UserDetailInfo.realmValueOf(source.getUserDetailInfo()),
                source.getRealmFeed() == null ? null : Feed.realmValueOf(source.getRealmFeed()));
    }
}
