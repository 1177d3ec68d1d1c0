/*
 * Runs the screen for a two-player card match. The injected presenter pushes events through the
 * FightingView callbacks, and the fragment moves each round through the waiting, dealing,
 * doubling, opening and preparing phases. onCardDealInfo builds both hands and calls
 * releaseCardMoment, which opens the doubling window 2 s later. onFightAccount records the round's
 * results and schedules openCardMoment 3 s later, which then calls prepareMoment after 5 s to
 * reset the table. One Handler runs the two one-second countdowns and every delayed step, and
 * onDestroyView clears it. userCardStatus records whether the user's hand is face up or hidden,
 * which keeps the 40 dp scroll shifts balanced.
 */
package com.galvaro.jufun.game.versus;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.FightAccountResponse;
import com.galvaro.jufun.data.api.response.FightCardDealInfo;
import com.galvaro.jufun.data.api.response.FightInvitedResultResponse;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.di.components.DaggerFightingFragmentComponent;
import com.galvaro.jufun.di.modules.FightingFragmentModule;
import com.galvaro.jufun.game.blackJack.Poker;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.util.view.MarqueTextView;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.animation.game.PapercardView;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.fragment.V4BaseFragment;
import com.galvaro.jufun.view.impl.FightingView;
import com.galvaro.jufun.view.toast.Toast;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The presenter calls these FightingView methods. Every bound view is bound in onCreateView and
 * released in onDestroyView, so the callbacks assume that window.
 */
public class FightingFragment extends V4BaseFragment implements FightingView {

    @BindView(R.id.others_avatar) SimpleDraweeView othersAvatar;
    @BindView(R.id.others_name) KratosTextView othersName;
    @BindView(R.id.others_point_num) TextView othersPointNum;
    @BindView(R.id.others_coin_num) TextView othersCoinNum;
    @BindView(R.id.user_avatar) SimpleDraweeView userAvatar;
    @BindView(R.id.user_name) KratosTextView userName;
    @BindView(R.id.user_point_num) TextView userPointNum;
    @BindView(R.id.user_coin_num) TextView userCoinNum;
    @BindView(R.id.others_coin_num_change) TextView othersCoinsChange;
    @BindView(R.id.user_coin_num_change) TextView userCoinsChange;
    @BindView(R.id.icon_others_operation_prompt) ImageView othersOperationPrompt;
    @BindView(R.id.icon_user_operation_prompt) ImageView userOperationPrompt;
    @BindView(R.id.icon_invite) ImageView inviteIcon;
    @BindView(R.id.icon_exit) ImageView exitIcon;
    @BindView(R.id.icon_fight_user_prepare) ImageView userPrepareIcon;
    @BindView(R.id.icon_fight_other_prepare) ImageView otherPrepareIcon;

    @BindView(R.id.layout_others_profile) RelativeLayout othersProfileLayout;
    @BindView(R.id.layout_others_score) LinearLayout othersScoreLayout;
    @BindView(R.id.layout_user_score) LinearLayout userScoreLayout;
    @BindView(R.id.layout_waiting_invitee) LinearLayout waitInviteeLayout;
    @BindView(R.id.layout_bet_operation) LinearLayout betOperationLayout;
    @BindView(R.id.others_card_view) PapercardView othersCardView;
    @BindView(R.id.user_card_view) PapercardView userCardView;
    @BindView(R.id.bet_double) TextView betDouble;
    @BindView(R.id.bet_no_double) TextView betNoDouble;
    @BindView(R.id.bet_defeat) TextView betDefeat;
    @BindView(R.id.fight_game_prompt) TextView gamePrompt;
    @BindView(R.id.invitee_name) KratosTextView inviteeName;
    @BindView(R.id.invitee_avatar) SimpleDraweeView inviteeAvatar;
    @BindView(R.id.invitee_action) KratosTextView inviteeAction;
    @BindView(R.id.prompt_fight_result) ImageView fightResultPrompt;
    @BindView(R.id.icon_fight_user_start) TextView userStartIcon;
    @BindView(R.id.other_point_layout) LinearLayout llOtherPointLayout;
    @BindView(R.id.other_point) ImageView ivOtherPoint;
    @BindView(R.id.user_point_layout) LinearLayout llUserPointLayout;
    @BindView(R.id.user_point) ImageView ivUserPoint;
    @BindView(R.id.stv_user_gold_come_up) StrokeTextView stvUserGoldComeUp;
    @BindView(R.id.stv_other_gold_come_up) StrokeTextView stvOtherGoldComeUp;

    @BindView(R.id.include_marquee_broadcast) View includeMarqueeBroadcast;
    @BindView(R.id.broadcast_content) MarqueTextView broadcastContent;

