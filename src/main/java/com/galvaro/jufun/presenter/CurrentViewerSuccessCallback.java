/*
 * Success callback for a data request that yields a UserDetailInfo: lambdaFactory$ binds it to one
 * presenter, and success hands the received object straight to _lambda$initCurrentViewerData$2.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class CurrentViewerSuccessCallback implements DataSuccessCallback<UserDetailInfo> {
    private final LiveFragmentPresenter presenter;

    private CurrentViewerSuccessCallback(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static DataSuccessCallback<UserDetailInfo> of(LiveFragmentPresenter presenter) {
        return new CurrentViewerSuccessCallback(presenter);
    }

    public static DataSuccessCallback<UserDetailInfo> lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    /**
     * There is no null check here, so whatever UserDetailInfo the data layer passes, including
     * null, reaches the presenter as is.
     */
    @Override
    public void success(UserDetailInfo data) {
        presenter._lambda$initCurrentViewerData$2(data);
    }
}
