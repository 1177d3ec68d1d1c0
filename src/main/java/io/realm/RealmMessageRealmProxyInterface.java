/*
 * Declares the getter and setter pair that Realm's proxy for RealmMessage uses for each stored
 * field of a message row. Every field is a String, int or long, and there are no links to other
 * Realm objects, so a message row holds all its data itself. Each getter and its setter share one
 * name and one type.
 */
package io.realm;

/**
 * A proxy that implements these pairs reads and writes the stored row instead of a plain Java
 * field. Renaming a pair or changing its type changes the stored schema, and Realm will not open
 * an existing file with a changed schema until a migration is run.
 */
public interface RealmMessageRealmProxyInterface {
    /**
     * Both id and localId are String, so either can be null, and nothing in this interface says
     * which one is the primary key.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$localId();
    public void realmSet$localId(String value);
    public String realmGet$localFileKey();
    public void realmSet$localFileKey(String value);
    public String realmGet$pic();
    public void realmSet$pic(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$groupAvatar();
    public void realmSet$groupAvatar(String value);
    /**
     * imageWidth and imageHeight are primitive int, so they can never be null; a value that was
     * never set reads back as 0, not as missing.
     */
    public int realmGet$imageWidth();
    public void realmSet$imageWidth(int value);
    public int realmGet$imageHeight();
    public void realmSet$imageHeight(int value);
    /**
     * The three local image paths are separate String columns, and setting one leaves the other
     * two unchanged.
     */
    public String realmGet$localImagePath();
    public void realmSet$localImagePath(String value);
    public String realmGet$localThumbImagePath();
    public void realmSet$localThumbImagePath(String value);
    public String realmGet$localResizeImagePath();
    public void realmSet$localResizeImagePath(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$giftBigPhotoName();
    public void realmSet$giftBigPhotoName(String value);
    public String realmGet$keyDesc();
    public void realmSet$keyDesc(String value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public String realmGet$linkUrl();
    public void realmSet$linkUrl(String value);
    public String realmGet$fromNick();
    public void realmSet$fromNick(String value);
    public String realmGet$contentMessage();
    public void realmSet$contentMessage(String value);
    public int realmGet$code();
    public void realmSet$code(int value);
    public int realmGet$chatId();
    public void realmSet$chatId(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    /**
     * createTime is the only long column in this interface, so its setter takes values beyond the
     * int limit of 2,147,483,647 that every other numeric field here is held to.
     */
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public int realmGet$fromSystem();
    public void realmSet$fromSystem(int value);
    public int realmGet$groupMemberCount();
    public void realmSet$groupMemberCount(int value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$nick();
    public void realmSet$nick(String value);
    public int realmGet$fromId();
    public void realmSet$fromId(int value);
    public int realmGet$toId();
    public void realmSet$toId(int value);
    public int realmGet$userFromId();
    public void realmSet$userFromId(int value);
    public int realmGet$userToId();
    public void realmSet$userToId(int value);
    public int realmGet$grade();
    public void realmSet$grade(int value);
    public String realmGet$author();
    public void realmSet$author(String value);
    public int realmGet$useAvatar();
    public void realmSet$useAvatar(int value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public int realmGet$attitude();
    public void realmSet$attitude(int value);
    public int realmGet$gid();
    public void realmSet$gid(int value);
    public int realmGet$vip();
    public void realmSet$vip(int value);
    public int realmGet$hour();
    public void realmSet$hour(int value);
    public int realmGet$sendState();
    public void realmSet$sendState(int value);
    /**
     * audiounRead and audioSecond are int and can never be null, while localAudioPath is a String
     * and is the only one of the three that can be null.
     */
    public int realmGet$audiounRead();
    public void realmSet$audiounRead(int value);
    public int realmGet$audioSecond();
    public void realmSet$audioSecond(int value);
    public String realmGet$localAudioPath();
    public void realmSet$localAudioPath(String value);
    public int realmGet$propScore();
    public void realmSet$propScore(int value);
    /**
     * props is an int here, while the props accessors in RealmPropRealmProxyInterface use
     * RealmList<RealmGift>. The name is the same but the types are unrelated.
     */
    public int realmGet$props();
    public void realmSet$props(int value);
    public int realmGet$propBankNote();
    public void realmSet$propBankNote(int value);
    public String realmGet$propsName();
    public void realmSet$propsName(String value);
    public int realmGet$propsDiamondNum();
    public void realmSet$propsDiamondNum(int value);
    public int realmGet$stay();
    public void realmSet$stay(int value);
    public int realmGet$userDiamondNum();
    public void realmSet$userDiamondNum(int value);
    public int realmGet$facePackageId();
    public void realmSet$facePackageId(int value);
    /**
     * The live and story fields are Strings and can be null, except liveThemeId, which is an int
     * and reads 0 when unset.
     */
    public String realmGet$privateLiveKey();
    public void realmSet$privateLiveKey(String value);
    public String realmGet$liveThemeName();
    public void realmSet$liveThemeName(String value);
    public String realmGet$liveAvatarUrl();
    public void realmSet$liveAvatarUrl(String value);
    public String realmGet$storyId();
    public void realmSet$storyId(String value);
    public int realmGet$liveThemeId();
    public void realmSet$liveThemeId(int value);
    public String realmGet$liveThemeImageUrl();
    public void realmSet$liveThemeImageUrl(String value);
    /**
     * friendState is also declared as an int in RealmSessionDetailRealmProxyInterface, so values
     * copied between the two types need no conversion.
     */
    public int realmGet$friendState();
    public void realmSet$friendState(int value);
}
