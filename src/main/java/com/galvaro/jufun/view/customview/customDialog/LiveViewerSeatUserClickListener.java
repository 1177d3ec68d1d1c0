package com.galvaro.jufun.view.customview.customDialog;

import android.view.View;

/**
 * Click listener for a seat user, as seen by a viewer. It forwards to handler 10 on the builder,
 * with the captured dialog.
 */
final /* synthetic */ class LiveViewerSeatUserClickListener implements View.OnClickListener {
    private final /* synthetic */ CustomUserOperationDialog.Builder builder;
    private final /* synthetic */ CustomUserOperationDialog dialog;

    private LiveViewerSeatUserClickListener(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        this.builder = builder;
        this.dialog = customUserOperationDialog;
    }

    private static View.OnClickListener get$Lambda(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new LiveViewerSeatUserClickListener(builder, customUserOperationDialog);
    }

    /**
     * Builds a new listener on every call. The builder and dialog stay reachable while a view
     * holds it.
     */
    public static View.OnClickListener lambdaFactory$(CustomUserOperationDialog.Builder builder, CustomUserOperationDialog customUserOperationDialog) {
        return new LiveViewerSeatUserClickListener(builder, customUserOperationDialog);
    }

    @Override
    public void onClick(View view) {
        // Handler 10 is not the one LiveViewerSeatUserAltClickListener calls. Swapping these two
        // classes swaps the action a click triggers.
        this.builder._lambda$liveViewerClickSeatUser$10(this.dialog, view);
    }
}
