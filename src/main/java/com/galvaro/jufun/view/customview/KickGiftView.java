/*
 * Shows a gift card that either offers a gift for diamonds, counts down an offer, or reports a
 * final result. setData with a RealmKickMessage picks the card's look from the message's response
 * code. The confirm and recharge buttons only post SendKickPresentEvent or RechargeEvent on the
 * default EventBus for other code to handle. The countdown is a Runnable on this view's Handler:
 * it starts in onAttachedToWindow from the message's create time and hour count and stops on
 * detach, so the kick message must be set before the view is attached. setData with a RealmMessage
 * switches to the result look and drops both the kick message and the timer.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.realm.RealmKickMessage;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.data.api.socket.response.ResponseCode;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.KickGiftInvalidEvent;
import com.galvaro.jufun.event.RechargeEvent;
import com.galvaro.jufun.event.SendKickPresentEvent;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;

import org.greenrobot.eventbus.EventBus;

public class KickGiftView extends RelativeLayout {

    /**
     * Tick period of the countdown in milliseconds; remainTime drops by one second per tick.
     */
    private static final long INVERTAL = 1000;
    @BindView(R.id.present_imageview)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.confirm_textview)
    TextView confirmTextView;
    @BindView(R.id.countdown_textview)
    TextView countdownTextView;
    @BindView(R.id.recharge_textview)
    TextView rechargeTextView;
    @BindView(R.id.diamond_count_textview)
    TextView diamondTextView;
    @BindView(R.id.countdown__layout)
    RelativeLayout countdownLayout;
    @BindView(R.id.send_present_open_chat_textview)
    TextView titleTextView;
    @BindView(R.id.countdounw_tip_textview)
    TextView countdownTipTextView;
    @BindView(R.id.send_result_textview)
    TextView resultTextView;
    @BindView(R.id.give_gift_layout)
    RelativeLayout giveGiftLayout;
    @BindView(R.id.send_present_open_chat_tip_textview)
    TextView contentView;
    @BindView(R.id.sended_textview)
    TextView sendedTextView;
    @BindView(R.id.diamond_layout)
    RelativeLayout diamondLayout;

    /**
     * Each tick checks this flag, so a tick that still runs after detach does nothing and does not
     * reschedule itself.
     */
    private boolean attachWindow = false;
    private final Handler handler = new Handler();
    /**
     * Seconds left in the countdown; set on attach and decremented once per tick.
     */
    private long remainTime = 0;
    /**
     * The message behind the current offer. It is null after a RealmMessage is shown, which keeps
     * onAttachedToWindow from starting a countdown.
     */
    private RealmKickMessage realmKickMessage;

    /**
     * inflate with attachToRoot true returns the root, so view here is this KickGiftView itself.
     * The MATCH_PARENT by WRAP_CONTENT params with a 15 dp top margin are therefore set on this
     * view, alongside its 20 dp bottom padding. The other two constructors do the same.
     */
    public KickGiftView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setPadding(0, 0, 0, SystemUtils.dpToPx(20));
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.permission_layout, this, true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = SystemUtils.dpToPx(15);
        view.setLayoutParams(params);
        ButterKnife.bind(this);
    }

    public KickGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setPadding(0, 0, 0, SystemUtils.dpToPx(20));
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.permission_layout, this, true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = SystemUtils.dpToPx(15);
        view.setLayoutParams(params);
        ButterKnife.bind(this);
    }

    public KickGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        setPadding(0, 0, 0, SystemUtils.dpToPx(20));
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.permission_layout, this, true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = SystemUtils.dpToPx(15);
        view.setLayoutParams(params);
        ButterKnife.bind(this);
    }

    /**
     * Each tick formats remainTime as hh:mm:ss, reschedules itself, then decrements; for example,
     * 3725 shows 01:02:05. When the decrement reaches zero, the tick posts KickGiftInvalidEvent
     * and removes the tick it just queued, so starting from 1 the last text shown is 00:00:01.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (attachWindow) {
                // pad single-digit parts with a leading zero (hh:mm:ss)
                String hour = (int) (remainTime / 60 / 60) + "";
                // log10 plus one is the digit count, so values 1 to 9 get a leading zero. log10(0)
                // is negative infinity, so 0 also pads to 00, while hours of 100 or more keep all
                // their digits.
                if (Math.log10((int) (remainTime / 60 / 60)) + 1 < 2) {
                    hour = "0" + (int) (remainTime / 60 / 60);
                }

                hour = hour + ":";
                String minute = (int) (remainTime % 3600 / 60) + "";
                if (Math.log10((int) (remainTime % 3600 / 60)) + 1 < 2) {
                    minute = "0" + (int) (remainTime % 3600 / 60);
                }

                minute = minute + ":";
                String second = (int) (remainTime % 60) + "";
                if (Math.log10((int) (remainTime % 60)) + 1 < 2) {
                    second = "0" + (int) (remainTime % 60);
                }

                StringBuffer countdown = new StringBuffer().append(hour).append(minute).append(second);
                countdownTextView.setText(countdown);
                countdownTextView.setVisibility(View.VISIBLE);
                countdownTipTextView.setVisibility(View.VISIBLE);
                handler.postDelayed(this, INVERTAL);
                remainTime--;
                if (remainTime <= 0) {
                    EventBus.getDefault().post(new KickGiftInvalidEvent(realmKickMessage));
                    handler.removeCallbacks(this);
                }
            }
        }
    };

    /**
     * Messages whose isValid is false are ignored, leaving all views and realmKickMessage as they
     * were. An empty title or text keeps the previous text, and codes other than NO_PERMISSION and
     * OK only update the title, text and image.
     */
    public void setData(RealmKickMessage kickMessage) {
        if (kickMessage.isValid()) {
            realmKickMessage = kickMessage;
            if (kickMessage != null) {
                if (!TextUtils.isEmpty(kickMessage.getTitle())) {
                    titleTextView.setText(kickMessage.getTitle());
                }
                if (!TextUtils.isEmpty(kickMessage.getText())) {
                    contentView.setText(kickMessage.getText());
                }
                SimpleDraweeRequestUtils.showAvatar(kickMessage.getGiftBigPhotoName(), simpleDraweeView);
                if (kickMessage.getCode() == ResponseCode.NO_PERMISSION.getCode()) {
                    diamondTextView.setText(getResources().getString(R.string.diamond_count, kickMessage.getPropsDiamondNum()));
                    // Confirm shows when the user holds at least the price, for example a price of
                    // 50 with 50 diamonds; with 49 diamonds, recharge shows instead.
                    if (kickMessage.getPropsDiamondNum() <= kickMessage.getUserDiamondNum()) {
                        confirmTextView.setVisibility(VISIBLE);
                        rechargeTextView.setVisibility(GONE);
                    } else {
                        confirmTextView.setVisibility(GONE);
                        rechargeTextView.setVisibility(VISIBLE);
                    }

                    countdownLayout.setVisibility(GONE);
                    // The click only hands the message to whoever listens for
                    // SendKickPresentEvent; this view does not send anything itself.
                    confirmTextView.setOnClickListener(view -> {
                        EventBus.getDefault().post(new SendKickPresentEvent(kickMessage));
                    });

                    resultTextView.setVisibility(GONE);
                    rechargeTextView.setOnClickListener(view -> {
                        EventBus.getDefault().post(new RechargeEvent());
                    });
                } else if (kickMessage.getCode() == ResponseCode.OK.getCode()) {
                    countdownLayout.setVisibility(VISIBLE);
                    resultTextView.setVisibility(GONE);
                    confirmTextView.setVisibility(GONE);
                    rechargeTextView.setVisibility(GONE);
                    diamondLayout.setVisibility(GONE);
                    // sendedTextView is hidden only when a positive sender id belongs to another
                    // user; a zero or negative id, or the current user's own id, shows it.
                    if (kickMessage.getUserFromId() > 0 && kickMessage.getUserFromId() != Config.getUser().getUserId()) {
                        sendedTextView.setVisibility(GONE);
                    } else {
                        sendedTextView.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Switches to the result look. Clearing realmKickMessage and cancelling the pending tick stops
     * the countdown now and keeps a later attach from restarting it. Send states other than
     * INVALID and RECEIVE leave the previous result text visible.
     */
    public void setData(RealmMessage realmMessage) {
        if (realmMessage.isValid()) {
            SimpleDraweeRequestUtils.showAvatar(realmMessage.getGiftBigPhotoName(), simpleDraweeView);
            realmKickMessage = null;
            handler.removeCallbacks(runnable);
            remainTime = 0;
            giveGiftLayout.setVisibility(GONE);
            countdownLayout.setVisibility(GONE);
            titleTextView.setText(realmMessage.getTitle());
            contentView.setText(realmMessage.getText());
            countdownLayout.setVisibility(GONE);
            resultTextView.setVisibility(VISIBLE);
            if (realmMessage.getSendState() == SendState.INVALID.getCode()) {
                resultTextView.setText(R.string.gift_invalid);
            } else if (realmMessage.getSendState() == SendState.RECEIVE.getCode()) {
                resultTextView.setText(R.string.gift_receive);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachWindow = true;
        if (realmKickMessage != null && realmKickMessage.isValid() && realmKickMessage.getCreateTime() > 0) {
            long timeStamp = realmKickMessage.getCreateTime();
            long currentTimeStamp = System.currentTimeMillis();
            // For example, hour 2 gives 7200 s. createTime is in milliseconds, so a message
            // created 30 s ago gives a diffTime of 30 and a remainTime of 7170.
            int realKickTime = realmKickMessage.getHour() * 60 * 60;
            int diffTime = (int) ((currentTimeStamp - timeStamp) / 1000);
            // tolerate up to a minute of clock skew
            if (diffTime > -60 && diffTime < 0) {
                diffTime = 0;
            }

            // A diffTime above the allowed seconds, or at -60 or below, counts as expired:
            // remainTime becomes 0 and KickGiftInvalidEvent is posted at once.
            if (diffTime <= realKickTime && diffTime > -60) {
                remainTime = realKickTime - diffTime;
            } else {
                remainTime = 0;
                EventBus.getDefault().post(new KickGiftInvalidEvent(realmKickMessage));
            }
            // The tick is posted even when the offer has expired; with remainTime 0, it shows
            // 00:00:00, drops to -1, posts KickGiftInvalidEvent and stops.
            handler.postDelayed(runnable, INVERTAL);
        }
    }

    /**
     * Stops the countdown. remainTime keeps its value, but it is recomputed on the next attach if
     * a kick message is still set.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachWindow = false;
        handler.removeCallbacks(runnable);
    }
}
