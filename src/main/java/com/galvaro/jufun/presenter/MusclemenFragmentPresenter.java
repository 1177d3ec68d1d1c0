/*
 * Keeps a view's list of permassist users in step with the server. init asks DataClient for the
 * list, and each ListPermassistEvent rebuilds every Item from the response map and hands the whole
 * list to the view. Add and remove events don't edit the list locally; they request the full list
 * again, which comes back as another ListPermassistEvent. EventBus registration starts in
 * attachView and ends in detachView.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.socket.response.ListPermassistResponse;
import com.galvaro.jufun.event.AddPermassistEvent;
import com.galvaro.jufun.event.ListPermassistEvent;
import com.galvaro.jufun.event.RemovePermassistEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.MusclemenView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusclemenFragmentPresenter extends BasePresenter<MusclemenView> {

    /**
     * Flat copy of one entry of the response map, with the map key parsed into userId.
     */
    public static class Item {

        public int userId;
        public String avatar;
        public int grade;
        public String nick;
        public String desc;

        public Item(int userId, String avatar, int grade, String nick, String desc) {
            this.userId = userId;
            this.avatar = avatar;
            this.grade = grade;
            this.nick = nick;
            this.desc = desc;
        }
    }

    @Override
    public void attachView(MusclemenView view) {
        super.attachView(view);
        // Registers after the base class stores the view, so events delivered on the main thread
        // find a view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    public void init() {
        // 列出所有 permassist
        DataClient.listPermassist();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListPermassistEvent event) {

        Map<String, ListPermassistResponse.PermassistInfoData> userInfoMap = event.getListPermassistResponse().getPermassists();
        Set<String> userIdSet = userInfoMap.keySet();

        List<Item> dataList = new ArrayList<>();

        // Items follow the map's key iteration order. A key such as "1024" becomes userId 1024,
        // and a key that isn't an integer makes Integer.valueOf throw NumberFormatException.
        for (String strUserId : userIdSet) {
            ListPermassistResponse.PermassistInfoData userInfo = userInfoMap.get(strUserId);
            Item item = new Item(Integer.valueOf(strUserId), userInfo.avatar, userInfo.grade, userInfo.nick, userInfo.desc);
            dataList.add(item);
        }

        // The complete list is passed each time, not just the changes.
        getMvpView().init(dataList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemovePermassistEvent event) {
        // Refetches instead of removing the item locally; the new list arrives as a
        // ListPermassistEvent.
        DataClient.listPermassist();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddPermassistEvent event) {
        DataClient.listPermassist();
    }
}
