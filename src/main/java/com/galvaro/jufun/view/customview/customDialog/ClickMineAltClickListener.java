package com.galvaro.jufun.view.customview.customDialog;

import android.view.View;

/**
 * Second click listener for the user's own dialog. It forwards to handler 17 rather than 16, with
 * the captured dialog.
 */
final /* synthetic */ class ClickMineAltClickListener implements View.OnClickListener {
    private final /* synthetic */ CustomUserOperationDialog.Builder builder;
    private final /* synthetic */ CustomUserOperationDialog dialog;

    private ClickMineAltClickListener(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        this.builder = builder;
        this.dialog = customUserOperationDialog;
    }

    private static View.OnClickListener get$Lambda(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new ClickMineAltClickListener(builder, customUserOperationDialog);
    }

    /**
     * Builds a new listener on every call. The builder and dialog stay reachable while a view
     * holds it.
     */
    public static View.OnClickListener lambdaFactory$(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new ClickMineAltClickListener(builder, customUserOperationDialog);
    }

    @Override
    public void onClick(View view) {
        // Handler 17 is not the one ClickMineClickListener calls. Keep each listener on the view
        // meant for its action.
        this.builder._lambda$clickMine$17(this.dialog, view);
    }
}
