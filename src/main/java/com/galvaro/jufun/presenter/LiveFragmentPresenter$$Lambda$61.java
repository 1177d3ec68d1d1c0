/*
 * Failure counterpart of the top-winner success callback. It keeps the same presenter, View and
 * int array and forwards them to _lambda$showTopWinnerPopWindow$73, along with the failure code,
 * the message and the payload cast to List.
 */
package com.galvaro.jufun.presenter;

import android.view.View;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;

import java.util.List;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$61 implements DataFailureCallback {
    private final LiveFragmentPresenter arg$1;
    private final int[] arg$3;
    private final View arg$4;

    private LiveFragmentPresenter$$Lambda$61(LiveFragmentPresenter $this, View view, int[] iArr) {
        this.arg$1 = $this;
        this.arg$4 = view;
        this.arg$3 = iArr;
    }

    private static DataFailureCallback get$Lambda(LiveFragmentPresenter $this, View view, int[] iArr) {
        return new LiveFragmentPresenter$$Lambda$61($this, view, iArr);
    }

    public static DataFailureCallback lambdaFactory$(LiveFragmentPresenter $this, View view, int[] iArr) {
        return new LiveFragmentPresenter$$Lambda$61($this, view, iArr);
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        // The argument order is the view, the array, then the three failure values. The view and
        // array are read from fields, so each instance stays tied to the view and array it was
        // created with.
        this.arg$1._lambda$showTopWinnerPopWindow$73(this.arg$4, this.arg$3, code, str, (List) obj);
    }
}
