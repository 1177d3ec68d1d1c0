/*
 * Socket message with no parameters, for which Gson writes only the "t" key holding the
 * LIST_PERMASSIST content.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class ListPermassistRequest implements Serializable {

    private static final long serialVersionUID = -6108467115807577238L;

    @SerializedName("t")
    private final String type = MessageType.LIST_PERMASSIST.getContent();

}
