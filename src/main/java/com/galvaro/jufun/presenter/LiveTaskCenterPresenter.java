/*
 * Fetches the live task list, shows it in the view and stores it in Config. A failed fetch falls
 * back to the stored copy, so the screen can still show the last known tasks. Claiming a task
 * reward marks the item as received and tells the view to refresh that one item view; failures are
 * reported with toasts.
 */
package com.galvaro.jufun.presenter;

import android.text.TextUtils;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.BaseResponse;
import com.galvaro.jufun.data.api.response.LiveTaskInfo;
import com.galvaro.jufun.data.api.response.LiveTaskItem;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.customview.LiveTaskCenterItemView;
import com.galvaro.jufun.view.impl.LiveTaskCenterView;
import com.galvaro.jufun.view.toast.Toast;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("WeakerAccess")
public class LiveTaskCenterPresenter extends BasePresenter<LiveTaskCenterView> {

    public void init() {
        getLiveTaskList();
    }

    public void getLiveTaskList() {

        DataClient.getLiveTaskList(liveTaskInfo -> {
            onGetTaskListSuccess(liveTaskInfo);
        }, (code, msg, liveTaskInfo) -> {
            onGetTaskListFailure(code, msg, liveTaskInfo);
        });

    }

    /**
     * With a view attached the fresh list is shown directly; either way it is saved afterwards so
     * a later failed fetch has something to show.
     */
    final void onGetTaskListSuccess(LiveTaskInfo liveTaskInfo) {
        if (getMvpView() != null) {
            getMvpView().updateTask(liveTaskInfo);
        } else {
            updateTaskFromLocal();
        }
        Config.saveLiveTaskInfo(liveTaskInfo);
    }

    /**
     * Generic so it accepts whatever response object the failure callback passes; code, message
     * and response are all ignored in favour of the stored copy.
     */
    final <T> void onGetTaskListFailure(DataClient.Code code, String msg, T res) {
        updateTaskFromLocal();
    }

    private void updateTaskFromLocal() {
        LiveTaskInfo liveTaskInfo = Config.getLiveTaskInfo();
        // The stored copy is shown only if it exists and has a task list, and only while a view is
        // attached.
        if (liveTaskInfo != null && liveTaskInfo.getTaskList() != null) {
            if (getMvpView() != null) {
                getMvpView().updateTask(liveTaskInfo);
            }
        }
    }

    /**
     * Date and task number identify the task for the server; the item and its view are carried
     * into the success callback.
     */
    public void receiveTaskReward(LiveTaskItem item, LiveTaskCenterItemView view) {
        String date = item.getDate();
        int taskNo = item.getTaskNo();
        DataClient.receiveLiveTaskReward(date, taskNo
                , (BaseResponse response) -> onReceiveTaskRewardSuccess(item, view)
                , (code, msg, res) -> onReceiveLiveTaskRewardFailure(code, msg)
        );
    }

    private void onReceiveTaskRewardSuccess(LiveTaskItem item, LiveTaskCenterItemView view) {
        if (getMvpView() != null) {
            // The status is set to RECEIVED before the view update so the view reads the new
            // state, and only when a view is attached.
            item.setStatus(LiveTaskItem.Status.RECEIVED.getCode());
            getMvpView().updateViewOnReceivedSuccess(item,view);
        }
    }

    private void onReceiveLiveTaskRewardFailure(DataClient.Code code, String msg) {
        // A status error always shows a toast, using a built-in string when the server message is
        // empty; other errors toast only with a non-null code and a non-empty message, so a null
        // code stays silent.
        if (code == DataClient.Code.TASK_CENTER_STATUS_ERROR) {
            if (TextUtils.isEmpty(msg)) {
                Toast.showShortToast(R.string.received_task_reward_error);
            } else {
                Toast.showShortToast(msg);
            }
        } else {
            if (code != null) {
                if (!TextUtils.isEmpty(msg)) {
                    Toast.showShortToast(msg);
                }
            }
        }
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }
}