    /**
     * Injected by Dagger in initViewData before any use, and detached in onDestroyView.
     */
    @Inject
    FightingFragmentPresenter fragmentPresenter;

    private Unbinder unbinder;
    /**
     * Set from the fight_character argument and replaced by onCharacterChange. CREATOR and
     * FOLLOWER choose which profile data fills the opponent side and whether the invite icon
     * shows.
     */
    FightingCharacter character;
    private FightInvitedResultResponse invitedResultResponse;
    private UserDetailInfo userDetailInfo;
    /**
     * Key used to read the opponent's entry from the server maps in onCardDealInfo,
     * showBunkoResult, onUpdateCoins and onFightAccount.
     */
    private int othersUserId;
    /**
     * Seconds left in the doubling countdown. Every path that stops or ends that countdown puts it
     * back to 8.
     */
    private int doubleTime = 8;
    /**
     * Seconds left in the prepare countdown. Every path that stops or ends that countdown puts it
     * back to 20.
     */
    private int prepareTime = 20;
    /**
     * Settlement amounts for this round, read from the accounts map in showBunkoResult. They are
     * null when a player's id is missing from that map, and openCardMoment reads them to choose
     * the result image and the floating numbers.
     */
    private Long userAccount;
    private Long othersAccount;
    /**
     * Whether each side's doubling choice has already been shown. prepareMoment clears them, and
     * onFightAccount uses them so that a choice is not shown twice.
     */
    private boolean userDoubleOperated;
    private boolean othersDoubleOperated;
    /**
     * Each phase method sets this as its first step.
     */
    FightStatus roomStatus = FightStatus.WAITING;//房间状态
    /**
     * 0 before the first deal, 1 while the hand is face up, and -1 after hideCard has turned it
     * face down and shifted it right. othersCardStatus becomes -1 on deal and 1 on open.
     */
    private int userCardStatus = 0;
    private int othersCardStatus = 0;

    //玩家状态
    private int userRole;
    private FightInvitedResultResponse.FightUserInfo otherUserInfo;
    private User currUser;

    //扑克牌数据
    FightCardDealInfo.BeefCardInfo userCardInfo;
    FightCardDealInfo.BeefCardInfo othersCardInfo;
    /**
     * Built by parsing each card string as an int into a Poker. They are passed to the card views
     * on deal, hide and open.
     */
    List<Poker> userPokerList;
    List<Poker> othersPokerList;
    /**
     * Message codes for the two countdowns. Each countdown re-posts itself, so hasMessages shows
     * whether it is still running.
     */
    private static final int MSG_DOUBLE_COUNT_DOWN = 1;
    private static final int MSG_PREPARE_COUNT_DOWN = 2;

