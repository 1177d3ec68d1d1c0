/*
 * Holds a single nickname in a package-private field with no annotation, so a reflective mapper
 * matches it by the name nickName.
 */
package com.galvaro.jufun.data.api.response;

import java.io.Serializable;

public class HundredUpBankerResponse implements Serializable {
    String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
