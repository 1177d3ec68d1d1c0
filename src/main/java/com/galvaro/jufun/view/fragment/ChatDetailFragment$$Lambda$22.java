/*
 * Receives x and y positions from an EmojiLayout through PositionCallback and passes them to
 * ChatDetailFragment._lambda$addListener$22.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.EmojiLayout;

final class ChatDetailFragment$$Lambda$22 implements EmojiLayout.PositionCallback {
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$22(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static EmojiLayout.PositionCallback get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$22(chatDetailFragment);
    }

    public static EmojiLayout.PositionCallback lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$22(chatDetailFragment);
    }

    @Override
    public void callback(float x, float y) {
        // Both floats are forwarded as-is; no rounding, clamping or coordinate conversion is
        // applied in this class.
        this.fragment._lambda$addListener$22(x, y);
    }
}
