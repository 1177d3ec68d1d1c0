/*
 * Loads the task-center list for its view and lets the user claim a task. The locally cached list
 * is shown first, then replaced by the server copy when it arrives. init registers this presenter
 * with EventBus and starts a load, and detachView unregisters it, so the two calls must be paired.
 * A SelectConstellationEvent reloads the list while a view is attached. The status a claim returns
 * picks a full-completion or a phase-completion animation, and errors become short toasts.
 */
package com.galvaro.jufun.presenter;

import android.text.TextUtils;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.TaskInfo;
import com.galvaro.jufun.data.api.response.TaskItem;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.SelectConstellationEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.customview.TaskCenterItemView;
import com.galvaro.jufun.view.impl.TaskCenterView;
import com.galvaro.jufun.view.toast.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskCenterPresenter extends BasePresenter<TaskCenterView> {

    public void init() {
        EventBus.getDefault().register(this);
        getTaskList();
    }

    /**
     * Pushes the cached list first so the screen is filled while the request is pending. On
     * success the fresh list is shown and written to the cache; on failure the cached list is
     * pushed again.
     */
    public void getTaskList() {
        loadOnLocation();
        DataClient.getTaskList(new DataSuccessCallback() {
            @Override
            public void success(Object response) {
                TaskInfo taskInfo = (TaskInfo) response;
                if (getMvpView() != null) {
                    getMvpView().updateTask(taskInfo);
                } else {
                    loadOnLocation();
                }
                // The cache is saved whether or not a view is attached, so the next load can still
                // show this result before the network answers.
                Config.saveTaskList(taskInfo);
            }
        }, new DataFailureCallback() {
            @Override
            public void failure(DataClient.Code errorCode, String errorMessage, Object response) {
                loadOnLocation();
            }
        });
    }

    /**
     * Does nothing unless a cached TaskInfo exists, its list is non-null and a view is attached.
     * An empty cache therefore leaves the screen as it is.
     */
    private void loadOnLocation() {
        TaskInfo info = Config.getTaskList();
        if (info != null && info.getList() != null && null != getMvpView()) {
            getMvpView().updateTask(info);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectConstellationEvent event) {
        // Events that arrive after the view is gone are ignored, so no request is started for a
        // screen that cannot show it.
        if (getMvpView() == null) return;
        getTaskList();
    }

    /**
     * position and itemView are handed unchanged to the view's animation methods, so the animation
     * runs on the row the user tapped.
     */
    public void receiveTask(final int position, final int taskId, final TaskCenterItemView itemView) {
        DataClient.receiveTask(taskId, new DataSuccessCallback() {
            @Override
            public void success(Object response) {
                TaskItem taskItem = (TaskItem) response;
                if (getMvpView() == null) return;
                if (taskItem == null) {
                    Toast.showShortToast(R.string.receive_task_error);
                } else {
                    // A status of 3 takes the all-finished path, which also logs an event carrying
                    // the task id. Any other status shows the phase animation.
                    if (taskItem.getStatus() == 3) {
                        getMvpView().showAllFinishAnim(position, taskId, taskItem, itemView);
                        EventUtils.getInstance().setRecieveExpSuccessInTaskBoard(getMvpView().getContext(), String.valueOf(taskId));
                    } else {
                        getMvpView().showPhaseFinishAnim(position, taskId, taskItem, itemView);
                    }
                }
            }
        }, new DataFailureCallback() {
            @Override
            public void failure(DataClient.Code errorCode, String errorMessage, Object response) {
                // A status error always shows a toast, using the generic string when the server
                // message is empty. For other errors a toast appears only when both a code and a
                // message are present; otherwise the failure is silent.
                if (errorCode == DataClient.Code.TASK_CENTER_STATUS_ERROR) {
                    if (TextUtils.isEmpty(errorMessage)) {
                        Toast.showShortToast(R.string.receive_task_error);
                    } else {
                        Toast.showShortToast(errorMessage);
                    }
                } else if (errorCode != null && !TextUtils.isEmpty(errorMessage)) {
                    Toast.showShortToast(errorMessage);
                }
            }
        });
    }

    @Override
    public void detachView() {
        // Unregisters before the base class drops the view, so no event handler runs against a
        // detached presenter.
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

}
