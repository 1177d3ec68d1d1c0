/*
 * Extends the ping request with a "net" value. The base class supplies "t", "ir" and "isOwner", so
 * Gson writes all four keys.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PalpitateByteRequest extends PalpitateRequest implements Serializable {
    private static final long serialVersionUID = -5163570715726732347L;
    @SerializedName("net")
    public int net;

    public PalpitateByteRequest(int ir, int net, int isOwner) {
        super(ir, isOwner);
        this.net = net;
    }
}
