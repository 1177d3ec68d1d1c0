package com.galvaro.jufun.view.customview.customDialog;

import android.view.View;

/**
 * Fourth of five add-viewer click listeners. It calls handler 24 on the builder, with the dialog
 * captured at creation.
 */
final /* synthetic */ class AddViewerFourthClickListener implements View.OnClickListener {
    private final /* synthetic */ CustomUserOperationDialog.Builder builder;
    private final /* synthetic */ CustomUserOperationDialog dialog;

    private AddViewerFourthClickListener(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        this.builder = builder;
        this.dialog = customUserOperationDialog;
    }

    private static View.OnClickListener get$Lambda(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new AddViewerFourthClickListener(builder, customUserOperationDialog);
    }

    /**
     * Builds a new listener on every call. The builder and dialog stay reachable while a view
     * holds it.
     */
    public static View.OnClickListener lambdaFactory$(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new AddViewerFourthClickListener(builder, customUserOperationDialog);
    }

    @Override
    public void onClick(View view) {
        // Attaching this listener to another view triggers handler 24's action there.
        this.builder._lambda$addViewerListener$24(this.dialog, view);
    }
}
