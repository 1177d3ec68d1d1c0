/*
 * Declares the accessor pairs for a feed item, the widest record here. It holds int counts and
 * ids, strings for urls and room text, longs for creation and update times, booleans for hot,
 * recent and follow flags, one linked RealmUser and two RealmLists of RealmString. Callers read a
 * field through realmGet$ and change it through realmSet$. For a link or a list, the setter takes
 * Realm objects, not plain values. RealmFeed objects are what the explore feed and hot lists hold
 * in their dataList.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmString;
import com.galvaro.jufun.data.api.response.realm.RealmUser;

public interface RealmFeedRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * userBasicInfo is a single link to a RealmUser object rather than copied user fields, so a
     * change made through the linked user shows wherever that user is linked.
     */
    public RealmUser realmGet$userBasicInfo();
    public void realmSet$userBasicInfo(RealmUser value);
    public String realmGet$vid();
    public void realmSet$vid(String value);
    public String realmGet$fileId();
    public void realmSet$fileId(String value);
    public String realmGet$coverImageUrl();
    public void realmSet$coverImageUrl(String value);
    public int realmGet$likeCount();
    public void realmSet$likeCount(int value);
    public String realmGet$rtmpPath();
    public void realmSet$rtmpPath(String value);
    /**
     * createTime and updateTime are longs here, unlike the String createTime in the album record,
     * so values can't move between the two without conversion.
     */
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public String realmGet$location();
    public void realmSet$location(String value);
    /**
     * avatars holds RealmString elements, so each text value sits inside its own object, and
     * callers unwrap it instead of getting a String directly. roomCoverList below works the same
     * way.
     */
    public RealmList<RealmString> realmGet$avatars();
    public void realmSet$avatars(RealmList<RealmString> value);
    public int realmGet$videoStatus();
    public void realmSet$videoStatus(int value);
    public int realmGet$visible();
    public void realmSet$visible(int value);
    public int realmGet$vodDeleted();
    public void realmSet$vodDeleted(int value);
    public int realmGet$roomCoverRefreshStatus();
    public void realmSet$roomCoverRefreshStatus(int value);
    public int realmGet$distance();
    public void realmSet$distance(int value);
    /**
     * isHot and isRecent are separate plain booleans, each with its own getter and setter, so
     * setting one leaves the other unchanged.
     */
    public boolean realmGet$isHot();
    public void realmSet$isHot(boolean value);
    public boolean realmGet$isRecent();
    public void realmSet$isRecent(boolean value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public long realmGet$updateTime();
    public void realmSet$updateTime(long value);
    public String realmGet$roomId();
    public void realmSet$roomId(String value);
    public int realmGet$roomOwnerId();
    public void realmSet$roomOwnerId(int value);
    public int realmGet$roomType();
    public void realmSet$roomType(int value);
    public String realmGet$roomDescription();
    public void realmSet$roomDescription(String value);
    public int realmGet$ownerBlueDiamondNum();
    public void realmSet$ownerBlueDiamondNum(int value);
    public int realmGet$userCount();
    public void realmSet$userCount(int value);
    public int realmGet$currentUserCount();
    public void realmSet$currentUserCount(int value);
    public int realmGet$userCommentCount();
    public void realmSet$userCommentCount(int value);
    public int realmGet$currentUserRbCount();
    public void realmSet$currentUserRbCount(int value);
    public RealmList<RealmString> realmGet$roomCoverList();
    public void realmSet$roomCoverList(RealmList<RealmString> value);
    public int realmGet$gameId();
    public void realmSet$gameId(int value);
    public String realmGet$gameName();
    public void realmSet$gameName(String value);
    public int realmGet$betType();
    public void realmSet$betType(int value);
    /**
     * The upper and lower bet bounds are two independent int fields, each set through its own
     * method.
     */
    public int realmGet$gameBetUpperBound();
    public void realmSet$gameBetUpperBound(int value);
    public int realmGet$gameBetLowerBound();
    public void realmSet$gameBetLowerBound(int value);
    public int realmGet$gamePreSettingId();
    public void realmSet$gamePreSettingId(int value);
    public int realmGet$durationInSecond();
    public void realmSet$durationInSecond(int value);
    public String realmGet$ownerVideoUrl();
    public void realmSet$ownerVideoUrl(String value);
    /**
     * isFollowing and followRoomOwner are two separate boolean fields, each with its own accessor
     * pair.
     */
    public boolean realmGet$isFollowing();
    public void realmSet$isFollowing(boolean value);
    public boolean realmGet$followRoomOwner();
    public void realmSet$followRoomOwner(boolean value);
    public int realmGet$hotScore();
    public void realmSet$hotScore(int value);
}
