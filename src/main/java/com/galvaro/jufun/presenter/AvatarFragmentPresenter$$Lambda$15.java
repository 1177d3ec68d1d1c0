/*
 * Forwards each successful result to the captured presenter's _lambda$onEventMainThread$16, cast
 * to UserDetailInfo.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class AvatarFragmentPresenter$$Lambda$15 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$15(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$15(avatarFragmentPresenter);
    }

    /**
     * Each call gives a new adapter holding its own presenter reference, so that presenter stays
     * reachable while the callback is kept.
     */
    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$15(avatarFragmentPresenter);
    }

    @Override
    public void success(Object obj) {
        // A null result arrives as null, and a result of another type throws ClassCastException
        // here.
        this.arg$1._lambda$onEventMainThread$16((UserDetailInfo) obj);
    }
}
