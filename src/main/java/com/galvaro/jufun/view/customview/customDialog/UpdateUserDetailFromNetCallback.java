package com.galvaro.jufun.view.customview.customDialog;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

/**
 * Success callback that keeps the builder and the dialog, so the fetched user detail is applied to
 * the same dialog that made the request.
 */
final /* synthetic */ class UpdateUserDetailFromNetCallback implements DataSuccessCallback {
    private final /* synthetic */ CustomUserOperationDialog.Builder builder;
    private final /* synthetic */ CustomUserOperationDialog dialog;

    private UpdateUserDetailFromNetCallback(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        this.builder = builder;
        this.dialog = customUserOperationDialog;
    }

    private static DataSuccessCallback get$Lambda(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new UpdateUserDetailFromNetCallback(builder, customUserOperationDialog);
    }

    /**
     * Builds a new instance on every call. The builder and dialog stay reachable until the request
     * drops this callback.
     */
    public static DataSuccessCallback lambdaFactory$(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new UpdateUserDetailFromNetCallback(builder, customUserOperationDialog);
    }

    @Override
    public void success(Object result) {
        // A non-UserDetailInfo result throws ClassCastException here. A null result is passed on
        // as null.
        this.builder._lambda$updateUserDetailFromNet$0(this.dialog, (UserDetailInfo)result);
    }
}
