/*
 * Drives the home screen: builds three refreshable feed pages for the view's pager, sends refresh
 * events from the event bus to the page on screen, and loads side-menu and reward data. init must
 * run before refresh events or refreshTimer calls, since it fills the page list and registers with
 * the bus. Menu results go to the view first, then are saved to Realm on a pool thread.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.ClientMenu;
import com.galvaro.jufun.event.RefreshEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.fragment.BaseRefreshFragment;
import com.galvaro.jufun.view.fragment.LiveInFragment;
import com.galvaro.jufun.view.fragment.LiveInHotFragment;
import com.galvaro.jufun.view.impl.HomeView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentPresenter extends BasePresenter<HomeView> {
    @Override
    public void detachView() {
        // Balances the register call in init; without it the bus keeps calling this presenter
        // after detach.
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    private List<BaseRefreshFragment> fragments;
    public void init() {
        fragments = new ArrayList<>();
        // List order fixes pager positions: 0 is the follow feed, 1 hot, 2 recent.
        fragments.add(LiveInFragment.getCallingFragment(FeedType.FOLLOW));
        fragments.add(LiveInHotFragment.getCallingFragment());
        fragments.add(LiveInFragment.getCallingFragment(FeedType.RECENT));

        getMvpView().initViewPager(fragments);
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event){
        // Only refresh type 1 reloads a page; for example, with the pager on position 2 the recent
        // feed refreshes.
        if(event.refreshType == 1 && getMvpView() != null){
            int currentItem = getMvpView().getCurrentItem();
            fragments.get(currentItem).refresh();
        }
    }

    public void refreshTimer(int position) {
        // Position must be 0 to 2, or get throws before the null check.
        BaseRefreshFragment fragment = fragments.get(position);
        if(fragment != null){
            fragment.refreshTimer();
        }
    }

    public void initMenuData(){
        getRightMenuData();
        getUserReward();
    }

    public void getRightMenuData() {
        DataClient.getClientMenu(menus ->{
            if(getMvpView() != null) getMvpView().updateMemuData(menus);
            // Cache the menus in Realm off the main thread
            ThreadPool.execute(() -> {
                // Realm instances stay on the thread that opened them, so the pool task opens and
                // closes its own.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(Stream.of(menus).map(ClientMenu::getRealmData).collect(Collectors.toList()));
                realm.commitTransaction();
                realm.close();
            });
        }, (code, errorMsg, response) -> {});
    }

    public void getUserReward(){
        if(getMvpView() != null){
            // The view is checked again inside the callback because it may detach while the
            // request runs.
            DataClient.getUserFirstActivate(-1, user -> { if (getMvpView() != null) getMvpView().showReward(user); }, (code, error, response) -> {
            });
        }
    }
}
