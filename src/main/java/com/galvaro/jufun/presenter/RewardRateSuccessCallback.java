/*
 * Success callback for a PlayerRewardRateResponse request; lambdaFactory$ returns a new instance
 * tied to one presenter, and success forwards the response to _lambda$showRewardRateDialog$19.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.PlayerRewardRateResponse;

final class RewardRateSuccessCallback implements DataSuccessCallback<PlayerRewardRateResponse> {
    /**
     * Needed because the success path calls an instance method, while RewardRateFailureCallback
     * calls a static one and can therefore be a shared singleton.
     */
    private final LiveFragmentPresenter presenter;

    private RewardRateSuccessCallback(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static DataSuccessCallback<PlayerRewardRateResponse> of(LiveFragmentPresenter presenter) {
        return new RewardRateSuccessCallback(presenter);
    }

    public static DataSuccessCallback<PlayerRewardRateResponse> lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void success(PlayerRewardRateResponse data) {
        presenter._lambda$showRewardRateDialog$19(data);
    }
}
