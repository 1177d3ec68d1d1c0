package com.galvaro.jufun.view.customview.customDialog;

import android.view.View;

/**
 * Click listener for the user's own dialog. It forwards to handler 16 on the builder, with the
 * dialog captured at creation.
 */
final /* synthetic */ class ClickMineClickListener implements View.OnClickListener {
    private final /* synthetic */ CustomUserOperationDialog.Builder builder;
    private final /* synthetic */ CustomUserOperationDialog dialog;

    private ClickMineClickListener(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        this.builder = builder;
        this.dialog = customUserOperationDialog;
    }

    private static View.OnClickListener get$Lambda(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new ClickMineClickListener(builder, customUserOperationDialog);
    }

    /**
     * Builds a new listener on every call. The builder and dialog stay reachable while a view
     * holds it.
     */
    public static View.OnClickListener lambdaFactory$(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new ClickMineClickListener(builder, customUserOperationDialog);
    }

    @Override
    public void onClick(View view) {
        // Handler 16 is not the one ClickMineAltClickListener calls. Swapping the two changes
        // which action a click triggers.
        this.builder._lambda$clickMine$16(this.dialog, view);
    }
}
