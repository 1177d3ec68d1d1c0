/*
 * Prop entry of a past live session. Unlike comments and effects, its content is parsed by Gson
 * into the socket-layer PropsResponse type, so its fields can be read directly.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.response.PropsResponse;

public class HisLivePropData extends HisLiveData {

    private static final long serialVersionUID = 3093057859583413751L;


    @SerializedName("content")
    private PropsResponse content;

    public PropsResponse getContent() {
        return content;
    }

}
