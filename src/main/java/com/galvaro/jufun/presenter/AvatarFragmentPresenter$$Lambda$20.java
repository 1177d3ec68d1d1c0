/*
 * Pairs a presenter with a String fixed at creation and hands both, with the success result cast
 * to Integer, to _lambda$goConstellstionAnchorActivity$21.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

final class AvatarFragmentPresenter$$Lambda$20 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;
    /**
     * This String is returned as the first argument on success, so the handler sees the value
     * given when the callback was built, not a later one.
     */
    private final String arg$2;

    private AvatarFragmentPresenter$$Lambda$20(AvatarFragmentPresenter avatarFragmentPresenter, String str) {
        this.arg$1 = avatarFragmentPresenter;
        this.arg$2 = str;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter, String str) {
        return new AvatarFragmentPresenter$$Lambda$20(avatarFragmentPresenter, str);
    }

    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter, String str) {
        return new AvatarFragmentPresenter$$Lambda$20(avatarFragmentPresenter, str);
    }

    @Override
    public void success(Object obj) {
        // A null result becomes a null Integer, and a result of another type throws
        // ClassCastException.
        this.arg$1._lambda$goConstellstionAnchorActivity$21(this.arg$2, (Integer) obj);
    }
}
