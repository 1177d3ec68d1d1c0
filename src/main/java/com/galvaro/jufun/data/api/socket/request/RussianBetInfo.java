/*
 * Holds one bet as three string-to-count maps under "d", "c" and "r", along with a game id. Calls
 * to the Builder put entries into its maps one at a time. build then hands those same map objects
 * to a new RussianBetInfo, and RussianBetRequest wraps the result for sending.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RussianBetInfo implements Serializable {
    private static final long serialVersionUID = -7907704857346493093L;
    @SerializedName("gid")
    private int gameId = 3;
    @SerializedName("d")
    private Map<String, Integer> dCoinCountMap;
    @SerializedName("c")
    private Map<String, Integer> color;
    @SerializedName("r")
    private Map<String, Integer> shuttle;

    public RussianBetInfo(int gameId, Map<String, Integer> color, Map<String, Integer> shuttle, Map<String, Integer> dCoinCountMap) {
        this.gameId = gameId;
        this.color = color;
        this.shuttle = shuttle;
        this.dCoinCountMap = dCoinCountMap;
    }

    public int getGameId() {
        return gameId;
    }

    public Map<String, Integer> getColor() {
        return color;
    }

    public Map<String, Integer> getShuttle() {
        return shuttle;
    }

    public Map<String, Integer> getdCoinCountMap() {
        return dCoinCountMap;
    }


    public static class Builder {
        private Map<String, Integer> colorContent = new HashMap<>();
        private Map<String, Integer> shuttle = new HashMap<>();
        private Map<String, Integer> dCoinCountMap = new HashMap<>();
        private int gameId;

        /**
         * The maps are passed by reference, not copied. A setColorContent or setShuttle call after
         * build also changes the built object.
         */
        public RussianBetInfo build() {
            return new RussianBetInfo(gameId, colorContent, shuttle, dCoinCountMap);
        }

        public Builder setGameId(int gameId) {
            this.gameId = gameId;
            return this;
        }

        /**
         * Returns void, so it cannot be chained after setGameId. A repeated key replaces the
         * earlier count, because HashMap.put keeps only the latest value.
         */
        public void setColorContent(String key, Integer value) {
            this.colorContent.put(key, value);
        }

        public void setShuttle(String key, Integer value) {
            this.shuttle.put(key, value);
        }

        /**
         * Replaces the whole map instead of adding to it, so entries put before this call are
         * dropped. A later build uses the map given here.
         */
        public void setdCoinCountMap(Map<String, Integer> dCoinCountMap) {
            this.dCoinCountMap = dCoinCountMap;
        }
    }

}
