/*
 * Adapts FileUtils.CallBack to the presenter by passing each string result to _lambda$null$63 on
 * the captured presenter.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.util.FileUtils;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$64 implements FileUtils.CallBack {
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$64(LiveFragmentPresenter $this) {
        this.arg$1 = $this;
    }

    private static FileUtils.CallBack get$Lambda(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$64($this);
    }

    public static FileUtils.CallBack lambdaFactory$(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$64($this);
    }

    /**
     * Runs on whichever thread FileUtils invokes the callback from, because this class does no
     * thread switching of its own.
     */
    @Override
    public void callBack(String str) {
        this.arg$1._lambda$null$63(str);
    }
}
