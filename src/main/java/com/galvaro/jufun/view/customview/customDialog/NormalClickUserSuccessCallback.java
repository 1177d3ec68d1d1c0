package com.galvaro.jufun.view.customview.customDialog;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.PrivatePermissionResponse;

/**
 * Success callback for a normal user-click permission request. It keeps only the dialog, because
 * the target handler is static on Builder.
 */
final /* synthetic */ class NormalClickUserSuccessCallback implements DataSuccessCallback {
    private final /* synthetic */ CustomUserOperationDialog dialog;

    private NormalClickUserSuccessCallback(CustomUserOperationDialog customUserOperationDialog) {
        this.dialog = customUserOperationDialog;
    }

    private static DataSuccessCallback get$Lambda(CustomUserOperationDialog customUserOperationDialog) {
        return new NormalClickUserSuccessCallback(customUserOperationDialog);
    }

    /**
     * Builds a new instance on every call, so each request applies its result to its own dialog.
     */
    public static DataSuccessCallback lambdaFactory$(CustomUserOperationDialog customUserOperationDialog) {
        return new NormalClickUserSuccessCallback(customUserOperationDialog);
    }

    @Override
    public void success(Object response) {
        // A response that is not a PrivatePermissionResponse throws ClassCastException. A null
        // response is passed on as null.
        CustomUserOperationDialog.Builder._lambda$setNormalClickUser$18(this.dialog, (PrivatePermissionResponse)response);
    }
}
