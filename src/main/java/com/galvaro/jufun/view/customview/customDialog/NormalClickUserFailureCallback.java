package com.galvaro.jufun.view.customview.customDialog;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.PrivatePermissionResponse;

/**
 * Failure callback that holds no state, so one shared instance serves every normal user-click
 * permission request.
 */
final /* synthetic */ class NormalClickUserFailureCallback implements DataFailureCallback {
    private static final /* synthetic */ NormalClickUserFailureCallback instance;

    static {
        instance = new NormalClickUserFailureCallback();
    }

    private NormalClickUserFailureCallback() {
    }

    /**
     * Always returns the same instance. Any field added here would be shared by all requests.
     */
    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String message, Object response) {
        // A null response passes the cast. Any other type throws ClassCastException.
        CustomUserOperationDialog.Builder._lambda$setNormalClickUser$19(code, message, (PrivatePermissionResponse)response);
    }
}
