/*
 * A centered settings dialog where the player sets a game room's stake limits before starting. The
 * constructor reads the user's coin balance and, for games with round-off enabled, offers a toggle
 * that adds enough coins to reach the next power of ten. While the toggle is on, the minimum bet
 * is held at one percent of that target. The nested Builder makes one of two forms: a min/max/left
 * layout for most games, or a Texas Hold'em layout where the big blind and the caps follow from
 * the small blind. In both, number-change listeners keep the dependent fields in step, and confirm
 * posts a PlayerStartGameEvent on the default EventBus before dismissing.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClientRequestDef;
import com.galvaro.jufun.data.api.response.Game;
import com.galvaro.jufun.data.api.socket.request.EnterGameRequest;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.PlayerStartGameEvent;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.FontsUtils;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.activity.WebViewActivity;
import com.galvaro.jufun.view.customview.AddAndSubView;
import com.galvaro.jufun.view.customview.ToggleButton;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class DiceBetSettingCenterDialog extends CenterDialog {

    private Context mContext;

    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;


    @BindView(R.id.game_setting_cancel)
    TextView gameSettingCancel;

    @BindView(R.id.game_setting_confirm)
    TextView tvConfirm;

    @BindView(R.id.icon_player)
    TextView iconPlayer;

    @BindView(R.id.icon_end)
    TextView iconEnd;

    @BindView(R.id.icon_add)
    ToggleButton iconAdd;

    @BindView(R.id.coin_balance_text)
    TextView coinBalanceText;

    @BindView(R.id.dicebet_minnum)
    AddAndSubView cvMinNum;

    @BindView(R.id.dicebet_maxnum)
    AddAndSubView cvMaxnum;

    @BindView(R.id.dicebet_left)
    AddAndSubView cvLeft;
    @BindView(R.id.single_round_max_sub_view)
    AddAndSubView singleRoundMaxSubView;

    @BindView(R.id.icon_add_tv)
    TextView iconAddTv;

    @BindView(R.id.icon_add_description)
    LinearLayout iconAddDescription;

    @BindView(R.id.plus)
    TextView plus;

    @BindView(R.id.equal)
    TextView equal;

    @BindView(R.id.game_setting_left_split)
    View gameSettingLeftSplit;

    @BindView(R.id.game_setting_minnum_layout)
    LinearLayout gameSettingMinnumLayout;

    @BindView(R.id.game_setting_minnum_split)
    View gameSettingMinnumSplit;

    @BindView(R.id.game_setting_maxnum_layout)
    LinearLayout gameSettingMaxnumLayout;

    @BindView(R.id.game_setting_maxnum_split)
    View gameSettingMaxnumSplit;

    @BindView(R.id.game_setting_music_layout)
    LinearLayout gameSettingMusicLayout;
    @BindView(R.id.max_bet_text)
    TextView maxBetText;
    @BindView(R.id.min_bet_text)
    TextView minBetText;
    @BindView(R.id.single_round_maxnum_split)
    View singleRoundMaxnumSplit;
    @BindView(R.id.single_round_max_bet)
    LinearLayout singleRoundMaxBet;
    @BindView(R.id.single_round_max_bet_text)
    TextView singleRoundMaxBetText;

    /**
     * Static, so the ratio from the latest showSplitInfo call is shared by every instance of the
     * dialog.
     */
    private static double splitRate;
    /**
     * Round-up target set by showSplitInfo; getEndCoins truncates it to int, and one percent of it
     * is the coin-add floor for the minimum field.
     */
    private double endCoin;
    private double addCoin;
    private long gameCoinCurrNum;
    private boolean isEnableBackgroundMusic;
    private boolean isEnableCoinAdd;
    private Game game;
    /**
     * Minimum value saved through setMinNum; when the coin-add toggle is turned off, the minimum
     * field returns to this value, or to 100 when it is 0.
     */
    private int minNum_;


    @BindView(R.id.game_setting_music_split)
    View gameSettingMusicSplit;

    @BindView(R.id.game_setting_select_type)
    LinearLayout gameSettingSelectType;
    @BindView(R.id.game_setting_title)
    TextView gameSettingTitle;
    /**
     * setContentView must run before ButterKnife.bind so the bound views exist, and game must be
     * assigned before initDialog because initDialog reads game.getRoundOff().
     */
    public DiceBetSettingCenterDialog(Context context, Game game) {
        super(context);
        mContext = context;
        setContentView(R.layout.game_setting_center_dialog_layout);
        this.game = game;
        ButterKnife.bind(this);
        initDialog();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Decides the coin-add state from game.getRoundOff() and the balance, then installs the toggle
     * and button listeners. The confirm and cancel handlers set here only dismiss; the Builder may
     * replace the confirm one later.
     */
    private void initDialog () {
        //改变默认选项
        gameCoinCurrNum = UserService.getInstance().getUserAccount().getGameCoinCurrNum();
        //如果小于一亿可以改。否则无法检查或改变
        if (game.getRoundOff() == 1) {
            if (gameCoinCurrNum < 100000000) {
                iconAddDescription.setVisibility(View.VISIBLE);
                // The saved preference only switches the toggle on. When it is off,
                // isEnableCoinAdd keeps its default of false and the split info stays hidden.
                if (Config.isUseCoinAdd()) {
                    gameSettingMusicLayout.setVisibility(View.VISIBLE);
                    iconAdd.toggleOn();
                    isEnableCoinAdd = true;
                    showSplitInfo();
                } else {
                    iconAdd.toggleOff();
                    gameSettingMusicLayout.setVisibility(View.VISIBLE);
                }
            } else {
                gameSettingMusicLayout.setVisibility(View.GONE);
                iconAddDescription.setVisibility(View.GONE);
                iconAdd.toggleOff();
                isEnableCoinAdd = false;
            }
        } else {
            gameSettingMusicLayout.setVisibility(View.GONE);
            iconAddDescription.setVisibility(View.GONE);
            iconAdd.toggleOff();
            isEnableCoinAdd = false;
            hideSplitInfo();
        }

        // Keeps isEnableCoinAdd in step with the toggle. Turning the toggle on also opens the
        // round-off web page once, the first time, and clears the first-use flag so it does not
        // open again.
        iconAdd.setOnToggleChanged(on -> {
            isEnableCoinAdd = on;
            if (!on) {
                hideSplitInfo();
                if (minNum_ != 0) {
                    cvMinNum.setCurrentNum(minNum_);
                } else {
                    cvMinNum.setCurrentNum(100);
                }
            } else {
                showSplitInfo();
                if (Config.isFirstUseCoinAdd()) {
                    Config.saveFirstUseCoinAdd(false);
                    Intent callingIntent = WebViewActivity
                            .getCallingIntentNoCase(mContext,
                                    "游戏币凑整",
                                    DataClientRequestDef.BASE_HOST + "game/roundOff");
                    mContext.startActivity(callingIntent);
                }
            }
        });



        tvConfirm.setOnClickListener(v -> {
            dismiss();
        });

        gameSettingCancel.setOnClickListener(v -> {
            dismiss();
        });
        // Shows the raw balance with no unit formatting, unlike the target shown by showSplitInfo.
        iconPlayer.setText((gameCoinCurrNum) + "");
        if (isEnableCoinAdd)
            showSplitInfo();
    }

    /**
     * Shows the balance + added = target row and recomputes the target from the current balance
     * each time it runs.
     */
    private void showSplitInfo () {
        plus.setVisibility(View.VISIBLE);
        equal.setVisibility(View.VISIBLE);
        iconAddTv.setVisibility(View.VISIBLE);
        iconEnd.setVisibility(View.VISIBLE);
        iconAddDescription.setVisibility(View.VISIBLE);
        // Finds the next power of ten above the balance. For 3500, log10 gives 3.54, the long cast
        // truncates it to 3, and adding 1 gives 10^4 = 10000, so addCoin is 6500. An exact power
        // such as 1000 still moves up to 10000, with 9000 added.
        endCoin = Math.pow(10, (long) Math.log10(gameCoinCurrNum) + 1);
        addCoin = endCoin - (double)gameCoinCurrNum;

        Typeface numTypeface = FontsUtils.getNumTypeface();
        iconEnd.setTypeface(numTypeface);
        // UnitUtils.formatNum gets a divisor of 10000 and a unit suffix for the displayed target.
        iconEnd.setText((UnitUtils.formatNum((long) endCoin, 10000, "万"))+"");
        // Formatting with Locale.US makes sure the decimal separator is '.', which
        // Double.parseDouble needs; a comma-decimal locale would break the parse. For 3500/6500
        // the ratio 0.538 becomes 0.54.
        splitRate = Double.parseDouble(String.format(Locale.US, "%.2f", (double)gameCoinCurrNum/addCoin) );
        // Sets the minimum bet to one percent of the target: 100 for a target of 10000.
        cvMinNum.setCurrentNum((int)(getEndCoins() * 0.01));

    }

    /**
     * Leaves iconAddDescription visible, so the round-off help link can stay reachable while the
     * sum row is hidden.
     */
    private void hideSplitInfo () {
        plus.setVisibility(View.GONE);
        equal.setVisibility(View.GONE);
        iconAddTv.setVisibility(View.GONE);
        iconEnd.setVisibility(View.GONE);
    }


    public int getEndCoins() {
        return (int) endCoin;
    }

    public boolean isEnableBackgroundMusic () {
        return isEnableBackgroundMusic;
    }

    public boolean isEnableCoinAdd () {

        return isEnableCoinAdd;
    }

    /**
     * Only stores the value; it takes effect in the coin-add toggle listener when the toggle is
     * switched off.
     */
    public void setMinNum (int minNum) {
        minNum_ = minNum;
    }

    /**
     * Sends the AddAndSubView.LIMIT_LESS value to the request as 0 and passes every other value
     * through unchanged.
     */
    private int limitLessTo0(int num) {
        return num == AddAndSubView.LIMIT_LESS ? 0 : num;
    }

    /**
     * Holds the settings until create or createTexasHoldem builds the dialog. Each call makes a
     * new dialog with a fresh balance read.
     */
    public static class Builder {

        Context mContext;
        /**
         * One flag controls both back-key cancel and cancel on an outside touch.
         */
        boolean mCancelable = true;
        DialogInterface.OnCancelListener mOnCancelListener;
        DialogInterface.OnClickListener mConfirmButtonListener;
        CharSequence mConfirmButtonText;
        Game game;
        private int minNum;

        public Builder(Context context, Game game) {
            mContext = context;
            this.game = game;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOncancelListener(DialogInterface.OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setConfirmButton(DialogInterface.OnClickListener onClickListener) {
            mConfirmButtonListener = onClickListener;
            return this;
        }

        public Builder setConfirmButton(int resId, DialogInterface.OnClickListener onClickListener) {
            mConfirmButtonText = mContext.getString(resId);
            mConfirmButtonListener = onClickListener;
            return this;
        }

        public Builder setConfirmButton(CharSequence res, DialogInterface.OnClickListener onClickListener) {
            mConfirmButtonText = res;
            mConfirmButtonListener = onClickListener;
            return this;
        }

        public Builder setMinNum (int minNum) {
            this.minNum = minNum;
            return this;
        }

        public DiceBetSettingCenterDialog create() {
            final DiceBetSettingCenterDialog dialog = new DiceBetSettingCenterDialog(mContext, game);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            // The coin-add state was already decided by the constructor, so the minimum field
            // starts at one percent of the target when it is on.
            if (dialog.isEnableCoinAdd()) {
                dialog.cvMinNum.setCurrentNum((int) (dialog.getEndCoins() * 0.01));
            }
            // A minNum of 0 means no lower bound is passed to the minimum field.
            if (minNum != 0) {
                dialog.cvMinNum.setMinNum(minNum);
            }

            // With coin-add on, a minimum at or below one percent of the target snaps back to that
            // floor. Otherwise the max field's floor becomes num plus cvMaxnum.getSeptum(). For
            // example, with num 500 and a getSeptum of 100 the floor is 600, and a max of 400 is
            // raised to 600.
            dialog.cvMinNum.setOnNumChangeListener((view, num) -> {
                if (dialog.isEnableCoinAdd()) {
                    if (dialog.cvMinNum.getCurrentNum() <= (int)(dialog.getEndCoins() * 0.01)) {
                        dialog.cvMinNum.setCurrentNum((int)(dialog.getEndCoins() * 0.01));
                    } else {
                        if (num >= 0) {
                            int maxFloor = num + dialog.cvMaxnum.getSeptum();
                            dialog.cvMaxnum.setMinNum(maxFloor);
                            // A max holding LIMIT_LESS is not raised, so that setting survives a
                            // change to the minimum.
                            if (dialog.cvMaxnum.getCurrentNum() < maxFloor && dialog.cvMaxnum.getCurrentNum() != AddAndSubView.LIMIT_LESS) {
                                dialog.cvMaxnum.setCurrentNum(maxFloor);
                            }
                        }
                    }
                } else {
                    if (num >= 0) {
                        int maxFloor = num + dialog.cvMaxnum.getSeptum();
                        dialog.cvMaxnum.setMinNum(maxFloor);
                        if (dialog.cvMaxnum.getCurrentNum() < maxFloor && dialog.cvMaxnum.getCurrentNum() != AddAndSubView.LIMIT_LESS) {
                            dialog.cvMaxnum.setCurrentNum(maxFloor);
                        }
                    }
                }
            });


            // Opens the same round-off web page the toggle opens on first use, built from
            // BASE_HOST plus game/roundOff.
            dialog.iconAddDescription.setOnClickListener(v -> {
                Intent callingIntent = WebViewActivity
                        .getCallingIntentNoCase(mContext,
                                "游戏币凑整",
                                DataClientRequestDef.BASE_HOST + "game/roundOff");
                mContext.startActivity(callingIntent);

            });
            // The start-game handler is installed only when no confirm listener was given;
            // otherwise the dismiss-only handler from initDialog stays on the button.
            if (mConfirmButtonListener == null) {
                dialog.tvConfirm.setOnClickListener(v -> {
                    // The request carries a null first argument, the game id, min, max and left
                    // with LIMIT_LESS sent as 0, and the coin-add flag. The coin-add flag is
                    // repeated on the event itself.
                    PlayerStartGameEvent playerStartGameEvent = new PlayerStartGameEvent(
                            new EnterGameRequest(null, game.getId(),
                                    dialog.limitLessTo0(dialog.cvMinNum.getCurrentNum()),
                                    dialog.limitLessTo0(dialog.cvMaxnum.getCurrentNum()),
                                    dialog.limitLessTo0(dialog.cvLeft.getCurrentNum()),
                                    dialog.isEnableCoinAdd()),
                            dialog.isEnableBackgroundMusic(),
                            dialog.isEnableCoinAdd()
                    );

                    EventBus.getDefault().post(playerStartGameEvent);
                    // Records a begin event through EventUtils only for the dice and blackjack
                    // game codes; other games post the start event alone.
                    if (game.getId() == GameType.DICE.getCode())
                        EventUtils.getInstance().setSteamer_steaming_dice_game_begin(mContext);
                    else if (game.getId() == GameType.BLACK_JACK.getCode()) {
                        EventUtils.getInstance().setSteamer_steaming_21_game_begin(mContext);
                    }
                    dialog.dismiss();

                });
            }
            // Stored last, so the toggle-off restore uses the Builder's minimum, or 100 when none
            // was set.
            dialog.setMinNum(minNum);
            return dialog;

        }


        /**
         * Reuses the same layout for Texas Hold'em. It shows the single-round cap row and relabels
         * min and max with the blind strings. Max buttons are hidden, so the big blind changes
         * only through the small-blind listener.
         */
        public DiceBetSettingCenterDialog createTexasHoldem() {
            final DiceBetSettingCenterDialog dialog = new DiceBetSettingCenterDialog(mContext, game);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            dialog.singleRoundMaxnumSplit.setVisibility(View.VISIBLE);
            dialog.singleRoundMaxBet.setVisibility(View.VISIBLE);
            dialog.minBetText.setText(R.string.xiao_mang_min_bet);
            dialog.maxBetText.setText(R.string.da_mang_min_bet);
            dialog.cvMaxnum.hideControlButton();

            //默认起始值配置
            dialog.cvMinNum.setMinNum(100);
            dialog.cvMaxnum.setCurrentNum(200);
            dialog.singleRoundMaxSubView.setMinNum(400);
            dialog.cvLeft.setCurrentNum(400);
            dialog.cvLeft.setMinNum(400);
            dialog.cvLeft.setHasLimitless(false);

            // Derives every other value from the small blind. With num 150, the big blind becomes
            // 300 and both floors become 600; a current cap or left below 600 is raised, but a
            // LIMIT_LESS cap is left alone.
            dialog.cvMinNum.setOnNumChangeListener((view, num) -> {
                if (num >= 0) {
                    int daMangNum = num * 2;
                    dialog.cvMaxnum.setCurrentNum(daMangNum);
                    int singleRoundMinNum = daMangNum * 2;
                    dialog.singleRoundMaxSubView.setMinNum(singleRoundMinNum);
                    if (dialog.singleRoundMaxSubView.getCurrentNum() != AddAndSubView.LIMIT_LESS) {
                        if (dialog.singleRoundMaxSubView.getCurrentNum() < singleRoundMinNum) {
                            dialog.singleRoundMaxSubView.setCurrentNum(singleRoundMinNum);
                        }
                    }
                    dialog.cvLeft.setMinNum(singleRoundMinNum);
                    if (dialog.cvLeft.getCurrentNum() != AddAndSubView.LIMIT_LESS) {
                        if (dialog.cvLeft.getCurrentNum() < singleRoundMinNum) {
                            dialog.cvLeft.setCurrentNum(singleRoundMinNum);
                        }
                    }
                }
            });

            if (mConfirmButtonListener == null) {
                // Sends the big blind where the other form sends the minimum, maps only the cap's
                // LIMIT_LESS to 0, and sends left as is because limitless is disabled for it. No
                // EventUtils begin event is recorded here.
                dialog.tvConfirm.setOnClickListener(v -> {
                    EventBus.getDefault().post(new PlayerStartGameEvent(
                            new EnterGameRequest(null, game.getId(),
                                    dialog.cvMaxnum.getCurrentNum(),
                                    dialog.limitLessTo0(dialog.singleRoundMaxSubView.getCurrentNum()),
                                    dialog.cvLeft.getCurrentNum(), dialog.isEnableCoinAdd()),
                            dialog.isEnableBackgroundMusic(),
                            dialog.isEnableCoinAdd())
                    );
                    dialog.dismiss();

                });
            }

            return dialog;

        }
    }
}
