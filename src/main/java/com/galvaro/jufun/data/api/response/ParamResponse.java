/*
 * Carries a single string from the JSON key xywParam, readable and settable through one getter and
 * setter.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParamResponse implements Serializable {

    @SerializedName("xywParam")
    private String xywParam;

    public String getXywParam() {
        return xywParam;
    }

    public void setXywParam(String xywParam) {
        this.xywParam = xywParam;
    }
}
