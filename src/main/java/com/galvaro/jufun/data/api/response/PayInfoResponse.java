/*
 * Carries a payment-order reply that Gson fills from JSON, binding each private field to the key
 * given in its @SerializedName. The class has getters only and no setters, so its values are set
 * when the reply is deserialized and are read-only to callers afterwards.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayInfoResponse implements Serializable {
    /**
     * Fixed so that Java-serialized instances stay readable while the field set remains
     * compatible.
     */
    private static final long serialVersionUID = -7106580968630722605L;

    @SerializedName("sign")
    private String sign;
    /**
     * Held as a long, so large millisecond-style numbers fit; an absent key leaves it at 0.
     */
    @SerializedName("currentTime")
    private long currentTime;
    @SerializedName("tradeType")
    private String tradeType;
    @SerializedName("returnCode")
    private String returnCode;
    @SerializedName("appId")
    private String appId;

    public String getSign() {
        return sign;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getAppId() {
        return appId;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    /**
     * Declared after the getters; placement does not matter, because Gson matches fields by the
     * annotated name rather than by position.
     */
    @SerializedName("returnMsg")
    private String returnMsg;
    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("nonceStr")
    private String nonceStr;
    @SerializedName("mchId")
    private String mchId;
    @SerializedName("prepayId")
    private String prepayId;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    @SerializedName("outTradeNo")
    private String outTradeNo;
}
