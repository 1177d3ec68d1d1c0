/*
 * Relays every click on the attached view to ChatDetailFragment._lambda$addListener$17's sibling
 * _lambda$addListener$16, passing the view and capturing nothing besides the fragment.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

final class ChatDetailFragment$$Lambda$17 implements View.OnClickListener {
    /**
     * Sole captured state; final and assigned once in the constructor.
     */
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$17(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static View.OnClickListener get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$17(chatDetailFragment);
    }

    public static View.OnClickListener lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$17(chatDetailFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$addListener$16(view);
    }
}
