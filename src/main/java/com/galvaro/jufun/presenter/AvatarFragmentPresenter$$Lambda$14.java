/*
 * Provides a Consumer that hands each Album it receives to the captured presenter's
 * _lambda$onEventMainThread$15.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.Album;

final class AvatarFragmentPresenter$$Lambda$14 implements Consumer {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$14(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static Consumer get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$14(avatarFragmentPresenter);
    }

    /**
     * Each call creates a new Consumer bound to the given presenter.
     */
    public static Consumer lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$14(avatarFragmentPresenter);
    }

    @Override
    public void accept(Object obj) {
        // Nothing is returned, and an element that is not an Album makes the cast throw before the
        // presenter is reached.
        this.arg$1._lambda$onEventMainThread$15((Album) obj);
    }
}
