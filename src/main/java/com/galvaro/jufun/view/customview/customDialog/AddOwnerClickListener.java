package com.galvaro.jufun.view.customview.customDialog;

import android.view.View;

/**
 * Click listener that sends clicks to the builder's add-owner handler, together with the dialog
 * captured at creation.
 */
final /* synthetic */ class AddOwnerClickListener implements View.OnClickListener {
    private final /* synthetic */ CustomUserOperationDialog.Builder builder;
    private final /* synthetic */ CustomUserOperationDialog dialog;

    private AddOwnerClickListener(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        this.builder = builder;
        this.dialog = customUserOperationDialog;
    }

    private static View.OnClickListener get$Lambda(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new AddOwnerClickListener(builder, customUserOperationDialog);
    }

    /**
     * Builds a new listener on every call. The builder and dialog stay reachable for as long as a
     * view holds this listener.
     */
    public static View.OnClickListener lambdaFactory$(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new AddOwnerClickListener(builder, customUserOperationDialog);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged, so the handler can tell which view fired.
        this.builder._lambda$addOwnerListener$1(this.dialog, view);
    }
}
