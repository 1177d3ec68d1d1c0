/*
 * Declares the same accessor pairs, with the same names and types, as the game record. Because the
 * two interfaces are separate types, an object implementing one can't stand in for the other, even
 * though every field matches.
 */
package io.realm;

public interface RealmLiveInGameRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$logoUrl();
    public void realmSet$logoUrl(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$gameCover();
    public void realmSet$gameCover(String value);
    public String realmGet$detailCover();
    public void realmSet$detailCover(String value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public long realmGet$updateTime();
    public void realmSet$updateTime(long value);
    public String realmGet$backgroundColor();
    public void realmSet$backgroundColor(String value);
    public int realmGet$roundOff();
    public void realmSet$roundOff(int value);
    public String realmGet$descriptionUrl();
    public void realmSet$descriptionUrl(String value);
}
