/*
 * Gson fills the invitation template from the key content. The text is returned as received, and
 * no placeholders are filled here.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Invitation text template.
 */
public class InviteResponse implements Serializable {
    private static final long serialVersionUID = 4409316227924835715L;

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

}
