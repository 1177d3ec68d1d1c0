/*
 * Shows a reward popup after a round with two signed result amounts, one for the player's side and
 * one for the banker, plus three gift slots. Clicking a slot records it in selectPosition and
 * highlights it. The send button then passes the matching GiftNow from propList to the
 * OnPresentClickListener. Views are bound by ButterKnife in the constructor. Builder.show fills
 * the amounts, listener and gift list on the new dialog, then shows it.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.util.ArithmeticUtil;
import com.galvaro.jufun.view.animation.Pop;

import java.util.List;

public class HundredWinRewardDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_self_bunko_num)
    TextView tvSelfBunkoNum;
    @BindView(R.id.tv_banker_bunko_num)
    TextView tvBankerBunkoNum;
    @BindView(R.id.gift_position_1)
    LinearLayout giftPosition1;
    @BindView(R.id.gift_position_2)
    LinearLayout giftPosition2;
    @BindView(R.id.gift_position_3)
    LinearLayout giftPosition3;
    @BindView(R.id.reward_send_gift)
    Button sendGiftBtn;
    @BindView(R.id.reward_dialog_close)
    ImageView dialogClose;
    @BindView(R.id.reward_cover_1)
    SimpleDraweeView rewardCover1;
    @BindView(R.id.reward_cover_2)
    SimpleDraweeView rewardCover2;
    @BindView(R.id.reward_cover_3)
    SimpleDraweeView rewardCover3;
    @BindView(R.id.reward_coins_1)
    TextView rewardCoin1;
    @BindView(R.id.reward_coins_2)
    TextView rewardCoin2;
    @BindView(R.id.reward_coins_3)
    TextView rewardCoin3;

    /**
     * The slot number is 1-based (1 to 3) and maps to propList index selectPosition - 1; the first
     * slot is chosen by default.
     */
    private int selectPosition = 1;
    protected Context mContext;
    private OnPresentClickListener onPresentClickListener;//点击赠送礼物监听
    private List<GiftNow> propList;//选择礼物列表

    public HundredWinRewardDialog(Context context) {
        this(context, R.style.transparent_dialog_in_bottom_theme);
    }

    public HundredWinRewardDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.layout_hundred_win_reward_dialog);
        // Binding must follow setContentView and come before initDialog, which uses the bound
        // fields.
        ButterKnife.bind(this);
        mContext = context;
        initDialog();
    }

    /**
     * Slot and close clicks go to onClick; the send button uses its own lambda instead.
     */
    private void initDialog() {
        giftPosition1.setOnClickListener(this);
        giftPosition2.setOnClickListener(this);
        giftPosition3.setOnClickListener(this);
        dialogClose.setOnClickListener(this);
        sendGiftBtn.setOnClickListener(v->{
            sendGift();
        });
    }

    //发送礼物
    private void sendGift() {
        // This needs a listener, plus a propList holding at least selectPosition entries. Without
        // either, nothing is sent.
        if (onPresentClickListener == null || propList == null || propList.size() < selectPosition) {
            return;
        }
        // For example, slot 3 sends propList.get(2).
        onPresentClickListener.onPresentClick(propList.get(selectPosition-1));
    }

    @Override
    public void onClick(View view) {
        // Each slot case stores its number, animates the clicked slot, gives it the selected
        // background and resets the other two.
        switch (view.getId()) {
            case R.id.gift_position_1:
                selectPosition = 1;
                Pop.showSoftly(giftPosition1);
                giftPosition1.setBackgroundResource(R.drawable.bg_hundred_reward_gift_selected);
                giftPosition2.setBackgroundResource(R.drawable.bg_hundred_reward_gift);
                giftPosition3.setBackgroundResource(R.drawable.bg_hundred_reward_gift);
                break;
            case R.id.gift_position_2:
                selectPosition = 2;
                Pop.showSoftly(giftPosition2);
                giftPosition2.setBackgroundResource(R.drawable.bg_hundred_reward_gift_selected);
                giftPosition1.setBackgroundResource(R.drawable.bg_hundred_reward_gift);
                giftPosition3.setBackgroundResource(R.drawable.bg_hundred_reward_gift);
                break;
            case R.id.gift_position_3:
                selectPosition = 3;
                Pop.showSoftly(giftPosition3);
                giftPosition3.setBackgroundResource(R.drawable.bg_hundred_reward_gift_selected);
                giftPosition2.setBackgroundResource(R.drawable.bg_hundred_reward_gift);
                giftPosition1.setBackgroundResource(R.drawable.bg_hundred_reward_gift);
                break;
            case R.id.reward_dialog_close:
                // Closing only dismisses a dialog that is showing.
                if (isShowing()) dismiss();
                break;
            default:
                break;
        }
    }


    public void setOnPresentClickListener(OnPresentClickListener onPresentClickListener) {
        this.onPresentClickListener = onPresentClickListener;
    }

    /**
     * Refreshes the slot images and prices at once; the current selectPosition is kept.
     */
    public void setPropList(List<GiftNow> propList) {
        this.propList = propList;
        initRewardGift();

    }

    public Button getSendGiftBtn() {
        return sendGiftBtn;
    }

    /**
     * 设置礼物属性
     */
    private void initRewardGift() {
        // Only a list of exactly three entries fills the slots; other sizes leave the layout's
        // defaults. Any exception while filling is printed and swallowed, so the slots may end up
        // only partly updated.
        try {
            if (null != propList && propList.size() == 3) {
                rewardCover1.setImageURI(propList.get(0).getBigPictureUri());
                rewardCover2.setImageURI(propList.get(1).getBigPictureUri());
                rewardCover3.setImageURI(propList.get(2).getBigPictureUri());
                rewardCoin1.setText(String.valueOf(ArithmeticUtil.convertCoinNoDown(propList.get(0).getGameCoin())));
                rewardCoin2.setText(String.valueOf(ArithmeticUtil.convertCoinNoDown(propList.get(1).getGameCoin())));
                rewardCoin3.setText(String.valueOf(ArithmeticUtil.convertCoinNoDown(propList.get(2).getGameCoin())));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获奖礼物回调
     */
    public interface OnPresentClickListener{
        /**
         * Receives the GiftNow in the slot that was selected when send was pressed.
         */
        void onPresentClick(GiftNow propRest);
    }


    /**
     * cancelable stays false because no setter changes it. The back key and outside touches
     * therefore do not close the dialog; the close icon does.
     */
    public static class Builder {
        private Context context;
        private boolean cancelable = false;
        private OnPresentClickListener onPresentClickListener;
        private List<GiftNow> propList;
        /**
         * Unset amounts stay 0 and are shown as "+0".
         */
        private long bankerBunkoNum,selfBunkoNum;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnPresentClickListener(OnPresentClickListener onPresentClickListener) {
            this.onPresentClickListener = onPresentClickListener;
            return this;
        }

        public HundredWinRewardDialog.Builder setPropList(List<GiftNow> propList) {
            this.propList = propList;
            return this;
        }

        public Builder setSelfBunkoNum(long selfBunkoNum) {
            this.selfBunkoNum = selfBunkoNum;
            return this;
        }

        public Builder setBankerBunkoNum(long bankerBunkoNum) {
            this.bankerBunkoNum = bankerBunkoNum;
            return this;
        }

        public HundredWinRewardDialog show() {
            final HundredWinRewardDialog dialog = new HundredWinRewardDialog(context, R.style.transparent_dialog_in_bottom_theme);
            String selfBunkoStr,bankerBunkoStr;
            // A negative number already prints its own minus, so only zero and positive values get
            // an explicit "+": -50 shows "-50" and 30 shows "+30" after the label.
            if (selfBunkoNum < 0){
                selfBunkoStr = "本家 " + selfBunkoNum;
            } else {
                selfBunkoStr = "本家 +" + selfBunkoNum;
            }
            if (bankerBunkoNum < 0){
                bankerBunkoStr = "庄家 " + bankerBunkoNum;
            } else {
                bankerBunkoStr = "庄家 +" + bankerBunkoNum;
            }

            // Writing to the dialog's fields directly works because the constructor has already
            // bound them.
            dialog.tvSelfBunkoNum.setText(selfBunkoStr);
            dialog.tvBankerBunkoNum.setText(bankerBunkoStr);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnPresentClickListener(onPresentClickListener);
            dialog.setPropList(propList);
            dialog.show();
            return dialog;
        }
    }
}
