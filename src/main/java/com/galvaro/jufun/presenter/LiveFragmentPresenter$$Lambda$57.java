/*
 * Stateless annimon-stream Function that maps each RealmSessionDetail it receives to whatever the
 * static _lambda$getUnReadCount$69 returns. One shared instance is reused.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Function;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$57 implements Function {
    private static final LiveFragmentPresenter$$Lambda$57 instance = new LiveFragmentPresenter$$Lambda$57();

    private LiveFragmentPresenter$$Lambda$57() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Input and output are raw Object, so an element that is not a RealmSessionDetail fails at
        // this cast at run time.
        return LiveFragmentPresenter._lambda$getUnReadCount$69((RealmSessionDetail) obj);
    }
}
