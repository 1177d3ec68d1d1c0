/*
 * Connects a view click to the builder handler _lambda$addOwnerListener$2, passing the dialog that
 * was bound when the listener was built. An instance comes from lambdaFactory$ with a builder and
 * dialog. After that, onClick forwards those two together with the clicked view, and does nothing
 * else.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.view.View;

/**
 * The numeric suffix of the handler it calls (2) differs from this class's own (3), so match
 * listeners to handlers by the called method name.
 */
final class CustomUserOperationDialog$Builder$$Lambda$3 implements View.OnClickListener {
    private final CustomUserOperationDialog.Builder builder;

    private final CustomUserOperationDialog dialog;

    private CustomUserOperationDialog$Builder$$Lambda$3(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    private static View.OnClickListener get$Lambda(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog dialog) {
        return new CustomUserOperationDialog$Builder$$Lambda$3(builder, dialog);
    }

    /**
     * Builds a new listener for each call; the builder and dialog passed here are the ones every
     * later click uses.
     */
    public static View.OnClickListener lambdaFactory$(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog dialog) {
        return new CustomUserOperationDialog$Builder$$Lambda$3(builder, dialog);
    }

    @Override
    public void onClick(View view) {
        // Passes the captured dialog and the clicked view straight to the builder.
        this.builder._lambda$addOwnerListener$2(this.dialog, view);
    }
}
