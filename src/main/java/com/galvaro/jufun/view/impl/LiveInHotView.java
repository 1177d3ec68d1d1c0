/*
 * Hot-list screen contract: a top banner, item rows with paging, and prompts for location, live
 * stories, sign-in state and tasks.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.HomeBanner;
import com.galvaro.jufun.view.adapter.LiveInHotAdapter;

import java.util.List;

public interface LiveInHotView extends MvpView {

    Context getContext();

    void initTopBanner(HomeBanner homeBanner);

    /**
     * Besides the rows and a hasMore flag, updateData takes a type position and two int counts,
     * empty and total.
     */
    void updateData(List<LiveInHotAdapter.ItemData> results, boolean hasMore, int typePosition, int empty, int total);

    void showLocationHintView();

    void receiveLiveStory();

    void updateShowFlag(boolean isShowGameName, boolean isShowConstellation);

    void readLiveStory();

    void setSigned(boolean isSigned);

    void receiveTask(boolean isShowDialog);
}
