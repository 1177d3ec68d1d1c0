/*
 * Comment entry of a past live session. Because content is typed Object, Gson keeps whatever JSON
 * shape arrives as a map, list, string, number or boolean. toString appends the parent's id and
 * time fields.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

public class HisLiveCommentData extends HisLiveData {

    private static final long serialVersionUID = 3093057859583413751L;


    @SerializedName("content")
    private Object content;


    public Object getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "HisLiveCommentData{" +
                "content=" + content +
                '}' + super.toString();
    }
}
