/*
 * Declares paired accessors for a winner record: a string id, int userId, type, joinGames and
 * winGames, a double winRate and a long gameCoins. winRate is its own stored double and isn't
 * computed from joinGames and winGames here, so setting the counts leaves it unchanged.
 */
package io.realm;

public interface RealmGameWinnerRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$nickName();
    public void realmSet$nickName(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public int realmGet$joinGames();
    public void realmSet$joinGames(int value);
    public int realmGet$winGames();
    public void realmSet$winGames(int value);
    public double realmGet$winRate();
    public void realmSet$winRate(double value);
    public long realmGet$gameCoins();
    public void realmSet$gameCoins(long value);
}
