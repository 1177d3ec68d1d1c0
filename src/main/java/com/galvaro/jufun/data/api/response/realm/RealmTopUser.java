/*
 * Stores one ranked-user entry in a Realm database and turns it back into the TopUser response
 * type. Values come in through the all-field constructor or the setters and are kept under the
 * string key localId. getTopUser then copies them into a new TopUser and leaves localId behind.
 * The int constants name the values 0 through 6 for a ranking category: fans, and gifts to me or
 * to others per week, month or year.
 */
package com.galvaro.jufun.data.api.response.realm;

import com.galvaro.jufun.data.api.response.TopUser;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmTopUser extends RealmObject {
    /**
     * Realm keeps at most one stored object per primary-key value, so two entries with the same
     * localId cannot both be stored; this key stays on the local side and getTopUser does not pass
     * it on.
     */
    @PrimaryKey
    private String localId;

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

    private int topUserType;

    private int grade;

    private int vip;

    public static final int FANS = 0;

    public static final int GIFT_TO_ME_WEEK = 1;

    public static final int GIFT_TO_ME_MONTH = 2;

    public static final int GIFT_TO_ME_YEAR = 3;

    public static final int GIFT_TO_OTHER_WEEK = 4;

    public static final int GIFT_TO_OTHER_MONTH = 5;

    public static final int GIFT_TO_OTHER_YEAR = 6;


    /**
     * Realm needs a public no-argument constructor to create managed instances; fields left unset
     * keep the Java defaults, 0 for numbers and null for strings.
     */
    public RealmTopUser() {
        super();
    }

    /**
     * Sets every field, including localId, straight from its arguments; nothing is checked, so a
     * null localId or any int for type or topUserType is stored as given.
     */
    public RealmTopUser(String localId, int id, int userId, int type, long createTime, long count, int sortNum, long allCount, String nickName, String avatar, String address, String description, int lastSortNum, int topUserType, int grade, int vip) {
        super();
        this.localId = localId;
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
        this.topUserType = topUserType;
        this.grade = grade;
        this.vip = vip;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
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

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public long getAllCount() {
        return allCount;
    }

    public void setAllCount(long allCount) {
        this.allCount = allCount;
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

    public int getTopUserType() {
        return topUserType;
    }

    public void setTopUserType(int topUserType) {
        this.topUserType = topUserType;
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
     * Passes fourteen values to TopUser by position, so their order must follow that constructor's
     * parameter list; swapping two of one type, such as sortNum and lastSortNum or count and
     * allCount, would still compile but mix the values.
     */
    public TopUser getTopUser() {
        TopUser topUser = new TopUser(getId(),
                getUserId(),
                getType(),
                getCreateTime(),
                getCount(),
                getSortNum(),
                getAllCount(),
                getNickName(),
                getAvatar(),
                getAddress(),
                getDescription(),
                getLastSortNum(),
                getGrade(),
                getVip());
        // topUserType is not among the constructor arguments, so it is copied by a setter
        // afterwards; without this line the returned TopUser would not carry this entry's
        // topUserType.
        topUser.setTopUserType(getTopUserType());
        return topUser;
    }

}
