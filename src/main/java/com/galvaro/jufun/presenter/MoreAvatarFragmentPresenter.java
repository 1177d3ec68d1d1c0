/*
 * Keeps the shown user's details and keeps the avatar view's follow state in step with follow
 * changes posted on the EventBus. init stores the user and asks the view to build its avatar list;
 * the event handler compares each event's user id with that stored user. attachView registers with
 * the bus and detachView unregisters from it, so events arrive only while a view is attached.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.event.PopularUserOperationEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.MoreAvatarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fills the avatar grid and passes follow changes of the shown user on to the view.
 */
public class MoreAvatarFragmentPresenter extends BasePresenter<MoreAvatarView> {
    /**
     * Null until init runs, so the handler skips every event that comes before init.
     */
    private UserDetailInfo userDetailInfo;

    public void init(UserDetailInfo userDetailInfo) {
        this.userDetailInfo = userDetailInfo;
        getMvpView().initAvatarList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PopularUserOperationEvent event) {
        // Events about other users are ignored.
        if (getMvpView() != null && userDetailInfo != null
                && event.getUserId() == userDetailInfo.getUserBasicInfo().getUserId()) {
            getMvpView().changeFollow(event.getStatus());
        }
    }

    @Override
    public void attachView(MoreAvatarView mvpView) {
        super.attachView(mvpView);
        // Registering after super.attachView means the view is already set when the first event is
        // delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }
}
