/*
 * Passes each successful result to the captured presenter's _lambda$getUserHasTaskReceive$25, cast
 * to TaskInfo.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.TaskInfo;

final class AvatarFragmentPresenter$$Lambda$24 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$24(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$24(avatarFragmentPresenter);
    }

    /**
     * Each call creates a new instance tied to the presenter passed in.
     */
    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$24(avatarFragmentPresenter);
    }

    @Override
    public void success(Object obj) {
        // A result that is not a TaskInfo throws ClassCastException here, and a null result is
        // forwarded as null.
        this.arg$1._lambda$getUserHasTaskReceive$25((TaskInfo) obj);
    }
}
