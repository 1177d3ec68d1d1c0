/*
 * Runs the gift-sending panel of a live room as a bottom-anchored dialog. A strip of tabs mirrors
 * the pages of a ViewPager of gift categories, and the chosen gift arrives through SelectGiftEvent
 * on EventBus. A send checks the user's grade and spendable balance, deducts the cost locally and
 * adds experience to the level bar. A continuous gift then starts a three-second combo countdown,
 * ticked by a main-looper Handler every 100 ms; any other gift shows a short flash that hides
 * itself. The dialog registers with EventBus while it is built and unregisters when detached;
 * Builder.show must call setContext, setHasActivity and setPropsBanner before setGifts, because
 * setGifts reads all three.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.animation.ShowGiftsQuery;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.response.PropsBanner;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmProp;
import com.galvaro.jufun.data.lcoal.UserLevel;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.LiveUserCoinChangeEvent;
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.event.SelectGiftEvent;
import com.galvaro.jufun.event.UserLevelUpgradeEvent;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.ArithmeticUtil;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.LevelUtils;
import com.galvaro.jufun.util.SoundHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.view.adapter.GiftAdapter;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PresentExperienceChangeView;
import com.galvaro.jufun.view.customview.RedPacketView;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.customview.explore.ExpProgressEvent;
import com.galvaro.jufun.view.customview.repeatProgress.GiftLevelSpecialType;
import com.galvaro.jufun.view.customview.repeatProgress.GiftRepeatProgressBar;
import com.galvaro.jufun.view.customview.repeatProgress.LevelGiftProgressData;
import com.galvaro.jufun.view.customview.repeatProgress.RepeatGiftProgressData;
import com.galvaro.jufun.view.customview.UnderlinePageIndicator;

import io.realm.RealmResults;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields shared across the send path are score, mGrade, userGameGoldCoin, expNum and
 * repeatPresentGiftNum; the account and level events can overwrite them while the dialog is open.
 */
public class PresentDialog extends Dialog {

    /**
     * Fired after each accepted send with the combo count and the sequence number that processSn
     * keeps for non-continuous gifts.
     */
    public interface OnPresentClickListener {
        void onPresentClick(GiftNow gift, int repeatNum, int sn);
    }

    /**
     * Fired after the dialog has dismissed itself because the spendable balance could not cover
     * the selected gift.
     */
    public interface OnUserCoinShoatListener {
        void onUserCoinShoat();
    }

    /**
     * Fired when a send or an experience event resets the multiplier to 1 after initialisation.
     */
    public interface OnDoubleStateChange {
        void onDoubleStateChange();
    }

    /**
     * Fired from hideRepeat, and only when a combo of more than one send ends, with the gift
     * repeated and the number of sends.
     */
    public interface OnRepeatEndListener {
        void onRepeatEnd(int giftId, int repeatNum);
    }

    @BindView(R.id.present_gift)
    NormalTypeFaceTextView presentGift;
    @BindView(R.id.send_packet)
    NormalTypeFaceTextView sendPacket;
    @BindView(R.id.diamond_recharge)
    NormalTypeFaceTextView diamondRecharge;
    @BindView(R.id.gift_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    UnderlinePageIndicator mIndicator;
    @BindView(R.id.present_experience_change_view)
    PresentExperienceChangeView presentExperienceChangeView;
    @BindView(R.id.repeat_des)
    NormalTypeFaceTextView repeatDes;
    @BindView(R.id.repeat_progress)
    GiftRepeatProgressBar repeatProgress;
    @BindView(R.id.upgrade_progress)
    GiftRepeatProgressBar upgradeProgress;
    @BindView(R.id.repeat_num)
    TextView repeatNum;
    @BindView(R.id.repeat_gift)
    LinearLayout repeatGift;
    @BindView(R.id.diamond_num)
    StrokeTextView diamondNum;
    @BindView(R.id.present_button_layout)
    RelativeLayout presentButtonLayout;
    @BindView(R.id.spit_line)
    View spitLine;
    @BindView(R.id.present_double_gift)
    RelativeLayout presentDoubleGift;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.gift_user_data)
    RelativeLayout giftUserData;
    @BindView(R.id.present_top)
    RadioGroup presentTop;

    /**
     * Read from resources before initDialog runs, which applies it as side and bottom padding of
     * the window.
     */
    private final int dialogPadding;
    private LayoutInflater layoutInflater;
    private OnPresentClickListener onPresentClickListener;
    private OnUserCoinShoatListener onUserCoinShoatListener;
    private OnRepeatEndListener onRepeatEndListener;
    private OnDoubleStateChange onDoubleStateChange;
    private GiftAdapter giftAdapter;
    /**
     * Gift the next send uses; null when nothing is selected or the banner page is showing, and
     * present then only shows a toast.
     */
    private GiftNow selectedGift;
    /**
     * Milliseconds left in the current combo window, counted down in 100 ms steps from 3000 to 0.
     */
    private int currentRepeatTime = SHOW_REPEAT_MAX_TIME_MS;
    private Activity mContext;

    /**
     * 礼物连击最大间隔时间
     */
    private static final int SHOW_REPEAT_MAX_TIME_MS = 3000;

