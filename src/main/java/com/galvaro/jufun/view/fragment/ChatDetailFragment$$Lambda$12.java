/*
 * Click listener pairing a ChatDetailFragment with a Bundle; every click forwards the stored
 * bundle and the clicked view to _lambda$addListener$11 and adds no logic of its own.
 */
package com.galvaro.jufun.view.fragment;

import android.os.Bundle;
import android.view.View;

final class ChatDetailFragment$$Lambda$12 implements View.OnClickListener {
    private final ChatDetailFragment fragment;
    /**
     * Set once in the constructor and never replaced, so every click passes this same Bundle
     * object, whatever its contents are by then.
     */
    private final Bundle bundle;

    private ChatDetailFragment$$Lambda$12(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        this.fragment = chatDetailFragment;
        this.bundle = bundle;
    }

    private static View.OnClickListener get$Lambda(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        return new ChatDetailFragment$$Lambda$12(chatDetailFragment, bundle);
    }

    public static View.OnClickListener lambdaFactory$(ChatDetailFragment chatDetailFragment, Bundle bundle) {
        return new ChatDetailFragment$$Lambda$12(chatDetailFragment, bundle);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$addListener$11(this.bundle, view);
    }
}