    /**
     * Each countdown message shows the remaining seconds, decreases the counter and re-posts
     * itself 1000 ms later. From doubleTime 8 the prompt shows 8 down to 1 over eight ticks, and
     * the ninth message, at 0, ends it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DOUBLE_COUNT_DOWN:
                    if (doubleTime > 0) {
                        gamePrompt.setVisibility(View.VISIBLE);
                        gamePrompt.setText("请选择是否加倍 " + doubleTime + "s");
                        doubleTime--;
                        handler.sendEmptyMessageDelayed(MSG_DOUBLE_COUNT_DOWN, 1000);
                    } else {
                        // When doubling times out, the prompt and bet buttons are hidden and the
                        // counter is reset for the next round.
                        doubleTime = 8;
                        gamePrompt.setText("");
                        gamePrompt.setVisibility(View.GONE);
                        betOperationLayout.setVisibility(View.GONE);
                        // Only a face-up hand is hidden, so the 40 dp right shift is never applied
                        // twice.
                        if (userCardStatus == 1) {
                            hideCard();
                        }
                    }
                    break;
                case MSG_PREPARE_COUNT_DOWN:
                    if (prepareTime > 0) {
                        gamePrompt.setVisibility(View.VISIBLE);
                        gamePrompt.setText("倒计时 " + prepareTime + "s");
                        prepareTime--;
                        handler.sendEmptyMessageDelayed(MSG_PREPARE_COUNT_DOWN, 1000);
                    } else {
                        prepareTime = 20;
                        gamePrompt.setText("");
                        gamePrompt.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
            // Returning false passes the message on to the Handler's own handleMessage, which does
            // nothing here because the Handler is not subclassed.
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound before initViewData and addListener run, because both use them.
        View view = inflater.inflate(R.layout.layout_fighting_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViewData();
        addListener();
        return view;
    }

    private void initViewData() {
        // Injection has to happen first, because the presenter is used on the next lines.
        DaggerFightingFragmentComponent.builder()
                .fightingFragmentModule(new FightingFragmentModule(this))
                .build()
                .inject(this);
        // The arguments come from getCallingFragment. fight_character holds an enum name, and
        // valueOf turns it back into a constant.
        Bundle bundle = getArguments();
        fragmentPresenter.init(bundle);
        character = FightingCharacter.valueOf(bundle.getString("fight_character"));
        invitedResultResponse = (FightInvitedResultResponse) bundle.getSerializable("fight_invitation_info");
        // The invitation is present only when the second factory method was used.
        if (null != invitedResultResponse) {
            // If either party's info is missing, the fragment leaves the room and closes the
            // activity before any view is filled.
            if (invitedResultResponse.getInviteUserInfo() == null || invitedResultResponse.getInviteeUserInfo() == null) {
                exitFightRoom();
                finish();
                return;
            }
            // Readiness is sent automatically from bout 2 onward. In bout 1 it is sent only when
            // the invitee role is neither 1 nor -1. For example, bout 1 with role 0 sends ready,
            // and role 1 waits for the start button.
            if (invitedResultResponse.getBout() > 1) {
                fragmentPresenter.onFightReady();
            }
            if (invitedResultResponse.getBout() == 1 && (invitedResultResponse.getInviteeUserInfo().getRole() != 1
                    && invitedResultResponse.getInviteeUserInfo().getRole() != -1)) {
                fragmentPresenter.onFightReady();
            }
            // The invitee is this user and the inviter is the opponent.
            userRole = invitedResultResponse.getInviteeUserInfo().getRole();
            otherUserInfo = invitedResultResponse.getInviteUserInfo();
            othersUserId = otherUserInfo.getUserId();
        }
        currUser = KratosApplication.getUserData();
        userDetailInfo = UserService.getInstance().getUserDetailInfo();
        othersCardView.setChild2Big();
        userCardView.setChild2Big();
        userAvatar.setImageURI(currUser.getAvatar());
        userName.setText(currUser.getNickName());
        // A follower fills the opponent profile from otherUserInfo, which was set above, and fills
        // both score rows from the invitation.
        if (character == FightingCharacter.FOLLOWER) {
            inviteIcon.setVisibility(View.GONE);
            othersProfileLayout.setVisibility(View.VISIBLE);
            othersAvatar.setImageURI(otherUserInfo.getAvatar());
            othersName.setText(otherUserInfo.getNickName());
            if (null != invitedResultResponse) {
                userScoreLayout.setVisibility(View.VISIBLE);
                userPointNum.setText(String.valueOf(invitedResultResponse.getInviteeUserInfo().getScore()));
                userCoinNum.setText(String.valueOf(invitedResultResponse.getInviteeUserInfo().getGamecoin()));

                othersScoreLayout.setVisibility(View.VISIBLE);
                othersPointNum.setText(String.valueOf(invitedResultResponse.getInviteUserInfo().getScore()));
                othersCoinNum.setText(String.valueOf(invitedResultResponse.getInviteUserInfo().getGamecoin()));
            }
        } else {
            inviteIcon.setVisibility(View.VISIBLE);
        }
        // The broadcast strip starts hidden, because true means gone.
        broadcastViewVisibility(true);
    }

    private void addListener() {
        // The presenter is told the user is leaving before the hosting activity is closed.
        exitIcon.setOnClickListener(v -> {
            exitFightRoom();
            finish();
        });

        inviteIcon.setOnClickListener(v -> {
            // The presenter's game-run flag blocks invites while a round is in progress.
            // releaseCardMoment sets it and clearData clears it.
            if (fragmentPresenter.getGameRun()) {
                Toast.showLongToast("本局游戏完成才能邀请");
            } else {
                fragmentPresenter.showSettingDialog(FightingCharacter.SEARCHUSER);
            }
        });

        //加倍
        betDouble.setOnClickListener(v -> {
            Pop.showDeepSoftly(betDouble);
            // The 250 ms delay lets the press animation play before the bet row hides and the
            // presenter is told the choice: 1 means double and -1 means no double.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    betOperationLayout.setVisibility(View.GONE);
                    fragmentPresenter.onDoubleOperate(1);
                }
            }, 250);
        });
        //正常
        betNoDouble.setOnClickListener(v -> {
            Pop.showDeepSoftly(betNoDouble);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    betOperationLayout.setVisibility(View.GONE);
                    fragmentPresenter.onDoubleOperate(-1);
                }
            }, 250);
        });
        //认输
        betDefeat.setOnClickListener(v -> {
            Pop.showDeepSoftly(betDefeat);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    betOperationLayout.setVisibility(View.GONE);
                    // On surrender the user's hand is turned face down locally before the
                    // presenter reports it.
                    hideCard();
                    fragmentPresenter.onSurrender();

                }
            }, 250);
        });

        //开始按钮
        userStartIcon.setOnClickListener(v -> {
            Pop.showDeepSoftly(userStartIcon);
            // The same 250 ms delay as the bet buttons. The start icon is hidden later by
            // onFightReady for the local side.
            handler.postDelayed(() -> {
                fragmentPresenter.onFightReady();
            }, 250);
        });
    }

    /***
     * 等待玩家准备
     */
    private void waitingMoment() {
        // Only a creator goes back to waiting. A running prepare countdown is cancelled and its
        // counter is reset, so the next countdown starts again from 20.
        if (character == FightingCharacter.CREATOR) {
            roomStatus = FightStatus.WAITING;
            //准备
            if (handler.hasMessages(MSG_PREPARE_COUNT_DOWN)) {
                handler.removeMessages(MSG_PREPARE_COUNT_DOWN);
                prepareTime = 20;
                gamePrompt.setText("");
                gamePrompt.setVisibility(View.GONE);
            }
            inviteeAction.setText("已发送邀请,等待玩家进入...");
        }
    }

