package com.galvaro.jufun.view.customview.customDialog;

import android.view.View;

/**
 * Third of five add-viewer click listeners. It calls handler 23 on the builder, with the dialog
 * captured at creation.
 */
final /* synthetic */ class AddViewerThirdClickListener implements View.OnClickListener {
    private final /* synthetic */ CustomUserOperationDialog.Builder builder;
    private final /* synthetic */ CustomUserOperationDialog dialog;

    private AddViewerThirdClickListener(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        this.builder = builder;
        this.dialog = customUserOperationDialog;
    }

    private static View.OnClickListener get$Lambda(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new AddViewerThirdClickListener(builder, customUserOperationDialog);
    }

    /**
     * Builds a new listener on every call. The builder and dialog stay reachable while a view
     * holds it.
     */
    public static View.OnClickListener lambdaFactory$(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new AddViewerThirdClickListener(builder, customUserOperationDialog);
    }

    @Override
    public void onClick(View view) {
        // Attaching this listener to another view triggers handler 23's action there.
        this.builder._lambda$addViewerListener$23(this.dialog, view);
    }
}
