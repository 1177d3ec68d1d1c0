/*
 * Holds a user profile that Gson fills from JSON and that converts to and from its Realm form.
 * getRealmData passes twenty-nine fields to the RealmUser constructor, and realmValueOf reads the
 * same twenty-nine back through RealmUser getters into the matching User constructor. relationId,
 * followId and nickDiamond are in neither list, so a round trip through Realm resets them to 0.
 * clone returns a field-by-field copy, and Builder produces a User holding only the nine profile
 * fields it collects.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmUser;

import java.io.Serializable;

/**
 * User profile as the server sends it, the plain counterpart of RealmUser: getRealmData and
 * realmValueOf copy the fields that RealmUser's constructor takes. nickDiamond is not stored in
 * Realm; relationId and followId are set only through their own setters.
 */
public class User implements Serializable, Cloneable {
    /**
     * A fixed serialVersionUID lets Java deserialization of stored User objects survive compatible
     * field additions. Changing it makes older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -5297364409862307451L;

    @SerializedName("userId")
    private int userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("pinyin")
    private String pinyin;

    @SerializedName("realName")
    private String realName;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("phoneNum")
    private String phoneNum;

    @SerializedName("description")
    private String description;

    @SerializedName("age")
    private int age;

    //微信登录用户名
    @SerializedName("weixinName")
    private String weixinName;

    //微信登录用户头像
    @SerializedName("weixinAvatar")
    private String weixinAvatar;

    //微信登录用户openid
    @SerializedName("weixinOpenid")
    private String weixinOpenid;

    //微博登录用户名
    @SerializedName("weiboName")
    private String weiboName;

    //微博登录用户头像
    @SerializedName("weiboAvatar")
    private String weiboAvatar;

    //微博登录用户openid
    @SerializedName("weiboOpenid")
    private String weiboOpenid;

    //QQ登录用户名
    @SerializedName("qqName")
    private String qqName;

    //QQ登录用户头像
    @SerializedName("qqAvatar")
    private String qqAvatar;

    //QQ登录用户openid
    @SerializedName("qqOpenid")
    private String qqOpenid;

    @SerializedName("gender")
    private int gender;

    @SerializedName("address")
    private String address;

    @SerializedName("bindWeibo")
    private int bindWeibo;

    @SerializedName("bindWeixin")
    private int bindWeixin;

    /**
     * mine arrives as a JSON boolean, unlike the int flags bindWeibo and bindWeixin next to it.
     */
    @SerializedName("mine")
    private boolean mine;

    @SerializedName("vip")
    private int vip;

    @SerializedName("grade")
    private int grade;

    @SerializedName("attestation")
    private String attestation;

    @SerializedName("specialFocus")
    private int specialFocus;

    @SerializedName("starSign")
    private String starSign;

    @SerializedName("relationId")
    private int relationId;

    @SerializedName("followId")
    private int followId;

    /**
     * invited belongs to the Realm-backed set and is the last constructor argument, unlike
     * relationId and followId just above.
     */
    @SerializedName("invited")
    private int invited;

    /**
     * Gson fills nickDiamond from the reply, but it has no place in the Realm copy. A User rebuilt
     * by realmValueOf therefore has 0 here.
     */
    @SerializedName("nickDiamond")
    private int nickDiamond;

    /**
     * Gson and Builder.build both start from this constructor, so every field begins at 0, null or
     * false until parsing or the setters fill it.
     */
    public User() {
    }

