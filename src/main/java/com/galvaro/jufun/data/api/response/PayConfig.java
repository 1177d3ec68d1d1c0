package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Whether a pay channel ("weixin", "zhifubao") is open: status 1 means open.
 */
public class PayConfig implements Serializable {
    private static final long serialVersionUID = -2650031911757344797L;

    @SerializedName("name")
    public String name;

    @SerializedName("status")
    public int status;
}
