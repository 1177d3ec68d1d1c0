package io.realm;

/**
 * Accessor pairs for persisted theme banner fields. id is the primary key.
 */
public interface RealmThemeBannerRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$bannerImageUrl();
    public void realmSet$bannerImageUrl(String value);
}
