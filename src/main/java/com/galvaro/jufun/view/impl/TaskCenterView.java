package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.TaskInfo;
import com.galvaro.jufun.data.api.response.TaskItem;
import com.galvaro.jufun.view.customview.TaskCenterItemView;

public interface TaskCenterView extends MvpView {
    void updateTask(TaskInfo data);

    Context getContext();

    /**
     * Both animation methods take the same four arguments; extraPackage and extraDiamond are
     * adjacent ints the compiler cannot tell apart.
     */
    void showPhaseFinishAnim(int extraPackage, int extraDiamond,
                             TaskItem taskItem, TaskCenterItemView taskCenterItemView);

    void showAllFinishAnim(int extraPackage, int extraDiamond, TaskItem taskItem, TaskCenterItemView taskCenterItemView);

    void finish();
}