    /**
     * 发牌时刻
     */
    private void releaseCardMoment() {
        // Marks the round as running, which blocks the invite button until clearData.
        fragmentPresenter.setIsGameRun(true);
        roomStatus = FightStatus.RELEASE_CARD;
        // Any prepare countdown still running is stopped, because dealing replaces it.
        if (handler.hasMessages(MSG_PREPARE_COUNT_DOWN)) {
            handler.removeMessages(MSG_PREPARE_COUNT_DOWN);
            prepareTime = 20;
            gamePrompt.setText("");
            gamePrompt.setVisibility(View.GONE);
        }
        userStartIcon.setVisibility(View.GONE);
        otherPrepareIcon.setVisibility(View.GONE);
        userPrepareIcon.setVisibility(View.GONE);
        waitInviteeLayout.setVisibility(View.GONE);
        // The other player's hidden hand is shifted right by 40 dp. openCardMoment shifts it left
        // by 40 dp to undo this shift, and the user's hand too when hideCard shifted it.
        movePokerRight(othersCardView, 40);
        // true draws the opponent's cards face down, and false draws the user's face up.
        othersCardView.showFightingStartCard(othersPokerList, true);
        userCardView.showFightingStartCard(userPokerList, false);
        userCardStatus = 1;
        othersCardStatus = -1;
        // Players get 2 s to see the dealt hands before the doubling window opens.
        handler.postDelayed(() -> doubleMoment(), 2000);
    }

    /**
     * 加倍时刻
     */
    private void doubleMoment() {
        roomStatus = FightStatus.DOUBLING;
        betOperationLayout.setVisibility(View.VISIBLE);
        // If the role is not -1, the surrender button is always dropped. With role -1 it is shown
        // only in bout 1, and from bout 2 it is dropped.
        if (userRole != -1) {
            adjustBetLayout();
        } else {

            if (fragmentPresenter.getBouts() == 1) {
                betDefeat.setVisibility(View.VISIBLE);
            } else {
                adjustBetLayout();
            }
        }
        // Starts the 8-second countdown. It is stopped early when both choices are in, on a beaten
        // account, or on opening.
        handler.sendEmptyMessage(MSG_DOUBLE_COUNT_DOWN);
    }

    private void adjustBetLayout() {
        betDefeat.setVisibility(View.GONE);
        // New wrap-content params with a 20 dp left margin replace betDouble's existing params, so
        // once surrender is gone the row is laid out with these values.
        LinearLayout.LayoutParams adjustParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adjustParams.leftMargin = SystemUtils.dpToPx(20);
        betDouble.setLayoutParams(adjustParams);
    }

