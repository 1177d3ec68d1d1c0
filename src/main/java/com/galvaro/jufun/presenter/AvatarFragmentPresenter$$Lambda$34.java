/*
 * Runnable that carries one UserDetailInfo and, when run, passes it to the static
 * AvatarFragmentPresenter._lambda$saveUserDetailOnIo$37. Running it needs only the captured user
 * info, since no presenter instance is held.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class AvatarFragmentPresenter$$Lambda$34 implements Runnable {
    private final UserDetailInfo arg$1;

    private AvatarFragmentPresenter$$Lambda$34(UserDetailInfo userDetailInfo) {
        this.arg$1 = userDetailInfo;
    }

    private static Runnable get$Lambda(UserDetailInfo userDetailInfo) {
        return new AvatarFragmentPresenter$$Lambda$34(userDetailInfo);
    }

    public static Runnable lambdaFactory$(UserDetailInfo userDetailInfo) {
        return new AvatarFragmentPresenter$$Lambda$34(userDetailInfo);
    }

    @Override
    public void run() {
        AvatarFragmentPresenter._lambda$saveUserDetailOnIo$37(this.arg$1);
    }
}
