/*
 * Declares a chat settings view for one user: a do-not-disturb switch, follow and block buttons
 * both driven by an int relation, and setters for the relation type and user details.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

public interface ChatUserSetView extends MvpView{

    Context getContext();

    void setDndButtonState(boolean remind);

    void changeFocusButtonState(int relation);

    void changeBlackButtonState(int relation);

    void setUserRemind(boolean remind);

    void setUserRelationType(RelationType relationType);

    void setUserDetailInfo(UserDetailInfo userDetailInfo);

    void finish();
}
