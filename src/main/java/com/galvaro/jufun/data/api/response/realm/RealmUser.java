/*
 * Holds a user profile as a Realm model keyed on the int userId. It covers account details,
 * WeChat, Weibo and QQ login data, binding flags, rank values and relationship ids. Objects are
 * made either with the all-field constructor, usually through the nested Builder, or with the
 * no-argument constructor plus setters. Builder collects values through chained setters, and
 * build() hands them all to that constructor in one call, so the two argument lists must stay
 * aligned. clone gives a field-by-field copy of an existing instance.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmUser extends RealmObject implements Cloneable{

    /**
     * userId is the primary key, so Realm stores only one object per id; an unset id defaults to
     * 0, and every user built without setUserId gets that same key.
     */
    @PrimaryKey
    private int userId;

    private String userName;

    private String nickName;

    private String pinyin;

    private String realName;

    private String avatar;

    private String phoneNum;

    private String description;

    private int age;

    //微信登录用户名
    private String weixinName;

    //微信登录用户头像
    private String weixinAvatar;

    //微信登录用户openid
    private String weixinOpenid;

    //微博登录用户名
    private String weiboName;

    //微博登录用户头像
    private String weiboAvatar;

    //微博登录用户openid
    private String weiboOpenid;

    //QQ登录用户名
    private String qqName;

    //QQ登录用户头像
    private String qqAvatar;

    //QQ登录用户openid
    private String qqOpenid;

    private int gender;

    private String address;

    private int bindWeibo;

    private int bindWeixin;

    /**
     * Read through isMine rather than a get-prefixed getter, which is the JavaBeans form for
     * booleans.
     */
    private boolean mine;

    private int vip;

    private int grade;

    private String attestation;

    private int specialFocus;

    private String starSign;

    /**
     * relationId and followId have getters and setters but are in neither the all-field
     * constructor nor the Builder, so objects made those ways hold 0 here until a setter is
     * called.
     */
    private int relationId;

    private int followId;

    private int invited;



    public int getInvited() {
        return invited;
    }

    public void setInvited(int invited) {
        this.invited = invited;
    }

    public String getStarSign() {
        return starSign;
    }

    public void setStarSign(String starSign) {
        this.starSign = starSign;
    }

    public int getSpecialFocus() {
        return specialFocus;
    }

    public void setSpecialFocus(int specialFocus) {
        this.specialFocus = specialFocus;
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

    /**
     * Realm needs this public no-argument constructor to create managed instances; all fields
     * start at their Java defaults.
     */
    public RealmUser() {
        super();
    }

    /**
     * Copies twenty-nine values straight into the fields with no checks, and the superclass
     * constructor runs implicitly. The parameters are positional and many share a type, so the
     * call in Builder.build must list them in exactly this order; otherwise, for example,
     * weixinName and weixinAvatar would trade places without any error.
     */
    public RealmUser(int userId, String userName, String nickName, String pinyin, String realName, String avatar, String phoneNum, String description, int age, String weixinName, String weixinAvatar, String weixinOpenid, String weiboName, String weiboAvatar, String weiboOpenid, String qqName, String qqAvatar, String qqOpenid, int gender, String address, int bindWeibo, int bindWeixin, boolean mine, int vip, int grade, String attestation, int specialFocus, String starSign, int invited) {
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

    public boolean isMine() {
        return mine;
    }

    public int getBindWeibo() {
        return bindWeibo;
    }

    public void setBindWeibo(int bindWeibo) {
        this.bindWeibo = bindWeibo;
    }

    public int getBindWeixin() {
        return bindWeixin;
    }

    public void setBindWeixin(int bindWeixin) {
        this.bindWeixin = bindWeixin;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    /**
     * Returns a shallow copy made by Object.clone, which works because the class implements
     * Cloneable; the copy shares the original's String references, and strings cannot be changed
     * in place. If CloneNotSupportedException is thrown, it is swallowed and null is returned.
     * Callers must cast the Object result to RealmUser.
     */
    @Override
    public Object clone() {
        RealmUser data = null;
        // The copy carries the same primary key userId as the original, so Realm cannot store it
        // next to the original as a separate user.
        try {
            data = (RealmUser)super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return data;
    }

    /**
     * Gathers user values through setters that return this, so calls can be chained, then build()
     * creates the RealmUser in one step. Fields never set keep 0, false or null, and relationId
     * and followId have no setter here at all.
     */
    public static final class Builder {
        private String userName;
        private String nickName;
        private String pinyin;
        private String realName;
        private String avatar;
        private String phoneNum;
        private String description;
        private int age;
        //微信登录用户名
        private String weixinName;
        //微信登录用户头像
        private String weixinAvatar;
        //微信登录用户openid
        private String weixinOpenid;
        //微博登录用户名
        private String weiboName;
        //微博登录用户头像
        private String weiboAvatar;
        //微博登录用户openid
        private String weiboOpenid;
        //QQ登录用户名
        private String qqName;
        //QQ登录用户头像
        private String qqAvatar;
        //QQ登录用户openid
        private String qqOpenid;
        private int gender;
        private String address;
        private int userId;
        private int bindWeibo;
        private int bindWeixin;
        private boolean mine;

        /**
         * vip, grade, attestation, specialFocus, starSign and invited follow the same pattern and
         * are passed to the constructor after mine.
         */
        private int vip;

        private int grade;

        private String attestation;

        private int specialFocus;

        private String starSign;

        private int invited;


        public Builder setInvited(int invited) {
            this.invited = invited;
            return this;
        }

        /**
         * getVip, getGrade and getAttestation let code read back values already put into the
         * builder before build() is called.
         */
        public int getVip() {
            return vip;
        }

        public Builder setVip(int vip) {
            this.vip = vip;
            return this;
        }

        public int getGrade() {
            return grade;
        }

        public Builder setGrade(int grade) {
            this.grade = grade;
            return this;
        }

        public String getAttestation() {
            return attestation;
        }

        /**
         * Returns void, unlike the other setters, so a chain such as new
         * Builder().setVip(1).setAttestation(a).build() does not compile; call it on a builder
         * variable and continue from there.
         */
        public void setAttestation(String attestation) {
            this.attestation = attestation;
        }

        public Builder() {

        }

        public Builder setUserName(String val) {
            userName = val;
            return this;
        }

        public Builder setNickName(String val) {
            nickName = val;
            return this;
        }

        public Builder setPinyin(String val) {
            pinyin = val;
            return this;
        }

        public Builder setRealName(String val) {
            realName = val;
            return this;
        }

        public Builder setAvatar(String val) {
            avatar = val;
            return this;
        }

        public Builder setPhoneNum(String val) {
            phoneNum = val;
            return this;
        }

        public Builder setDescription(String val) {
            description = val;
            return this;
        }

        public Builder setAge(int val) {
            age = val;
            return this;
        }

        public Builder setWeixinName(String val) {
            weixinName = val;
            return this;
        }

        public Builder setWeixinAvatar(String val) {
            weixinAvatar = val;
            return this;
        }

        public Builder setWeixinOpenid(String val) {
            weixinOpenid = val;
            return this;
        }

        public Builder setWeiboName(String val) {
            weiboName = val;
            return this;
        }

        public Builder setWeiboAvatar(String val) {
            weiboAvatar = val;
            return this;
        }

        public Builder setWeiboOpenid(String val) {
            weiboOpenid = val;
            return this;
        }

        public Builder setQqName(String val) {
            qqName = val;
            return this;
        }

        public Builder setQqAvatar(String val) {
            qqAvatar = val;
            return this;
        }

        public Builder setQqOpenid(String val) {
            qqOpenid = val;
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

        /**
         * The id set here becomes the primary key of the built RealmUser; without this call the id
         * is 0.
         */
        public Builder setUserId(int val) {
            userId = val;
            return this;
        }

        public Builder setBindWeibo(int val) {
            bindWeibo = val;
            return this;
        }

        public Builder setBindWeixin(int val) {
            bindWeixin = val;
            return this;
        }

        public Builder setMine(boolean val) {
            mine = val;
            return this;
        }

        public Builder setSpecialFocus(int specialFocus) {
            this.specialFocus = specialFocus;
            return this;
        }

        public Builder setStarSign(String starSign) {
            this.starSign = starSign;
            return this;
        }

        /**
         * Each call makes a new RealmUser from the builder's current values, so one builder can
         * produce several users, and later setter calls do not change users already built. The
         * result is an unmanaged object until it is written to a Realm.
         */
        public RealmUser build() {
            return new RealmUser(userId, userName, nickName, pinyin, realName, avatar, phoneNum, description, age, weixinName, weixinAvatar, weixinOpenid, weiboName, weiboAvatar, weiboOpenid, qqName, qqAvatar, qqOpenid, gender, address, bindWeibo, bindWeixin, mine, vip, grade, attestation, specialFocus, starSign, invited);
        }
    }

}
