/*
 * Wraps a single privacy-page address returned by the server.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrivacyData implements Serializable {
    private static final long serialVersionUID = 2635400088529307010L;

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    /**
     * The JSON key is "url", but it is stored as privacyUrl; renaming the field keeps the binding
     * because the annotation holds the key.
     */
    @SerializedName("url")
    private String privacyUrl;
}
