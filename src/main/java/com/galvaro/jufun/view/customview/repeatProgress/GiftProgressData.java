/*
 * Base data for the bar: the type picks the branch the bar takes in setType, and max and progress
 * are copied into the bar's ProgressBar there.
 */
package com.galvaro.jufun.view.customview.repeatProgress;

/**
 * Description  : 礼物连击或升级 加速连击条 基本信息
 */
public class GiftProgressData {

    private final GiftProgressType type;
    private int max;
    private int progress;

    public GiftProgressData(GiftProgressType type, int max, int progress){
        this.type = type;
        this.max = max;
        this.progress = progress;
    }

    public GiftProgressType getType(){
        return this.type;
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }
}
