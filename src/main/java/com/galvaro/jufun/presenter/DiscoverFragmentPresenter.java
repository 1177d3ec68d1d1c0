/*
 * Builds the two pages of the discover view pager (the followed-users live feed, then the
 * popular-users list), hands them to the view, and listens on the default EventBus for refresh
 * requests. init must run before any RefreshEvent arrives, because the handler indexes into the
 * list that init creates. The subscription starts in init and ends in detachView.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.event.RefreshEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.fragment.BaseRefreshFragment;
import com.galvaro.jufun.view.fragment.LiveInFragment;
import com.galvaro.jufun.view.fragment.PopularUsersFragment;
import com.galvaro.jufun.view.impl.DiscoverView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragmentPresenter extends BasePresenter<DiscoverView> {

    /**
     * Its order matches the pager: index 0 is the follow feed and index 1 is the popular-users
     * page.
     */
    private List<BaseRefreshFragment> fragments;

    public void init() {
        fragments = new ArrayList<>();
        fragments.add(LiveInFragment.getCallingFragment(FeedType.FOLLOW));
        fragments.add(PopularUsersFragment.getCallingFragment());
        getMvpView().initViewPager(fragments);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        // refresh type 2 refreshes the currently shown page
        if (event.refreshType == 2) {
            if (getMvpView() != null) {
                // The pager position is used directly as the list index, so currentItem 1
                // refreshes the popular-users page.
                int currentItem = getMvpView().getCurrentItem();
                fragments.get(currentItem).refresh();
            }
        }
    }

    @Override
    public void detachView() {
        // Unregistering before the view detaches stops later events from reaching a presenter with
        // no view.
        EventBus.getDefault().unregister(this);
        super.detachView();
    }
}
