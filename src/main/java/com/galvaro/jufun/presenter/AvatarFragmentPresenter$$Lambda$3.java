/*
 * Passes each successful result to the captured presenter's _lambda$initMySelfInfo$4, cast to
 * UserDetailInfo.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class AvatarFragmentPresenter$$Lambda$3 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$3(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$3(avatarFragmentPresenter);
    }

    /**
     * Each call gives a new adapter holding its own presenter reference.
     */
    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$3(avatarFragmentPresenter);
    }

    @Override
    public void success(Object obj) {
        // A result that is not a UserDetailInfo throws ClassCastException here, and null reaches
        // the presenter as null.
        this.arg$1._lambda$initMySelfInfo$4((UserDetailInfo) obj);
    }
}
