package com.galvaro.jufun.view.impl;

import android.content.Context;

public interface LiveStoryEditView extends MvpView {

    Context getContext();

    void initScreenBg(String coverUrl);

    /**
     * showProgress takes an int progress value, and dismissProgress takes none.
     */
    void showProgress(int progress);

    void dismissProgress();

    void finish();
}
