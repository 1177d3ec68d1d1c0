/*
 * Carries two follow counters for a user inside a response entity: the outer object holds one
 * UserFollowCountInfo, which in turn holds the two int totals.
 */
package com.galvaro.jufun.common.data;

import com.galvaro.jufun.common.request.BaseEntity;

/**
 * @Description: 用户关注“他人”和“我”的总数据
 * @Package com.galvaro.jufun.common.data
 */
public class UserFollowCountResponse extends BaseEntity {

    private UserFollowCountInfo info;

    public UserFollowCountInfo getInfo() {
        return info;
    }

    public void setInfo(UserFollowCountInfo info) {
        this.info = info;
    }

    /**
     * A non-static inner class, so Java code creating one needs an enclosing response, as in
     * response.new UserFollowCountInfo(); both counts read 0 until set.
     */
    public class UserFollowCountInfo{

        private int followMeCount;
        private int myFollowCount;

        public int getFollowMeCount() {
            return followMeCount;
        }

        public void setFollowMeCount(int followMeCount) {
            this.followMeCount = followMeCount;
        }

        public int getMyFollowCount() {
            return myFollowCount;
        }

        public void setMyFollowCount(int myFollowCount) {
            this.myFollowCount = myFollowCount;
        }
    }

}
