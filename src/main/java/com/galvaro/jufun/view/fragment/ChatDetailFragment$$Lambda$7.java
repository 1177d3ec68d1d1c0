/*
 * Relays resize callbacks from a ResetRelativeLayout to ChatDetailFragment._lambda$addListener$6,
 * with the fragment captured by lambdaFactory$.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.ResetRelativeLayout;

final class ChatDetailFragment$$Lambda$7 implements ResetRelativeLayout.OnResizeListener {
    private final ChatDetailFragment arg$1;

    private ChatDetailFragment$$Lambda$7(ChatDetailFragment chatDetailFragment) {
        this.arg$1 = chatDetailFragment;
    }

    private static ResetRelativeLayout.OnResizeListener get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$7(chatDetailFragment);
    }

    public static ResetRelativeLayout.OnResizeListener lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$7(chatDetailFragment);
    }

    /**
     * All four ints go through in their original order. Swapping the arguments here would silently
     * change the meaning the fragment method sees.
     */
    @Override
    public void OnResize(int i, int i2, int i3, int i4) {
        this.arg$1._lambda$addListener$6(i, i2, i3, i4);
    }
}
