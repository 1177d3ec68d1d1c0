/*
 * Wraps a ChatDetailFragment and a Bundle as a View.OnClickListener whose clicks are relayed,
 * bundle then view, to _lambda$addListener$12.
 */
package com.galvaro.jufun.view.fragment;

import android.os.Bundle;
import android.view.View;

final class ChatDetailFragment$$Lambda$13 implements View.OnClickListener {
    private final ChatDetailFragment fragment;
    private final Bundle bundle;

    private ChatDetailFragment$$Lambda$13(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        this.fragment = chatDetailFragment;
        this.bundle = bundle;
    }

    private static View.OnClickListener get$Lambda(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        return new ChatDetailFragment$$Lambda$13(chatDetailFragment, bundle);
    }

    /**
     * Neither argument is checked here; a null fragment would surface only later, as a
     * NullPointerException when the first click arrives.
     */
    public static View.OnClickListener lambdaFactory$(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        return new ChatDetailFragment$$Lambda$13(chatDetailFragment, bundle);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$addListener$12(this.bundle, view);
    }
}
