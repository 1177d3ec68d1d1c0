/*
 * Plain mutable holder of an ownerQuit flag, an id string named rid, a status code and the owner's
 * video link. Without SerializedName annotations, any JSON mapping must match these field names
 * exactly, and without a serialVersionUID the stream ID follows the class shape.
 */
package com.galvaro.jufun.data.api.response;

import java.io.Serializable;

public class LiveOwnerLeaveResponse implements Serializable {
    private int ownerQuit;

    private String rid;

    private int code;

    private String ownerVideoUrl;

    public int getOwnerQuit() {
        return ownerQuit;
    }

    public void setOwnerQuit(int ownerQuit) {
        this.ownerQuit = ownerQuit;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }

    public void setOwnerVideoUrl(String ownerVideoUrl) {
        this.ownerVideoUrl = ownerVideoUrl;
    }
}
