/*
 * Holds a page index and an empty flag in public mutable fields.
 */
package com.galvaro.jufun.event;

/**
 * 处理内容为空的时候给的提示
 */

public class ContentEmptyEvent {
    public boolean isEmpty;
    public int pageIndex;

    /**
     * The arguments run pageIndex first and isEmpty second, the reverse of the order the fields
     * are declared in.
     */
    public ContentEmptyEvent(int pageIndex, boolean isEmpty) {
        this.isEmpty = isEmpty;
        this.pageIndex = pageIndex;
    }

}
