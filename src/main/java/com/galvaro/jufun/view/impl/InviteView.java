package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.InviteFriend;
import com.galvaro.jufun.data.api.response.InviteInfo;

import java.util.List;

public interface InviteView extends MvpView {

    Context getContext();

    void updateInviteInfo(InviteInfo info);

    void updateInviteList(List<InviteFriend> friends);

    /**
     * Refreshes one friend entry, given both the InviteFriend object and its position.
     */
    void notityItem(InviteFriend user,int position);

    void finish();

    void showProgress();

    void dismissProgress();
}
