/*
 * Wraps a static method of CustomUserOperationDialog$Builder$1 as a Runnable over one captured
 * SimpleDraweeView. lambdaFactory$ binds the view, and run passes it to _lambda$onNewResultImpl$0.
 */
package com.galvaro.jufun.view.customview.customDialog;

import com.facebook.drawee.view.SimpleDraweeView;

final class CustomUserOperationDialog$Builder$1$$Lambda$1 implements Runnable {
    private final SimpleDraweeView view;

    private CustomUserOperationDialog$Builder$1$$Lambda$1(SimpleDraweeView view) {
        this.view = view;
    }

    private static Runnable get$Lambda(SimpleDraweeView view) {
        return new CustomUserOperationDialog$Builder$1$$Lambda$1(view);
    }

    /**
     * Returns a new Runnable per call, tied to the given view.
     */
    public static Runnable lambdaFactory$(SimpleDraweeView view) {
        return new CustomUserOperationDialog$Builder$1$$Lambda$1(view);
    }

    @Override
    public void run() {
        // The method is static, so only the view is passed; no builder instance is involved.
        CustomUserOperationDialog$Builder$1._lambda$onNewResultImpl$0(this.view);
    }
}
