/*
 * Decodes a WeChat user profile reply, including its error fields, into read-only values with
 * Gson, and toString renders them as text. getSex returns the raw int, which the nested WeChatSex
 * enum maps to a constant pairing that code with a Gender.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WeChatUserInfoResponse implements Serializable {
    private static final long serialVersionUID = 650617654587146609L;

    @SerializedName("openid")
    private String openId;

    @SerializedName("nickname")
    private String nickName;

    /**
     * Stays 0 when the JSON lacks the sex key, and codeNumOf maps 0 to OTHER.
     */
    @SerializedName("sex")
    private int sex;

    @SerializedName("language")
    private String language;

    @SerializedName("province")
    private String province;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("headimgurl")
    private String headImgurl;

    @SerializedName("privilege")
    private List<String> privilege;

    @SerializedName("unionid")
    private String unionid;

    @SerializedName("errcode")
    private int errCode;

    @SerializedName("errmsg")
    private String errMsg;

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getLanguage() {
        return language;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadImgurl() {
        return headImgurl;
    }

    public List<String> getPrivilege() {
        return privilege;
    }

    public String getUnionid() {
        return unionid;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    @Override
    public String toString() {
        return "WeChatUserInfoResponse{" +
                "openId='" + openId + '\'' +
                ", nickName=" + nickName +
                ", sex=" + sex +
                ", language='" + language + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", headImgurl='" + headImgurl + '\'' +
                ", privilege=" + privilege +
                ", unionid='" + unionid + '\'' +
                ", errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }

    public enum WeChatSex {
        MALE(1, Gender.MALE),
        FEMALE(2, Gender.FEMALE),
        OTHER(0, Gender.OTHER);

        /**
         * Both fields are public and non-final, so the code held by a constant can change at run
         * time, as setCode does below.
         */
        public int code;
        public Gender gender;

        WeChatSex(int code, Gender gender) {
            this.code = code;
            this.gender = gender;
        }

        /**
         * Overwrites the code on this shared constant and returns that same constant, which lets
         * codeNumOf chain the call in one expression.
         */
        private WeChatSex setCode(int code) {
            this.code = code;
            return this;
        }

        /**
         * Scans the constants in declaration order and returns the first one whose code equals
         * codeNum; if none matches, OTHER takes codeNum as its code and is returned. For example,
         * codeNumOf(2) gives FEMALE, while codeNumOf(5) sets OTHER.code to 5 and returns OTHER,
         * and OTHER.code keeps reading 5 until another unmatched number replaces it.
         */
        public static WeChatSex codeNumOf(int codeNum) {
            return Stream.of(values()).filter(sex -> sex.code == codeNum).findFirst().orElseGet(() -> OTHER.setCode(codeNum));
        }
    }

}
