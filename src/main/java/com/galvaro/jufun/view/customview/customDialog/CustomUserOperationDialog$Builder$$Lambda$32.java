/*
 * Adapts a data-layer success callback into a call on CustomUserOperationDialog.Builder.
 * lambdaFactory$ binds the builder and a dialog. When success fires, the untyped response is cast
 * to FollowResponse and handed, with the dialog, to _lambda$viewerFollow$32. The caller that fires
 * success must therefore supply a FollowResponse.
 */
package com.galvaro.jufun.view.customview.customDialog;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.FollowResponse;

/**
 * Keeps only final builder and dialog references, so the callback always reports back to the
 * dialog it was created for.
 */
final class CustomUserOperationDialog$Builder$$Lambda$32 implements DataSuccessCallback {
    private final CustomUserOperationDialog.Builder builder;

    private final CustomUserOperationDialog dialog;

    private CustomUserOperationDialog$Builder$$Lambda$32(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    private static DataSuccessCallback get$Lambda(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog dialog) {
        return new CustomUserOperationDialog$Builder$$Lambda$32(builder, dialog);
    }

    /**
     * Each call returns a new callback bound to the given builder and dialog.
     */
    public static DataSuccessCallback lambdaFactory$(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog dialog) {
        return new CustomUserOperationDialog$Builder$$Lambda$32(builder, dialog);
    }

    @Override
    public void success(Object response) {
        // A non-null response of any type other than FollowResponse throws ClassCastException
        // here, before the builder is reached. A null response passes the cast and reaches the
        // builder as null.
        this.builder._lambda$viewerFollow$32(this.dialog, (FollowResponse) response);
    }
}
