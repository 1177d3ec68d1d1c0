/*
 * Success callback that captures a presenter and two boolean flags at creation. On success it
 * passes both flags, in the order the factory received them, plus the result cast to
 * FollowResponse, to _lambda$sendFollow$38.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.FollowResponse;

final class AvatarFragmentPresenter$$Lambda$35 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;
    /**
     * Holds the first flag given to the factory, which reaches the presenter as its first
     * argument.
     */
    private final boolean arg$2;
    private final boolean arg$3;

    private AvatarFragmentPresenter$$Lambda$35(AvatarFragmentPresenter avatarFragmentPresenter, boolean firstFlag, boolean secondFlag) {
        this.arg$1 = avatarFragmentPresenter;
        this.arg$2 = firstFlag;
        this.arg$3 = secondFlag;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter, boolean firstFlag, boolean secondFlag) {
        return new AvatarFragmentPresenter$$Lambda$35(avatarFragmentPresenter, firstFlag, secondFlag);
    }

    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter, boolean firstFlag, boolean secondFlag) {
        return new AvatarFragmentPresenter$$Lambda$35(avatarFragmentPresenter, firstFlag, secondFlag);
    }

    @Override
    public void success(Object result) {
        // Both flags are boolean, so exchanging arg$2 and arg$3 here would still compile but swap
        // their meaning. A non-FollowResponse result throws ClassCastException.
        this.arg$1._lambda$sendFollow$38(this.arg$2, this.arg$3, (FollowResponse) result);
    }
}
