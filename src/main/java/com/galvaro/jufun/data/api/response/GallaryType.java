/*
 * Pairs each album photo type with a fixed integer code read through getCode.
 */
package com.galvaro.jufun.data.api.response;

/**
 * 相册照片类型
 */
public enum GallaryType {
    AVATAR(1);

    private final int code;

    GallaryType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
