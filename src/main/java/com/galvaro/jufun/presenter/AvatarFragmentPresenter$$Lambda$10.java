/*
 * Passes each successful result to the captured presenter's _lambda$onEventMainThread$12, cast to
 * UserDetailInfo.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class AvatarFragmentPresenter$$Lambda$10 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$10(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$10(avatarFragmentPresenter);
    }

    /**
     * Each call returns a new instance rather than a shared one, because every adapter carries its
     * own presenter reference.
     */
    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$10(avatarFragmentPresenter);
    }

    @Override
    public void success(Object obj) {
        // A null result reaches the presenter as null, and any type other than UserDetailInfo
        // fails the cast here.
        this.arg$1._lambda$onEventMainThread$12((UserDetailInfo) obj);
    }
}
