/*
 * Declares paired accessors for a banner record: two int fields and one bannerUrl string.
 */
package io.realm;

public interface RealmGameBannerRealmProxyInterface {
    public int realmGet$showGameType();
    public void realmSet$showGameType(int value);
    public int realmGet$bannerGameId();
    public void realmSet$bannerGameId(int value);
    public String realmGet$bannerUrl();
    public void realmSet$bannerUrl(String value);
}
