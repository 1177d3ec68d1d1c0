/*
 * View.OnClickListener that forwards each click and its view to the fragment's
 * _lambda$addListener$17, keeping the fragment as its only field.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

final class ChatDetailFragment$$Lambda$18 implements View.OnClickListener {
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$18(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static View.OnClickListener get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$18(chatDetailFragment);
    }

    public static View.OnClickListener lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$18(chatDetailFragment);
    }

    @Override
    public void onClick(View view) {
        // No work happens here; what a click does depends on _lambda$addListener$17 in the
        // fragment.
        this.fragment._lambda$addListener$17(view);
    }
}