    /**
     * 开牌时刻
     */
    private void openCardMoment() {
        roomStatus = FightStatus.OPEN_CARD;
        // Opening ends the doubling phase, so its countdown is cancelled and reset.
        if (handler.hasMessages(MSG_DOUBLE_COUNT_DOWN)) {
            handler.removeMessages(MSG_DOUBLE_COUNT_DOWN);
            doubleTime = 8;
            gamePrompt.setText("");
            gamePrompt.setVisibility(View.GONE);
        }
        betOperationLayout.setVisibility(View.GONE);
        llUserPointLayout.setVisibility(View.GONE);
        userOperationPrompt.setVisibility(View.GONE);
        othersOperationPrompt.setVisibility(View.GONE);
        movePokerLeft(othersCardView, 40);
        if (userCardStatus == -1) {
            movePokerLeft(userCardView, 40);
        }
        // Both hands are now drawn face up, and both statuses are set to 1.
        othersCardView.showFightingStartCard(othersPokerList, false);
        userCardView.showFightingStartCard(userPokerList, false);
        userCardStatus = 1;
        othersCardStatus = 1;
        //显示牌点
        showPokerPoint(llUserPointLayout, ivUserPoint, userCardInfo.getCardType(), userCardInfo.getWinType());
        showPokerPoint(llOtherPointLayout, ivOtherPoint, othersCardInfo.getCardType(), othersCardInfo.getWinType());

        // After 500 ms the result shows. A null or negative userAccount shows the lose image, and
        // zero or more shows the win image. For example, 0 shows win, but showSettlementAnimation
        // returns early for 0, so no floating number appears.
        handler.postDelayed(() -> {
            //游戏结果
            fightResultPrompt.setVisibility(View.VISIBLE);
            if (userAccount == null || userAccount < 0) {
                fightResultPrompt.setImageResource(R.drawable.icon_fight_lose);

            } else {
                fightResultPrompt.setImageResource(R.drawable.icon_fight_win);
            }
            Pop.none2ShowDeepSoftly(fightResultPrompt);

            if (userAccount != null) {
                showSettlementAnimation(false, userAccount);
            }
            if (othersAccount != null) {
                showSettlementAnimation(true, othersAccount);
            }
        }, 500);
        // Both delays are counted from the start of the opening phase, so the result appears at
        // 0.5 s and the table resets at 5 s.
        handler.postDelayed(() -> prepareMoment(), 5000);
    }

    /**
     * 准备时刻
     */
    private void prepareMoment() {
        // Both doubling flags are cleared so that the next round's choices are shown again.
        roomStatus = FightStatus.PREPARING;
        userDoubleOperated = false;
        othersDoubleOperated = false;
        clearData();
    }

    /**
     * Empties both hands, so the next onCardDealInfo guard passes. It then clears the point badges
     * and their kept scale, shows the start button, starts the 20 s prepare countdown and allows
     * invites again.
     */
    private void clearData() {
        othersCardView.removeAllPokers();
        userCardView.removeAllPokers();
        ivOtherPoint.setImageResource(0);
        ivUserPoint.setImageResource(0);
        llUserPointLayout.clearAnimation();
        llOtherPointLayout.clearAnimation();
        llOtherPointLayout.setVisibility(View.INVISIBLE);
        llUserPointLayout.setVisibility(View.INVISIBLE);
        fightResultPrompt.setVisibility(View.GONE);
        //开始按钮
        userStartIcon.setVisibility(View.VISIBLE);
        Pop.none2ShowDeepSoftly(userStartIcon);
        handler.sendEmptyMessage(MSG_PREPARE_COUNT_DOWN);
        fragmentPresenter.setIsGameRun(false);
    }

    /**
     * A positive scrollBy x moves the view's content left, and the dp value is converted to
     * pixels. movePokerRight passes the negative value.
     */
    private void movePokerLeft(View v, int desPx) {
        v.scrollBy(SystemUtils.dpToPx(desPx), 0);
    }

    private void movePokerRight(View v, int desPx) {
        v.scrollBy(-SystemUtils.dpToPx(desPx), 0);
    }

