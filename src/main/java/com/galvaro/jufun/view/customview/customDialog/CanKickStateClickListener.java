package com.galvaro.jufun.view.customview.customDialog;

import android.view.View;

/**
 * Click listener for the kick-state control. It forwards the click and the dialog captured at
 * creation to the builder's handler.
 */
final /* synthetic */ class CanKickStateClickListener implements View.OnClickListener {
    private final /* synthetic */ CustomUserOperationDialog.Builder builder;
    private final /* synthetic */ CustomUserOperationDialog dialog;

    private CanKickStateClickListener(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        this.builder = builder;
        this.dialog = customUserOperationDialog;
    }

    private static View.OnClickListener get$Lambda(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new CanKickStateClickListener(builder, customUserOperationDialog);
    }

    /**
     * Builds a new listener on every call. The builder and dialog stay reachable for as long as a
     * view holds it.
     */
    public static View.OnClickListener lambdaFactory$(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new CanKickStateClickListener(builder, customUserOperationDialog);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged, so the handler can act on the view that
        // fired.
        this.builder._lambda$setCanKickState$20(this.dialog, view);
    }
}
