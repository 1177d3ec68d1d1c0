/*
 * Declares read and write accessors for a ranked user entry, one realmGet$ and one realmSet$
 * method per field, with each setter taking the same type its getter returns. The interface orders
 * no calls and checks no values, so any range or null rule lies with the implementing class.
 */
package io.realm;

public interface RealmTopUserRealmProxyInterface {
    public String realmGet$localId();
    public int realmGet$id();
    public void realmSet$id(int value);
    public void realmSet$localId(String value);
    public int realmGet$type();
    public int realmGet$topUserType();
    public void realmSet$type(int value);
    public void realmSet$topUserType(int value);
    public int realmGet$sortNum();
    public void realmSet$sortNum(int value);
    public int realmGet$lastSortNum();
    public void realmSet$lastSortNum(int value);
    public String realmGet$nickName();
    public String realmGet$description();
    public String realmGet$address();
    public int realmGet$grade();
    public void realmSet$nickName(String value);
    public void realmSet$description(String value);
    public void realmSet$address(String value);
    public void realmSet$grade(int value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    /**
     * count and allCount are long, while every other numeric field here except createTime is int,
     * so narrowing them to int can truncate.
     */
    public long realmGet$count();
    public long realmGet$allCount();
    public void realmSet$count(long value);
    public void realmSet$allCount(long value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$vip();
    public void realmSet$vip(int value);
}
