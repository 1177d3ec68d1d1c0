/*
 * Home screen contract: menu entries arrive through updateMemuData and initViewPager installs the
 * refreshable fragments. getCurrentItem reports the selected page back to the caller, and
 * showReward takes a UserDetailInfo.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.ClientMenu;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.view.fragment.BaseRefreshFragment;

import java.util.List;

public interface HomeView extends MvpView {

    Context getContext();

    void updateMemuData(List<ClientMenu> clientMenus);

    void initViewPager(List<BaseRefreshFragment> fragments);

    int getCurrentItem();

    void finish();

    void showReward(UserDetailInfo userDetailInfo);
}
