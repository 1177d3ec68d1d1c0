package com.galvaro.jufun.common.model;

public class AppVersionModel extends BaseModel {
    /**
     * Response wrapper holding one AppBaseVersion. body is null until set.
     */
    AppBaseVersion body;

    public AppBaseVersion getBody() {
        return body;
    }

    public void setBody(AppBaseVersion body) {
        this.body = body;
    }
}
