/*
 * Holds one ranking-list user as read from JSON: ids, gift counts, ranks, profile text, grade and
 * vip level. Instances come from Gson, the fourteen-argument constructor or the nested Builder,
 * and none of these sets topUserType, so it stays 0 until setTopUserType is called.
 * getReamlTopUser turns a user into a RealmTopUser for local storage. It takes the stored ranking
 * type from a TopFansFragment.TopFragmentType argument rather than from topUserType, and keys the
 * record by user and type.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmTopUser;
import com.galvaro.jufun.view.fragment.TopFansFragment;

import java.io.Serializable;

/**
 * 首页---排行榜首页---前三名用户信息
 */
public class TopUser implements Serializable {

    private static final long serialVersionUID = 5424015724834965741L;
    @SerializedName("id")
    private int id;

    @SerializedName("userId")
    private int userId;

    @SerializedName("type")
    private int type;

    @SerializedName("createTime")
    private long createTime;

    // 这个是首页排行榜用户的礼物贡献值
    @SerializedName("count")
    private long count;

    @SerializedName("sortNum")
    private int sortNum;

    @SerializedName("allCount")
    private long allCount;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("address")
    private String address;

    @SerializedName("description")
    private String description;

    @SerializedName("lastSortNum")
    private int lastSortNum;

    @SerializedName("grade")
    private int grade;

    @SerializedName("vip")
    private int vip;

    /**
     * 排行榜用户类型 0：雨石榜 1：一星期对我送礼 2：一月对我送礼 3：一年对我送礼
     * 4:一周送给他人 5：一月送给他人，6:一年送给他人
     */
    private int topUserType;

    /**
     * Takes every field in declaration order except topUserType, which is left at 0.
     * Builder.createTopUser passes its values positionally in this exact order, so any change to
     * the parameter order must be mirrored there.
     */
    public TopUser(int id, int userId, int type, long createTime, long count, int sortNum, long allCount, String nickName, String avatar, String address, String description, int lastSortNum, int grade, int vip) {
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.createTime = createTime;
        this.count = count;
        this.sortNum = sortNum;
        this.allCount = allCount;
        this.nickName = nickName;
        this.avatar = avatar;
        this.address = address;
        this.description = description;
        this.lastSortNum = lastSortNum;
        this.grade = grade;
        this.vip = vip;
    }

    /**
     * Only setTopUserType, or a JSON key literally named topUserType, changes this value.
     * getReamlTopUser ignores it and derives the type from its own argument instead.
     */
    public int getTopUserType() {
        return topUserType;
    }

    public void setTopUserType(int topUserType) {
        this.topUserType = topUserType;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getAllCount() {
        return allCount;
    }

    public void setAllCount(long allCount) {
        this.allCount = allCount;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLastSortNum() {
        return lastSortNum;
    }

    public void setLastSortNum(int lastSortNum) {
        this.lastSortNum = lastSortNum;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * 得到realm的排行榜用户信息
     */
    public RealmTopUser getReamlTopUser(TopUser topUser, TopFansFragment.TopFragmentType topFragmentType) {
        // Reads every field from the topUser argument, not from this instance, so
        // a.getReamlTopUser(b, type) converts b and never touches a.
        RealmTopUser realmTopUser = new RealmTopUser();
        // Reads private fields directly instead of through getters, which Java allows because the
        // argument is of the same class.
        realmTopUser.setId(topUser.id);
        realmTopUser.setUserId(topUser.userId);
        realmTopUser.setType(topUser.type);
        realmTopUser.setCreateTime(topUser.createTime);
        realmTopUser.setCount(topUser.count);
        realmTopUser.setSortNum(topUser.sortNum);
        realmTopUser.setAllCount(topUser.allCount);
        realmTopUser.setNickName(topUser.nickName);
        realmTopUser.setAddress(topUser.address);
        realmTopUser.setAvatar(topUser.avatar);
        realmTopUser.setDescription(topUser.description);
        realmTopUser.setLastSortNum(topUser.lastSortNum);
        realmTopUser.setGrade(topUser.grade);
        realmTopUser.setVip(topUser.vip);
        // Uses the same 0 to 6 numbering as the topUserType field: FANS is 0, the three GIFT_TO_ME
        // periods are 1 to 3 and the GIFT_TO_OTHER periods are 4 to 6. A null topFragmentType
        // makes this switch throw NullPointerException. The default branch sets nothing, so the
        // record keeps whatever type RealmTopUser starts with.
        switch (topFragmentType) {
            case FANS:
                realmTopUser.setTopUserType(0);
                break;
            case GIFT_TO_ME_WEEK:
                realmTopUser.setTopUserType(1);
                break;
            case GIFT_TO_ME_MONTH:
                realmTopUser.setTopUserType(2);
                break;
            case GIFT_TO_ME_YEAR:
                realmTopUser.setTopUserType(3);
                break;
            case GIFT_TO_OTHER_WEEK:
                realmTopUser.setTopUserType(4);
                break;
            case GIFT_TO_OTHER_MONTH:
                realmTopUser.setTopUserType(5);
                break;
            case GIFT_TO_OTHER_YEAR:
                realmTopUser.setTopUserType(6);
                break;
            default:
                break;
        }
        // Runs after the switch so the key includes the chosen type. For example, userId 1024 on
        // GIFT_TO_ME_MONTH gives "1024*2", so one user yields a different key on each board.
        realmTopUser.setLocalId(realmTopUser.getUserId() + "*" + realmTopUser.getTopUserType());
        return realmTopUser;
    }

    /**
     * Collects the same fourteen values as the constructor through chained setters, each returning
     * this; any value never set stays 0 or null. There is no topUserType setter, so built users
     * always start with type 0.
     */
    public static class Builder {
        private int id;
        private int userId;
        private int type;
        private long createTime;
        private long count;
        private int sortNum;
        private long allCount;
        private String nickName;
        private String avatar;
        private String address;
        private String description;
        private int lastSortNum;
        private int grade;
        private int vip;

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder setCount(long count) {
            this.count = count;
            return this;
        }

        public Builder setSortNum(int sortNum) {
            this.sortNum = sortNum;
            return this;
        }

        public Builder setAllCount(long allCount) {
            this.allCount = allCount;
            return this;
        }

        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setLastSortNum(int lastSortNum) {
            this.lastSortNum = lastSortNum;
            return this;
        }

        public Builder setGrade(int grade) {
            this.grade = grade;
            return this;
        }

        public Builder setVip(int vip) {
            this.vip = vip;
            return this;
        }

        /**
         * Creates a new TopUser on each call from the current values. One builder can therefore
         * produce several users, and later setter calls do not affect users already created.
         */
        public TopUser createTopUser() {
            return new TopUser(id, userId, type, createTime, count, sortNum, allCount, nickName, avatar, address, description, lastSortNum, grade, vip);
        }
    }
}
