/*
 * Holds a parsed user-profile response whose fields Gson fills from the snake_case JSON keys named
 * in each annotation, with a plain setter and getter per field. The nested QQSex enum turns the
 * response's gender text into the app's Gender value. Only ret and is_lost are read as ints. Every
 * other value, including levels and VIP flags, stays a String exactly as sent, so any numeric or
 * boolean use needs parsing by the caller.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QQUserInfoResponse implements Serializable {

    private static final long serialVersionUID = -6822279877889306355L;

    /**
     * ret and is_lost are primitive ints, so when their keys are absent Gson leaves them at 0
     * rather than null.
     */
    @SerializedName("ret")
    private int ret;
    @SerializedName("msg")
    private String msg;
    @SerializedName("is_lost")
    private int isLost;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("gender")
    private String gender;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    /**
     * Six image URL variants are each kept under their exact JSON key; nothing in this class
     * chooses between them.
     */
    @SerializedName("figureurl")
    private String figureUrl;
    @SerializedName("figureurl_1")
    private String figureurl1;
    @SerializedName("figureurl_2")
    private String figureurl2;
    @SerializedName("figureurl_qq_1")
    private String figureurlQq1;
    @SerializedName("figureurl_qq_2")
    private String figureurlQq2;
    @SerializedName("is_yellow_vip")
    private String isYellowVip;
    @SerializedName("vip")
    private String vip;
    @SerializedName("yellow_vip_level")
    private String yellowVipLevel;
    @SerializedName("level")
    private String level;
    @SerializedName("is_yellow_year_vip")
    private String isYellowYearVip;

    public void setIsYellowYearVip(String isYellowYearVip) {
        this.isYellowYearVip = isYellowYearVip;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setFigureurlQq1(String figureurlQq1) {
        this.figureurlQq1 = figureurlQq1;
    }

    public void setFigureurlQq2(String figureurlQq2) {
        this.figureurlQq2 = figureurlQq2;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setYellowVipLevel(String yellowVipLevel) {
        this.yellowVipLevel = yellowVipLevel;
    }

    public void setIsLost(int isLost) {
        this.isLost = isLost;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFigureurl1(String figureurl1) {
        this.figureurl1 = figureurl1;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setFigureurl2(String figureurl2) {
        this.figureurl2 = figureurl2;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setIsYellowVip(String isYellowVip) {
        this.isYellowVip = isYellowVip;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }



    public void setFigureUrl(String figureUrl) {
        this.figureUrl = figureUrl;
    }

    public String getIsYellowYearVip() {
        return isYellowYearVip;
    }

    public int getRet() {
        return ret;
    }

    public String getFigureurlQq1() {
        return figureurlQq1;
    }

    public String getFigureurlQq2() {
        return figureurlQq2;
    }



    public String getNickname() {
        return nickname;
    }

    public String getYellowVipLevel() {
        return yellowVipLevel;
    }

    public int getIsLost() {
        return isLost;
    }

    public String getMsg() {
        return msg;
    }



    public String getCity() {
        return city;
    }

    public String getFigureurl1() {
        return figureurl1;
    }

    public String getVip() {
        return vip;
    }

    public String getLevel() {
        return level;
    }

    public String getFigureurl2() {
        return figureurl2;
    }

    public String getProvince() {
        return province;
    }

    public String getIsYellowVip() {
        return isYellowVip;
    }

    public String getGender() {
        return gender;
    }

    public String getFigureUrl() {
        return figureUrl;
    }





    /**
     * Each constant pairs the exact gender text found in the response with a Gender value, so a
     * lookup on that text yields both the constant and its Gender.
     */
    public enum QQSex{
        MALE("男", Gender.MALE),
        FEMALE("女",Gender.FEMALE),
        OTHER("未知",Gender.OTHER);
        public String text;
        public Gender gender;
        QQSex(String text, Gender gender) {
            this.text = text;
            this.gender = gender;
        }
        /**
         * Overwrites the text of a shared enum constant and returns it; because constants are
         * singletons, every other use and every later lookup sees the new text.
         */
        private QQSex setCode(String text) {
            this.text = text;
            return this;
        }
        /**
         * Streams the constants in declaration order and returns the first whose text equals the
         * argument with exact, case-sensitive String.equals. A null argument or an unmatched value
         * such as "x" finds nothing, so OTHER is returned after setCode sets its text to "未知". The
         * result is therefore never null.
         */
        public static QQSex contentValueOf(String text) {
            return Stream.of(QQSex.values()).filter(r -> r.text.equals(text))
                    .findFirst().orElseGet(() -> OTHER.setCode("未知"));
        }
    }
}
