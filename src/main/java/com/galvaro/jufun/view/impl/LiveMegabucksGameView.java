package com.galvaro.jufun.view.impl;

import android.app.Activity;

import com.galvaro.jufun.data.api.response.LuckyFruitBigPrize;

/**
 * Slot game view. getContext is typed as Activity rather than Context, and no finish is declared.
 * executeMsg and removeMsg refer to a task by the same msgType id. The two run methods take their
 * duration as a long delayTime.
 */
public interface LiveMegabucksGameView extends MvpView{

    /**
     * 上下开始跑马
     * */
    void startRunning();


    /**
     * 重来
     * @param multi          置为默认倍率
     * */
    void reSetBetMultiple(int multi);



    /**
     * 设置用户总金币
     * @param userCoins      用户总金币
     * */

    void setUserAllCoins( long userCoins);

    /**
     * 展示赢币数
     * @param winCoins          用户赚币
     * */
    void setWinCoins(long winCoins);

    /**
     * 向上的跑马灯
     * @param delayTime          时间
     * */
    void rightLuckRun(long delayTime);


    /**
     * 向下的跑马灯
     * @param delayTime          动画的时间
     * */
    void leftLuckRun(long delayTime);


    /**
     * 展示大奖
    * */
    void showBigPrize(LuckyFruitBigPrize luckyFruitBigPrize);


    /**
     * 拉霸大奖
     * */
    void playBigWinAnim();

    /**
     * 刷新UI
     * @param newUIHeight                  游戏界面的新高度
     * */
    void refreshGameUI(int newUIHeight);


    /**
     * 执行任务、
     * @param msgType       任务ID
     * @param delayMillis          传入延迟时间
     * */
    void executeMsg(int msgType,long delayMillis);


    /**
     * 移除任务、
     *
     * @param msgType       任务ID
     * */
    void removeMsg(int msgType);


    /**
     * 获取context
     * */
    Activity getContext();
}
