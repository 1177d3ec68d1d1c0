package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.TopUser;

import java.util.List;

public interface TopFansView extends MvpView {
    /**
     * isFirstPage is passed with each list of TopUser data.
     */
    void updateTopFans(List<TopUser> data, boolean isFirstPage);

    Context getContext();
}
