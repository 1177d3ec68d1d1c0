/*
 * Gson fills this generic envelope from a JSON reply with the keys code, message and data. Callers
 * read the status through getCode, which passes the raw integer to DataClient.Code.codeNumOf on
 * each call, and read the payload through getData.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.DataClient;

import java.io.Serializable;

/**
 * Response envelope whose data is a single object of type T.
 */
public class BaseSingleResponse<T> implements Serializable {
    private static final long serialVersionUID = -4286270839216043352L;

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public DataClient.Code getCode() {
        // The raw number is kept as an int so Gson can parse it directly. No enum value is cached,
        // so every call converts it again.
        return DataClient.Code.codeNumOf(code);
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
