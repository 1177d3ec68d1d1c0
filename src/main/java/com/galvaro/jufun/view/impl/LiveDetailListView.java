/*
 * Record list contract: updateLiveDetailList carries manage-mode and select-all state with the
 * rows and a refresh flag, and deleteCompleted signals a finished deletion.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.LiveDetail;

import java.util.List;

public interface LiveDetailListView extends MvpView {

    Context getContext();

    void deleteCompleted();

    void updateLiveDetailList(boolean isManagerState, boolean isSelectAll, List<LiveDetail> liveInfos, boolean isRefresh);
}
