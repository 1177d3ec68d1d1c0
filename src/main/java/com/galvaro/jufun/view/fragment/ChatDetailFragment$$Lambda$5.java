/*
 * Forwards a click on a view to ChatDetailFragment._lambda$addListener$4 and passes the clicked
 * view. The fragment is captured by lambdaFactory$.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

final class ChatDetailFragment$$Lambda$5 implements View.OnClickListener {
    private final ChatDetailFragment arg$1;

    private ChatDetailFragment$$Lambda$5(ChatDetailFragment chatDetailFragment) {
        this.arg$1 = chatDetailFragment;
    }

    private static View.OnClickListener get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$5(chatDetailFragment);
    }

    public static View.OnClickListener lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$5(chatDetailFragment);
    }

    /**
     * The view argument is handed over as received and is not checked for null.
     */
    @Override
    public void onClick(View view) {
        this.arg$1._lambda$addListener$4(view);
    }
}
