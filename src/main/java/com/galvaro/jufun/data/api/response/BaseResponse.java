package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.DataClient;

import java.io.Serializable;
import java.util.Map;

/**
 * Response envelope whose data is an object read as a map from key to value. The numeric code is
 * read through DataClient.Code.codeNumOf.
 */
public class BaseResponse<T> implements Serializable {
    private static final long serialVersionUID = 6061536574375512781L;

    @SerializedName("code")
    protected int code;

    @SerializedName("message")
    protected String message;

    @SerializedName("data")
    protected Map<String, T> data;

    public DataClient.Code getCode() {
        return DataClient.Code.codeNumOf(code);
    }

    public String getMessage() {
        return message;
    }

    public Map<String, T> getData() {
        return data;
    }
}
