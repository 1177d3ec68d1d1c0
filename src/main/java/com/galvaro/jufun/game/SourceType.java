/*
 * Tells how a resource path is located, as the comment on each constant describes.
 */
package com.galvaro.jufun.game;

public enum SourceType {
    /**
     * res相对路径
     */
    RES,
    /**
     * asset相对路径
     */
    ASSETS,
    /**
     * 绝对路径
     */
    FILE
}
