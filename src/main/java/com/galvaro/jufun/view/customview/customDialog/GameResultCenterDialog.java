/*
 * Shows one player's end-of-round result in a centred dialog: their hand badge, avatar, win or
 * lose art and coin figure, then rows of winners and losers, and sometimes a reward panel. Builder
 * collects the settings, and create() builds the dialog and sets up the reward panel first. It
 * then pushes the Texas flag, site fees and owner coin figures, and only after that fills the
 * player's own info and the two rows, because those steps read the flag and figures. An owner
 * whose coins beat a threshold gets two red-packet buttons, and another player beating theirs gets
 * a gift list loaded from the local Realm. Picking either closes the dialog.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.response.realm.RealmGift;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.SendGiftEvent;
import com.galvaro.jufun.game.texasHoldem.data.TexasCardType;
import com.galvaro.jufun.game.texasHoldem.view.LiveGameTexasView;
import com.galvaro.jufun.util.BullShowUtils;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.view.adapter.RewardGiftAdapter;
import com.galvaro.jufun.view.customview.GameResultItemView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokeTextView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameResultCenterDialog extends CenterDialog {

    /**
     * Row selectors for addViewDatas: TYPE_WIN fills vgWinContent and vgWinText, TYPE_LOSE fills
     * vgLoseContent and vgLoseText, and any other value adds nothing.
     */
    private static final int TYPE_WIN = 1;
    private static final int TYPE_LOSE = 2;
    @BindView(R.id.game_result_bull_bg)
    ImageView gameResultBullBg;
    @BindView(R.id.game_result_bull)
    ImageView gameResultBull;
    @BindView(R.id.game_result_avatar)
    SimpleDraweeView imgAvatar;
    @BindView(R.id.game_result_win_or_lose)
    View imgWinOrLose;
    @BindView(R.id.game_result_coins)
    StrokeTextView tvCoins;
    @BindView(R.id.game_result_win_or_lose_content)
    NormalTypeFaceTextView gameResultWinOrLoseContent;
    @BindView(R.id.content_layout)
    ViewGroup content;
    @BindView(R.id.game_result_win_content)
    LinearLayout vgWinContent;
    @BindView(R.id.game_result_lose_content)
    LinearLayout vgLoseContent;
    @BindView(R.id.game_result_win)
    ViewGroup vgWinText;
    @BindView(R.id.game_result_lose_text)
    ViewGroup vgLoseText;
    @BindView(R.id.game_result_confirm)
    TextView tvConfirm;
    @BindView(R.id.split_linear)
    LinearLayout splitLinear;
    @BindView(R.id.icon_split)
    TextView iconSplit;
    @BindView(R.id.reward_content)
    LinearLayout rewordContent;
    @BindView(R.id.gift_content)
    LinearLayout giftContent;
    @BindView(R.id.recycler_gift)
    RecyclerView recyclerGift;
    /**
     * Picks Texas item views and art over the normal ones, so it must be set before setMineInfo
     * and addViewDatas run.
     */
    private boolean isTexas;
    /**
     * Shown in the split line only when the player is the owner and Config.isUseCoinAdd() is true.
     */
    private int siteFees_;

    private int ownerGameCoinNum;
    /**
     * Replaces the owner's own coin figure when coin add is enabled.
     */
    private int ownerGameRoundOffCoins_;


    /**
     * setContentView must come before ButterKnife.bind, since the bound views are looked up in the
     * inflated layout.
     */
    public GameResultCenterDialog(Context context) {
        super(context);
        setContentView(R.layout.game_result_center_dialog_layout);
        ButterKnife.bind(this);
        initDialog();
    }

    /**
     * A null viewData leaves every view at its layout default.
     */
    private void setMineInfo(UserViewData viewData) {
        if (viewData != null) {
            // -2 is UserViewData's default cardType, so the badge views are only made visible
            // after setCardType has been called.
            if (viewData.cardType != -2) {
                gameResultBullBg.setVisibility(View.VISIBLE);
                gameResultBull.setVisibility(View.VISIBLE);
                BullShowUtils.show(viewData.cardType, gameResultBullBg, gameResultBull, false);
            }

            SimpleDraweeRequestUtils.showGameResultMineAvatarImage(getContext(), viewData.getAvatarUri(), imgAvatar);

            // A coin result of exactly zero counts as a win in both branches.
            if (!isTexas) {
                gameResultWinOrLoseContent.setVisibility(View.GONE);
                if (viewData.getCoins() >= 0) {
                    imgWinOrLose.setBackgroundResource(R.drawable.you_win_background);
                } else {
                    imgWinOrLose.setBackgroundResource(R.drawable.you_lose_background);
                }
            } else {

                gameResultWinOrLoseContent.setVisibility(View.VISIBLE);

                if (viewData.getCoins() >= 0) {
                    imgWinOrLose.setBackgroundResource(R.drawable.you_win_background_image);
                } else {
                    imgWinOrLose.setBackgroundResource(R.drawable.you_lose_background_image);
                }

                // In Texas mode the player's data must be a TexasUserViewData, or this cast throws
                // ClassCastException.
                TexasUserViewData texasUserViewData = (TexasUserViewData) viewData;
                gameResultWinOrLoseContent.setText(texasUserViewData.getTexasCardType().getTexasCardName(getContext()));
            }

            // Example: owner with coin add on, siteFees_ 200 and round-off 4800 shows "200" in the
            // split line and "4800" as coins, whatever viewData.getCoins() holds. Every other case
            // shows getCoins() and hides the split line.
            if (viewData.isOwener) {
                if (Config.isUseCoinAdd()) {
                    splitLinear.setVisibility(View.VISIBLE);
                    iconSplit.setText(String.valueOf(siteFees_ ));
                    tvCoins.setText(String.valueOf(ownerGameRoundOffCoins_));
                } else {
                    splitLinear.setVisibility(View.GONE);
                    tvCoins.setText(String.valueOf(viewData.getCoins()));
                }
            } else {
                splitLinear.setVisibility(View.GONE);
                tvCoins.setText(String.valueOf(viewData.getCoins()));
            }

        }
    }

    public void setTexas(boolean texas) {
        isTexas = texas;
    }

    private void setWinUsers(List<UserViewData> viewDatas) {
        addViewDatas(viewDatas, TYPE_WIN);
    }

    private void setLoseUsers(List<UserViewData> viewDatas) {
        addViewDatas(viewDatas, TYPE_LOSE);
    }

    /**
     * Shows the owner's red-packet panel with two amounts: a fixed 10000, and 10% of coins with
     * 10000 as its floor. Example: coins 250000 gives 25000, while coins 50000 gives 5000, which
     * falls back to 10000, so both buttons show 10000.
     */
    private void setOwnerGiftCoins(int coins, int ownerGiftCoins, String roomId) {
        final int minNum = 10000;
        // With zero or negative coins the reward panel keeps its layout visibility.
        if (coins > 0) {
            final int num;
            // The product is a double and the cast truncates, so coins 100005 gives 10000.
            if ((coins * 0.1) > minNum) {
                num = (int) (coins * 0.1);
            } else {
                num = minNum;
            }
            rewordContent.setVisibility(View.VISIBLE);
            giftContent.setVisibility(View.GONE);
            TextView minNumText = (TextView) findViewById(R.id.min_num);
            minNumText.getPaint().setFakeBoldText(true);
            minNumText.setText(String.valueOf(minNum));
            TextView maxNum = (TextView) findViewById(R.id.max_num);
            maxNum.getPaint().setFakeBoldText(true);
            maxNum.setText(String.valueOf(num));
            View minContent = findViewById(R.id.min_conent);
            View maxContent = findViewById(R.id.max_content);
            // Both buttons send a red packet for this room and then dismiss the dialog. They
            // differ only in the amount and in the fourth argument.
            minContent.setOnClickListener(v -> {
                DataClient.sendRedPacket(roomId, 2, String.valueOf(minNum), String.valueOf(5), KratosApplication.getAppContext().getString(R.string.red_packet_normal));
                dismiss();
            });
            maxContent.setOnClickListener(v -> {
                DataClient.sendRedPacket(roomId, 2, String.valueOf(num), String.valueOf(10), KratosApplication.getAppContext().getString(R.string.red_packet_normal));
                dismiss();
            });
        }
    }

    /**
     * Each gift id is looked up in the default Realm and turned into a GiftNow. The list keeps the
     * order of giftProps, and the adapter shows the items in that order.
     */
    private void setUserGiftCoins(int[] giftProps) {
        List<GiftNow> giftNows = new ArrayList<>();
        Realm mainRealm = Realm.getDefaultInstance();
        for (int giftId : giftProps) {
            RealmGift realmGift = mainRealm.where(RealmGift.class).equalTo("id", giftId).findFirst();
            GiftNow gift = realmGift.getGift();
            giftNows.add(gift);
        }
        // The Realm is closed only after every getGift() call has run, so the lookups stay inside
        // the open instance.
        mainRealm.close();
        rewordContent.setVisibility(View.GONE);
        giftContent.setVisibility(View.VISIBLE);

        RewardGiftAdapter adapter = new RewardGiftAdapter(giftNows);
        // The clicked view's tag holds the item position, and the bounds check skips tags past the
        // list. A valid pick posts a SendGiftEvent with the gift and the current user's VIP value,
        // then dismisses.
        adapter.setOnClickListener(v -> {
            int position = (int) v.getTag();
            if (position < giftNows.size()) {
                EventBus.getDefault().post(new SendGiftEvent(giftNows.get(position), KratosApplication.getUserData().getVip()));
                dismiss();
            }
        });
        // Lays the gifts out in one horizontal, non-overscrolling row with a LeftItemDecoration of
        // 11 between items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerGift.setLayoutManager(linearLayoutManager);
        recyclerGift.setHasFixedSize(true);
        recyclerGift.setAdapter(adapter);
        recyclerGift.addItemDecoration(new LeftItemDecoration(11));
        recyclerGift.setItemAnimator(new DefaultItemAnimator());
        recyclerGift.setOverScrollMode(View.OVER_SCROLL_NEVER);

    }

    /**
     * A null or empty list shrinks the content area to center_dialog_normal_size and hides that
     * row and its label, then returns. If both lists are empty the height is set twice to the same
     * value.
     */
    private void addViewDatas(List<UserViewData> viewDatas, int type) {
        if (viewDatas == null || viewDatas.size() == 0) {
            ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
            layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.center_dialog_normal_size);
            content.setLayoutParams(layoutParams);
            switch (type) {
                case TYPE_WIN:
                    vgWinContent.setVisibility(View.GONE);
                    vgWinText.setVisibility(View.GONE);
                    break;
                case TYPE_LOSE:
                    vgLoseContent.setVisibility(View.GONE);
                    vgLoseText.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            return;
        }
        // Non-empty lists go to the Texas or normal renderer, chosen by isTexas.
        if (isTexas) {
            showTexasViewData(viewDatas, type);
        } else {
            showNormalViewData(viewDatas, type);
        }

    }

    /**
     * Adds one GameResultItemView per entry to the row chosen by type, in list order.
     */
    private void showNormalViewData(List<UserViewData> viewDatas, int type) {
        for (int i = 0; i < viewDatas.size(); i++) {
            final UserViewData viewData = viewDatas.get(i);

            GameResultItemView itemView = new GameResultItemView(getContext());
            itemView.setCardType(viewData.cardType);
            itemView.setViewData(viewData.getAvatarUri(), viewData.getCoins(), viewData.getNickName());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the first item has no left margin, so the small margin separates items without
            // padding the row's start.
            if (i != 0)
                layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.small_margin_size);
            itemView.setLayoutParams(layoutParams);

            switch (type) {
                case TYPE_WIN:
                    vgWinContent.addView(itemView);
                    break;
                case TYPE_LOSE:
                    vgLoseContent.addView(itemView);
                    break;
                default:
                    break;
            }
        }


        // Both labels are checked, not just the one for type. A row filled by an earlier call
        // therefore keeps its label visible.
        if (vgWinContent.getChildCount() == 0) {
            vgWinText.setVisibility(View.GONE);
        } else {
            vgWinText.setVisibility(View.VISIBLE);
        }

        if (vgLoseContent.getChildCount() == 0) {
            vgLoseText.setVisibility(View.GONE);
        } else {
            vgLoseText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as showNormalViewData, but with Texas item views that also show each player's hand
     * type. Each entry must be a TexasUserViewData, or the cast throws ClassCastException.
     */
    private void showTexasViewData(List<UserViewData> viewDatas, int type) {
        for (int i = 0; i < viewDatas.size(); i++) {
            final TexasUserViewData viewData = (TexasUserViewData) viewDatas.get(i);

            LiveGameTexasView.TexasGameResultItemView itemView = new LiveGameTexasView.TexasGameResultItemView(getContext());
            itemView.setViewData(viewData.getAvatarUri(), viewData.getNickName(), viewData.getCoins(), viewData.getTexasCardType());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0)
                layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.small_margin_size);
            itemView.setLayoutParams(layoutParams);

            switch (type) {
                case TYPE_WIN:
                    vgWinContent.addView(itemView);
                    break;
                case TYPE_LOSE:
                    vgLoseContent.addView(itemView);
                    break;
                default:
                    break;
            }
        }


        // Both labels are checked again, so their visibility matches the current child counts
        // after either call.
        if (vgWinContent.getChildCount() == 0) {
            vgWinText.setVisibility(View.GONE);
        } else {
            vgWinText.setVisibility(View.VISIBLE);
        }

        if (vgLoseContent.getChildCount() == 0) {
            vgLoseText.setVisibility(View.GONE);
        } else {
            vgLoseText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Only calls the superclass; no other cleanup runs here.
        super.onDetachedFromWindow();

    }

    private void initDialog() {
        // The confirm button only closes the dialog.
        tvConfirm.setOnClickListener(v -> GameResultCenterDialog.this.dismiss());
    }

    public void setSiteFees(int siteFees) {
        this.siteFees_ = siteFees;
    }

    public void setOwnerGameCoinNum(int ownerGameCoinNum) {
        this.ownerGameCoinNum = ownerGameCoinNum;
    }

    public void setOwnerGameRoundOffCoins(int ownerGameRoundOffCoins) {
        this.ownerGameRoundOffCoins_ = ownerGameRoundOffCoins;
    }

    /**
     * Player data for Texas rounds. The Texas paths in setMineInfo and showTexasViewData read
     * texasCardType, so they need this subclass.
     */
    public static class TexasUserViewData extends UserViewData {
        final TexasCardType texasCardType;

        public TexasUserViewData(int userId, String nickName, String avatarUri, int coins, TexasCardType texasCardType, boolean isOwener) {
            super(userId, nickName, avatarUri, coins,isOwener);
            this.texasCardType = texasCardType;
        }

        public TexasCardType getTexasCardType() {
            return texasCardType;
        }
    }

    /**
     * One player's result: the sign of coins picks the win or lose art, and isOwener picks
     * owner-only coin display and reward rules.
     */
    public static class UserViewData {
        /**
         * -2 means no hand badge. setMineInfo only reveals the badge views for other values.
         */
        private int cardType = -2;
        final int userId;
        final String nickName;
        final String avatarUri;
        final int coins;
        boolean isOwener;

        public UserViewData(int userId, String nickName, String avatarUri, int coins, boolean isOwener) {
            this.userId = userId;
            this.nickName = nickName;
            this.avatarUri = avatarUri;
            this.coins = coins;
            this.isOwener = isOwener;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUri() {
            return avatarUri;
        }

        public int getCoins() {
            return coins;
        }

        public boolean isOwener() {
            return isOwener;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }
    }

    /**
     * Collects the dialog settings; nothing is built until create() or show(). Cancelable defaults
     * to true, and both gift thresholds default to 0.
     */
    public static class Builder {

        private Context mContext;
        private boolean mCancelable = true;
        private DialogInterface.OnCancelListener mOnCancelListener;

        private List<UserViewData> winViewDatas;
        private List<UserViewData> loseViewDatas;
        private UserViewData mineViewData;
        private boolean isTexas;
        /**
         * Set by create() and read by show() to decide whether the dialog closes itself.
         */
        private boolean hasReward;

        private int ownerGiftCoins;
        private int userGiftCoins;
        private int[] giftProps;
        private String roomId;
        private int siteFees;

        private int ownerGameCoinNum;
        private int ownerGameRoundOffCoins;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setCancelable(boolean isCancelable) {
            mCancelable = isCancelable;
            return this;
        }

        public Builder setOncancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setMineViewData(UserViewData mineViewData) {
            this.mineViewData = mineViewData;
            return this;
        }

        public Builder setWinViewDatas(List<UserViewData> winViewDatas) {
            this.winViewDatas = winViewDatas;
            return this;
        }

        public Builder setLoseViewDatas(List<UserViewData> loseViewDatas) {
            this.loseViewDatas = loseViewDatas;
            return this;
        }

        public Builder setTexas(boolean texas) {
            isTexas = texas;
            return this;
        }

        /**
         * mineViewData must be set before this call, since it is read without a null check.
         */
        public GameResultCenterDialog create() {
            final GameResultCenterDialog dialog = new GameResultCenterDialog(mContext);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            // Owners are compared with ownerGiftCoins and other players with userGiftCoins, using
            // strict greater-than. Example: userGiftCoins 0 and coins 0 means no reward and no
            // gift lookup.
            if (mineViewData.isOwener) {
                if (mineViewData.getCoins() > ownerGiftCoins) {
                    hasReward = true;
                    // Passes the raw coins field, while the comparison above uses getCoins().
                    dialog.setOwnerGiftCoins(mineViewData.coins, ownerGiftCoins, roomId);
                }
            } else {
                if (mineViewData.getCoins() > userGiftCoins) {
                    hasReward = true;
                    dialog.setUserGiftCoins(giftProps);
                }
            }
            // Flag and coin figures are set before setMineInfo, which reads them.
            dialog.setTexas(isTexas);

            dialog.setSiteFees(siteFees);

            dialog.setOwnerGameCoinNum(ownerGameCoinNum);
            dialog.setOwnerGameRoundOffCoins(ownerGameRoundOffCoins);

            dialog.setMineInfo(mineViewData);
            dialog.setWinUsers(winViewDatas);
            dialog.setLoseUsers(loseViewDatas);
            return dialog;
        }

        public GameResultCenterDialog show() {
            GameResultCenterDialog dialog = create();
            dialog.show();
            // Without a reward to choose, the dialog closes itself after 5 seconds
            if (!hasReward) {
                // The handler runs on the main looper, and handleMessage ignores the message code.
                // dismiss() runs after the delay even if the user has already closed the dialog.
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        dialog.dismiss();
                    }
                }.sendEmptyMessageDelayed(1, 5000);
            }
            return dialog;
        }

        /**
         * Owner coins must strictly exceed this for the red-packet panel to appear.
         */
        public Builder setOwnerGiftCoins(int coins) {
            this.ownerGiftCoins = coins;
            return this;
        }

        /**
         * Non-owner coins must strictly exceed this for the gift list to appear.
         */
        public Builder setUserGiftCoins(int userGiftCoins) {
            this.userGiftCoins = userGiftCoins;
            return this;
        }

        /**
         * Gift ids are looked up in Realm only when a non-owner passes the userGiftCoins check.
         */
        public Builder setGiftProps(int[] giftProps) {
            this.giftProps = giftProps;
            return this;
        }

        /**
         * Sent with either red packet the owner picks.
         */
        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setSiteFees(int siteFees) {
            this.siteFees = siteFees;
            return this;
        }

        public Builder setOwnerGameCoinNum(int ownerGameCoinNum) {
            this.ownerGameCoinNum = ownerGameCoinNum;
            return this;
        }

        public Builder setOwnerGameRoundOffCoins(int ownerGameRoundOffCoins) {
            this.ownerGameRoundOffCoins = ownerGameRoundOffCoins;
            return this;
        }
    }


}
