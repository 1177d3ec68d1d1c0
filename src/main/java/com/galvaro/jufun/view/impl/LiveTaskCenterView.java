/*
 * Task center contract: updateTask loads the task info. updateViewOnReceivedSuccess gets both the
 * received item and its item view, so that row can be updated directly.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.LiveTaskInfo;
import com.galvaro.jufun.data.api.response.LiveTaskItem;
import com.galvaro.jufun.view.customview.LiveTaskCenterItemView;

public interface LiveTaskCenterView extends MvpView {

    Context getContext();

    void updateTask(LiveTaskInfo liveTaskInfo);

    void finish();

    void updateViewOnReceivedSuccess(LiveTaskItem selectedItem, LiveTaskCenterItemView currentItemView);
}
