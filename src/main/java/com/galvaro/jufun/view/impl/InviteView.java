/*
 * Invite screen contract: updateInviteInfo and updateInviteList fill the page, notityItem
 * refreshes one friend at a given list position, and showProgress and dismissProgress toggle a
 * progress indicator.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.InviteFriend;
import com.galvaro.jufun.data.api.response.InviteInfo;

import java.util.List;

public interface InviteView extends MvpView {

    Context getContext();

    void updateInviteInfo(InviteInfo inviteInfo);

    void updateInviteList(List<InviteFriend> inviteFriends);

    void notityItem(InviteFriend inviteFriend,int position);

    void finish();

    void showProgress();

    void dismissProgress();
}
