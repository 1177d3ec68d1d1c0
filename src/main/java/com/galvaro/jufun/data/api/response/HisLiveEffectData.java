/*
 * Effect entry of a past live session. As with comments, content is an untyped Object, and with no
 * toString override the HisLiveData version is used.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

public class HisLiveEffectData extends HisLiveData {


    private static final long serialVersionUID = -5587334362952471823L;

    @SerializedName("content")
    private Object content;


    public Object getContent() {
        return content;
    }

}
