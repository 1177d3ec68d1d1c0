/*
 * Socket reply that extends SocketBaseResponse with one int, read from the c key and exposed as a
 * minimum level.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class ChangeLiveCommentLevelRestrictionSussResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 7432747131423769916L;


    @SerializedName("c")
    protected int minLevel;


    public int getMinLevel() {
        return minLevel;
    }
}
