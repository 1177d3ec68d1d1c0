package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.GroupMember;

import java.util.List;

/**
 * Contract for group chat settings.
 */
public interface ChatGroupSetView extends MvpView {

    Context getContext();

    /**
     * displaySize is passed apart from the members list, and isGroupCreator tells the view who the
     * member list belongs to.
     */
    void updateData(int displaySize, List<GroupMember> members, boolean isGroupCreator);

    void updateGroupInfo(String groupName, boolean canChangeName);

    void setGroupData(Group group);

    void dismissProgress();

    void showProgress();

    void showAllMember();

    void finish();

    void showHeadImage(String avatarPic);
}
