/*
 * Cover picker contract: updateCovers lists screenshot covers with the current choice, while
 * setSelectCover changes only the selection.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import java.util.List;

public interface LiveSelectCoverView extends MvpView {

    Context getContext();

    void updateCovers(List<String> screenshotCoverList, String selectCover);

    void setSelectCover(String selectCover);

    void finishFragment();


    void finish();
}
