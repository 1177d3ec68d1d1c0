/*
 * Routes clicks to the static handler _lambda$addListener$30. The listener holds no fields, so all
 * callers share the single instance.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

final /* synthetic */ class LiveFragment$$Lambda$31 implements View.OnClickListener {
    private static final LiveFragment$$Lambda$31 instance = new LiveFragment$$Lambda$31();

    private LiveFragment$$Lambda$31() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        LiveFragment._lambda$addListener$30(view);
    }
}
