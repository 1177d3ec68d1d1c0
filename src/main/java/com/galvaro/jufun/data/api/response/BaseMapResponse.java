package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.DataClient;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Response envelope whose data maps each key to a list of V, e.g. users grouped by initial.
 */
public class BaseMapResponse<K, V> implements Serializable {
    private static final long serialVersionUID = -3174630180467212574L;

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Map<K, List<V>> data;

    public DataClient.Code getCode() {
        return DataClient.Code.codeNumOf(code);
    }

    public String getMessage() {
        return message;
    }

    public Map<K, List<V>> getData() {
        return data;
    }
}
