/*
 * Adapts a ChatDetailFragment to OnBackPressedListener: lambdaFactory$ wraps the fragment, and
 * each onBack call is delegated to its _lambda$new$0, whose boolean result is returned unchanged.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.listener.OnBackPressedListener;

final class ChatDetailFragment$$Lambda$1 implements OnBackPressedListener {
    /**
     * Strong reference, so while this listener stays registered the fragment stays reachable too.
     */
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$1(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static OnBackPressedListener get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$1(chatDetailFragment);
    }

    public static OnBackPressedListener lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$1(chatDetailFragment);
    }

    @Override
    public boolean onBack() {
        return this.fragment._lambda$new$0();
    }
}
