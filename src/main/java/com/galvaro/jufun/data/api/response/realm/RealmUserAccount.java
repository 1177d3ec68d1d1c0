/*
 * Holds one account row as a Realm-persisted object: the currency balances, running totals, charm
 * score, grade and income figures declared below, keyed by id. It carries no logic. Values arrive
 * either through the full constructor or one field at a time through the setters, and
 * RealmUserDetailInfo links to it as a nested object. Realm builds its schema from these fields,
 * so renaming a field or changing its type changes the stored table and needs a schema migration.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmUserAccount extends RealmObject {
    //裸钻
    private int diamondCurrNum;
    //总绑钻
    private int blueDiamondCurrNum;
    //总裸钻
    private int diamondHisAllNum;
    //金币当前
    private long gameCoinCurrNum;
    //累积绑钻
    private int blueDiamondHisAllNum;
    //累积金币
    private long gameCoinHisAllNum;
    //魅力
    private int score;
    //等级
    private int grade;
    //等级百分比
    private int gradeRate;
    //累积收益
    private int allIncome;
    //今日收益
    private int todayWithdrawIncome;
    //可提取收益
    private int withdrawIncome;
    //提现绑钻
    private int todayWithdrawBlueDiamond;
    //已提取收益
    private int haveWithdrawIncom;
    /**
     * Realm rejects a second object with the same id on a plain copyToRealm, while
     * copyToRealmOrUpdate uses this key to overwrite the existing row. So id, not userId, decides
     * which stored account is replaced.
     */
    @PrimaryKey
    private int id;//用户account主键;
    private int userId; //用户userId;
    private long createTime;//创建时间
    private long updateTime;//更新时间
    /**
     * This class has no setter for this field, so only the full constructor assigns it. A managed
     * copy reports whatever value was stored.
     */
    private long handselPropsDiamondt;//赠送

    /**
     * Realm's annotation processor requires a public no-argument constructor, so this must stay
     * even though it sets nothing. Every numeric field then starts at 0.
     */
    public RealmUserAccount() {
    }

    /**
     * Arguments are positional and nearly all int or long, so a call with two values swapped still
     * compiles. Follow this parameter order, which differs from the field order: gameCoinCurrNum
     * comes before diamondHisAllNum here but after it in the declarations.
     */
    public RealmUserAccount(int id, int userId, int diamondCurrNum, int blueDiamondCurrNum, long gameCoinCurrNum, int diamondHisAllNum, int blueDiamondHisAllNum, long gameCoinHisAllNum, int score, int grade, long createTime, long updateTime, long handselPropsDiamondt, int gradeRate, int allIncome, int todayWithdrawIncome, int withdrawIncome, int todayWithdrawBlueDiamond, int haveWithdrawIncom) {
        this.id = id;
        this.userId = userId;
        this.diamondCurrNum = diamondCurrNum;
        this.blueDiamondCurrNum = blueDiamondCurrNum;
        this.diamondHisAllNum = diamondHisAllNum;
        this.gameCoinCurrNum = gameCoinCurrNum;
        this.blueDiamondHisAllNum = blueDiamondHisAllNum;
        this.gameCoinHisAllNum = gameCoinHisAllNum;
        this.score = score;
        this.grade = grade;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.handselPropsDiamondt = handselPropsDiamondt;
        this.gradeRate = gradeRate;
        this.allIncome = allIncome;
        this.todayWithdrawIncome = todayWithdrawIncome;
        this.withdrawIncome = withdrawIncome;
        this.todayWithdrawBlueDiamond = todayWithdrawBlueDiamond;
        this.haveWithdrawIncom = haveWithdrawIncom;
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

    public int getDiamondCurrNum() {
        return diamondCurrNum;
    }

    /**
     * On an object already managed by Realm, this and every other setter must run inside a write
     * transaction or Realm throws IllegalStateException. On an unmanaged copy it only changes the
     * Java field.
     */
    public void setBlueDiamondCurrNum(int blueDiamondCurrNum) {
        this.blueDiamondCurrNum = blueDiamondCurrNum;
    }

    public void setGameCoinCurrNum(long gameCoinCurrNum) {
        this.gameCoinCurrNum = gameCoinCurrNum;
    }

    public void setBlueDiamondHisAllNum(int blueDiamondHisAllNum) {
        this.blueDiamondHisAllNum = blueDiamondHisAllNum;
    }

    public void setGameCoinHisAllNum(long gameCoinHisAllNum) {
        this.gameCoinHisAllNum = gameCoinHisAllNum;
    }

    public int getBlueDiamondCurrNum() {
        return blueDiamondCurrNum;
    }

    public long getGameCoinCurrNum() {
        return gameCoinCurrNum;
    }

    public int getBlueDiamondHisAllNum() {
        return blueDiamondHisAllNum;
    }

    public long getGameCoinHisAllNum() {
        return gameCoinHisAllNum;
    }

    public void setDiamondCurrNum(int diamondCurrNum) {
        this.diamondCurrNum = diamondCurrNum;
    }

    public int getDiamondHisAllNum() {
        return diamondHisAllNum;
    }

    public void setDiamondHisAllNum(int diamondHisAllNum) {
        this.diamondHisAllNum = diamondHisAllNum;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getHandselPropsDiamondt() {
        return handselPropsDiamondt;
    }

    public int getGradeRate() {
        return gradeRate;
    }

    public void setGradeRate(int gradeRate) {
        this.gradeRate = gradeRate;
    }

    public int getAllIncome() {
        return allIncome;
    }

    public void setAllIncome(int allIncome) {
        this.allIncome = allIncome;
    }

    public int getTodayWithdrawIncome() {
        return todayWithdrawIncome;
    }

    public void setTodayWithdrawIncome(int todayWithdrawIncome) {
        this.todayWithdrawIncome = todayWithdrawIncome;
    }

    public int getWithdrawIncome() {
        return withdrawIncome;
    }

    public void setWithdrawIncome(int withdrawIncome) {
        this.withdrawIncome = withdrawIncome;
    }

    public int getTodayWithdrawBlueDiamond() {
        return todayWithdrawBlueDiamond;
    }

    public void setTodayWithdrawBlueDiamond(int todayWithdrawBlueDiamond) {
        this.todayWithdrawBlueDiamond = todayWithdrawBlueDiamond;
    }

    public int getHaveWithdrawIncom() {
        return haveWithdrawIncom;
    }

    public void setHaveWithdrawIncom(int haveWithdrawIncom) {
        this.haveWithdrawIncom = haveWithdrawIncom;
    }
}
