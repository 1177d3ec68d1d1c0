/*
 * Holds one marker for the repeat bar: the fraction of the bar's width where it sits (0.5 means
 * mid-bar) and its icon's resource id, both fixed at construction.
 */
package com.galvaro.jufun.view.customview.repeatProgress;

/**
 * Description  : 礼物连击或升级 加速连击条 信息
 */
public class GiftLevelSpecialType {

    private final float progressProportion;
    private final int iconResId;

    public GiftLevelSpecialType(float progressProportion, int iconResId){
        this.progressProportion = progressProportion;
        this.iconResId = iconResId;
    }

    public float getProgressProportion(){
        return this.progressProportion;
    }

    public int getIconResId(){
        return this.iconResId;
    }

}
