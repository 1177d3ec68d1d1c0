package com.galvaro.jufun.view.impl;

import android.content.Context;
import android.text.SpannableString;

import com.galvaro.jufun.data.api.response.FightAccountResponse;
import com.galvaro.jufun.data.api.response.FightCardDealInfo;
import com.galvaro.jufun.data.api.response.FightInvitedResultResponse;
import com.galvaro.jufun.game.versus.FightingCharacter;
import com.galvaro.jufun.game.versus.FightingFragmentPresenter;

/**
 * getPresenter exposes the presenter, so other components can reach it through the view.
 */
public interface FightingView extends MvpView {

    Context getContext();

    FightingFragmentPresenter getPresenter();

    void initCreatorInfo(long account);

    void onUpdateInviteeInfo(String nickname, String avatarUrl);

    void onInviteAccept(FightInvitedResultResponse fightInvitedResultResponse);

    void finish();

    void onInviteRefuse();

    void onInviteeLeave();

    void onCharacterChange(FightingCharacter humanCharacter);

    void onFightReady(boolean ready);

    void doneBroadcast();

    void onFightAccount(FightAccountResponse accountResponse);

    void clearExitUserInfo();

    void onCardDealInfo(FightCardDealInfo response);

    /**
     * The three flags report the operation result, whether the double option is shown and whether
     * it was accepted.
     */
    void onDoubleOperate(boolean isSuccess, boolean isShowDouble, boolean isAccept);

    void onSurrender();

    void showBroadcast(SpannableString content);
}
