/*
 * Holds a user's level state: the current grade, the score within it, whether a higher grade
 * exists, and the score needed to upgrade. Each value is set and read through plain accessors, and
 * the class does no arithmetic between them.
 */
package com.galvaro.jufun.data.lcoal;

/**
 * 用户等级
 */

public class UserLevel {

    // 当前等级
    private int grade;
    // 当前等级积分
    private int score;
    // 是否有下一等级
    private boolean hasNextGrade;
    // 升级需要的积分
    private int upgradeScore;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUpgradeScore(int upgradeScore) {
        this.upgradeScore = upgradeScore;
    }

    public int getUpgradeScore() {
        return upgradeScore;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * This flag is stored separately from upgradeScore; the class does not tie the two together.
     */
    public boolean isHasNextGrade() {
        return hasNextGrade;
    }

    public void setHasNextGrade(boolean hasNextGrade) {
        this.hasNextGrade = hasNextGrade;
    }
}
