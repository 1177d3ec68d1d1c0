/*
 * Mapping function for com.annimon.stream that turns each HandselUser into whatever the
 * presenter's _lambda$null$6 returns. It holds the presenter that performs the mapping.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Function;
import com.galvaro.jufun.data.api.response.HandselUser;

final class AvatarFragmentPresenter$$Lambda$41 implements Function {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$41(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static Function get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$41(avatarFragmentPresenter);
    }

    public static Function lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$41(avatarFragmentPresenter);
    }

    @Override
    public Object apply(Object user) {
        // Because the Function type is raw, apply takes Object. An element that is not a
        // HandselUser throws ClassCastException, while null passes through.
        return this.arg$1._lambda$null$6((HandselUser) user);
    }
}