    /**
     * Takes the twenty-nine Realm-backed fields in the order getRealmData passes them to
     * RealmUser, and realmValueOf calls it in that same order. relationId, followId and
     * nickDiamond stay 0. Many neighbouring arguments share a type, so a swap such as weiboName
     * with weiboAvatar still compiles and silently stores each value in the other's field.
     */
    public User(int userId, String userName, String nickName, String pinyin, String realName, String avatar, String phoneNum, String description, int age, String weixinName, String weixinAvatar, String weixinOpenid, String weiboName, String weiboAvatar, String weiboOpenid, String qqName, String qqAvatar, String qqOpenid, int gender, String address, int bindWeibo, int bindWeixin, boolean mine, int vip, int grade, String attestation, int specialFocus, String starSign, int invited) {
        this.userId = userId;
        this.userName = userName;
        this.nickName = nickName;
        this.pinyin = pinyin;
        this.realName = realName;
        this.avatar = avatar;
        this.phoneNum = phoneNum;
        this.description = description;
        this.age = age;
        this.weixinName = weixinName;
        this.weixinAvatar = weixinAvatar;
        this.weixinOpenid = weixinOpenid;
        this.weiboName = weiboName;
        this.weiboAvatar = weiboAvatar;
        this.weiboOpenid = weiboOpenid;
        this.qqName = qqName;
        this.qqAvatar = qqAvatar;
        this.qqOpenid = qqOpenid;
        this.gender = gender;
        this.address = address;
        this.bindWeibo = bindWeibo;
        this.bindWeixin = bindWeixin;
        this.mine = mine;
        this.vip = vip;
        this.grade = grade;
        this.attestation = attestation;
        this.specialFocus = specialFocus;
        this.starSign = starSign;
        this.invited = invited;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getWeixinAvatar() {
        return weixinAvatar;
    }

    public void setWeixinAvatar(String weixinAvatar) {
        this.weixinAvatar = weixinAvatar;
    }

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    public String getWeiboName() {
        return weiboName;
    }

    public void setWeiboName(String weiboName) {
        this.weiboName = weiboName;
    }

    public String getWeiboAvatar() {
        return weiboAvatar;
    }

    public void setWeiboAvatar(String weiboAvatar) {
        this.weiboAvatar = weiboAvatar;
    }

    public String getWeiboOpenid() {
        return weiboOpenid;
    }

    public void setWeiboOpenid(String weiboOpenid) {
        this.weiboOpenid = weiboOpenid;
    }

    public String getQqName() {
        return qqName;
    }

    public void setQqName(String qqName) {
        this.qqName = qqName;
    }

    public String getQqAvatar() {
        return qqAvatar;
    }

    public void setQqAvatar(String qqAvatar) {
        this.qqAvatar = qqAvatar;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public void setQqOpenid(String qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBindWeibo() {
        return bindWeibo;
    }

    public void setBindWeibo(int bindWeibo) {
        this.bindWeibo = bindWeibo;
    }

    /**
     * Treats only the value 1 as bound, so 0, 2 or -1 all give false. bindWeixin has no matching
     * boolean helper, so callers compare getBindWeixin themselves.
     */
    public boolean isBindWeibo() {
        return bindWeibo == 1;
    }

    public int getBindWeixin() {
        return bindWeixin;
    }

    public void setBindWeixin(int bindWeixin) {
        this.bindWeixin = bindWeixin;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getAttestation() {
        return attestation;
    }

    public void setAttestation(String attestation) {
        this.attestation = attestation;
    }

    public int getSpecialFocus() {
        return specialFocus;
    }

    public void setSpecialFocus(int specialFocus) {
        this.specialFocus = specialFocus;
    }

    public String getStarSign() {
        return starSign;
    }

    public void setStarSign(String starSign) {
        this.starSign = starSign;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public int getFollowId() {
        return followId;
    }

    public void setFollowId(int followId) {
        this.followId = followId;
    }

    public int getInvited() {
        return invited;
    }

    public void setInvited(int invited) {
        this.invited = invited;
    }

    public int getNickDiamond() {
        return nickDiamond;
    }

    public void setNickDiamond(int nickDiamond) {
        this.nickDiamond = nickDiamond;
    }

    /**
     * Builds a new RealmUser on each call from the current field values, leaving out relationId,
     * followId and nickDiamond. The argument order must match the RealmUser constructor, because
     * most arguments are Strings or ints and a swapped pair would still compile.
     */
    public RealmUser getRealmData() {
        return new RealmUser(userId, userName, nickName, pinyin, realName, avatar, phoneNum, description, age, weixinName, weixinAvatar, weixinOpenid, weiboName, weiboAvatar, weiboOpenid, qqName, qqAvatar, qqOpenid, gender, address, bindWeibo, bindWeixin, mine, vip, grade, attestation, specialFocus, starSign, invited);
    }

    /**
     * Reads each RealmUser getter into the matching constructor slot, so a null realmUser throws
     * NullPointerException on the first getter. The result is a plain User object, separate from
     * the RealmUser it was read from, with relationId, followId and nickDiamond at 0.
     */
    public static User realmValueOf(RealmUser realmUser) {
        return new User(realmUser.getUserId(), realmUser.getUserName(), realmUser.getNickName(), realmUser.getPinyin(), realmUser.getRealName(), realmUser.getAvatar(), realmUser.getPhoneNum(), realmUser.getDescription(), realmUser.getAge(), realmUser.getWeixinName(), realmUser.getWeixinAvatar(), realmUser.getWeixinOpenid(), realmUser.getWeiboName(), realmUser.getWeiboAvatar(), realmUser.getWeiboOpenid(), realmUser.getQqName(), realmUser.getQqAvatar(), realmUser.getQqOpenid(), realmUser.getGender(), realmUser.getAddress(), realmUser.getBindWeibo(), realmUser.getBindWeixin(), realmUser.isMine(), realmUser.getVip(), realmUser.getGrade(), realmUser.getAttestation(), realmUser.getSpecialFocus(), realmUser.getStarSign(), realmUser.getInvited());
    }

    /**
     * Narrows the return type to User so callers need no cast. Object.clone copies field by field,
     * and every field is a primitive or an immutable String, so the copy shares no state that can
     * change under it.
     */
    @Override
    public User clone() {
        User data = null;
        try {
            // User implements Cloneable, so super.clone does not throw here and the copy replaces
            // the initial null. The catch exists only because the checked exception must be
            // handled.
            data = (User) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return data;
    }

    /**
     * Collects the fields a profile update sends; build leaves every other field 0, null or false.
     */
    public static final class Builder {
        /**
         * These fields mirror nine User fields. Any that are never set keep Java defaults, such as
         * gender 0 and address null, and build copies them as they are.
         */
        private int userId;
        private String nickName;
        private String avatar;
        private String description;
        private int gender;
        private String address;
        private int vip;
        private int grade;
        private String starSign;

        public Builder() {
        }

        /**
         * Each setter returns this so calls chain, for example new
         * Builder().setUserId(7).setNickName(name).build().
         */
        public Builder setUserId(int val) {
            userId = val;
            return this;
        }

        public Builder setNickName(String val) {
            nickName = val;
            return this;
        }

        public Builder setAvatar(String val) {
            avatar = val;
            return this;
        }

        public Builder setDescription(String val) {
            description = val;
            return this;
        }

        public Builder setGender(int val) {
            gender = val;
            return this;
        }

        public Builder setAddress(String val) {
            address = val;
            return this;
        }

        public Builder setVip(int val) {
            vip = val;
            return this;
        }

        public Builder setGrade(int val) {
            grade = val;
            return this;
        }

        public Builder setStarSign(String val) {
            starSign = val;
            return this;
        }

        /**
         * Creates a new User on every call, so one Builder can produce several independent users.
         * Fields outside the nine, such as userName or phoneNum, stay null, and ints such as age
         * stay 0.
         */
        public User build() {
            User user = new User();
            user.setUserId(userId);
            user.setNickName(nickName);
            user.setAvatar(avatar);
            user.setDescription(description);
            user.setGender(gender);
            user.setAddress(address);
            user.setVip(vip);
            user.setGrade(grade);
            user.setStarSign(starSign);
            return user;
        }
    }
}
