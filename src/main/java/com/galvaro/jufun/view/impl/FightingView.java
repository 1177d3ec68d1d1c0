/*
 * Declares the calls a match view between a creator and an invitee must accept, from the
 * invitation through play to settlement. Invitation outcomes arrive through onInviteAccept,
 * onInviteRefuse and onInviteeLeave. Then come readiness, character changes, card deals, double
 * operations, surrender and the final onFightAccount, with broadcasts passed as SpannableString.
 * getPresenter exposes the FightingFragmentPresenter tied to the view.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;
import android.text.SpannableString;

import com.galvaro.jufun.data.api.response.FightAccountResponse;
import com.galvaro.jufun.data.api.response.FightCardDealInfo;
import com.galvaro.jufun.data.api.response.FightInvitedResultResponse;
import com.galvaro.jufun.game.versus.FightingCharacter;
import com.galvaro.jufun.game.versus.FightingFragmentPresenter;

public interface FightingView extends MvpView {

    Context getContext();

    FightingFragmentPresenter getPresenter();

    void initCreatorInfo(long score);

    void onUpdateInviteeInfo(String avatar, String name);

    void onInviteAccept(FightInvitedResultResponse invitedResultResponse);

    void finish();

    void onInviteRefuse();

    void onInviteeLeave();

    void onCharacterChange(FightingCharacter character);

    void onFightReady(boolean fromOthers);

    void doneBroadcast();

    void onFightAccount(FightAccountResponse fightAccountResponse);

    void clearExitUserInfo();

    void onCardDealInfo(FightCardDealInfo cardDealInfo);

    void onDoubleOperate(boolean othersOperate, boolean doubleStatus, boolean localReq);

    void onSurrender();

    void showBroadcast(SpannableString spannableString);
}
