/*
 * Derives a user's level progress from the cached user detail and the grade table, where each
 * grade has a level number and a cumulative needCount. getLevel looks for the entry one level
 * above the user's grade and takes the score gap from the entry before it. getUserGradeByScore
 * maps a score to an index in the level-sorted list. getUpgradeProgressByScore measures how far a
 * score is past its grade's threshold.
 */
package com.galvaro.jufun.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.UserGrade;
import com.galvaro.jufun.data.lcoal.UserLevel;
import com.galvaro.jufun.data.sp.Config;

import java.util.Collections;
import java.util.List;

public class LevelUtils {

    @Nullable
    public static UserLevel getLevel() {
        UserLevel userLevel = null;
        UserDetailInfo userDetailInfo = Config.getUserDetail();
        if (userDetailInfo != null) {
            int score = userDetailInfo.getUserAccount().getScore();
            int leven = userDetailInfo.getUserAccount().getGrade();
            List<UserGrade> list = KratosApplication.getUserGrades();
            if (list != null) {
                int minuScore = 0;
                int hasNextGrade = -1;
                // The list is sorted in place, so the shared grade list stays reordered. The
                // comparator never returns 0.
                Collections.sort(list, (lhs, rhs) -> lhs.level < rhs.level ? -1 : 1);// sort by level, ascending
                for (int i = 0; i < list.size(); i++) {
                    UserGrade grade = list.get(i);
                    // With needCounts 0, 100, 250 for levels 1, 2, 3 and user grade 2, index 2
                    // matches and the upgrade score is 250 - 100 = 150.
                    if (grade.level == leven + 1) {
                        hasNextGrade = i;
                        // The first entry has no predecessor, so its whole needCount is the gap.
                        if (i == 0) {
                            minuScore = grade.needCount;
                        } else {
                            minuScore = grade.needCount - list.get(i - 1).needCount;
                        }
                        break;
                    }
                }
                userLevel = new UserLevel();
                userLevel.setGrade(leven);
                userLevel.setScore(score);
                userLevel.setUpgradeScore(minuScore);
                // True when the next grade is found at any index. "Not found" gives false.
                userLevel.setHasNextGrade(hasNextGrade != -1);
            }
        }

        return userLevel;
    }

    /**
     * Returns a list index, not the level field. With needCounts 0, 100, 250, score 150 returns 2
     * and score 100 returns 1. Score 300 runs past the end and falls back to the last index where
     * needCount <= score, which is 2. A null or empty list gives 0.
     */
    public static int getUserGradeByScore(int score) {
        int result = 0;
        List<UserGrade> list = Config.getUserGradeList();
        if (list != null) {
            Collections.sort(list, (lhs, rhs) -> lhs.level < rhs.level ? -1 : 1);// sort by level, ascending
            int level = 0;
            for (int i = 0; i < list.size(); i++) {
                UserGrade grade = list.get(i);
                if (grade.needCount <= score) {
                    level = i;
                }
                if (grade.needCount >= score) {
                    return i;
                }
            }
            // A level of 0 equals the default result, so skipping it changes nothing.
            if (level != 0) {
                result = level;
            }
        }
        return result;
    }

    /**
     * A grade of 0 means the stored user grade is used. The list is not sorted here, so the first
     * entry with a matching level wins. No match, or no user detail, gives 0.
     */
    public static int getUpgradeProgressByScore(int score, int grade) {
        int currentGrade = 0;
        if (grade == 0) {
            UserDetailInfo userDetailInfo = Config.getUserDetail();
            if (userDetailInfo != null) {
                currentGrade = userDetailInfo.getUserAccount().getGrade();
            }
        } else {
            currentGrade = grade;
        }
        List<UserGrade> list = Config.getUserGradeList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                UserGrade tempGrade = list.get(i);
                if (tempGrade.level == currentGrade) {
                    // For example, score 180 at a grade whose needCount is 100 returns 80.
                    return score - tempGrade.needCount;
                }
            }
        }
        return 0;
    }

    /**
     * logoUrl holds comma-separated URLs. Returns null when no level matches or the matching
     * logoUrl is empty.
     */
    public static String[] seekLevelTopUrl(int level) {
        List<UserGrade> gradeList = KratosApplication.getUserGrades();
        if (gradeList != null) {
            for (UserGrade userGrade : gradeList) {
                if (userGrade.level == level) {
                    if (!TextUtils.isEmpty(userGrade.logoUrl)) {
                        return userGrade.logoUrl.split(",");
                    }
                }
            }
        }
        return null;
    }

}
