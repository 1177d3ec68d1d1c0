/*
 * Click listener combining a ChatDetailFragment with a Bundle fixed at creation; each click calls
 * _lambda$addListener$18 with that bundle and the clicked view.
 */
package com.galvaro.jufun.view.fragment;

import android.os.Bundle;
import android.view.View;

final class ChatDetailFragment$$Lambda$19 implements View.OnClickListener {
    private final ChatDetailFragment fragment;
    /**
     * Holds the reference passed to the factory; this class makes no copy, so mutations to the
     * Bundle elsewhere are visible on click.
     */
    private final Bundle bundle;

    private ChatDetailFragment$$Lambda$19(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        this.fragment = chatDetailFragment;
        this.bundle = bundle;
    }

    private static View.OnClickListener get$Lambda(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        return new ChatDetailFragment$$Lambda$19(chatDetailFragment, bundle);
    }

    public static View.OnClickListener lambdaFactory$(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        return new ChatDetailFragment$$Lambda$19(chatDetailFragment, bundle);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$addListener$18(this.bundle, view);
    }
}
