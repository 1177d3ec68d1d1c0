/*
 * Drives a screen for picking a live room's cover image. attachView registers the presenter on
 * EventBus and adds a back-press listener to the hosting BaseActivity, so it must run before init,
 * which calls getMvpView. init reads the room id and description, then fetches covers, and the
 * first cover returned becomes the selection. A later choice arrives as a LiveSelectCoverEvent.
 * saveCover sends the selected URL with the description, and detachView undoes both registrations.
 */
package com.galvaro.jufun.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.event.LiveSelectCoverEvent;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.impl.LiveSelectCoverView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveSelectCoverFragmentPresenter extends BasePresenter<LiveSelectCoverView> {

    private List<String> coverList = new ArrayList<>();
    private String selectCoverUrl;

    private String roomId;
    private String roomDes;

    private OnBackPressedListener onBackPressedListener;

    @Override
    public void attachView(LiveSelectCoverView mvpView) {
        super.attachView(mvpView);
        EventBus.getDefault().register(this);

        // The listener closes the fragment and returns true to report the press as handled.
        onBackPressedListener = () -> {
            back();
            return true;
        };
        ((BaseActivity) getMvpView().getContext()).addOnBackPressedListener(onBackPressedListener);
    }

    public void init(Bundle args) {
        roomId = args.getString("roomId");
        roomDes = args.getString("roomDes");
        // Draws the still-empty list right away, before the network reply arrives.
        getMvpView().updateCovers(coverList, selectCoverUrl);

        loadCovers();
    }

    public void loadCovers() {
        DataClient.getLiveCovers(roomId, coverResponse -> {
            // Clearing first means a second loadCovers replaces the list rather than appending a
            // duplicate set.
            coverList.clear();
            if (coverResponse != null && coverResponse.getCovers() != null) {
                coverList.addAll(coverResponse.getCovers());
            }
            if (getMvpView() != null) {
                getMvpView().updateCovers(coverList, selectCoverUrl);
                // The first cover is selected automatically, replacing any earlier pick: a reply
                // of [a, b] selects a.
                if (coverList.size() > 0) {
                    selectCover(coverList.get(0));
                }
            }
        }, (code, message, response) -> {
            // On failure the list is unchanged, so the view is redrawn with whatever was there
            // before.
            if (getMvpView() != null) {
                getMvpView().updateCovers(coverList, selectCoverUrl);
            }
        });
    }

    public void saveCover() {
        // The update is sent only when a cover is chosen, and an empty description is sent as
        // null. The screen finishes either way, without waiting for the request to succeed.
        if (!TextUtils.isEmpty(selectCoverUrl)) {
            DataClient.updateLiveRoom(roomId,
                    TextUtils.isEmpty(roomDes) ? null : roomDes,
                    selectCoverUrl,
                    null,
                    aVoid -> {
                    },
                    null);
        }
        getMvpView().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCover(LiveSelectCoverEvent event) {
        selectCover(event.getSelectCoverUri());
    }

    private void selectCover(String selectCoverUrl) {
        this.selectCoverUrl = selectCoverUrl;
        getMvpView().setSelectCover(this.selectCoverUrl);
    }

    public void back() {
        getMvpView().finishFragment();
    }

    @Override
    public void detachView() {
        // Runs before super.detachView so getMvpView is used to reach the activity before the base
        // class detaches the view.
        if (onBackPressedListener != null) {
            ((BaseActivity) getMvpView().getContext()).removeOnBackPressedListener(onBackPressedListener);
        }
        super.detachView();
        EventBus.getDefault().unregister(this);
    }
}
