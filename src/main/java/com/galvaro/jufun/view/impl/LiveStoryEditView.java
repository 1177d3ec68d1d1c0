package com.galvaro.jufun.view.impl;

import android.content.Context;

public interface LiveStoryEditView extends MvpView {

    Context getContext();

    void initScreenBg(String screenPath);

    /**
     * showProgress takes the string resource id of its message, and dismissProgress takes none.
     */
    void showProgress(int res);

    void dismissProgress();

    void finish();
}
