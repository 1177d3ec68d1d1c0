/*
 * Click listener holding a ChatDetailFragment and a Bundle; each click delegates to
 * _lambda$addListener$13 with that bundle and the view that was clicked.
 */
package com.galvaro.jufun.view.fragment;

import android.os.Bundle;
import android.view.View;

final class ChatDetailFragment$$Lambda$14 implements View.OnClickListener {
    /**
     * Strong reference: while the listener stays attached to a view, the fragment cannot be
     * garbage-collected.
     */
    private final ChatDetailFragment fragment;
    private final Bundle bundle;

    private ChatDetailFragment$$Lambda$14(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        this.fragment = chatDetailFragment;
        this.bundle = bundle;
    }

    private static View.OnClickListener get$Lambda(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        return new ChatDetailFragment$$Lambda$14(chatDetailFragment, bundle);
    }

    public static View.OnClickListener lambdaFactory$(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        return new ChatDetailFragment$$Lambda$14(chatDetailFragment, bundle);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$addListener$13(this.bundle, view);
    }
}
