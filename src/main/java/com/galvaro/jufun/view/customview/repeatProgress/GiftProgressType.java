package com.galvaro.jufun.view.customview.repeatProgress;

/**
 * Description  : 礼物进度条 类型
 */
public enum GiftProgressType {

    /**
     * setType casts REPEAT to RepeatGiftProgressData and LEAVE_UPDATE to LevelGiftProgressData.
     */
    REPEAT,             // 加速连击条
    LEAVE_UPDATE        // 升级进度条
}
