/*
 * Success callback that remembers a presenter, a View and an int array. On success it calls
 * _lambda$showTopWinnerPopWindow$72 with the view, then the array, then the result cast to List.
 */
package com.galvaro.jufun.presenter;

import android.view.View;

import com.galvaro.jufun.data.api.DataSuccessCallback;

import java.util.List;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$60 implements DataSuccessCallback {
    private final LiveFragmentPresenter arg$1;
    /**
     * arg$3 holds the int array and arg$4 holds the View. The constructor takes the View before
     * the array, which matches the order in which success passes them on.
     */
    private final int[] arg$3;
    private final View arg$4;

    private LiveFragmentPresenter$$Lambda$60(LiveFragmentPresenter $this, View view, int[] iArr) {
        this.arg$1 = $this;
        this.arg$4 = view;
        // Only the array reference is stored, not a copy, so changes the caller makes to it after
        // creating this callback are visible when success runs.
        this.arg$3 = iArr;
    }

    private static DataSuccessCallback get$Lambda(LiveFragmentPresenter $this, View view, int[] iArr) {
        return new LiveFragmentPresenter$$Lambda$60($this, view, iArr);
    }

    public static DataSuccessCallback lambdaFactory$(LiveFragmentPresenter $this, View view, int[] iArr) {
        return new LiveFragmentPresenter$$Lambda$60($this, view, iArr);
    }

    @Override
    public void success(Object obj) {
        this.arg$1._lambda$showTopWinnerPopWindow$72(this.arg$4, this.arg$3, (List) obj);
    }
}
