/*
 * Success callback that captures a presenter and a UserDetailInfo. On success it passes that user
 * info, together with the result cast to List, to the presenter's _lambda$null$33.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

import java.util.List;

final class AvatarFragmentPresenter$$Lambda$40 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;
    /**
     * The field is final and set once, so each success call pairs the result with the user info
     * given when this callback was made.
     */
    private final UserDetailInfo arg$2;

    private AvatarFragmentPresenter$$Lambda$40(AvatarFragmentPresenter avatarFragmentPresenter, UserDetailInfo userDetailInfo) {
        this.arg$1 = avatarFragmentPresenter;
        this.arg$2 = userDetailInfo;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter, UserDetailInfo userDetailInfo) {
        return new AvatarFragmentPresenter$$Lambda$40(avatarFragmentPresenter, userDetailInfo);
    }

    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter, UserDetailInfo userDetailInfo) {
        return new AvatarFragmentPresenter$$Lambda$40(avatarFragmentPresenter, userDetailInfo);
    }

    @Override
    public void success(Object result) {
        // Only the List type itself is checked, not its elements, and a null result passes through
        // unchanged.
        this.arg$1._lambda$null$33(this.arg$2, (List) result);
    }
}
