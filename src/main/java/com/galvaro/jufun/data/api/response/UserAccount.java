/*
 * Holds one user's account figures (diamond, blue-diamond and game-coin balances and totals,
 * score, grade, create and update times, income and withdrawal amounts), filled by Gson from the
 * JSON keys given in @SerializedName. It converts to and from RealmUserAccount for local storage.
 * The constructor, getRealmData and realmValueOf all pass the same nineteen values by position in
 * one shared order, so any added or reordered field must change all three together. Only grade,
 * score, game coins and diamond balance have setters; the other fields have none.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmUserAccount;

import java.io.Serializable;

public class UserAccount implements Serializable {
	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -6492323841206551934L;
	/**
	 * Gson matches JSON keys by these annotation strings, not by the Java field names, so renaming
	 * a field is safe but editing a string breaks the mapping.
	 */
	@SerializedName("id")
	private int id;
	@SerializedName("userId")
	private int userId;
	@SerializedName("diamondCurrNum")
	private int diamondCurrNum;
	@SerializedName("blueDiamondCurrNum")
	private int blueDiamondCurrNum;
	@SerializedName("gameCoinCurrNum")
	private long gameCoinCurrNum;
	@SerializedName("diamondHisAllNum")
	private int diamondHisAllNum;
	@SerializedName("blueDiamondHisAllNum")
	private int blueDiamondHisAllNum;
	@SerializedName("gameCoinHisAllNum")
	private long gameCoinHisAllNum;
	@SerializedName("score")
	private int score;
	@SerializedName("grade")
	private int grade;
	@SerializedName("createTime")
	private long createTime;
	@SerializedName("updateTime")
	private long updateTime;
	@SerializedName("handselPropsDiamond")
	private long handselPropsDiamond;
	@SerializedName("gradeRate")
	private int gradeRate;//用户距升级经验值
	@SerializedName("allIncome")
	private int allIncome;//用户从接入平台到现在的总收入
	@SerializedName("todayWithdrawIncome")
	private int todayWithdrawIncome;//	 今天提现申请的游戏币金额
	@SerializedName("withdrawIncome")
	private int withdrawIncome;//	可提现游戏币
	@SerializedName("todayWithdrawBlueDiamond")
	private int todayWithdrawBlueDiamond;//	今天提现申请的礼物点数
	@SerializedName("haveWithdrawIncom")
    private int haveWithdrawIncom;//	已经提现的游戏币

	/**
	 * Parameter order must match the argument order in getRealmData and realmValueOf; most
	 * parameters are int or long, so swapping two of the same type still compiles but silently
	 * stores values in the wrong fields.
	 */
	public UserAccount(int id, int userId, int diamondCurrNum, int blueDiamondCurrNum, long gameCoinCurrNum,
					   int diamondHisAllNum, int blueDiamondHisAllNum, long gameCoinHisAllNum, int score, int grade,
					   long createTime, long updateTime, long handselPropsDiamond, int gradeRate, int allIncome,
					   int todayWithdrawIncome, int withdrawIncome, int todayWithdrawBlueDiamond,int haveWithdrawIncom) {
		this.id = id;
		this.userId = userId;
		this.diamondCurrNum = diamondCurrNum;
		this.blueDiamondCurrNum = blueDiamondCurrNum;
		this.gameCoinCurrNum = gameCoinCurrNum;
		this.diamondHisAllNum = diamondHisAllNum;
		this.blueDiamondHisAllNum = blueDiamondHisAllNum;
		this.gameCoinHisAllNum = gameCoinHisAllNum;
		this.score = score;
		this.grade = grade;
		this.createTime = createTime;
		this.updateTime = updateTime;
		this.handselPropsDiamond = handselPropsDiamond;
		this.gradeRate = gradeRate;
		this.allIncome = allIncome;
		this.todayWithdrawIncome = todayWithdrawIncome;
		this.withdrawIncome = withdrawIncome;
		this.todayWithdrawBlueDiamond = todayWithdrawBlueDiamond;
		this.haveWithdrawIncom=haveWithdrawIncom;
 	}

	public int getId() {
		return id;
	}

	public int getUserId() {
		return userId;
	}

	public int getDiamondCurrNum() {
		return diamondCurrNum;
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

	public int getDiamondHisAllNum() {
		return diamondHisAllNum;
	}

	public int getScore() {
		return score;
	}

	/**
	 * Clamps a negative stored grade to zero (-1 reads as 0, 3 reads as 3); getRealmData and
	 * toString use the raw field, so a negative grade is still persisted and logged as negative.
	 */
	public int getGrade() {
 		return grade<0?0:grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public long getCreateTime() {
		return createTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public long getHandselPropsDiamond() {
		return handselPropsDiamond;
	}

	public int getGradeRate() {
		return gradeRate;
	}

    public int getAllIncome() {
        return allIncome;
    }

    public int getTodayWithdrawIncome() {
        return todayWithdrawIncome;
    }

    public int getWithdrawIncome() {
        return withdrawIncome;
    }

    public int getTodayWithdrawBlueDiamond() {
        return todayWithdrawBlueDiamond;
    }

    public int getHaveWithdrawIncom() {
        return haveWithdrawIncom;
    }

	/**
	 * Together with setDiamondCurrNum and setScore, lets a caller update balances in place without
	 * rebuilding the object.
	 */
	public void setGameCoinCurrNum(long gameCoinCurrNum) {
		this.gameCoinCurrNum = gameCoinCurrNum;
	}

	public void setDiamondCurrNum(int diamondCurrNum) {
		this.diamondCurrNum = diamondCurrNum;
	}

	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * Builds a new RealmUserAccount on each call, copying every field in constructor order; grade
	 * is passed unclamped, unlike getGrade.
	 */
	public RealmUserAccount getRealmData(){
		return new RealmUserAccount(id, userId, diamondCurrNum, blueDiamondCurrNum, gameCoinCurrNum,
				diamondHisAllNum, blueDiamondHisAllNum, gameCoinHisAllNum, score, grade, createTime, updateTime,
				handselPropsDiamond, gradeRate, allIncome, todayWithdrawIncome, withdrawIncome, todayWithdrawBlueDiamond, haveWithdrawIncom);
	}

	/**
	 * Returns null for a null input instead of throwing, so callers holding an optional stored
	 * account can pass it straight through; otherwise reads each getter back into the constructor
	 * in the same order getRealmData wrote them.
	 */
	public static UserAccount realmValueOf(RealmUserAccount realmUserAccount){
		return (realmUserAccount == null) ? null : new UserAccount(
	realmUserAccount.getId(),
	realmUserAccount.getUserId(),
	realmUserAccount.getDiamondCurrNum(),
	realmUserAccount.getBlueDiamondCurrNum(),
	realmUserAccount.getGameCoinCurrNum(),
	realmUserAccount.getDiamondHisAllNum(),
	realmUserAccount.getBlueDiamondHisAllNum(),
	realmUserAccount.getGameCoinHisAllNum(),
	realmUserAccount.getScore(),
	realmUserAccount.getGrade(),
	realmUserAccount.getCreateTime(),
	realmUserAccount.getUpdateTime(),
	realmUserAccount.getHandselPropsDiamondt(),
	realmUserAccount.getGradeRate(),
	realmUserAccount.getAllIncome(),
	realmUserAccount.getTodayWithdrawIncome(),
	realmUserAccount.getWithdrawIncome(),
	realmUserAccount.getTodayWithdrawBlueDiamond(),
	realmUserAccount.getHaveWithdrawIncom());	}


	/**
	 * Prints only the first thirteen fields; gradeRate and the income and withdrawal fields do not
	 * appear in log output.
	 */
	@Override
	public String toString() {
		return "UserAccount{" +
				"id=" + id +
				", userId=" + userId +
				", diamondCurrNum=" + diamondCurrNum +
				", blueDiamondCurrNum=" + blueDiamondCurrNum +
				", gameCoinCurrNum=" + gameCoinCurrNum +
				", diamondHisAllNum=" + diamondHisAllNum +
				", blueDiamondHisAllNum=" + blueDiamondHisAllNum +
				", gameCoinHisAllNum=" + gameCoinHisAllNum +
				", score=" + score +
				", grade=" + grade +
				", createTime=" + createTime +
				", updateTime=" + updateTime +
				", handselPropsDiamond=" + handselPropsDiamond +
				'}';
	}
}
