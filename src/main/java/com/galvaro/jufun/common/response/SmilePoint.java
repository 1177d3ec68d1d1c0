/*
 * Serializable pair of a smile count and an index.
 */
package com.galvaro.jufun.common.response;

import java.io.Serializable;

public class SmilePoint implements Serializable{
    /**
     * The field name is capitalised, so the setter can assign it without this, because the
     * parameter differs only in case.
     */
    private int SmileCount;
    private int index;

    public int getSmileCount() {
        return SmileCount;
    }

    public void setSmileCount(int smileCount) {
        SmileCount = smileCount;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
