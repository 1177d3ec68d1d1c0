/*
 * Builds third-party login requests for QQ, Weibo and WeChat through one static factory per
 * platform. Every factory passes through the private constructor and sets thirdType to its
 * platform. Fields that the platform does not use are set to null or 0. After construction only
 * avatar can change; every other value is final and read back through getters.
 */
package com.galvaro.jufun.data.api.request;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Gender;

/**
 * Third-party login: the account's open id, name, avatar and gender as the platform reports them.
 * weiboV is 1 for a verified Weibo account, whose verification text goes in attestation.
 */
public class ThirdLoginRequest {
    /**
     * Holds the platform's user id, not an access token: the QQ and WeChat factories pass openId
     * and the Weibo factory passes uid.
     */
    private final String thirdToken;
    private final String name;
    private String avatar;
    private final DataClient.ThirdType thirdType;
    private final Gender gender;
    private final String wxUnionId;
    private final int weiboV;
    private final String attestation;

    /**
     * The constructor is private, so every instance comes from a factory, and thirdType always
     * matches the fields that were filled.
     */
    private ThirdLoginRequest(String thirdToken, String name, String avatar, DataClient.ThirdType thirdType, Gender gender,
                              String wxUnionId, int weiboV, String attestation) {
        this.thirdToken = thirdToken;
        this.name = name;
        this.avatar = avatar;
        this.thirdType = thirdType;
        this.gender = gender;
        this.wxUnionId = wxUnionId;
        this.weiboV = weiboV;
        this.attestation = attestation;
    }

    public static ThirdLoginRequest getQQLoginRequest(String openId, String name, String avatar, Gender gender) {
        // QQ has no union id and no verification, so wxUnionId and attestation are null and weiboV
        // is 0.
        return new ThirdLoginRequest(openId, name, avatar, DataClient.ThirdType.QQ, gender, null, 0, null);
    }

    public static ThirdLoginRequest getWeiboLoginRequest(String uid, String name, String avatar, Gender gender,
                                                         boolean verified, String verifiedReason) {
        // verified becomes 1 or 0. verifiedReason is stored as given even when verified is false,
        // so (false, "x") gives weiboV 0 with attestation "x".
        return new ThirdLoginRequest(uid, name, avatar, DataClient.ThirdType.WEIBO, gender, null, verified ? 1 : 0, verifiedReason);
    }

    public static ThirdLoginRequest getWechatLoginRequest(String openId, String name, String avatar, String unionId, Gender gender) {
        // Only this factory fills wxUnionId; weiboV stays 0 and attestation stays null.
        return new ThirdLoginRequest(openId, name, avatar, DataClient.ThirdType.WECHAT, gender, unionId, 0, null);
    }

    public String getThirdToken() {
        return thirdToken;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * This is the only setter, so avatar can be replaced after construction.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public DataClient.ThirdType getThirdType() {
        return thirdType;
    }

    public Gender getGender() {
        return gender;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public int getWeiboV() {
        return weiboV;
    }

    public String getAttestation() {
        return attestation;
    }
}
