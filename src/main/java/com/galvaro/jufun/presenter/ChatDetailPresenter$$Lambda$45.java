/*
 * Runnable that holds a single UserDetailInfo and passes it to the static
 * ChatDetailPresenter._lambda$null$16; it keeps no presenter instance.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.response.UserDetailInfo;

final /* synthetic */ class ChatDetailPresenter$$Lambda$45 implements Runnable {
    /**
     * Only the reference is stored, so changes made to that UserDetailInfo before run executes are
     * visible to _lambda$null$16.
     */
    private final UserDetailInfo arg$1;

    private ChatDetailPresenter$$Lambda$45(UserDetailInfo userDetailInfo) {
        this.arg$1 = userDetailInfo;
    }

    private static Runnable get$Lambda(UserDetailInfo userDetailInfo) {
        return new ChatDetailPresenter$$Lambda$45(userDetailInfo);
    }

    public static Runnable lambdaFactory$(UserDetailInfo userDetailInfo) {
        return new ChatDetailPresenter$$Lambda$45(userDetailInfo);
    }

    public void run() {
        ChatDetailPresenter._lambda$null$16(this.arg$1);
    }
}
