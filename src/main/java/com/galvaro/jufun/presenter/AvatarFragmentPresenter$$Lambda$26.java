/*
 * Carries a presenter plus a String fixed at creation and passes both, with the success result
 * cast to String, to _lambda$showPhoto$27.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

final class AvatarFragmentPresenter$$Lambda$26 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;
    /**
     * This String is passed as the first argument and the result as the second, so swapping them
     * would mix up the two values the handler receives.
     */
    private final String arg$2;

    private AvatarFragmentPresenter$$Lambda$26(AvatarFragmentPresenter avatarFragmentPresenter, String str) {
        this.arg$1 = avatarFragmentPresenter;
        this.arg$2 = str;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter, String str) {
        return new AvatarFragmentPresenter$$Lambda$26(avatarFragmentPresenter, str);
    }

    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter, String str) {
        return new AvatarFragmentPresenter$$Lambda$26(avatarFragmentPresenter, str);
    }

    @Override
    public void success(Object obj) {
        // A null result arrives as null, and a result that is not a String fails the cast.
        this.arg$1._lambda$showPhoto$27(this.arg$2, (String) obj);
    }
}
