/*
 * Passes each successful result straight into the captured presenter's setData, cast to
 * UserDetailInfo.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class AvatarFragmentPresenter$$Lambda$11 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$11(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$11(avatarFragmentPresenter);
    }

    /**
     * Each call creates a new adapter tied to the presenter it is given.
     */
    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$11(avatarFragmentPresenter);
    }

    @Override
    public void success(Object obj) {
        // A result that is not a UserDetailInfo throws ClassCastException before setData runs, and
        // null is handed to setData unchanged.
        this.arg$1.setData((UserDetailInfo) obj);
    }
}
