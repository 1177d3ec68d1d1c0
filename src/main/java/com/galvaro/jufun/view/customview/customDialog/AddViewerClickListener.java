package com.galvaro.jufun.view.customview.customDialog;

import android.view.View;

/**
 * First of five add-viewer click listeners. Each forwards to its own numbered handler on the
 * builder; this one calls handler 21.
 */
final /* synthetic */ class AddViewerClickListener implements View.OnClickListener {
    private final /* synthetic */ CustomUserOperationDialog.Builder builder;
    private final /* synthetic */ CustomUserOperationDialog dialog;

    private AddViewerClickListener(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        this.builder = builder;
        this.dialog = customUserOperationDialog;
    }

    private static View.OnClickListener get$Lambda(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new AddViewerClickListener(builder, customUserOperationDialog);
    }

    /**
     * Builds a new listener on every call. The builder and dialog stay reachable while a view
     * holds it.
     */
    public static View.OnClickListener lambdaFactory$(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new AddViewerClickListener(builder, customUserOperationDialog);
    }

    @Override
    public void onClick(View view) {
        // Attaching this listener to another view triggers handler 21's action there.
        this.builder._lambda$addViewerListener$21(this.dialog, view);
    }
}
