/*
 * Holds one bet on the Russian game, read and written as JSON through Gson, with a total, three
 * option maps and the sender's id, nick and room. Besides plain accessors it derives per-option
 * counts and coin sums from the c and r maps. Each derived getter treats a cached value of zero as
 * not yet computed. In that case it calls a method that resets and refills the whole related group
 * from one scan of the map. The setters never touch the derived fields, so a nonzero cached value
 * stays as it is after a map is replaced.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.Ignore;

import java.io.Serializable;
import java.util.Map;

/**
 * Bet payload for the Russian game. The c and r maps are keyed by option code, and the counts and
 * coins below are derived lazily from their keys and values.
 */
public class RussianBetResponse implements Serializable {
    private static final long serialVersionUID = -7907704857346493093L;

    /**
     * Starts at 3, so an instance built in code, or parsed from JSON with no gid key, carries that
     * id.
     */
    @SerializedName("gid")
    private int gameId = 3;
    @SerializedName("total_coins")
    private int totalCoins;
    @SerializedName("c")
    private Map<String, Integer> color;
    @SerializedName("r")
    private Map<String, Integer> shuttle;
    @SerializedName("d")
    private Map<String, Integer> dCoinCountMap;
    @SerializedName("from_id")
    private int fromId;
    @SerializedName("from_nick")
    private String from_nick;

    @SerializedName("rid")
    private String rid;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getTotalCoins() {
        return totalCoins;
    }

    public void setTotalCoins(int totalCoins) {
        this.totalCoins = totalCoins;
    }

    public Map<String, Integer> getColor() {
        return color;
    }

    public void setColor(Map<String, Integer> color) {
        this.color = color;
    }

    public Map<String, Integer> getShuttle() {
        return shuttle;
    }

    public void setShuttle(Map<String, Integer> shuttle) {
        this.shuttle = shuttle;
    }

    public Map<String, Integer> getdCoinCountMap() {
        return dCoinCountMap;
    }

    public void setdCoinCountMap(Map<String, Integer> dCoinCountMap) {
        this.dCoinCountMap = dCoinCountMap;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public String getFrom_nick() {
        return from_nick;
    }

    public void setFrom_nick(String from_nick) {
        this.from_nick = from_nick;
    }


    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    @Ignore
    private int smallShuttleCount;

    /**
     * Zero also means not yet computed, so a real count of zero rescans the map on every call, and
     * each rescan resets the middle and big counts too.
     */
    public int getSmallShuttleCount() {
        if (smallShuttleCount == 0)
            getShuttleNum();
        return smallShuttleCount;
    }

    @Ignore
    private int middleShuttleCount;

    public int getMiddleShuttleCount() {
        if (middleShuttleCount == 0)
            getShuttleNum();
        return middleShuttleCount;
    }

    @Ignore
    private int bigShuttleCount;

    public int getBigShuttleCount() {
        if (bigShuttleCount == 0)
            getShuttleNum();
        return bigShuttleCount;
    }

    @Ignore
    private int blackCount;
    @Ignore
    private int redCount;

    public int getRedCount() {
        if (redCount == 0)
            getColorBetCount();
        return redCount;
    }

    public int getBlackCount() {
        if (blackCount == 0)
            getColorBetCount();
        return blackCount;
    }

    /**
     * Counts keys, not coins, and a map holds each key once, so each count ends as 0 or 1. For
     * example {"1":200,"2":50} gives redCount 1 and blackCount 1. Keys other than "1" and "2" are
     * skipped.
     */
    private void getColorBetCount() {
        blackCount = 0;
        redCount = 0;
        if (color == null || color.isEmpty()) return;
        for (String key : color.keySet()) {
            //黑 2
            if ("2".equals(key)) {
                blackCount++;
            } else if ("1".equals(key)) {
                redCount++;
            }
        }
    }

    /**
     * Public, so a caller can force a recount after setShuttle. Keys "1", "2" and "3" map to
     * small, middle and big; any other key is ignored.
     */
    public void getShuttleNum() {
        smallShuttleCount = 0;
        middleShuttleCount = 0;
        bigShuttleCount = 0;
        if (shuttle == null || shuttle.isEmpty()) return;
        for (String key : shuttle.keySet()) {
            if ("1".equals(key)) {
                smallShuttleCount++;
            } else if ("2".equals(key)) {
                middleShuttleCount++;
            } else if ("3".equals(key)) {
                bigShuttleCount++;
            }

        }
    }

    @Ignore
    private int smallShuttleCoin;

    public int getSmallShuttleCoin() {
        if (smallShuttleCoin == 0)
            getShuttleCoin();
        return smallShuttleCoin;
    }

    @Ignore
    private int middleShuttleCoin;

    public int getMiddleShuttleCoin() {
        if (middleShuttleCoin == 0)
            getShuttleCoin();
        return middleShuttleCoin;
    }

    @Ignore
    private int bigShuttleCoin;

    public int getBigShuttleCoin() {
        if (bigShuttleCoin == 0)
            getShuttleCoin();
        return bigShuttleCoin;
    }

    /**
     * Sums the values under keys "1", "2" and "3". For example {"1":100,"3":50} gives small 100,
     * middle 0 and big 50, and middle is then rescanned on every later getter call. A key mapped
     * to null throws NullPointerException when it is unboxed.
     */
    public void getShuttleCoin() {
        smallShuttleCoin = 0;
        middleShuttleCoin = 0;
        bigShuttleCoin = 0;
        if (shuttle == null || shuttle.isEmpty()) return;
        for (String key : shuttle.keySet()) {
            if ("1".equals(key)) {
                smallShuttleCoin += shuttle.get(key);
            } else if ("2".equals(key)) {
                middleShuttleCoin += shuttle.get(key);
            } else if ("3".equals(key)) {
                bigShuttleCoin += shuttle.get(key);
            }

        }
    }


    /**
     * 红色 1 ,黑色 2
     */
    @Ignore
    private int blackCoin;
    @Ignore
    private int redCoin;

    /**
     * Same zero-means-uncomputed rule as the counts; a recompute resets redCoin as well.
     */
    public int getBlackCoin() {
        if (blackCoin == 0)
            getColorBetCoin();
        return blackCoin;
    }

    public int getRedCoin() {
        if (redCoin == 0)
            getColorBetCoin();
        return redCoin;
    }

    /**
     * Uses the same key test as getColorBetCount but adds the coin values; {"1":30,"2":70} gives
     * redCoin 30 and blackCoin 70.
     */
    private void getColorBetCoin() {
        blackCoin = 0;
        redCoin = 0;
        if (color == null || color.isEmpty()) return;
        for (String key : color.keySet()) {
            //黑 2
            if ("2".equals(key)) {
                blackCoin += color.get(key);
            } else if ("1".equals(key)) {
                redCoin += color.get(key);
            }
        }
    }
}
