/*
 * Holds the coin amounts of one dice bet and computes their total. Five single amounts (d, s, da,
 * x, bz) are nullable Integers, and two maps (zh, ds) hold amounts keyed by string; the
 * SerializedName keys are the JSON names. The nested Builder collects any subset of these and
 * hands them to the constructor, and the getters turn each absent single amount into 0 so
 * getAllBetCoin can add them without null checks. DiceBetRequest wraps an instance under the
 * betinfo key.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class DiceBetInfo implements Serializable {
    private static final long serialVersionUID = -8516591346929943560L;

    /**
     * Fixed at 1 for every instance and sent under gid; neither the constructor nor the builder
     * can change it.
     */
    @SerializedName("gid")
    private final int gameId = 1;

    /**
     * Each single amount may be null, meaning nothing was placed on it; the getters below report
     * null as 0.
     */
    @SerializedName("d")
    private final Integer danShuCoinCount;
    @SerializedName("s")
    private final Integer shuangShuCoinCount;
    @SerializedName("da")
    private final Integer daCoinCount;
    @SerializedName("x")
    private final Integer xiaoCoinCount;
    @SerializedName("bz")
    private final Integer baoZiCoinCount;

    /**
     * Maps a string key to a coin amount; either map may be null, and the constructor stores the
     * caller's map as-is rather than a copy.
     */
    @SerializedName("zh")
    private final Map<String, Integer> zongHeCoinCountMap;
    @SerializedName("ds")
    private final Map<String, Integer> dianShuCoinCountMap;

    public DiceBetInfo(Integer danShuCoinCount, Integer shuangShuCoinCount, Integer daCoinCount,
                       Integer xiaoCoinCount, Integer baoZiCoinCount,
                       Map<String, Integer> zongHeCoinCountMap, Map<String, Integer> dianShuCoinCountMap) {
        this.danShuCoinCount = danShuCoinCount;
        this.shuangShuCoinCount = shuangShuCoinCount;
        this.daCoinCount = daCoinCount;
        this.xiaoCoinCount = xiaoCoinCount;
        this.baoZiCoinCount = baoZiCoinCount;
        this.zongHeCoinCountMap = zongHeCoinCountMap;
        this.dianShuCoinCountMap = dianShuCoinCountMap;
    }

    /**
     * Adds the five single amounts through their getters, so nulls count as 0, then adds the sum
     * of each map's values. A null map is skipped and an empty map contributes 0 through
     * orElseGet. Example: da=10, x=5, zh={"4":2,"5":3}, ds=null gives 10+5+0+0+0+2+3 = 20.
     */
    public int getAllBetCoin() {
        int allCoin = getBaoZiCoinCount() + getXiaoCoinCount()
                + getDaCoinCount() + getDanShuCoinCount() + getShuangShuCoinCount();

        if (zongHeCoinCountMap != null) {
            allCoin += Stream.of(zongHeCoinCountMap)
                    .map(Map.Entry::getValue)
                    .reduce((p1, p2) -> p1 + p2)
                    .orElseGet(() -> 0);
        }

        if (dianShuCoinCountMap != null) {
            allCoin += Stream.of(dianShuCoinCountMap)
                    .map(Map.Entry::getValue)
                    .reduce((p1, p2) -> p1 + p2)
                    .orElseGet(() -> 0);
        }

        return allCoin;
    }

    public int getGameId() {
        return gameId;
    }

    /**
     * Unboxes with a default of 0; the other four single-amount getters follow the same rule.
     */
    public int getDanShuCoinCount() {
        return danShuCoinCount == null ? 0 : danShuCoinCount;
    }

    public int getShuangShuCoinCount() {
        return shuangShuCoinCount == null ? 0 : shuangShuCoinCount;
    }

    public int getDaCoinCount() {
        return daCoinCount == null ? 0 : daCoinCount;
    }

    public int getXiaoCoinCount() {
        return xiaoCoinCount == null ? 0 : xiaoCoinCount;
    }

    public int getBaoZiCoinCount() {
        return baoZiCoinCount == null ? 0 : baoZiCoinCount;
    }

    /**
     * Returns the stored map, possibly null, with no 0 default like the single amounts.
     */
    public Map<String, Integer> getZongHeCoinCountMap() {
        return zongHeCoinCountMap;
    }

    public Map<String, Integer> getDianShuCoinCountMap() {
        return dianShuCoinCountMap;
    }

    /**
     * Fields left unset stay null and reach the instance as null, which the getters read as 0.
     * Each setter returns this for chaining, and calling build more than once gives instances that
     * share the same map references.
     */
    public static class Builder {
        private Integer danShuCoinCount;
        private Integer shuangShuCoinCount;
        private Integer daCoinCount;
        private Integer xiaoCoinCount;
        private Integer baoZiCoinCount;

        private Map<String, Integer> zongHeCoinCountMap;
        private Map<String, Integer> dianShuCoinCountMap;

        public Builder setDanShuCoinCount(Integer danShuCoinCount) {
            this.danShuCoinCount = danShuCoinCount;
            return this;
        }

        public Builder setShuangShuCoinCount(Integer shuangShuCoinCount) {
            this.shuangShuCoinCount = shuangShuCoinCount;
            return this;
        }

        public Builder setDaCoinCount(Integer daCoinCount) {
            this.daCoinCount = daCoinCount;
            return this;
        }

        public Builder setXiaoCoinCount(Integer xiaoCoinCount) {
            this.xiaoCoinCount = xiaoCoinCount;
            return this;
        }

        public Builder setBaoZiCoinCount(Integer baoZiCoinCount) {
            this.baoZiCoinCount = baoZiCoinCount;
            return this;
        }

        public Builder setZongHeCoinCountMap(Map<String, Integer> zongHeCoinCountMap) {
            this.zongHeCoinCountMap = zongHeCoinCountMap;
            return this;
        }

        public Builder setDianShuCoinCountMap(Map<String, Integer> dianShuCoinCountMap) {
            this.dianShuCoinCountMap = dianShuCoinCountMap;
            return this;
        }

        public DiceBetInfo build() {
            return new DiceBetInfo(this.danShuCoinCount, this.shuangShuCoinCount, this.daCoinCount,
                    this.xiaoCoinCount, this.baoZiCoinCount, this.zongHeCoinCountMap, this.dianShuCoinCountMap);
        }
    }
}
