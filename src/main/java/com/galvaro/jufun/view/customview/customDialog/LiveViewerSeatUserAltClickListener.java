package com.galvaro.jufun.view.customview.customDialog;

import android.view.View;

/**
 * Second click listener for a viewer's seat-user dialog. It forwards to handler 11 rather than 10,
 * with the captured dialog.
 */
final /* synthetic */ class LiveViewerSeatUserAltClickListener implements View.OnClickListener {
    private final /* synthetic */ CustomUserOperationDialog.Builder builder;
    private final /* synthetic */ CustomUserOperationDialog dialog;

    private LiveViewerSeatUserAltClickListener(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        this.builder = builder;
        this.dialog = customUserOperationDialog;
    }

    private static View.OnClickListener get$Lambda(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new LiveViewerSeatUserAltClickListener(builder, customUserOperationDialog);
    }

    /**
     * Builds a new listener on every call. The builder and dialog stay reachable while a view
     * holds it.
     */
    public static View.OnClickListener lambdaFactory$(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new LiveViewerSeatUserAltClickListener(builder, customUserOperationDialog);
    }

    @Override
    public void onClick(View view) {
        // Handler 11 is not the one LiveViewerSeatUserClickListener calls. Keep each listener on
        // the view meant for its action.
        this.builder._lambda$liveViewerClickSeatUser$11(this.dialog, view);
    }
}
