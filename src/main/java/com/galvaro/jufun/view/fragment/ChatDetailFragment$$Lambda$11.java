/*
 * Binds a ChatDetailFragment and a Bundle into a View.OnClickListener; each click calls
 * _lambda$addListener$10 with that bundle first and the clicked view second.
 */
package com.galvaro.jufun.view.fragment;

import android.os.Bundle;
import android.view.View;

final class ChatDetailFragment$$Lambda$11 implements View.OnClickListener {
    private final ChatDetailFragment fragment;
    private final Bundle bundle;

    private ChatDetailFragment$$Lambda$11(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        this.fragment = chatDetailFragment;
        this.bundle = bundle;
    }

    private static View.OnClickListener get$Lambda(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        return new ChatDetailFragment$$Lambda$11(chatDetailFragment, bundle);
    }

    /**
     * Returns a new instance per call, so two listeners built from identical arguments are still
     * distinct objects and compare unequal.
     */
    public static View.OnClickListener lambdaFactory$(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        return new ChatDetailFragment$$Lambda$11(chatDetailFragment, bundle);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$addListener$10(this.bundle, view);
    }
}
