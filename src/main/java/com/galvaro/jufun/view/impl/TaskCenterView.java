package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.TaskInfo;
import com.galvaro.jufun.data.api.response.TaskItem;
import com.galvaro.jufun.view.customview.TaskCenterItemView;

public interface TaskCenterView extends MvpView {
    void updateTask(TaskInfo taskInfo);

    Context getContext();

    /**
     * Both animation methods take the same four arguments; position and taskId are
     * adjacent ints the compiler cannot tell apart.
     */
    void showPhaseFinishAnim(int position, int taskId,
                             TaskItem item, TaskCenterItemView itemView);

    void showAllFinishAnim(int position, int taskId, TaskItem item, TaskCenterItemView itemView);

    void finish();
}
