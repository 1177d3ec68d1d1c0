/*
 * Failure counterpart that also holds a presenter and a UserDetailInfo. Its failure method
 * forwards the code and message unchanged, plus the data cast to List, to the presenter's
 * _lambda$initOtherUserInfo$32.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

import java.util.List;

final class AvatarFragmentPresenter$$Lambda$31 implements DataFailureCallback {
    private final AvatarFragmentPresenter arg$1;
    private final UserDetailInfo arg$2;

    private AvatarFragmentPresenter$$Lambda$31(AvatarFragmentPresenter avatarFragmentPresenter, UserDetailInfo userDetailInfo) {
        this.arg$1 = avatarFragmentPresenter;
        this.arg$2 = userDetailInfo;
    }

    private static DataFailureCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter, UserDetailInfo userDetailInfo) {
        return new AvatarFragmentPresenter$$Lambda$31(avatarFragmentPresenter, userDetailInfo);
    }

    /**
     * Each call builds a new instance, because the captured presenter and user info can differ
     * from call to call.
     */
    public static DataFailureCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter, UserDetailInfo userDetailInfo) {
        return new AvatarFragmentPresenter$$Lambda$31(avatarFragmentPresenter, userDetailInfo);
    }

    @Override
    public void failure(DataClient.Code code, String message, Object data) {
        // The captured UserDetailInfo is passed ahead of the failure fields, in the order the
        // presenter method takes them. Non-List data throws ClassCastException, and null passes
        // the cast unchanged.
        this.arg$1._lambda$initOtherUserInfo$32(this.arg$2, code, message, (List) data);
    }
}
