package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.TopUser;

import java.util.List;

public interface TopFansView extends MvpView {
    /**
     * isHasNext is passed with each list of TopUser data.
     */
    void updateTopFans(List<TopUser> dataList, boolean isHasNext);

    Context getContext();
}
