/*
 * Passes each successful result to the captured presenter's _lambda$updateAccounts$17, cast to
 * UserAccount.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserAccount;

final class AvatarFragmentPresenter$$Lambda$16 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$16(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$16(avatarFragmentPresenter);
    }

    /**
     * Each call creates a new instance bound to the presenter passed in.
     */
    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$16(avatarFragmentPresenter);
    }

    @Override
    public void success(Object obj) {
        // A result that is not a UserAccount fails the cast before the presenter sees it, and null
        // is forwarded as null.
        this.arg$1._lambda$updateAccounts$17((UserAccount) obj);
    }
}
