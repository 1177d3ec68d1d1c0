/*
 * Fetches the main live statistics data once on request and hands it to the attached view. It also
 * subscribes to diamond and share-invite events on the main thread while a view is attached,
 * though both handlers are empty.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.event.GetDiamondEvent;
import com.galvaro.jufun.event.ShareInviteEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.LiveStatisticsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveStatisticsPresenter extends BasePresenter<LiveStatisticsView> {

    @Override
    public void attachView(LiveStatisticsView mvpView) {
        super.attachView(mvpView);
        // The presenter is registered with the EventBus on attach and unregistered on detach, so
        // the bus holds it only while a view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetDiamondEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareInviteEvent event) {
    }

    public void initData() {
        // Errors are ignored, and the view check skips the update if it was detached before the
        // response came back.
        DataClient.getLiveStatisticsMainData(response -> {
            if (getMvpView() != null)
                getMvpView().updateData(response);
        },(code, error, response) -> {
        });
    }

}
