/*
 * Describes one task entry read from JSON: progress as current against max, a name, count, type,
 * status and date, a task number, and description lines with a header. The nested Status and
 * RewardType enums turn raw int codes into constants through their own valueOf(int) lookups, which
 * return null for unknown codes. A position field sits beside the JSON data for callers to set.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.Ignore;

import java.io.Serializable;

public class LiveTaskItem implements Serializable {

    private static final long serialVersionUID = 2089800420768054547L;

    /**
     * Progress values are taken as-is from JSON, so a caller computing a ratio, such as 3 of 5
     * giving 60%, must handle a max of 0 itself.
     */
    @SerializedName("current")
    private int current;
    @SerializedName("max")
    private int max;
    @SerializedName("name")
    private String name;
    @SerializedName("count")
    private int count;
    @SerializedName("type")
    private int type;
    @SerializedName("status")
    private int status;
    @SerializedName("date")
    private String date;
    @SerializedName("taskNo")
    private int taskNo;

    /**
     * Carries Realm's Ignore annotation and no SerializedName; callers fill it through setPosition
     * rather than it coming from a named JSON key.
     */
    @Ignore
    private int position;

    /**
     * Null when "desc" is absent, and getDesc hands back this same array, so a caller's changes to
     * its elements show up here.
     */
    @SerializedName("desc")
    private String[] desc;

    @SerializedName("descHead")
    private String descHead;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(int taskNo) {
        this.taskNo = taskNo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String[] getDesc() {
        return desc;
    }

    public void setDesc(String[] desc) {
        this.desc = desc;
    }

    public String getDescHead() {
        return descHead;
    }

    public void setDescHead(String descHead) {
        this.descHead = descHead;
    }

    public enum Status {
        UNFINISHED(1),
        FINISHED(2),
        RECEIVED(3);

        int code;

        Status(int code) {
            this.code = code;
        }

        /**
         * Overloads the enum's built-in valueOf(String) with an int lookup: codes 1, 2 and 3 map
         * to their constants, and any other, such as 0, returns null, so callers must check.
         */
        public static Status valueOf(int code) {
            Status status = null;
            switch (code) {
                case 1:
                    status = UNFINISHED;
                    break;
                case 2:
                    status = FINISHED;
                    break;
                case 3:
                    status = RECEIVED;
                    break;
            }
            return status;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * EXP has its own typeName, while ISK, GEM and MONEY share a single string, so the name alone
     * does not tell those three apart.
     */
    public enum RewardType {
        EXP(1, "经验"),
        ISK(2, "游戏币"),
        GEM(3, "游戏币"),
        MONEY(4, "游戏币");

        int code;
        String typeName;

        RewardType(int code, String typeName) {
            this.code = code;
            this.typeName = typeName;
        }

        /**
         * Same pattern as Status.valueOf: codes 1 to 4 return EXP, ISK, GEM and MONEY, and
         * anything else, such as 5, returns null.
         */
        public static RewardType valueOf(int code) {
            RewardType type = null;
            switch (code) {
                case 1:
                    type = EXP;
                    break;
                case 2:
                    type = ISK;
                    break;
                case 3:
                    type = GEM;
                    break;
                case 4:
                    type = MONEY;
                    break;
            }
            return type;
        }

        public int getCode() {
            return code;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
