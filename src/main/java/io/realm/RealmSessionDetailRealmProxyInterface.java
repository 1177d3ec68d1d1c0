/*
 * Declares the accessor pairs Realm's proxy for RealmSessionDetail uses for a session row. Besides
 * String, int and long columns, it has two boolean flags and one to-one link, user, so a row can
 * reach a stored RealmUser directly.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmUser;

public interface RealmSessionDetailRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$localId();
    public void realmSet$localId(String value);
    public int realmGet$gid();
    public void realmSet$gid(int value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public String realmGet$groupFromNick();
    public void realmSet$groupFromNick(String value);
    public String realmGet$groupAvatar();
    public void realmSet$groupAvatar(String value);
    public int realmGet$groupMemberCount();
    public void realmSet$groupMemberCount(int value);
    public int realmGet$fromSystem();
    public void realmSet$fromSystem(int value);
    public int realmGet$useAvatar();
    public void realmSet$useAvatar(int value);
    public int realmGet$unreadCount();
    public void realmSet$unreadCount(int value);
    /**
     * createTime is long, which allows values beyond the int range that the counters around it are
     * held to.
     */
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    /**
     * user is an object link, so unlike the primitive columns it can read back null when no
     * RealmUser is attached.
     */
    public RealmUser realmGet$user();
    public void realmSet$user(RealmUser value);
    public int realmGet$otherUserId();
    public void realmSet$otherUserId(int value);
    /**
     * readed and reply are primitive boolean, so they are never null and read false until set.
     */
    public boolean realmGet$readed();
    public void realmSet$readed(boolean value);
    public boolean realmGet$reply();
    public void realmSet$reply(boolean value);
    public int realmGet$userFromId();
    public void realmSet$userFromId(int value);
    public int realmGet$userToId();
    public void realmSet$userToId(int value);
    public int realmGet$friendState();
    public void realmSet$friendState(int value);
    public int realmGet$groupChatId();
    public void realmSet$groupChatId(int value);
    public int realmGet$remind();
    public void realmSet$remind(int value);
}
