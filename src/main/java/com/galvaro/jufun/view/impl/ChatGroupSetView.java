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
     * groupId is passed apart from the groupMembers list, and isShowAll tells the view whether the
     * whole member list is shown.
     */
    void updateData(int groupId, List<GroupMember> groupMembers, boolean isShowAll);

    void updateGroupInfo(String changeData, boolean groupName);

    void setGroupData(Group groupData);

    void dismissProgress();

    void showProgress();

    void showAllMember();

    void finish();

    void showHeadImage(String path);
}
