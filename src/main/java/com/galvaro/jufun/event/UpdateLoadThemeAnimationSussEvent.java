/*
 * Delivers a LiveTheme together with a list of Bitmaps, both fixed at construction.
 */
package com.galvaro.jufun.event;

import android.graphics.Bitmap;

import com.galvaro.jufun.data.api.response.LiveTheme;

import java.util.List;

/**
 * 当动画加载完成时产生此事件
 */
public class UpdateLoadThemeAnimationSussEvent {

    public UpdateLoadThemeAnimationSussEvent(LiveTheme liveTheme, List<Bitmap> animationBitmaps) {
        this.liveTheme = liveTheme;
        this.animationBitmaps = animationBitmaps;
    }

    private final LiveTheme liveTheme;
    /**
     * The list reference is stored as passed, so later changes to it by the sender remain visible
     * through getAnimationBitmaps.
     */
    private final List<Bitmap> animationBitmaps;

    public List<Bitmap> getAnimationBitmaps() {
        return animationBitmaps;
    }

    public LiveTheme getLiveTheme() {
        return liveTheme;
    }
}
