/*
 * Standalone Serializable holder, not a SocketBaseResponse subclass, for gift display data: a
 * type, user and owner avatars, a subImageURL address and the lists desc and countNum. Each field
 * has a getter and a setter, so code can fill one without JSON.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoveGiftResponse implements Serializable {

    private static final long serialVersionUID = 3503689236915715667L;
    @SerializedName("type")
    private  int type;
    @SerializedName("userAvatar")
    private String userAvatar;
    @SerializedName("ownerAvatar")
    private String ownerAvatar;
    /**
     * Nothing here checks the sizes of desc and countNum against each other; a JSON null inside
     * countNum stays null, and unboxing that element throws NullPointerException.
     */
    @SerializedName("desc")
    private List<String> desc;
    @SerializedName("subImageURL")
    private String subImageURL;
    @SerializedName("countNum")
    private List<Integer> countNum;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public List<String> getDesc() {
        return desc;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getDesc.
     */
    public void setDesc(List<String> des) {
        desc = des;
    }

    public String getSubImageURL() {
        return subImageURL;
    }

    public void setSubImageURL(String subImageURL) {
        this.subImageURL = subImageURL;
    }

    public List<Integer> getCountNum() {
        return countNum;
    }

    public void setCountNum(List<Integer> countNum) {
        this.countNum = countNum;
    }
}
