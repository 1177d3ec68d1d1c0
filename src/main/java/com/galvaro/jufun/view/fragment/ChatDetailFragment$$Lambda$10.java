/*
 * Click listener that binds a ChatDetailFragment to a Bundle chosen at creation and forwards every
 * click, together with the clicked view, to _lambda$addListener$9.
 */
package com.galvaro.jufun.view.fragment;

import android.os.Bundle;
import android.view.View;

final class ChatDetailFragment$$Lambda$10 implements View.OnClickListener {
    private final ChatDetailFragment fragment;
    /**
     * The same Bundle reference handed to the factory is kept, so later clicks see any changes
     * made to that object after creation.
     */
    private final Bundle bundle;

    private ChatDetailFragment$$Lambda$10(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        this.fragment = chatDetailFragment;
        this.bundle = bundle;
    }

    private static View.OnClickListener get$Lambda(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        return new ChatDetailFragment$$Lambda$10(chatDetailFragment, bundle);
    }

    public static View.OnClickListener lambdaFactory$(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        return new ChatDetailFragment$$Lambda$10(chatDetailFragment, bundle);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$addListener$9(this.bundle, view);
    }
}
