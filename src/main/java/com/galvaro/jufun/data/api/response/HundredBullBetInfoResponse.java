/*
 * Holds one bet notice: who placed it, the room and game ids, the bet itself in BetinfoBean, and
 * several coin totals. There are no @SerializedName annotations, so a reflective mapper matches
 * keys to the field names as written, including the underscored from_id and from_nick. getCode
 * turns the stored int into a ResponseCode through ResponseCode.codeValueOf.
 */
package com.galvaro.jufun.data.api.response;

import com.galvaro.jufun.data.api.socket.response.ResponseCode;

import java.io.Serializable;

public class HundredBullBetInfoResponse implements Serializable {

    private static final long serialVersionUID = 7935861296872349863L;

    private BetinfoBean betinfo;
    private int code;
    private int from_id;
    private int gid;
    private String from_nick;
    private int rid;
    /**
     * All coin amounts are stored as longs.
     */
    private long userRoomTableCoins;
    private long tableTotalCoins;
    private long allTableCoins;

    public long getAllTableCoins() {
        return allTableCoins;
    }

    public void setAllTableCoins(long allTableCoins) {
        this.allTableCoins = allTableCoins;
    }

    /**
     * Declared between methods, but it is an ordinary instance field like the ones above.
     */
    private long bankerRemainFiveM;

    public long getBankerRemainFiveM() {
        return bankerRemainFiveM;
    }

    public void setBankerRemainFiveM(long bankerRemainFiveM) {
        this.bankerRemainFiveM = bankerRemainFiveM;
    }

    /**
     * Returns the code mapped through ResponseCode.codeValueOf, not the raw int. There is no
     * setter for code, so only deserialization fills it.
     */
    public ResponseCode getCode() {
        return ResponseCode.codeValueOf(code);
    }

    public long getTableTotalCoins() {
        return tableTotalCoins;
    }

    /**
     * Takes an int and widens it into the long field, so a caller holding a long must narrow it to
     * call this. setUserRoomTableCoins takes an int in the same way.
     */
    public void setTableTotalCoins(int tableTotalCoins) {
        this.tableTotalCoins = tableTotalCoins;
    }

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public long getUserRoomTableCoins() {
        return userRoomTableCoins;
    }

    public void setUserRoomTableCoins(int userRoomTableCoins) {
        this.userRoomTableCoins = userRoomTableCoins;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public BetinfoBean getBetinfo() {
        return betinfo;
    }

    public void setBetinfo(BetinfoBean betinfo) {
        this.betinfo = betinfo;
    }

    public String getFrom_nick() {
        return from_nick;
    }

    public void setFrom_nick(String from_nick) {
        this.from_nick = from_nick;
    }

    /**
     * The bet itself: a stake, a table and a type, all ints that default to 0 when absent.
     */
    public static class BetinfoBean implements Serializable {
        private static final long serialVersionUID = -2887269257839782136L;

        private int stake;
        private int table;
        private int type;

        public int getStake() {
            return stake;
        }

        public void setStake(int stake) {
            this.stake = stake;
        }

        public int getTable() {
            return table;
        }

        public void setTable(int table) {
            this.table = table;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
