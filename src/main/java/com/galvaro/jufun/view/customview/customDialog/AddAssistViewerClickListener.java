package com.galvaro.jufun.view.customview.customDialog;

import android.view.View;

/**
 * Click listener for the assist-viewer action. It forwards the click and the dialog captured at
 * creation to the builder's handler 26.
 */
final /* synthetic */ class AddAssistViewerClickListener implements View.OnClickListener {
    private final /* synthetic */ CustomUserOperationDialog.Builder builder;
    private final /* synthetic */ CustomUserOperationDialog dialog;

    private AddAssistViewerClickListener(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        this.builder = builder;
        this.dialog = customUserOperationDialog;
    }

    private static View.OnClickListener get$Lambda(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new AddAssistViewerClickListener(builder, customUserOperationDialog);
    }

    /**
     * Builds a new listener on every call. The builder and dialog stay reachable for as long as a
     * view holds it.
     */
    public static View.OnClickListener lambdaFactory$(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new AddAssistViewerClickListener(builder, customUserOperationDialog);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged, so the handler can act on the view that
        // fired.
        this.builder._lambda$addAssistViewerListener$26(this.dialog, view);
    }
}