    /**
     * Closes the hosting activity, and does nothing when the fragment is not attached.
     */
    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDoubleOperate(boolean othersOperate, boolean double_status, boolean localReq) {
        if (othersOperate) {
            if (double_status) {
                othersOperationPrompt.setVisibility(View.VISIBLE);
                othersOperationPrompt.setImageResource(R.drawable.icon_fight_double_prompt);
                Pop.none2ShowDeepSoftly(othersOperationPrompt);
            } else {
                othersOperationPrompt.setVisibility(View.VISIBLE);
                othersOperationPrompt.setImageResource(R.drawable.icon_fight_no_double_prompt);
                Pop.none2ShowDeepSoftly(othersOperationPrompt);
            }
            othersDoubleOperated = true;
        } else {
            if (double_status) {
                userOperationPrompt.setVisibility(View.VISIBLE);
                userOperationPrompt.setImageResource(R.drawable.icon_fight_double_prompt);
                Pop.none2ShowDeepSoftly(userOperationPrompt);
            } else {
                userOperationPrompt.setVisibility(View.VISIBLE);
                userOperationPrompt.setImageResource(R.drawable.icon_fight_no_double_prompt);
                Pop.none2ShowDeepSoftly(userOperationPrompt);
            }
            if (localReq) {
                hideCard();
            }
            userDoubleOperated = true;
        }
        // Once both sides have chosen, the doubling countdown stops without waiting for it to run
        // out.
        if (userDoubleOperated && othersDoubleOperated) {
            if (handler.hasMessages(MSG_DOUBLE_COUNT_DOWN)) {
                handler.removeMessages(MSG_DOUBLE_COUNT_DOWN);
                doubleTime = 8;
                gamePrompt.setText("");
                gamePrompt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shifts the user's hand right by 40 dp and redraws it face down. openCardMoment undoes the
     * shift when userCardStatus is -1.
     */
    private void hideCard() {
        movePokerRight(userCardView, 40);
        userCardView.showFightingStartCard(userPokerList, true);
        userCardStatus = -1;
    }

    @Override
    public void onSurrender() {
        hideCard();
    }

    @Override
    public void onCardDealInfo(FightCardDealInfo cardDealInfo) {
        // A deal is accepted only while at least one hand shows no cards. clearData empties both
        // hands, so the next round's deal passes.
        if (userCardView.getCurrentShowPokerSize() == 0 || othersCardView.getCurrentShowPokerSize() == 0) {
            Map<Integer, FightCardDealInfo.BeefCardInfo> cardInfoMap = cardDealInfo.getCardInfo();
            // Both players' ids must be keys in the card map, because their card lists are read
            // straight away.
            userCardInfo = cardInfoMap.get(currUser.getUserId());
            othersCardInfo = cardInfoMap.get(othersUserId);
            // Integer.parseInt throws NumberFormatException on a card string that is not numeric.
            userPokerList = Stream.of(userCardInfo.getCardList()).map(value -> new Poker(Integer.parseInt(value))).collect(Collectors.toList());
            othersPokerList = Stream.of(othersCardInfo.getCardList()).map(value -> new Poker(Integer.parseInt(value))).collect(Collectors.toList());
            releaseCardMoment();
        }
    }

    @Override
    public void onInviteRefuse() {
        // A refusal ends the prepare countdown and replaces the waiting text.
        if (handler.hasMessages(MSG_PREPARE_COUNT_DOWN)) {
            handler.removeMessages(MSG_PREPARE_COUNT_DOWN);
            prepareTime = 20;
            gamePrompt.setText("");
            gamePrompt.setVisibility(View.GONE);
        }
        inviteeAction.setText("玩家拒绝您的邀请");
    }


    @Override
    public void onInviteAccept(FightInvitedResultResponse invitedResultResponse) {
        if (handler.hasMessages(MSG_PREPARE_COUNT_DOWN)) {
            handler.removeMessages(MSG_PREPARE_COUNT_DOWN);
            prepareTime = 20;
            gamePrompt.setText("");
            gamePrompt.setVisibility(View.GONE);
        }
        inviteeAction.setText("玩家正在进入房间");
        otherUserInfo = invitedResultResponse.getInviteeUserInfo();
        othersUserId = otherUserInfo.getUserId();
        if (character == FightingCharacter.CREATOR) {
            userRole = invitedResultResponse.getInviteUserInfo().getRole();
        }
        othersProfileLayout.setVisibility(View.VISIBLE);
        othersAvatar.setImageURI(otherUserInfo.getAvatar());
        othersName.setText(otherUserInfo.getNickName());
        if (inviteIcon.getVisibility() == View.VISIBLE) {
            inviteIcon.setVisibility(View.GONE);
        }
        // The opponent's score and coin text are set as plain numbers, because later updates parse
        // them back with Long.valueOf.
        othersScoreLayout.setVisibility(View.VISIBLE);
        othersPointNum.setText(String.valueOf(otherUserInfo.getScore()));
        othersCoinNum.setText(String.valueOf(otherUserInfo.getGamecoin()));
    }

    @Override
    public void onFightReady(boolean fromOthers) {
        // An opponent who readies is marked as present in the presenter and shows their ready
        // icon. The user's own ready hides the start button and shows the user's ready icon.
        if (fromOthers) {
            fragmentPresenter.setUserExitRoom(false);
            otherPrepareIcon.setVisibility(View.VISIBLE);
        } else {
            if (userStartIcon.getVisibility() == View.VISIBLE) {
                userStartIcon.setVisibility(View.GONE);
            }
            userPrepareIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpdateInviteeInfo(String avatar, String name) {
        // Goes back to waiting first, which cancels any prepare countdown, and then shows who was
        // invited.
        waitingMoment();
        waitInviteeLayout.setVisibility(View.VISIBLE);
        inviteeAvatar.setImageURI(avatar);
        inviteeName.setText(name);
    }

    /**
     * New coin totals are compared with the numbers currently shown. For example, shown 500 and
     * new 450 gives -50 in gray, and new 620 gives +120 in the theme color. A total that is
     * missing or unchanged leaves its side as it is.
     */
    private void onUpdateCoins(Map<Integer, Long> userCoinMap) {
        Long userCoins = userCoinMap.get(currUser.getUserId());
        Long othersCoins = userCoinMap.get(othersUserId);
        Long currUserCoins = Long.valueOf(userCoinNum.getText().toString());
        Long currOtherCoins = Long.valueOf(othersCoinNum.getText().toString());
        if (userCoins != null && !userCoins.equals(currUserCoins)) {
            userCoinNum.setText(String.valueOf(userCoins));
            userCoinsChange.setVisibility(View.VISIBLE);
            if (userCoins > currUserCoins) {
                userCoinsChange.setText("+" + String.valueOf(userCoins - currUserCoins));
                userCoinsChange.setTextColor(getResources().getColor(R.color.color_theme_765));

            } else {
                userCoinsChange.setText(String.valueOf(userCoins - currUserCoins));
                userCoinsChange.setTextColor(getResources().getColor(R.color.hint_gray));
            }
        }

        if (othersCoins != null && !othersCoins.equals(currOtherCoins)) {
            othersCoinNum.setText(String.valueOf(othersCoins));
            othersCoinsChange.setVisibility(View.VISIBLE);
            if (othersCoins > currOtherCoins) {
                othersCoinsChange.setText("+" + String.valueOf(othersCoins - currOtherCoins));
                othersCoinsChange.setTextColor(getResources().getColor(R.color.color_theme_765));
            } else {
                othersCoinsChange.setText(String.valueOf(othersCoins - currOtherCoins));
                othersCoinsChange.setTextColor(getResources().getColor(R.color.hint_gray));
            }
        }
        // Both change labels hide 3 s later, whether or not they were shown.
        handler.postDelayed(() -> {
            userCoinsChange.setVisibility(View.GONE);
            othersCoinsChange.setVisibility(View.GONE);
        }, 3000);
    }

    /**
     * The accounts map holds each player's change for the round, which is added to the score on
     * screen. For example, score 1200 and account -300 shows 900. The amounts are also kept for
     * openCardMoment.
     */
    private void showBunkoResult(Map<Integer, Long> userCoinMap) {
        userAccount = userCoinMap.get(currUser.getUserId());
        othersAccount = userCoinMap.get(othersUserId);

        if (userAccount != null) {
            long userPoint = Long.valueOf(userPointNum.getText().toString());
            userPointNum.setText(String.valueOf(userAccount + userPoint));
        }

        if (othersAccount != null) {
            long othersPoint = Long.valueOf(othersPointNum.getText().toString());
            othersPointNum.setText(String.valueOf(othersAccount + othersPoint));
        }

    }

    @Override
    public void onFightAccount(FightAccountResponse fightAccountResponse) {
        // Scores and coins are updated first, then doubling choices that never arrived are filled
        // in, and opening is scheduled 3 s later.
        showBunkoResult(fightAccountResponse.getAccounts());
        onUpdateCoins(fightAccountResponse.getCoins());
        // When beaten is 0, any choice missing from the times map is shown from it: a value of 1
        // shows as double and any other value as no double.
        if (fightAccountResponse.getBeaten() == 0) {
            Map<Integer, Integer> timesMap = fightAccountResponse.getTimes();
            if (timesMap != null && timesMap.size() > 0) {
                if (!userDoubleOperated && timesMap.get(currUser.getUserId()) != null) {
                    onDoubleOperate(false, timesMap.get(currUser.getUserId()) == 1, false);
                }
                if (!othersDoubleOperated && timesMap.get(othersUserId) != null) {
                    onDoubleOperate(true, timesMap.get(othersUserId) == 1, false);
                }
            }
        } else {
            // When beaten matches either player, doubling closes at once and the counter is reset
            // even if no countdown was pending. A face-up user hand is turned down.
            if (fightAccountResponse.getBeaten() == currUser.getUserId() || fightAccountResponse.getBeaten() == othersUserId) {
                if (handler.hasMessages(MSG_DOUBLE_COUNT_DOWN)) {
                    handler.removeMessages(MSG_DOUBLE_COUNT_DOWN);
                }
                doubleTime = 8;
                gamePrompt.setText("");
                gamePrompt.setVisibility(View.GONE);
                betOperationLayout.setVisibility(View.GONE);
                if (userCardStatus == 1) {
                    hideCard();
                }
            }
        }
        // Opening happens 3 s after every account, whichever branch ran.
        handler.postDelayed(() -> openCardMoment(), 3000);

    }


    @Override
    public void clearExitUserInfo() {
        try {
            fragmentPresenter.setUserExitRoom(true);
            otherPrepareIcon.setVisibility(View.GONE);
            inviteIcon.setVisibility(View.VISIBLE);
            othersProfileLayout.setVisibility(View.GONE);
            othersAvatar.setImageResource(R.drawable.default_avatar);
            othersName.setText("");
            othersScoreLayout.setVisibility(View.GONE);
            othersPointNum.setText("0");
            othersCoinNum.setText("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInviteeLeave() {
        waitInviteeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCharacterChange(FightingCharacter character) {
        this.character = character;
    }

    @Override
    public void initCreatorInfo(long score) {
        userScoreLayout.setVisibility(View.VISIBLE);
        if (score != 0) {
            userPointNum.setText(String.valueOf(score));
        }
        if (userDetailInfo != null) {
            userCoinNum.setText(String.valueOf(userDetailInfo.getUserAccount().getGameCoinCurrNum()));
        }
    }

    /**
     * 显示/隐藏 广播
     */
    private void broadcastViewVisibility(boolean isGoneBroadcast) {
        if (isGoneBroadcast) {
            includeMarqueeBroadcast.setVisibility(View.GONE);
        } else {
            includeMarqueeBroadcast.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showBroadcast(SpannableString spannableString) {
        // A null or empty text is ignored and leaves the strip as it was.
        if (!TextUtils.isEmpty(spannableString)) {
            broadcastViewVisibility(false);
            broadcastContent.setText(spannableString);
            broadcastContent.setTextColor(getResources().getColor(R.color.deep_black));
            setBroadcastBackgroundColor();
        }
    }

    /**
     * 设置广播颜色
     */
    public void setBroadcastBackgroundColor() {
        includeMarqueeBroadcast.setBackgroundColor(getResources().getColor(R.color.background_7_white));
    }

    /**
     * 显示牛牛牌型
     */
    public void showPokerPoint(ViewGroup dest, ImageView iconView, int cardType, int scales) {
        try {
            iconView.setImageResource(fragmentPresenter.getPlayerPokerPointPicture(cardType, scales));
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.1f, 0.3f, 1.1f, Animation
                    .RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(800);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setStartOffset(200);
            dest.setVisibility(View.VISIBLE);
            dest.startAnimation(scaleAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSettlementAnimation(boolean isOthers, long changeGold) {
        StrokeTextView stvTextView;
        if (isOthers) {
            stvTextView = stvOtherGoldComeUp;
        } else {
            stvTextView = stvUserGoldComeUp;
        }
        // Zero changes show nothing. A fragment that is not added returns early, because
        // getResources below needs an attached fragment.
        if (stvTextView == null || changeGold == 0 || !isAdded()) {
            return;
        }
        stvTextView.setVisibility(View.VISIBLE);
        String strText;
        // Only non-zero values reach here, so positive amounts get a plus sign and the theme
        // color, and negative ones keep their minus sign with the subtract color.
        if (changeGold >= 0) {
            stvTextView.setStrokeTextColor(getResources().getColor(R.color.color_theme_765));
            strText = "+" + String.valueOf(changeGold);
        } else {
            stvTextView.setStrokeTextColor(getResources().getColor(R.color.color_hundred_number_subtract));
            strText = String.valueOf(changeGold);
        }
        stvTextView.setStrokeViewColor(getResources().getColor(R.color.color_hundred_number_stoke));
        stvTextView.setText(strText);

        showComeUpAnim(stvTextView);
    }

    public void showComeUpAnim(View showComeUpView) {
        // Moves the view up by 2.5 times its own height over 4000 ms. fillAfter holds the end
        // position until the delayed step clears the animation and hides the view.
        TranslateAnimation messageAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF,
                -2.5f);
        messageAnimation.setDuration(4000);
        messageAnimation.setFillAfter(true);
        messageAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        showComeUpView.startAnimation(messageAnimation);
        handler.postDelayed(() -> {
            showComeUpView.clearAnimation();
            showComeUpView.setVisibility(View.GONE);
        }, 4000);
    }

    @Override
    public void doneBroadcast() {
        broadcastViewVisibility(true);
    }

    public void exitFightRoom() {
        fragmentPresenter.exitFightRoom();
    }

    /**
     * Without an invitation, invitedResultResponse stays null in initViewData, so auto-ready and
     * the role setup are skipped.
     */
    public static FightingFragment getCallingFragment(FightingCharacter character) {
        FightingFragment fightingFragment = new FightingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fight_character", character.name());
        fightingFragment.setArguments(bundle);
        return fightingFragment;
    }

    /**
     * The invitation must be Serializable to go into the Bundle. initViewData reads it back under
     * the same key.
     */
    public static FightingFragment getCallingFragment(FightingCharacter character, FightInvitedResultResponse invitationInfo) {
        FightingFragment fightingFragment = new FightingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fight_character", character.name());
        bundle.putSerializable("fight_invitation_info", invitationInfo);
        fightingFragment.setArguments(bundle);
        return fightingFragment;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public FightingFragmentPresenter getPresenter() {
        return fragmentPresenter;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fragmentPresenter != null) {
            fragmentPresenter.detachView();
        }
        handler.removeCallbacksAndMessages(null);
        if (null != unbinder) {
            unbinder.unbind();
        }
    }
}
