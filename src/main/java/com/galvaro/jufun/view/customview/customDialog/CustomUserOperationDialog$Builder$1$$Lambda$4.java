/*
 * Defers a call to the static CustomUserOperationDialog$Builder$1._lambda$onFailureImpl$3 for one
 * captured SimpleDraweeView. lambdaFactory$ binds the view, and run makes the call.
 */
package com.galvaro.jufun.view.customview.customDialog;

import com.facebook.drawee.view.SimpleDraweeView;

final class CustomUserOperationDialog$Builder$1$$Lambda$4 implements Runnable {
    private final SimpleDraweeView view;

    private CustomUserOperationDialog$Builder$1$$Lambda$4(SimpleDraweeView view) {
        this.view = view;
    }

    private static Runnable get$Lambda(SimpleDraweeView view) {
        return new CustomUserOperationDialog$Builder$1$$Lambda$4(view);
    }

    /**
     * Returns a new Runnable per call, holding the given view.
     */
    public static Runnable lambdaFactory$(SimpleDraweeView view) {
        return new CustomUserOperationDialog$Builder$1$$Lambda$4(view);
    }

    @Override
    public void run() {
        // Hands the captured view to the static failure handler; no other arguments exist.
        CustomUserOperationDialog$Builder$1._lambda$onFailureImpl$3(this.view);
    }
}
