package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Continuous-gift configuration entry: a repeat count (max) and its position (pos) on the repeat
 * progress bar.
 */
public class PropsContinousConfigItem implements Serializable {
    private static final long serialVersionUID = -2987295721022614439L;

    @SerializedName("pos")
    private float pos;

    @SerializedName("max")
    private int max;

    public float getPos() {
        return pos;
    }

    public int getMax() {
        return max;
    }
}
