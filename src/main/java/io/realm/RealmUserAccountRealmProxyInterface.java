/*
 * Declares paired realmGet$ and realmSet$ accessors for one user's balance and income record. All
 * getters come first and all setters follow in the same field order, so a new field needs an entry
 * in both runs to keep them in step.
 */
package io.realm;

public interface RealmUserAccountRealmProxyInterface {
    public int realmGet$id();
    public int realmGet$userId();
    public long realmGet$createTime();
    public long realmGet$updateTime();
    /**
     * The game coin current and historical totals, createTime, updateTime and handselPropsDiamondt
     * are long. Every diamond, income and withdraw field is int, so the two groups need separate
     * handling when summed or converted.
     */
    public long realmGet$gameCoinCurrNum();
    public long realmGet$gameCoinHisAllNum();
    public long realmGet$handselPropsDiamondt();
    public int realmGet$diamondCurrNum();
    public int realmGet$diamondHisAllNum();
    public int realmGet$grade();
    public int realmGet$score();
    public int realmGet$gradeRate();
    public int realmGet$allIncome();
    public int realmGet$blueDiamondCurrNum();
    public int realmGet$blueDiamondHisAllNum();
    public int realmGet$todayWithdrawIncome();
    public int realmGet$withdrawIncome();
    public int realmGet$todayWithdrawBlueDiamond();
    public int realmGet$haveWithdrawIncom();
    public void realmSet$id(int value);
    public void realmSet$userId(int value);
    public void realmSet$createTime(long value);
    public void realmSet$updateTime(long value);
    public void realmSet$gameCoinCurrNum(long value);
    public void realmSet$gameCoinHisAllNum(long value);
    public void realmSet$handselPropsDiamondt(long value);
    public void realmSet$diamondCurrNum(int value);
    public void realmSet$diamondHisAllNum(int value);
    public void realmSet$grade(int value);
    public void realmSet$score(int value);
    public void realmSet$gradeRate(int value);
    public void realmSet$allIncome(int value);
    public void realmSet$blueDiamondCurrNum(int value);
    public void realmSet$blueDiamondHisAllNum(int value);
    public void realmSet$todayWithdrawIncome(int value);
    public void realmSet$withdrawIncome(int value);
    public void realmSet$todayWithdrawBlueDiamond(int value);
    public void realmSet$haveWithdrawIncom(int value);
}
