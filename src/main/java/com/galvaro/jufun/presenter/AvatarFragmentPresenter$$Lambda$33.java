/*
 * Failure callback that holds only a presenter. Its failure method passes the code and message
 * unchanged, and the data cast to UserDetailInfo, into the presenter's
 * _lambda$updateUserDetailFromNet$36.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class AvatarFragmentPresenter$$Lambda$33 implements DataFailureCallback {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$33(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataFailureCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$33(avatarFragmentPresenter);
    }

    public static DataFailureCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$33(avatarFragmentPresenter);
    }

    @Override
    public void failure(DataClient.Code code, String message, Object data) {
        // The data must be a UserDetailInfo or null. Anything else makes the cast throw
        // ClassCastException inside the data layer's call to failure.
        this.arg$1._lambda$updateUserDetailFromNet$36(code, message, (UserDetailInfo) data);
    }
}
