/*
 * Holds one withdrawal record, filled either by Gson from JSON or through the five-argument
 * constructor, and builds a RealmWithdrawDetail from the same five values.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmWithdrawDetail;

import java.io.Serializable;

public class WithdrawDetail implements Serializable {
    private static final long serialVersionUID = -4955974528517593017L;

    @SerializedName("id")
    private int id;

    @SerializedName("userId")
    private int userId;

    /**
     * The JSON key withdrawNum is read into money, so the server's name and the getter and setter
     * names differ.
     */
    @SerializedName("withdrawNum")
    private int money;

    @SerializedName("blueDiamond")
    private int blueDiamond;

    @SerializedName("createTime")
    private long createTime;

    /**
     * Gives an all-zero record that Gson or the setters fill in later.
     */
    public WithdrawDetail() {
    }

    public WithdrawDetail(int id, int userId, int money, int blueDiamond, long createTime) {
        this.id = id;
        this.userId = userId;
        this.money = money;
        this.blueDiamond = blueDiamond;
        this.createTime = createTime;
    }

    /**
     * 提现详情记录ID
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 用户ID
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * 提现金额
     */
    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    /**
     * 消耗蓝钻
     */
    public int getBlueDiamond() {
        return blueDiamond;
    }

    public void setBlueDiamond(int blueDiamond) {
        this.blueDiamond = blueDiamond;
    }

    /**
     * 创建时间
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Creates a new RealmWithdrawDetail on every call, passing the current field values in the
     * same order as this class's own constructor; setter calls made afterwards do not change what
     * was passed.
     */
    public RealmWithdrawDetail getRealmData() {
        return new RealmWithdrawDetail(id, userId, money, blueDiamond, createTime);
    }
}
