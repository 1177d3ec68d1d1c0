/*
 * Loads the user's live story settings, keeps the latest copy in a field and pushes it to the
 * view. The same cached copy backs the blacklist actions: removing a blocked user by list position
 * and opening the user search with the already blocked ids. While a view is attached the presenter
 * listens on EventBus, so a block result event triggers a full reload.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.BaseResponse;
import com.galvaro.jufun.data.api.response.LiveBlacklistUser;
import com.galvaro.jufun.data.api.response.LiveStorySetting;
import com.galvaro.jufun.event.SetLiveStoryBlockResultEvent;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.LiveStorySettingView;
import com.galvaro.jufun.view.toast.Toast;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("WeakerAccess")
public class LiveStorySettingPresenter extends BasePresenter<LiveStorySettingView> {

    public static final int VISIBILITY_BOTH_FOLLOW = 1;
    public static final int VISIBILITY_FOLLOW_ME = 0;

    /**
     * Null until the first successful fetch; deleteUser and addBlackUser read it, and deleteUser
     * edits its block list in place.
     */
    private LiveStorySetting liveStorySetting;

    @Override
    public void attachView(LiveStorySettingView mvpView) {
        super.attachView(mvpView);
        // Paired with the unregister in detachView, so block result events reload data only while
        // a view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    public void initData() {
        // The failure callback is empty, so on error the cached setting and the view keep their
        // previous state.
        DataClient.getLiveStorySetting((LiveStorySetting response) -> {
            liveStorySetting = response;
            if (getMvpView() != null) {
                getMvpView().updateData(liveStorySetting);
            }
        }, (code, errorMessage, response) -> {
        });
    }

    /**
     * MAIN delivers the event on the main thread; any block result event refetches the whole
     * setting rather than patching the cached list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainEvent(SetLiveStoryBlockResultEvent event) {
        initData();
    }

    public void toUserDetail(LiveBlacklistUser followUserBean) {
        // Tapping the current user's own entry opens their own profile; anyone else opens the
        // other-user profile screen.
        if (followUserBean.getUserId() == KratosApplication.getUserData().getUserId()) {
            Navigator.navigateToProfile(getMvpView().getContext());
        } else {
            Navigator.navigateToOtherProfileFromUser(getMvpView().getContext(), followUserBean);
        }
    }

    /**
     * posiotion indexes the cached block list; the call does nothing if no setting has been
     * fetched yet.
     */
    public void deleteUser(int posiotion) {
        if (liveStorySetting != null) {
            LiveBlacklistUser liveBlacklistUser = liveStorySetting.getBlockList().get(posiotion);
            DataClient.setLiveStoryBlockUser(liveBlacklistUser.getUserId(), 1
                    , (BaseResponse response) -> {
                        // Removes the captured object rather than the index, so if the list
                        // changed while the request was in flight the right user is still removed.
                        liveStorySetting.getBlockList().remove(liveBlacklistUser);
                        if (getMvpView() != null) {
                            getMvpView().updateData(liveStorySetting);
                        }
                        Toast.showShortToast(R.string.remove_success);
                    }
                    , (code, errorMessage, response) -> {
                    });
        }

    }

    /**
     * The argument goes to the server unchanged; on failure a toast is shown only when an error
     * code is present.
     */
    public void setVisibility(int position) {
        DataClient.liveStorySettingWatch(position, (BaseResponse response) -> {
            Toast.showShortToast(R.string.setting_success);
        }, (code, errorMessage, response) -> {
            if (code != null) {
                Toast.showShortToast(errorMessage);
            }
        });
    }

    public void addBlackUser() {
        // Collects the blocked user ids as strings, for example ids 12 and 40 become "12" and
        // "40"; the list stays empty when no setting or block list exists.
        ArrayList<String> brandIds = new ArrayList<>();
        if (liveStorySetting != null && liveStorySetting.getBlockList() != null) {
            Stream.of(liveStorySetting.getBlockList()).forEach(liveBlacklistUser -> {
                brandIds.add("" + liveBlacklistUser.getUserId());
            });
        }
        Navigator.navigateToSearchMusclemen(getMvpView().getContext(), brandIds, false);
    }
}