    /**
     * 每次加少毫秒数
     */
    private static final int SHOW_REPEAT_MAX_TIME_MS_INV = 100;

    /**
     * 送完礼物后UI隐藏的时间间隔毫秒数
     */
    private static final int HIDE_DOUBLE_TIME_MS = 1700;

    /**
     * 倒计时计数器
     */
    private final static int HIDE_REPEAT_WHAT = 1001;

    /**
     * 延时隐藏连击界面
     */
    private final static int HIDE_DOUBLE_WHAT = 1002;

    /**
     * Recomputed in setGifts as the category count plus one when an activity page is appended, and
     * used as the offscreen limit so every page stays alive.
     */
    private int pageSize = 3;
    private PropsBanner propsBanner;
    /**
     * Whether an extra tab and page for propsBanner are appended; setGifts reads it, so it must be
     * set first.
     */
    private boolean hasActivity;
    private RedPacketView mRedPacketView;
    /**
     * Balance shown in diamondNum; a send may only spend what is left after four times
     * userBetCount is held back.
     */
    private long userGameGoldCoin;
    private long userBetCount;
    /**
     * Experience total for the level bar, raised locally on each send and replaced by the server
     * value in onLiveAccountChanged.
     */
    private int score;
    private int mGrade;
    /**
     * Experience multiplier for the next send; only setDoubleState changes it, and a send puts it
     * back to 1.
     */
    private int expNum = 1;
    private UserLevel userLevel;

    /**
     * setContentView and ButterKnife.bind must run before setDoubleState and every other line
     * here, because they all touch bound views.
     */
    public PresentDialog(Context context, int themeResId, int score, int mGrade, int[] giftData_coutinuousCount, float[] waves, int isDoublePresentUpgradeProgressState, long userBetCount) {
        super(context, themeResId);
        dialogPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.small_margin_size);
        setContentView(R.layout.present_dialog);
        ButterKnife.bind(this);

        // Passing true keeps the double-state listener from firing; it is unset at this point
        // anyway.
        setDoubleState(isDoublePresentUpgradeProgressState, true);

        layoutInflater = LayoutInflater.from(context);
        initDialog();

        this.score = score;
        this.mGrade = mGrade;
        this.userBetCount = userBetCount;

        // The last continuous count goes in as the first argument, and the first four wave
        // positions become the grey, blue, pink and gold flash markers; with fewer than four the
        // combo bar keeps its default type.
        if (waves != null && waves.length >= 4) {
            repeatProgress.setType(new RepeatGiftProgressData(giftData_coutinuousCount[giftData_coutinuousCount.length - 1], 0, Arrays.asList(new GiftLevelSpecialType(waves[0], R.drawable.gift_repeat_special_grayflash), new GiftLevelSpecialType(waves[1], R.drawable.gift_repeat_special_blueflash), new GiftLevelSpecialType(waves[2], R.drawable.gift_repeat_special_pinkflash), new GiftLevelSpecialType(waves[3], R.drawable.gift_repeat_special_goldflash))));
        }
        userLevel = LevelUtils.getLevel();

