/*
 * Success callback that holds only a presenter. It casts the result to UserDetailInfo and passes
 * it to the presenter's _lambda$updateUserDetailFromNet$34.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class AvatarFragmentPresenter$$Lambda$32 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$32(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$32(avatarFragmentPresenter);
    }

    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$32(avatarFragmentPresenter);
    }

    @Override
    public void success(Object result) {
        // A result of any other type throws ClassCastException before the presenter is reached,
        // while a null result is passed on as null.
        this.arg$1._lambda$updateUserDetailFromNet$34((UserDetailInfo) result);
    }
}
