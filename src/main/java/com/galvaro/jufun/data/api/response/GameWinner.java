/*
 * Holds one leaderboard entry's user stats as parsed from a JSON response, and converts it both
 * ways with RealmGameWinner for local storage. getRealmData tags the entry with a winner type and
 * builds a composite key, while realmValueOf reads only the user fields back. The winner type and
 * key are not kept on this object, so a caller must know which type it asked for. Serializable
 * lets instances travel in Android intents or bundles.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmGameWinner;
import com.galvaro.jufun.view.activity.WinnerListActivity;

import java.io.Serializable;

public class GameWinner implements Serializable {
    private static final long serialVersionUID = 1623787435324308624L;
    @SerializedName("userId")
    private int userId;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("joinGames")
    private int joinGames;
    @SerializedName("winGames")
    private int winGames;
    @SerializedName("gameCoins")
    private long gameCoins;
    @SerializedName("winRate")
    private double winRate;
    @SerializedName("nickName")
    private String nickName;

    public GameWinner(int userId, String avatar, int joinGames, int winGames, long gameCoins, double winRate,
                      String nickName) {
        this.userId = userId;
        this.avatar = avatar;
        this.joinGames = joinGames;
        this.winGames = winGames;
        this.gameCoins = gameCoins;
        this.winRate = winRate;
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getJoinGames() {
        return joinGames;
    }

    public void setJoinGames(int joinGames) {
        this.joinGames = joinGames;
    }

    public int getWinGames() {
        return winGames;
    }

    public void setWinGames(int winGames) {
        this.winGames = winGames;
    }

    public long getGameCoins() {
        return gameCoins;
    }

    public void setGameCoins(long gameCoins) {
        this.gameCoins = gameCoins;
    }

    public double getWinRate() {
        return winRate;
    }

    public void setWinRate(double winRate) {
        this.winRate = winRate;
    }

    /**
     * The first argument is the type code, a colon, then the user id, so one user can have a
     * separate stored row per winner type; for example, code 3 and user 15 give "3:15". The code
     * is also passed on its own so stored rows can be told apart by type.
     */
    public RealmGameWinner getRealmData(WinnerListActivity.WinnerType winnerType) {
        return new RealmGameWinner(winnerType.getCode() + ":" + userId,
                winnerType.getCode(),
                userId,
                avatar,
                joinGames,
                winGames,
                gameCoins,
                winRate,
                nickName);
    }

    /**
     * Copies the seven user fields back. The composite key and the type code on the stored row are
     * dropped.
     */
    public static GameWinner realmValueOf(RealmGameWinner realmGameWinner) {
        return new GameWinner(
                realmGameWinner.getUserId(),
                realmGameWinner.getAvatar(),
                realmGameWinner.getJoinGames(),
                realmGameWinner.getWinGames(),
                realmGameWinner.getGameCoins(),
                realmGameWinner.getWinRate(),
                realmGameWinner.getNickName()
        );
    }
}
