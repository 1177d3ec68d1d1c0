package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

/**
 * Contract for the per-user chat settings.
 */
public interface ChatUserSetView extends MvpView{

    Context getContext();

    void setDndButtonState(boolean dndOn);

    /**
     * Button states arrive as int resource values rather than booleans.
     */
    void changeFocusButtonState(int res);

    void changeBlackButtonState(int res);

    void setUserRemind(boolean hasRemind);

    void setUserRelationType(RelationType relationType);

    void setUserDetailInfo(UserDetailInfo userDetailInfo);

    void finish();
}
