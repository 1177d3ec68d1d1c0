/*
 * Declares paired realmGet$ and realmSet$ accessors for one withdraw entry, with createTime as
 * long and id, userId, money and blueDiamond as int.
 */
package io.realm;

public interface RealmWithdrawDetailRealmProxyInterface {
    public int realmGet$id();
    public long realmGet$createTime();
    public int realmGet$userId();
    public int realmGet$money();
    public int realmGet$blueDiamond();
    public void realmSet$id(int value);
    public void realmSet$createTime(long value);
    public void realmSet$userId(int value);
    public void realmSet$money(int value);
    public void realmSet$blueDiamond(int value);
}
