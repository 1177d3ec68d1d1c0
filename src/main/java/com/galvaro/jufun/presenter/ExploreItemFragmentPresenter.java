/*
 * Runs one explore tab page: it tracks which ExploreTab it shows, checks location when that tab
 * changes, and swaps the page content. initData stores a new tab and asks the view to check
 * location. After startLocation, the shared callback turns a location into an address string and
 * sends it with DataClient.updateAddress. On success the tab is shown, and every failure path
 * calls locationFailed. ExploreSelectEvents show the current tab again, and changeTabFragment
 * picks one of three layouts from ExploreLayoutManager.
 */
package com.galvaro.jufun.presenter;

import android.text.TextUtils;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.request.LatLong;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.event.ExploreSelectEvent;
import com.galvaro.jufun.manager.KratosLocationManager;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.customview.explore.ExploreItemLayout;
import com.galvaro.jufun.view.fragment.manager.ExploreLayoutManager;
import com.galvaro.jufun.view.impl.ExploreItemView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreItemFragmentPresenter extends BasePresenter<ExploreItemView> {
    /**
     * Null until the first initData; it is read by the location callback and by the
     * ExploreSelectEvent handler.
     */
    ExploreTab tab;
    private KratosLocationManager.LocationCallback locationCallback = new KratosLocationManager.LocationCallback() {
        @Override
        public void success(LatLong latLong) {
            try {
                String loc = KratosLocationManager.getInstance().getLocationString(latLong);
                if (!TextUtils.isEmpty(loc)) {
                    DataClient.updateAddress(loc, o -> {
                        if (getMvpView() != null) {
                            getMvpView().onExploreSelect(tab);
                        }
                    }, (errorCode, errMsg, throwable) -> {
                        if (getMvpView() != null) {
                            getMvpView().locationFailed();
                        }
                    });
                } else {
                    if (getMvpView() != null) {
                        getMvpView().locationFailed();
                    }
                }
            } catch (Error error) {
                if (getMvpView() != null) {
                    getMvpView().locationFailed();
                }
            }
        }

        @Override
        public void failure(String err) {
            if (getMvpView() != null) {
                getMvpView().locationFailed();
            }
        }
    };


    @Override
    public void attachView(ExploreItemView mvpView) {
        super.attachView(mvpView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
        // Removing the callback keeps later location results from calling into this presenter
        // after its view is gone.
        KratosLocationManager.getInstance().removeLocationCallback(locationCallback);
    }

    public boolean initData(ExploreItemLayout exploreItemLayout) {
        ExploreTab tabFragment = (ExploreTab) exploreItemLayout.getTag();
        // Tabs are compared by discoverId. The method returns true and starts the location check
        // only on the first call or when the id differs, and returns false otherwise. getMvpView
        // is not null-checked here, so a view must be attached.
        if (tab == null || tab.getDiscoverId() != tabFragment.getDiscoverId()) {
            tab = tabFragment;
            getMvpView().checkLocationEnable(tab);
            return true;
        } else {
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExploreSelectEvent exploreSelectEvent) {
        // Shows whatever tab is stored; this is null if initData has not run yet.
        getMvpView().onExploreSelect(tab);
    }

    public void startLocation() {
        KratosLocationManager.getInstance().addLocationCallback(locationCallback);
        KratosLocationManager.getInstance().startLocation();
    }

    public ExploreTab getTab() {
        return tab;
    }

    /**
     * Type 0 shows the hot live layout, 1 the playback layout and 2 the popular users layout; any
     * other value changes nothing.
     */
    public void changeTabFragment(int type) {
        switch (type) {
            case 0:
                getMvpView().switchContent(ExploreLayoutManager.getInstance().getLiveInHotLayout(getMvpView().getContext(), tab));
                break;
            case 1:
                getMvpView().switchContent(ExploreLayoutManager.getInstance().getLivePlaybackLayout(getMvpView().getContext(), tab));
                break;
            case 2:
                getMvpView().switchContent(ExploreLayoutManager.getInstance().getPopularUsersLayout(getMvpView().getContext(), tab));
                break;
        }
    }
}
