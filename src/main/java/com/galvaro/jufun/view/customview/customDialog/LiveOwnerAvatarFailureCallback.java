package com.galvaro.jufun.view.customview.customDialog;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.PrivatePermissionResponse;

/**
 * Failure callback that holds no state, so one shared instance serves every avatar permission
 * request.
 */
final /* synthetic */ class LiveOwnerAvatarFailureCallback implements DataFailureCallback {
    private static final /* synthetic */ LiveOwnerAvatarFailureCallback instance;

    static {
        instance = new LiveOwnerAvatarFailureCallback();
    }

    private LiveOwnerAvatarFailureCallback() {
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
        CustomUserOperationDialog.Builder._lambda$liveOwnerClickAvatar$15(code, message, (PrivatePermissionResponse)response);
    }
}