        // With a next grade the bar runs up to the upgrade score and is labelled with the next
        // grade; at the top grade it is drawn full, 100 of 100, at the current grade.
        if (userLevel != null) {
            if (userLevel.isHasNextGrade()) {
                upgradeProgress.setType(new LevelGiftProgressData(userLevel.getUpgradeScore(), LevelUtils.getUpgradeProgressByScore(score, mGrade), userLevel.getGrade() + 1));
            } else {
                upgradeProgress.setType(new LevelGiftProgressData(100, 100, userLevel.getGrade()));
            }
        }
        // Event registration and all click handlers are set up whether or not a level is known.
        addListener();
        // Dismissing by any route ends a running combo, so the repeat-end listener still hears
        // about it.
        setOnDismissListener(di -> hideRepeat());
    }

    public void setHasActivity(boolean hasActivity) {
        this.hasActivity = hasActivity;
    }

    public void setPropsBanner(PropsBanner propsBanner) {
        this.propsBanner = propsBanner;
    }


    /**
     * Drives both timers on the main thread: HIDE_REPEAT_WHAT re-posts itself every 100 ms while
     * the combo counts down, and HIDE_DOUBLE_WHAT is a single delayed hide.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_REPEAT_WHAT:
                    // The exact zero check works because the countdown always restarts from 3000,
                    // a multiple of 100; it fires after 30 ticks, about three seconds.
                    currentRepeatTime = currentRepeatTime - SHOW_REPEAT_MAX_TIME_MS_INV;
                    if (currentRepeatTime == 0) {
                        hideRepeat();
                        handler.removeMessages(HIDE_REPEAT_WHAT);
                        // The time is restored to 3000 and the picker is shown again, so the next
                        // continuous send starts a fresh window.
                        currentRepeatTime = SHOW_REPEAT_MAX_TIME_MS;
                        changeRepeatShow(false);
                    } else {
                        // The number shown is the time left in 100 ms units; for example 2900 ms
                        // shows 29, and the last value shown before hiding is 1.
                        showRepeat(currentRepeatTime / SHOW_REPEAT_MAX_TIME_MS_INV);
                        handler.sendEmptyMessageDelayed(HIDE_REPEAT_WHAT, SHOW_REPEAT_MAX_TIME_MS_INV);
                    }
                    break;
                // Posted after a non-continuous send or an experience event, so the level bar
                // shown for that flash goes away again.
                case HIDE_DOUBLE_WHAT:
                    hideRepeat();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends in the current combo: hideRepeat sets it to 0, each continuous send adds one, and a
     * non-continuous send sets it to 1.
     */
    private int repeatPresentGiftNum;
    /**
     * Recorded only from the second consecutive continuous send on, so a single send never counts
     * as a combo.
     */
    private GiftNow oldRepeatGift;

    /**
     * Shows the combo button with the countdown value and swaps the combo bar out for the level
     * bar.
     */
    public void showRepeat(int time) {
        repeatGift.setVisibility(View.VISIBLE);
        repeatNum.setText(String.valueOf(time));

        repeatProgress.setVisibility(View.GONE);
        upgradeProgress.setVisibility(View.VISIBLE);
    }

    public void showDoubleUpgradeProgress() {
        upgradeProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Ends any combo; it is called on dismiss, on countdown end, on page change, on a gift change
     * and before a non-continuous send, so each path reports a finished combo the same way.
     */
    public void hideRepeat() {
        // A combo is reported only with two or more sends and a known repeated gift.
        if (repeatPresentGiftNum > 1 && onRepeatEndListener != null) {
            if (oldRepeatGift != null) {
                onRepeatEndListener.onRepeatEnd(oldRepeatGift.getId(), repeatPresentGiftNum);
            }
        }
        repeatPresentGiftNum = 0;
        repeatGift.setVisibility(View.GONE);
        // Pending ticks are dropped, otherwise a queued tick would call showRepeat and bring the
        // combo button back.
        handler.removeMessages(HIDE_REPEAT_WHAT);

        repeatProgress.setVisibility(View.GONE);
        upgradeProgress.setVisibility(View.GONE);
        // The bar and its fractional accumulator are both cleared, so the next combo starts its
        // progress from zero.
        repeatProgress.updateProgress(0);

        resetRepeatRealProgress();
    }

    public void present(View view) {
        if (selectedGift != null) {
            // A gift whose special type is the loving-guardian animation asks for confirmation
            // first, and only the positive button sends it.
            if (selectedGift.getSpecialType() == ShowGiftsQuery.GiftAnimType.LOVING_GUARDIAN.getValue()) {
                new AlertDialog.Builder(getContext()).
                        setMessage(getContext().getString(R.string.love_guardian_msg))
                        .setPositiveButton(getContext().getString(R.string.confirm_give_gift), (dialog, which) -> presentGift(view))
                        .setNegativeButton(getContext().getString(R.string.cancel_text), (dialog, which) -> dialog.dismiss()).show();
            } else {
                presentGift(view);
            }
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.un_select_gift), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order matters: grade is checked first, then balance; only an accepted send changes balance,
     * score and the bars before the listener is told.
     */
    private void presentGift(View view) {
        if (mGrade < selectedGift.getUseGrade()) {
            Toast.makeText(getContext(), R.string.grade_lack, Toast.LENGTH_SHORT).show();
        } else if (selectedGift.getGameCoin() <= userGameGoldCoin - userBetCount * 4) {
            // The cost is deducted locally straight away; the balance is replaced again when an
            // account response event arrives.
            setUserGameGoldNum(userGameGoldCoin - selectedGift.getGameCoin());
            // A gift with score 0 earns ten times its blue-diamond value; for example 5 blue
            // diamonds at multiplier 2 add 100.
            if (selectedGift.getScore() == 0) {
                score += selectedGift.getBlueDiamond() * 10 * expNum;
            } else {
                score += selectedGift.getScore() * expNum;
            }

            // With a known level the bar moves only if a next grade exists; with no known level it
            // always moves.
            if (userLevel != null) {
                if (userLevel.isHasNextGrade()) {
                    upgradeProgress.updateProgress(LevelUtils.getUpgradeProgressByScore(score, mGrade));
                }
            } else {
                upgradeProgress.updateProgress(LevelUtils.getUpgradeProgressByScore(score, mGrade));
            }

            // Continuous gifts enter combo mode; every other value takes the single-send path
            // below.
            if (selectedGift.getContinuous() == 1) {
                // Hides the tabs, pager, indicator, user strip and divider, leaving the combo
                // button as the tap target.
                changeRepeatShow(true);
                int progress = 0;
                if (selectedGift.getScore() == 0) {
                    progress = selectedGift.getBlueDiamond() * 10 * expNum;
                } else {
                    progress = selectedGift.getScore() * expNum;
                }

                if (userLevel != null) {
                    presentExperienceChangeView.setPresentExperienceChangeTextData(progress, expNum);
                } else {
                    presentExperienceChangeView.setPresentExperienceChangeTextData(progress, expNum);
                }

                // One send uses up the multiplier: it returns to 1 and the double-state listener
                // is notified.
                setDoubleState(1, false);
                // The bar's current fraction, progress over max, picks a speed from the shared
                // continuous tables in LiveFragmentPresenter.
                repeatProgress.updateProgress(calRepeatProgress((float) repeatProgress.getProgress() / (float) repeatProgress.getMaxProgress(), LiveFragmentPresenter.propsContinuousCount, LiveFragmentPresenter.propsCoutinuousPos));
                // The button becomes visible only in showRepeat further down, so the click sound
                // plays on taps made while a countdown is already running, not on a combo's first
                // send.
                if (repeatGift.getVisibility() == View.VISIBLE) {
                    SoundHelper.getInstance().playSound(R.raw.repeat_click_sound);
                }

                repeatPresentGiftNum++;
                if (repeatPresentGiftNum > 1) {
                    oldRepeatGift = selectedGift;
                }
                // Restarts the full three-second window and drops any pending flash hide, which
                // would otherwise close the combo early.
                currentRepeatTime = SHOW_REPEAT_MAX_TIME_MS;
                showRepeat(currentRepeatTime / SHOW_REPEAT_MAX_TIME_MS_INV);
                handler.removeMessages(HIDE_REPEAT_WHAT);
                handler.removeMessages(HIDE_DOUBLE_WHAT);
                handler.sendEmptyMessageDelayed(HIDE_REPEAT_WHAT, SHOW_REPEAT_MAX_TIME_MS_INV);
            } else {
                // Restores the picker and ends any running combo first, so a previous combo is
                // reported before this send.
                changeRepeatShow(false);

                hideRepeat();

                if (selectedGift.getScore() == 0) {
                    presentExperienceChangeView.setPresentExperienceChangeTextData(selectedGift.getBlueDiamond() * 10 * expNum, expNum);
                } else {
                    presentExperienceChangeView.setPresentExperienceChangeTextData(selectedGift.getScore() * expNum, expNum);
                }
                // A multiplier of 1 is left alone, so the listener only hears about a real reset.
                if (expNum != 1) {
                    setDoubleState(1, false);
                }
                Pop.showButton(view);
                // Set after hideRepeat cleared it, so the listener receives a count of 1; the
                // later hide does not report it because the count is not above one.
                repeatPresentGiftNum = 1;

                // The level bar stays up for 1700 ms and then HIDE_DOUBLE_WHAT hides it.
                showDoubleUpgradeProgress();
                handler.removeMessages(HIDE_DOUBLE_WHAT);
                handler.sendEmptyMessageDelayed(HIDE_DOUBLE_WHAT, HIDE_DOUBLE_TIME_MS);

                processSn(selectedGift);
            }

            if (onPresentClickListener != null) {
                EventUtils.getInstance().setClickSendGiftButtonInRoom(getContext());
                // For continuous gifts sn still holds the value from the last non-continuous send.
                onPresentClickListener.onPresentClick(selectedGift, repeatPresentGiftNum, sn);
            }
        } else {
            // Not enough spendable balance: end the combo, close the dialog, then notify so the
            // caller can react after it is gone.
            hideRepeat();
            dismiss();
            if (onUserCoinShoatListener != null) {
                onUserCoinShoatListener.onUserCoinShoat();
            }
        }
    }

    /**
     * Counts repeated non-continuous sends of one gift: the same id within 3000 ms of the previous
     * send adds one, anything else restarts at 1. Sends at 0, 1000 and 5000 ms give 1, 2, 1,
     * because the window is measured from the previous send.
     */
    private void processSn(GiftNow gift) {
        if (gift.getId() == oldId && (System.currentTimeMillis() - oldTime) < SHOW_REPEAT_MAX_TIME_MS) {
            sn++;
        } else {
            sn = 1;
        }
        oldId = gift.getId();
        oldTime = System.currentTimeMillis();
    }

    private int sn;
    private int oldId;
    private long oldTime;

    /**
     * True while combo mode hides the picker; changeRepeatShow returns early when asked for the
     * state already shown.
     */
    private boolean isShow;

    public void changeRepeatShow(boolean isShow) {
        if (isShow == this.isShow) {
            return;
        } else {
            if (isShow) {
                giftUserData.setVisibility(View.GONE);
                presentTop.setVisibility(View.GONE);
                mIndicator.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                spitLine.setVisibility(View.GONE);
            } else {
                giftUserData.setVisibility(View.VISIBLE);
                presentTop.setVisibility(View.VISIBLE);
                mIndicator.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                spitLine.setVisibility(View.VISIBLE);
            }
            this.isShow = isShow;
        }
    }

    /**
     * Only a change to 1 outside initialisation notifies the listener. A value of 1 shows the
     * plain send button; other values show the multiplier button with a background for 10, 5 or 3,
     * and 2 or any other value uses the double background.
     */
    public void setDoubleState(int expNum, boolean isInitDouble) {
        if (expNum == 1 && onDoubleStateChange != null && !isInitDouble) {
            onDoubleStateChange.onDoubleStateChange();
        }
        this.expNum = expNum;
        if (this.expNum == 1) {
            presentGift.setVisibility(View.VISIBLE);
            presentDoubleGift.setVisibility(View.GONE);
        } else {
            presentGift.setVisibility(View.GONE);
            presentDoubleGift.setBackgroundResource(expNum == 10 ? R.drawable.ten_button_bg : (expNum == 5 ? R.drawable.five_button_bg : (expNum == 3 ? R.drawable.three_button_bg : (expNum == 2 ? R.drawable.double_button_bg : R.drawable.double_button_bg))));
            presentDoubleGift.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picking a different gift ends the combo even when the event comes from another page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectGiftEvent selectGiftEvent) {
        int position = mViewPager.getCurrentItem();
        if (selectedGift == null || selectedGift.getId() != selectGiftEvent.getRealmGift().getId()) {
            hideRepeat();
        }
        // All pages stay alive offscreen, so only an event from the page on screen replaces the
        // selection.
        if (selectGiftEvent.getPagePosition() == position) {
            selectedGift = selectGiftEvent.getRealmGift();
        }
    }

    /**
     * Copies the server's diamond and coin totals into the stored user detail and the shown
     * balance, then replaces the local score with the server score, discarding local increments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAccountChanged(QueryLiveAccountResponseEvent queryLiveAccountResponseEvent) {
        UserDetailInfo userDetailInfo = Config.getUserDetail();
        if (userDetailInfo != null) {
            userDetailInfo.getUserAccount().setDiamondCurrNum(queryLiveAccountResponseEvent.getLiveAccountResponse().getDiamondNum());
            userDetailInfo.getUserAccount().setGameCoinCurrNum(queryLiveAccountResponseEvent.getLiveAccountResponse().getTotalCoins());
            Config.saveUserDetail(userDetailInfo);
            setUserGameGoldNum(queryLiveAccountResponseEvent.getLiveAccountResponse().getTotalCoins());
        }
        // The score is taken even when no stored user detail exists, and the level bar follows the
        // same next-grade rule as a send.
        score = queryLiveAccountResponseEvent.getLiveAccountResponse().getScore();
        if (userLevel != null) {
            if (userLevel.isHasNextGrade()) {
                upgradeProgress.updateProgress(LevelUtils.getUpgradeProgressByScore(score, mGrade));
            }
        } else {
            upgradeProgress.updateProgress(LevelUtils.getUpgradeProgressByScore(score, mGrade));
        }
    }

    /**
     * Persists the new grade in both the basic info and the account, then reloads the level so the
     * bar's maximum and label match the new grade.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserLevelUpgradeEvent userLevelUpgradeEvent) {
        if (userLevelUpgradeEvent.getUserLevelUpgradeResponse() != null) {
            UserDetailInfo userDetailInfo = Config.getUserDetail();
            if (userDetailInfo != null && userDetailInfo.getUserBasicInfo() != null) {
                userDetailInfo.getUserBasicInfo().setGrade(userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel());
                userDetailInfo.getUserAccount().setGrade(userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel());
                Config.saveUserDetail(userDetailInfo);
            }

            userLevel = LevelUtils.getLevel();
            // The grade comes from the event, not from the stored detail, so it updates even when
            // no detail was saved.
            mGrade = userLevelUpgradeEvent.getUserLevelUpgradeResponse().getLevel();

            // Without a stored user detail there is no level, and the bar is left as it is.
            if (userLevel != null) {
                if (userLevel.isHasNextGrade()) {
                    upgradeProgress.setType(new LevelGiftProgressData(userLevel.getUpgradeScore(), LevelUtils.getUpgradeProgressByScore(score, mGrade), userLevel.getGrade() + 1));
                } else {
                    upgradeProgress.setType(new LevelGiftProgressData(100, 100, userLevel.getGrade()));
                }
            }
        }
    }

    /**
     * Applies experience earned outside the dialog; the local expNum shadows the field, so the
     * dialog's own multiplier does not scale this gain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExpProgressEvent expProgressEvent) {
        if (expProgressEvent != null) {
            int expNum = expProgressEvent.getExpNum();
            // Only multipliers 1, 2, 3, 5 and 10 are applied; any other event is ignored.
            if (expNum == 1 || expNum == 2 || expNum == 3 || expNum == 5 || expNum == 10) {
                int progress = 0;
                if (expProgressEvent.getScore() == 0) {
                    // Same rule as a send: with score 0 the gain is coin count times 10 times the
                    // multiplier, for example 3 coins at 5 give 150.
                    progress = expProgressEvent.getCoinNum() * 10 * expNum;
                } else {
                    progress = expProgressEvent.getScore() * expNum;
                }

                score += progress;
                if (userLevel != null) {
                    if (userLevel.isHasNextGrade()) {
                        upgradeProgress.updateProgress(LevelUtils.getUpgradeProgressByScore(score, mGrade));
                    }
                } else {
                    upgradeProgress.updateProgress(LevelUtils.getUpgradeProgressByScore(score, mGrade));
                }
                // The third argument is passed only on this path; sends call the two-argument
                // form.
                presentExperienceChangeView.setPresentExperienceChangeTextData(progress, expNum, 1600);
                if (expNum != 1) {
                    setDoubleState(1, false);
                }

                showDoubleUpgradeProgress();
                handler.removeMessages(HIDE_DOUBLE_WHAT);
                // The bar stays up for 3400 ms, twice the flash delay used after a send.
                handler.sendEmptyMessageDelayed(HIDE_DOUBLE_WHAT, HIDE_DOUBLE_TIME_MS + 1700);
            }
        }
    }

    /**
     * Null or empty input changes nothing, not even the selection. Otherwise the first gift of the
     * first category becomes the default, one tab is added per category, and the adapter is
     * created on the first call and refreshed on later ones.
     */
    public void setGifts(RealmResults<RealmProp> realmProps) {
        this.realmProps = realmProps;
        if (realmProps != null && !realmProps.isEmpty()) {
            if (realmProps.get(0) != null && realmProps.get(0).getProps() != null && !realmProps.get(0).getProps().isEmpty()) {
                selectedGift = realmProps.get(0).getProps().get(0).getGift();
            } else {
                selectedGift = null;
            }
            // hasMeth marks categories that show an extra plus picture; it goes to the adapter
            // next to the categories.
            boolean[] hasMeth = new boolean[realmProps.size()];
            for (int i = 0; i < realmProps.size(); i++) {
                hasMeth[i] = false;
                View view = LayoutInflater.from(mContext).inflate(R.layout.present_dialog_item, null);
                RadioButton giftName = (RadioButton) view.findViewById(R.id.gift_name);
                SimpleDraweeView giftDouble = (SimpleDraweeView) view.findViewById(R.id.gift_double);
                RealmProp realmProp = realmProps.get(i);
                String plusPicture = realmProp.getPlusPicture();
                giftName.setText(realmProp.getName());
                if (!TextUtils.isEmpty(plusPicture)) {
                    giftDouble.setVisibility(View.VISIBLE);
                    // The picture is requested at 32 by 13 dp, converted to pixels.
                    giftDouble.setImageURI(DataClient.getNetImageUri(plusPicture, SystemUtils.dpToPx(32), SystemUtils.dpToPx(13), -1));
                    hasMeth[i] = true;
                }
                LinearLayout.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                presentTop.addView(view, layoutParams);
            }
            // The banner tab is appended after the category tabs, so its index equals the number
            // of categories and matches the extra adapter page.
            if (hasActivity && propsBanner != null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.present_dialog_item, null);
                RadioButton giftName = (RadioButton) view.findViewById(R.id.gift_name);
                giftName.setText(propsBanner.getTitle());
                LinearLayout.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                presentTop.addView(view, layoutParams);
            }
            // Each tab click moves the pager to that tab's index; the index is copied into a final
            // local for the lambda.
            for (int i = 0; i < presentTop.getChildCount(); i++) {
                final int position = i;
                presentTop.getChildAt(i).findViewById(R.id.gift_name).setOnClickListener(v -> mViewPager.setCurrentItem(position));
            }
            if (giftAdapter == null) {
                giftAdapter = new GiftAdapter(mContext, realmProps, hasMeth, hasActivity, propsBanner);
                pageSize = realmProps.size();
                if (hasActivity) {
                    pageSize += 1;
                }
                // An offscreen limit equal to the page count keeps every page alive, which
                // onEventMainThread relies on when it filters by current page.
                mViewPager.setOffscreenPageLimit(pageSize);
                mViewPager.setAdapter(giftAdapter);
                mIndicator.setViewPager(mViewPager);
            } else {
                giftAdapter.setRealmProps(realmProps, hasMeth);
                giftAdapter.notifyDataSetChanged();
            }
            // Highlights the first tab to match the pager's start page.
            changeButton(0);
        }
    }

    /**
     * Held so onPageSelected can map a page index back to a category; the banner page has an index
     * past its end.
     */
    private RealmResults<RealmProp> realmProps;

    /**
     * Sets the balance used by the spendable check, broadcasts it as LiveUserCoinChangeEvent and
     * shows it through ArithmeticUtil.convertCoinDown.
     */
    public void setUserGameGoldNum(long goldNum) {
        userGameGoldCoin = goldNum;
        EventBus.getDefault().post(new LiveUserCoinChangeEvent(goldNum));
        diamondNum.setText(ArithmeticUtil.convertCoinDown(goldNum));
    }

    /**
     * Called once from the constructor; the EventBus registration here is undone in
     * onDetachedFromWindow.
     */
    private void addListener() {
        EventBus.getDefault().register(this);
        // The combo button and the send button both go through present, so taps during a combo
        // follow the same checks.
        repeatGift.setOnClickListener(view -> {
            present(view);
        });
        presentButtonLayout.setOnClickListener(v -> {
            EventUtils.getInstance().setAudience_steaming_click_give_same_gift(getContext());
            present(v);
        });
        sendPacket.setOnClickListener(v -> {
            mRedPacketView.sendPacket();
            dismiss();
        });
        diamondRecharge.setOnClickListener(v -> {
            Pop.showButton(v);
            // A recharge flag of 1 opens the recharge dialog; any other value shows the stored
            // failure text, or a built-in message when none is stored.
            if (DefaultValuePreferences.getInstance(getContext()).getPrefsKeyRechargeFlag() == 1) {
                gotoRechargeDialog();
            } else {
                String desc = DefaultValuePreferences.getInstance(getContext()).getPrefsKeyRechargeFailDesc();
                if (TextUtils.isEmpty(desc)) {
                    desc = "平台暂时关闭了充值功能，请关注小喇叭玩家间交易信息";
                }
                Toast.makeText(getContext(), desc, Toast.LENGTH_LONG).show();
            }
        });
        // While in combo mode a touch on the content area clears every pending handler message and
        // dismisses; the dismiss listener then reports the combo. The touch is consumed only in
        // combo mode.
        content.setOnTouchListener((v, event) -> {
            if (isShow) {
                handler.removeCallbacksAndMessages(null);
                dismiss();
            }
            return isShow;
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeButton(position);
                hideRepeat();
                if (giftAdapter != null && position < realmProps.size()
                        && realmProps.get(position).getProps() != null && !realmProps.get(position).getProps().isEmpty() && giftAdapter.getSelect(position) < realmProps.get(position).getProps().size()) {
                    selectedGift = realmProps.get(position).getProps().get(giftAdapter.getSelect(position)).getGift();
                } else {
                    selectedGift = null;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Resets every tab to white and colours the one at position yellow; position must be a valid
     * tab index.
     */
    private void changeButton(int position) {
        for (int i = 0; i < presentTop.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) presentTop.getChildAt(i).findViewById(R.id.gift_name);
            radioButton.setTextColor(getContext().getResources().getColor(R.color.white));
        }
        RadioButton radioButton = (RadioButton) presentTop.getChildAt(position).findViewById(R.id.gift_name);
        radioButton.setTextColor(getContext().getResources().getColor(R.color.yellow));
    }

    /**
     * Opens the recharge dialog on the host activity with the current balance.
     */
    private void gotoRechargeDialog() {
        new RechargeCenterDialog.Builder(mContext).setCoinNum(userGameGoldCoin).show();
    }

    public void setRedPacketView(RedPacketView mRedPacketView) {
        this.mRedPacketView = mRedPacketView;
    }

    public void setGrade(int grade) {
        this.mGrade = grade;
    }

    public void setUserBetCount(long userBetCount) {
        this.userBetCount = userBetCount;
    }

    public void setContext(Activity mContext) {
        this.mContext = mContext;
    }

    public void setCanSendRedPacket(boolean canSendRedPacket) {
        if (!canSendRedPacket) {
            sendPacket.setVisibility(View.GONE);
        } else {
            sendPacket.setVisibility(View.VISIBLE);
        }
    }

    public void setOnUserCoinShoatListener(OnUserCoinShoatListener onUserCoinShoatListener) {
        this.onUserCoinShoatListener = onUserCoinShoatListener;
    }

    public void setOnDoubleStateChange(OnDoubleStateChange onDoubleStateChange) {
        this.onDoubleStateChange = onDoubleStateChange;
    }

    public void setOnPresentClickListener(OnPresentClickListener onPresentClickListener) {
        this.onPresentClickListener = onPresentClickListener;
    }

    public void setOnRepeatEndListener(OnRepeatEndListener onRepeatEndListener) {
        this.onRepeatEndListener = onRepeatEndListener;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Pairs with the registration in addListener, so events stop once the window is gone.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Collects options and builds the dialog in show; the multiplier state defaults to 1, which
     * shows the plain send button.
     */
    public static class Builder {

        private String roomId;
        private boolean mCancelable = true;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private int grade;
        private int score;
        private OnPresentClickListener onPresentClickListener;
        private OnUserCoinShoatListener onUserCoinShoatListener;
        private long userBetCount;
        private Activity mContext;
        private long userGameGoldNum;
        private int roomOwnerId;
        private PropsBanner propsBanner;
        private boolean hasActivity;
        private RedPacketView mRedPacketView;
        private int isDoublePresentUpgradeProgressState = 1;
        private boolean canSendRedPacket;
        private OnDoubleStateChange onDoubleStateChange;
        private OnRepeatEndListener onRepeatEndListener;
        private RealmResults<RealmProp> mRealmProps;

        public Builder(Activity context) {
            mContext = context;
        }

        public Builder setRealmGifts(RealmResults<RealmProp> realmProps) {
            this.mRealmProps = realmProps;
            return this;
        }

        public Builder setHasActivity(boolean hasActivity) {
            this.hasActivity = hasActivity;
            return this;
        }

        public Builder setPropsBanner(PropsBanner propsBanner) {
            this.propsBanner = propsBanner;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setRoomOwnerId(int roomOwnerId) {
            this.roomOwnerId = roomOwnerId;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setUserBetCount(long userBetCount) {
            this.userBetCount = userBetCount;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setUserGameGoldNum(long userGameGoldNum) {
            this.userGameGoldNum = userGameGoldNum;
            return this;
        }

        public Builder setGrade(int grade) {
            this.grade = grade;
            return this;
        }

        public Builder setScore(int score) {
            this.score = score;
            return this;
        }

        public Builder setDoublePresentUpgradeProgressState(int isDoublePresentUpgradeProgressState) {
            this.isDoublePresentUpgradeProgressState = isDoublePresentUpgradeProgressState;
            return this;
        }

        public Builder setOnPresentClickListener(OnPresentClickListener onPresentClickListener) {
            this.onPresentClickListener = onPresentClickListener;
            return this;
        }

        public Builder setOnUserCoinShoatListener(OnUserCoinShoatListener onUserCoinShoatListener) {
            this.onUserCoinShoatListener = onUserCoinShoatListener;
            return this;
        }

        public Builder setOnDoubleStateChange(OnDoubleStateChange onDoubleStateChange) {
            this.onDoubleStateChange = onDoubleStateChange;
            return this;
        }

        public Builder setOnRepeatEndListener(OnRepeatEndListener onRepeatEndListener) {
            this.onRepeatEndListener = onRepeatEndListener;
            return this;
        }

        public PresentDialog show() {
            // The continuous tables are read from LiveFragmentPresenter's static fields at
            // creation time.
            final PresentDialog dialog = new PresentDialog(mContext, R.style.custom_dialog_in_bottom_theme, score, grade, LiveFragmentPresenter.propsContinuousCount, LiveFragmentPresenter.propsCoutinuousPos, isDoublePresentUpgradeProgressState, userBetCount);
            // Requests the account for roomId while the dialog is being set up.
            DataClient.queryLiveAccount(roomId);
            dialog.setCancelable(mCancelable);
            // Must come before setGifts, which inflates tab views with this activity and reads
            // hasActivity and propsBanner.
            dialog.setContext(mContext);
            dialog.setRedPacketView(mRedPacketView);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            dialog.setHasActivity(hasActivity);
            dialog.setPropsBanner(propsBanner);
            dialog.setGifts(mRealmProps);
            dialog.setUserGameGoldNum(userGameGoldNum);
            // Grade and score were already passed to the constructor; these calls set the same
            // values again.
            dialog.setGrade(grade);
            dialog.setScore(score);
            dialog.setUserBetCount(userBetCount);
            dialog.setOnPresentClickListener(onPresentClickListener);
            dialog.setOnUserCoinShoatListener(onUserCoinShoatListener);
            dialog.setOnRepeatEndListener(onRepeatEndListener);
            dialog.setCanSendRedPacket(canSendRedPacket);
            dialog.setOnDoubleStateChange(onDoubleStateChange);
            dialog.show();
            return dialog;
        }

        public Builder setRedPacketView(RedPacketView redPacketView) {
            this.mRedPacketView = redPacketView;
            return this;
        }

        public Builder setCanSendRedPacket(boolean canSendRedPacket) {
            this.canSendRedPacket = canSendRedPacket;
            return this;
        }
    }


    /**
     * Places the window at the bottom at full width with content height, no dimming, a translucent
     * background and padding on the sides and bottom.
     */
    private void initDialog() {
        final Window window = getWindow();
        window.setWindowAnimations(R.style.present_dialog_animation);
        window.getDecorView().setPadding(dialogPadding, 0, dialogPadding, dialogPadding);
        window.getDecorView().setBackgroundResource(R.color.translucent);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = 0.0f;
        onWindowAttributesChanged(layoutParams);
    }

    /**
     * Fractional combo progress, kept because the bar only takes whole values and the speeds are
     * fractional.
     */
    float repeatRealProgress;

    /**
     * @param oldPercent      0-1f
     */
    private int calRepeatProgress(float oldPercent, int[] coutinuousCount, float[] coutinuousPos) {
        int result = 0;
        float speed = 1f;
        if (coutinuousCount == null || coutinuousPos == null) {
            return result;
        }

        // The largest continuous count, taken from the last entry, scales every segment.
        int maxContiNum = coutinuousCount[coutinuousCount.length - 1];
        for (int i = 0; i < coutinuousPos.length; i++) {
            boolean isCal = false;
            if (i < 1 && oldPercent <= coutinuousPos[i]) {
                speed = (maxContiNum * coutinuousPos[i]) / coutinuousCount[0];
                isCal = true;
            } else if (i > 0 && oldPercent > coutinuousPos[i - 1] && oldPercent <= coutinuousPos[i]) {
                speed = (maxContiNum * (coutinuousPos[i] - coutinuousPos[i - 1])) / (coutinuousCount[i] - coutinuousCount[i - 1]);
                isCal = true;
            }
            if (isCal) {
                break;
            }
        }

        // The accumulator keeps the fraction, so 1.5 per send yields 1, 3, 4, 6.
        repeatRealProgress += speed;
        result = (int) repeatRealProgress;

        // Once the result reaches the bar's maximum the accumulator drops by that maximum, so the
        // next call carries on from the remainder; this call still returns the value before the
        // drop.
        if (result >= repeatProgress.getMaxProgress()) {
            repeatRealProgress = repeatRealProgress - repeatProgress.getMaxProgress();
        }
        return result;
    }


    /**
     * 重置连击进度累计值
     */
    private final void resetRepeatRealProgress() {
        repeatRealProgress = 0;
    }
}
