/*
 * Lists two platforms with integer codes and looks a constant up by its code.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

/**
 * 系统名 枚举类型
 */
public enum SystemType {
    IOS(1),
    ANDROID(2);

    private int code;

    private SystemType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * 判断对应的code编码枚举是否存在
     *
     * @param codeNum code编码
     * @return 枚举
     */
    public static SystemType codeNumOf(int codeNum) {
        // Scans values() in declaration order. codeNumOf(2) gives ANDROID, while an unmatched code
        // such as 0 gives null, so callers must check the result.
        return Stream.of(values()).filter(t -> t.code == codeNum).findFirst().orElseGet(() -> null);
    }
}
