/*
 * Registration settings screen: it shows and dismisses progress, finishes, and shows a head image
 * path and an int gender.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

public interface RegisterSettingView extends MvpView {
    void showProgress();
    void dismissProgress();
    void finish();
    Context getContext();
    void showHeadImage(String path);

    void showGender(int gender);
}
