/*
 * Declares paired accessors for four fields: userId, blueDiamond, userCount and roomCount. Every
 * one is a plain int.
 */
package io.realm;

public interface RealmHandselCountRealmProxyInterface {
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$blueDiamond();
    public void realmSet$blueDiamond(int value);
    public int realmGet$userCount();
    public void realmSet$userCount(int value);
    public int realmGet$roomCount();
    public void realmSet$roomCount(int value);
}
