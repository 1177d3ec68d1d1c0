/*
 * Stateless failure callback for a PlayerRewardRateResponse request: one shared instance serves
 * every caller of lambdaFactory$, and failure passes the code, message and data to the static
 * _lambda$showRewardRateDialog$20.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.PlayerRewardRateResponse;

final class RewardRateFailureCallback implements DataFailureCallback<PlayerRewardRateResponse> {
    /**
     * Created once at class load; one instance can serve every caller because the class has no
     * instance fields.
     */
    private static final RewardRateFailureCallback instance = new RewardRateFailureCallback();
    private RewardRateFailureCallback() {}

    public static DataFailureCallback<PlayerRewardRateResponse> lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String message, PlayerRewardRateResponse data) {
        LiveFragmentPresenter._lambda$showRewardRateDialog$20(code, message, data);
    }
}
