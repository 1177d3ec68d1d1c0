package com.galvaro.jufun.view.customview.customDialog;

import android.view.View;

/**
 * Fifth of five add-viewer click listeners. It calls handler 25 on the builder, with the dialog
 * captured at creation.
 */
final /* synthetic */ class AddViewerFifthClickListener implements View.OnClickListener {
    private final /* synthetic */ CustomUserOperationDialog.Builder builder;
    private final /* synthetic */ CustomUserOperationDialog dialog;

    private AddViewerFifthClickListener(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        this.builder = builder;
        this.dialog = customUserOperationDialog;
    }

    private static View.OnClickListener get$Lambda(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new AddViewerFifthClickListener(builder, customUserOperationDialog);
    }

    /**
     * Builds a new listener on every call. The builder and dialog stay reachable while a view
     * holds it.
     */
    public static View.OnClickListener lambdaFactory$(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new AddViewerFifthClickListener(builder, customUserOperationDialog);
    }

    @Override
    public void onClick(View view) {
        // Attaching this listener to another view triggers handler 25's action there.
        this.builder._lambda$addViewerListener$25(this.dialog, view);
    }
}
