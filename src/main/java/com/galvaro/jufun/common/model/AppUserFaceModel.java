/*
 * Wraps a list of AppUserInfo as body; unlike its sibling wrappers, it does not extend BaseModel.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class AppUserFaceModel {
    private List<AppUserInfo> body;
    public List<AppUserInfo> getBody() {
        return body;
    }

    public void setBody(List<AppUserInfo> body) {
        this.body = body;
    }

}
