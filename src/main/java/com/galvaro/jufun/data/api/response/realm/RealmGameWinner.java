/*
 * Holds one winner's record as a Realm object: the user's id, nickname and avatar, join and win
 * counts, a long coin total, a double win rate and an int type. Each public getter and setter
 * forwards to the matching realmGet$ or realmSet$ accessor, and only those accessors read or write
 * the field. winRate is stored on its own and is not computed from winGames and joinGames, so
 * nothing here keeps it consistent with those counts.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmGameWinnerRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Winner record keyed by id, so saving the same winner of the same list again replaces its row.
 */
public class RealmGameWinner extends RealmObject implements RealmGameWinnerRealmProxyInterface {

    /**
     * Primary key: the list code and the user id joined by a colon (see GameWinner.getRealmData).
     * userId is a separate int field.
     */
    @PrimaryKey
    private String id;
    /**
     * type is a separate int column and is not read when the key is formed here.
     */
    private int type;
    private String nickName;
    private int userId;
    private String avatar;
    private int joinGames;
    private int winGames;
    /**
     * gameCoins is a long, so totals above 2147483647 fit; joinGames and winGames are ints.
     */
    private long gameCoins;
    /**
     * winRate is stored as given, and no range such as 0 to 1 or 0 to 100 is enforced here.
     */
    private double winRate;

    /**
     * The argument order differs from the field order: type and userId come right after id, and
     * nickName comes last, after winRate. Callers must follow this list and not the field
     * declarations.
     */
    public RealmGameWinner(String id, int type, int userId, String avatar, int joinGames, int winGames, long gameCoins, double winRate, String nickName) {
        this.id = id;
        this.type = type;
        this.userId = userId;
        this.avatar = avatar;
        this.joinGames = joinGames;
        this.winGames = winGames;
        this.gameCoins = gameCoins;
        this.winRate = winRate;
        this.nickName = nickName;
    }

    /**
     * Realm needs this public no-argument constructor to build objects from rows. id stays null
     * until setId or realmSet$id sets it.
     */
    public RealmGameWinner() {
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * Setting id changes the primary key. Realm refuses that on a stored, managed object, so give
     * the id before saving.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public String getNickName() {
        return realmGet$nickName();
    }

    public void setNickName(String nickName) {
        realmSet$nickName(nickName);
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public int getJoinGames() {
        return realmGet$joinGames();
    }

    public void setJoinGames(int joinGames) {
        realmSet$joinGames(joinGames);
    }

    public int getWinGames() {
        return realmGet$winGames();
    }

    public void setWinGames(int winGames) {
        realmSet$winGames(winGames);
    }

    public long getGameCoins() {
        return realmGet$gameCoins();
    }

    public void setGameCoins(long gameCoins) {
        realmSet$gameCoins(gameCoins);
    }

    /**
     * Returns the stored value only. There is no division of winGames by joinGames here, so a
     * joinGames of 0 causes no error.
     */
    public double getWinRate() {
        return realmGet$winRate();
    }

    public void setWinRate(double winRate) {
        realmSet$winRate(winRate);
    }

    /**
     * The realmGet$ accessors from here down return the fields unchanged, so nickName, avatar or
     * id can be null if they were never set.
     */
    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public long realmGet$gameCoins() {
        return gameCoins;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$joinGames() {
        return joinGames;
    }

    @Override
    public String realmGet$nickName() {
        return nickName;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public int realmGet$winGames() {
        return winGames;
    }

    @Override
    public double realmGet$winRate() {
        return winRate;
    }

    /**
     * The realmSet$ accessors from here down assign their argument with no check of their own. Key
     * uniqueness is left to Realm when the object is saved.
     */
    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$gameCoins(long gameCoins) {
        this.gameCoins = gameCoins;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$joinGames(int joinGames) {
        this.joinGames = joinGames;
    }

    @Override
    public void realmSet$nickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$winGames(int winGames) {
        this.winGames = winGames;
    }

    @Override
    public void realmSet$winRate(double winRate) {
        this.winRate = winRate;
    }
}
