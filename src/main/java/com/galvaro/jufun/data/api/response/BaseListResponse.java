/*
 * Gson envelope with a result code, a message and a list under data.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.DataClient;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope whose data is a list of T.
 */
public class BaseListResponse<T> implements Serializable {
    private static final long serialVersionUID = 2412465302816378195L;

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<T> listData;

    /**
     * Converts the raw int through DataClient.Code.codeNumOf on every call, so callers compare
     * enum values, not numbers.
     */
    public DataClient.Code getCode() {
        return DataClient.Code.codeNumOf(code);
    }

    public String getMessage() {
        return message;
    }

    /**
     * The value is null when the response has no data key.
     */
    public List<T> getListData() {
        return listData;
    }
}
