/*
 * Routes a button or item click from an Android dialog to builder method _lambda$null$7, together
 * with a CustomUserOperationDialog captured at creation. lambdaFactory$ binds the builder and
 * dialog. onClick then passes the captured dialog, the DialogInterface that was clicked and the
 * platform's which value, unchanged, in that order.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.content.DialogInterface;

/**
 * The captured dialog is a separate object from the DialogInterface passed to onClick; both reach
 * the builder.
 */
final class CustomUserOperationDialog$Builder$$Lambda$33 implements DialogInterface.OnClickListener {
    private final CustomUserOperationDialog.Builder builder;

    private final CustomUserOperationDialog dialog;

    private CustomUserOperationDialog$Builder$$Lambda$33(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    private static DialogInterface.OnClickListener get$Lambda(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog dialog) {
        return new CustomUserOperationDialog$Builder$$Lambda$33(builder, dialog);
    }

    /**
     * Returns a new listener for each call, bound to the given builder and dialog.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog dialog) {
        return new CustomUserOperationDialog$Builder$$Lambda$33(builder, dialog);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The which value is passed through as the platform reports it, a button constant or an
        // item position, and is not checked here.
        this.builder._lambda$null$7(this.dialog, dialogInterface, which);
    }
}
