/*
 * Records one withdrawal as a Realm object keyed by id, holding the user, the money amount, a
 * blueDiamond count and a creation time. It offers a no-argument constructor, a full constructor
 * and plain accessors.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmWithdrawDetail extends RealmObject {
    //用户ID
    private int userId;
    //提取金额
    private int money;
    //提取绑钻
    private int blueDiamond;
    /**
     * Withdrawal rows are told apart by id alone. Two records for the same userId need distinct
     * ids, or copyToRealmOrUpdate will overwrite one with the other.
     */
    @PrimaryKey
    private int id;//主键
    private long createTime;//创建时间

    public RealmWithdrawDetail() {
    }

    public RealmWithdrawDetail(int id, int userId, int money, int blueDiamond, long createTime) {
        this.id = id;
        this.userId = userId;
        this.money = money;
        this.blueDiamond = blueDiamond;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getBlueDiamond() {
        return blueDiamond;
    }

    public void setBlueDiamond(int blueDiamond) {
        this.blueDiamond = blueDiamond;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
