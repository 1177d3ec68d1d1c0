package com.galvaro.jufun.view;

/**
 * Kind of a TextItem, matching its three height setters.
 */
public enum TextItemType {
    TEXT, CHINESE_TEXT, BITMAP
}
