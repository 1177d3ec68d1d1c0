/*
 * Declares paired accessors for a live room detail. It has an int id, a linked RealmUser, room
 * owner, id, type and description, game id, counts, status, cover and video url strings, and long
 * creation and update times. Many fields match the feed record in name and type, for example
 * roomId as a String and roomOwnerId as an int, so values can be copied field by field between the
 * two.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmUser;

public interface RealmLiveDetailRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public RealmUser realmGet$userBasicInfo();
    public void realmSet$userBasicInfo(RealmUser value);
    public int realmGet$roomOwnerId();
    public void realmSet$roomOwnerId(int value);
    public String realmGet$roomId();
    public void realmSet$roomId(String value);
    public int realmGet$roomType();
    public void realmSet$roomType(int value);
    public int realmGet$gameId();
    public void realmSet$gameId(int value);
    /**
     * isNoneman is an int, not a boolean, unlike the isHot-style flags on the feed record.
     */
    public int realmGet$isNoneman();
    public void realmSet$isNoneman(int value);
    public String realmGet$roomDescription();
    public void realmSet$roomDescription(String value);
    public int realmGet$userCount();
    public void realmSet$userCount(int value);
    public int realmGet$userCommentCount();
    public void realmSet$userCommentCount(int value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public int realmGet$likeCount();
    public void realmSet$likeCount(int value);
    public int realmGet$liveStatus();
    public void realmSet$liveStatus(int value);
    public String realmGet$roomCoverUrl();
    public void realmSet$roomCoverUrl(String value);
    public String realmGet$ownerVideoUrl();
    public void realmSet$ownerVideoUrl(String value);
    public String realmGet$cacheLiveVideo();
    public void realmSet$cacheLiveVideo(String value);
    public long realmGet$updateTime();
    public void realmSet$updateTime(long value);
}
