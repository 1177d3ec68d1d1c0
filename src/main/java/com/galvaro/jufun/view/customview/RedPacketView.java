/*
 * Runs the red-packet (gift envelope) flow of a live room: a dialog form for sending a packet, and
 * a view added to the host layout for each packet that can be grabbed. Every packet enters
 * redQueue stamped with its arrival time, and getQueue shows the oldest entry under three minutes
 * old, but only when neither isSend nor isShowing is set. snatchRedPacket sets both flags, so
 * later packets wait until a close button, dismiss, reset or the handler's timeout clears them.
 * The presenter takes user actions and calls back into sendPacketSuccess, snatchPacketSuccess,
 * addPacketList and redExpired. PacketHandler holds a weak reference to run the delayed collapse
 * and the three-minute cleanup.
 */
package com.galvaro.jufun.view.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveRedPacketData;
import com.galvaro.jufun.data.api.socket.response.PacketListResponse;
import com.galvaro.jufun.data.api.socket.response.RedExpiredResponse;
import com.galvaro.jufun.data.api.socket.response.SendPacketResponse;
import com.galvaro.jufun.data.api.socket.response.SnatchResponse;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.adapter.PacketPriceAdapter;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.customview.customDialog.CenterDialog;
import com.galvaro.jufun.view.toast.Toast;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RedPacketView extends CenterDialog {
    private final LiveFragmentPresenter liveFragmentPresenter;
    private final Context context;

    private String mPrice;
    /**
     * Packet kind: sendPacket sets 2 (game coins) before sending; snatchRedPacket deducts coins
     * from the sender only when it is 2.
     */
    private int packetType = 1;
    /**
     * Set while a form or packet is on screen; with isShowing it blocks getQueue, and
     * PacketHandler plays the collapse only while it is set.
     */
    public boolean isSend = false;
    /**
     * True while the grab view is attached to contentLayout; the close buttons and
     * sendPacketSuccess then close only the dialog window, so flags and timers stay.
     */
    private boolean isShowing;

    /**
     * Small trigger view; tapping it calls showRedPacket to expand the grab view again.
     */
    private View showDrawGuess;
    private RelativeLayout contentLayout;

    private PacketHandler handler;
    /**
     * The LinkedHashMap keeps insertion order, so getQueue sees the oldest packet first. Keys are
     * arrival times in milliseconds, and two packets in the same millisecond share a key, so the
     * later one replaces the earlier.
     */
    private HashMap<Long, SendPacketResponse> redQueue = new LinkedHashMap<>();

    /**
     * PacketHandler switches on the literals 0 and 1, which match these two codes.
     */
    public static int SHOW_CLOSE_ANIM = 0;
    public static int DISMISS_DIALOG = 1;

    public View sendPacketView;
    public View snatchPacketView;

    /**
     * Page index of the grabbers list: it goes back to 0 on a fresh fetch and is advanced when a
     * later page is appended.
     */
    private int redPacketPage = 0;
    private List<PacketListResponse.ListEntity> userList;
    public RecyclerView priceList;
    private PacketPriceAdapter adapter;

    /**
     * Packet currently shown; openRedPacket, snatchPacketSuccess and addPacketList read its type.
     */
    public SendPacketResponse response;

    public boolean priceListOpen = false;


    /**
     * The dialog cannot be cancelled, so it closes only through the close buttons, dismiss, reset
     * or the handler timeout. The handler is created here, so its delayed messages run on the
     * thread that builds this view.
     */
    public RedPacketView(Context context, LiveFragmentPresenter liveFragmentPresenter, RelativeLayout contentLayout, View showDrawGuess) {
        super(context);
        this.context = context;
        this.liveFragmentPresenter = liveFragmentPresenter;
        this.contentLayout = contentLayout;
        this.showDrawGuess = showDrawGuess;
        this.showDrawGuess.setOnClickListener((view) -> showRedPacket());
        setCancelable(false);

        handler = new PacketHandler(this);
    }

    //发送红包
    public void sendPacket() {

        // Set before the form appears, so packets that arrive meanwhile are queued rather than
        // drawn over the form.
        isSend = true;

        sendPacketView = View.inflate(context, R.layout.send_red_packet, null);
        // Makes the form the dialog's content and shows the dialog; setCornerRadii then rounds its
        // outer and inner rings.
        addPacketView(sendPacketView);
        setCornerRadii(sendPacketView.findViewById(R.id.outer_ring), sendPacketView.findViewById(R.id.inner_ring), true);
        RadioGroup packet_type = (RadioGroup) sendPacketView.findViewById(R.id.packet_type);


        ImageView sum = (ImageView) sendPacketView.findViewById(R.id.sum);
        EditText packet_price = (EditText) sendPacketView.findViewById(R.id.packet_price);
        EditText packet_num = (EditText) sendPacketView.findViewById(R.id.packet_num);
        EditText packet_description = (EditText) sendPacketView.findViewById(R.id.packet_description_edittext);
        TextView live_num = (TextView) sendPacketView.findViewById(R.id.live_num);
        live_num.setText(String.format(Locale.CHINA, context.getString(R.string.packet_live_des), liveFragmentPresenter.roomUserCount));
        //红包策略
        sum.setImageResource(R.drawable.iv_bull_coin);
        packet_price.setHint("请输入金额");
        // Limits the packet count field to 7 characters.
        packet_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        packetType = 2;
        sendPacketView.findViewById(R.id.send_button).setOnClickListener((view) -> {
            String packetNums = packet_num.getText().toString().trim();
            mPrice = packet_price.getText().toString().trim();
            String title;

            if (TextUtils.isEmpty(packetNums)) {
                Toast.showShortToast(R.string.packet_num_empty);
            } else if (TextUtils.isEmpty(mPrice)) {
                Toast.showShortToast(R.string.packet_price_empty);
            } else if (Long.valueOf(mPrice) > liveFragmentPresenter.userGameCoinCurrNum) {
                Toast.showShortToast(R.string.viewer_diamond_coin_shoat);
            } else {
                title = packet_description.getText().toString().trim();
                if (!TextUtils.isEmpty(title)) {
                    // Underscores are removed from the description before sending; an empty
                    // description is sent as is.
                    title = title.replace("_", "");
                }
                // The presenter sends the packet; the server's reply comes back through
                // sendPacketSuccess.
                liveFragmentPresenter.sendPacket(packetType, packetNums, mPrice, title);
            }
        });

    }

    public void sendPacketSuccess(SendPacketResponse response) {
        // With no grab view on screen, a full dismiss clears the flags and timers so the queue can
        // run. Otherwise only the window closes and the displayed packet keeps control.
        if (!isShowing)
            dismiss();
        else {
            super.dismiss();
        }
        if (response != null) {
            // The sent packet is queued like any incoming one, and the queue is tried at once; it
            // is shown only if no other packet is up.
            redQueue.put(System.currentTimeMillis(), response);
            getQueue(System.currentTimeMillis());
        }
    }

    //收到红包
    public void snatchRedPacket(SendPacketResponse response) {

        try {
            // For the user's own packet, the amount typed in the send form is subtracted from the
            // locally held balance when the type is 2. Any exception here, such as parsing a null
            // or non-numeric mPrice, is printed, and the packet is still displayed.
            if (response.fromId.equals(String.valueOf(liveFragmentPresenter.currentUser.getUserId()))) {
                int price = Integer.valueOf(mPrice);
                if (packetType == 1) {

                } else if (packetType == 2) {  //游戏币
                    long gameCoinCurrNum = liveFragmentPresenter.currentUserDetailInfo.getUserAccount().getGameCoinCurrNum() - price;
                    liveFragmentPresenter.currentUserDetailInfo.getUserAccount().setGameCoinCurrNum(gameCoinCurrNum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both flags stay set until a close path clears them, which holds back every other queued
        // packet.
        isSend = true;
        isShowing = true;
        this.response = response;
        //抢红包逻辑
        handler.sendEmptyMessageDelayed(DISMISS_DIALOG, 3 * 60 * 1000); //三分钟后强制清空红包Dialog
        handler.sendEmptyMessageDelayed(SHOW_CLOSE_ANIM, 3 * 1000); //三秒后播放收起动画

        snatchPacketView = View.inflate(context, R.layout.snatch_red_packet, null);
        // The grab view goes into contentLayout rather than the dialog, which is why it stays
        // visible after the dialog window closes.
        addPacketViewToView();
        // Drops the list state of the previous packet, so addPacketList builds a fresh adapter and
        // ignores results until a grab succeeds.
        adapter = null;
        priceList = null;

        int px = getContext().getResources().getDimensionPixelOffset(R.dimen.big_avatar_size);
        SimpleDraweeView user_icon = (SimpleDraweeView) snatchPacketView.findViewById(R.id.user_icon);
        TextView packet_des = (TextView) snatchPacketView.findViewById(R.id.packet_des);
        TextView user_name = (TextView) snatchPacketView.findViewById(R.id.user_name);

        user_icon.setImageURI(DataClient.getNetImageUri(response.avatar, px, px, -1));
        user_name.setText(response.fromNick);
        packet_des.setText(response.getTitle());
        View snatch_button = snatchPacketView.findViewById(R.id.snatch_button);
        View red_packet = snatchPacketView.findViewById(R.id.red_packet);
        View close_top = snatchPacketView.findViewById(R.id.close_top);
        // The packet starts with all corners rounded; openRedPacket squares the top corners.
        setCornerRadii(red_packet, close_top, true);

        snatch_button.setOnClickListener((view) -> {
            // Requests the grab, plays the opening animation right away, and cancels both timers
            // so an opened packet stays until the user closes it.
            liveFragmentPresenter.snatchPacket(response.redenvid);
            openRedPacket();
            handler.removeCallbacksAndMessages(null);
        });
    }

    private void openRedPacket() {
        View open_bottom = snatchPacketView.findViewById(R.id.open_bottom);
        open_bottom.setVisibility(View.VISIBLE);
        snatchPacketView.findViewById(R.id.snatch_button).setVisibility(View.GONE);
        View red_packet = snatchPacketView.findViewById(R.id.red_packet);
        RelativeLayout.LayoutParams redParams = (RelativeLayout.LayoutParams) red_packet.getLayoutParams();
        View inner_packet = snatchPacketView.findViewById(R.id.inner_packet);
        inner_packet.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams innerParams = (RelativeLayout.LayoutParams) inner_packet.getLayoutParams();
        View packet_close = snatchPacketView.findViewById(R.id.packet_close);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) packet_close.getLayoutParams();
        // Starting margins are captured once, so each frame offsets from a fixed base instead of
        // stacking. At the end value of 60dp the packet has moved down 60dp, the close button
        // 30dp, and the inner packet up by 60dp, clamped at a margin of 0.
        int redTop = redParams.topMargin;
        int innerTop = innerParams.topMargin;
        int close = closeParams.topMargin;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, SystemUtils.dpToPx(60));
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener((animation) -> {
            int value = (int) animation.getAnimatedValue();
            redParams.topMargin = redTop + value;
            red_packet.setLayoutParams(redParams);
            closeParams.topMargin = close + value / 2;
            packet_close.setLayoutParams(closeParams);
            innerParams.topMargin = (innerTop - value) > 0 ? innerTop - value : 0;
            inner_packet.setLayoutParams(innerParams);
        });
        valueAnimator.start();

        ImageView top_icon = (ImageView) snatchPacketView.findViewById(R.id.top_icon);
        // Type 1 shows the jelly icon; any other type shows the coin icon.
        if (response.type == 1)
            top_icon.setImageResource(R.drawable.envelope_jelly);
        else
            top_icon.setImageResource(R.drawable.envelope_coin);
        View close_top = snatchPacketView.findViewById(R.id.close_top);
        // Squares the top corners and keeps the bottom ones rounded, fitting the opened shape.
        setCornerRadii(red_packet, close_top, false);
    }

    public void snatchPacketSuccess(SnatchResponse snatchResponse) {
        if (snatchResponse != null) {
            String msg = null;
            // Codes 0 and 30 only log; -2, 31 and 32 set a toast message; any other code leaves
            // msg null and falls through to the checks below.
            switch (snatchResponse.code) {
                case 0:
                    LogUtils.i("成功");
                    break;
                case -2:
                    LogUtils.i("参数不对");
                    msg = "数据错误";
                    break;
                case 30:
                    LogUtils.i("成功");
                    break;
                case 31:
                    LogUtils.i("redenvid无效");
                    msg = "红包已失效";
                    break;
                case 32:
                    LogUtils.i("之前抢成功过");
                    msg = "您已经抢过这个红包了";
                    break;
            }
            // An error message is shown and the dialog is dismissed, which clears the flags and
            // timers.
            if (!TextUtils.isEmpty(msg) && context != null) {
                Toast.showShortToast(msg);
                dismiss();
            } else if (context != null && snatchResponse.from_id == null && snatchResponse.from_nick == null) {
                TextView user_name = (TextView) snatchPacketView.findViewById(R.id.user_name);
                ImageView top_icon = (ImageView) snatchPacketView.findViewById(R.id.top_icon);
                ImageView top_icon_bg = (ImageView) snatchPacketView.findViewById(R.id.top_icon_bg);
                View open_list = snatchPacketView.findViewById(R.id.open_list);
                View open_bottom = snatchPacketView.findViewById(R.id.open_bottom);
                TextView see_everyone = (TextView) snatchPacketView.findViewById(R.id.see_everyone);
                see_everyone.setVisibility(View.VISIBLE);
                // An amount is shown only when the code is not 30 and value is a nonzero number.
                // Example: code 0 with value "50" shows "你获得了50游戏币" and, for a non-type-1 packet,
                // adds 50 to the local balance. Otherwise the server's msg is shown and both icons
                // are hidden.
                if (snatchResponse.code != 30 && !TextUtils.isEmpty(snatchResponse.value) && Integer.valueOf(snatchResponse.value) != 0) {
                    user_name.setText(String.format("你获得了%s%s", snatchResponse.value, "游戏币"));
                    user_name.setTextColor(context.getResources().getColor(R.color.yellow));
                    int snatchedCoins = Integer.valueOf(snatchResponse.value);
                    if (response.type != 1) {
                        top_icon.setImageResource(R.drawable.envelope_coin);
                        long gameCoinCurrNum = liveFragmentPresenter.currentUserDetailInfo.getUserAccount().getGameCoinCurrNum() + snatchedCoins;
                        liveFragmentPresenter.currentUserDetailInfo.getUserAccount().setGameCoinCurrNum(gameCoinCurrNum);
                        // The UserService account is set from the presenter's userGameCoinCurrNum
                        // field, not from the balance updated just above.
                        if (UserService.getInstance().getUserAccount() != null)
                            UserService.getInstance().getUserAccount().setGameCoinCurrNum(liveFragmentPresenter.userGameCoinCurrNum);
                    }
                } else {
                    user_name.setText(snatchResponse.msg);
                    top_icon.setVisibility(View.GONE);
                    top_icon_bg.setVisibility(View.GONE);
                }
                // Fetches the first page of grabbers; the results arrive through addPacketList.
                redPacketPage = 0;
                liveFragmentPresenter.getPacketList(snatchResponse.redenvid, redPacketPage);
                // A non-null priceList tells addPacketList that the results have somewhere to go.
                priceList = (RecyclerView) snatchPacketView.findViewById(R.id.rv_price_list);
                open_bottom.setOnClickListener((view) -> {
                    // Opening shows the list in a taller packet. Closing empties the list and
                    // fetches page 0 again, so the next opening starts from the top.
                    priceListOpen = !priceListOpen;
                    open_list.setBackgroundResource(priceListOpen ? R.drawable.envelope_up : R.drawable.envelope_down);
                    priceList.setVisibility(priceListOpen ? View.VISIBLE : View.GONE);
                    see_everyone.setVisibility(!priceListOpen ? View.VISIBLE : View.GONE);
                    changeHeight(priceListOpen);
                    if (!priceListOpen) {
                        redPacketPage = 0;
                        if (userList != null && adapter != null) {
                            userList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        liveFragmentPresenter.getPacketList(snatchResponse.redenvid, redPacketPage);
                    }
                });
                View close_top_bg = snatchPacketView.findViewById(R.id.close_top_bg);
                close_top_bg.setVisibility(View.GONE);
            } else {
                // Someone else's grab is posted into the chat, and then the queue is tried. Both
                // happen only while the presenter has a view.
                LiveRedPacketData data = new LiveRedPacketData(snatchResponse.from_id, snatchResponse.from_nick);
                if (liveFragmentPresenter.getMvpView() != null) {
                    liveFragmentPresenter.chatList.add(data);
                    liveFragmentPresenter.getMvpView().updateChatListData(liveFragmentPresenter.chatList, 1, true);
                    getQueue(System.currentTimeMillis());
                }
            }
        }
    }

    public void addPacketView(View view) {
        RelativeLayout.LayoutParams packetPlayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        packetPlayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        packetPlayoutParams.topMargin = SystemUtils.getScreenHeightPx() / 2 - SystemUtils.dpToPx(165);
        packetPlayoutParams.width = SystemUtils.dpToPx(257);

        view.findViewById(R.id.packet_close).setOnClickListener((important) -> {
            // The dialog is closed first. With no snatch view up the flags are cleared, so the
            // queue check that follows is not blocked; otherwise flags and timers stay.
            if (!isShowing)
                dismiss();
            else
                super.dismiss();
            getQueue(System.currentTimeMillis());
        });
        // The form becomes the dialog's own content and shows in the dialog window, not in
        // contentLayout.
        setContentView(view);
        show();
    }

    /**
     * 红包队列问题
     */
    private void getQueue(Long time) {
        // Does nothing while a form or packet is up. Otherwise it walks from the oldest entry,
        // dropping null or stale ones, then shows and removes the first fresh one and stops.
        // Example at time t: entries from t-200000 and t-1000 give 200000 ≥ 180000, so the first
        // is dropped and the second is shown.
        if (!isSend && !isShowing) {
            Iterator<Map.Entry<Long, SendPacketResponse>> it = redQueue.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Long, SendPacketResponse> next = it.next();
                long oldTime = next.getKey();
                SendPacketResponse value = next.getValue();
                if (value != null && time - oldTime < 3 * 60 * 1000) {
                    snatchRedPacket(value);
                    it.remove();
                    break;
                } else
                    it.remove();
            }
        }
    }

    /**
     * Attaches the grab view to contentLayout, centred horizontally, 257dp wide, with its top
     * 165dp above the screen's vertical middle.
     */
    public void addPacketViewToView() {
        RelativeLayout.LayoutParams packetPlayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        packetPlayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        packetPlayoutParams.topMargin = SystemUtils.getScreenHeightPx() / 2 - SystemUtils.dpToPx(165);
        packetPlayoutParams.width = SystemUtils.dpToPx(257);
        // Closing removes the view, hides the trigger, cancels both timers and clears the flags
        // before the queue is tried, so the next packet can appear. The dialog itself is not
        // dismissed here.
        snatchPacketView.findViewById(R.id.packet_close).setOnClickListener((important) -> {
            //这次拆除自己的红包
            if (contentLayout != null && snatchPacketView != null) {
                contentLayout.removeView(snatchPacketView);
                showDrawGuess.setVisibility(View.GONE);
                handler.removeCallbacksAndMessages(null);
                isShowing = false;
                isSend = false;
                getQueue(System.currentTimeMillis());
            }
        });
        contentLayout.addView(snatchPacketView, packetPlayoutParams);
        isShowing = true;
    }


    /**
     * Static with a weak reference, so pending delayed messages do not keep the view alive; once
     * the view is collected, messages are ignored.
     */
    private static class PacketHandler extends Handler {
        private WeakReference<RedPacketView> reference;

        public PacketHandler(RedPacketView redPacketView) {
            this.reference = new WeakReference<>(redPacketView);
        }

        @Override
        public void handleMessage(Message msg) {
            if (reference != null && reference.get() != null) {
                switch (msg.what) {
                    // Collapse: the trigger stays invisible while the grab view shrinks toward it,
                    // then becomes visible so it can be tapped.
                    case 0:
                        if (reference.get().isSend) {
                            reference.get().showDrawGuess.setVisibility(View.INVISIBLE);
                            AnimatorUtils.showDrawGuessPopupCloseAnimation(reference.get().snatchPacketView, reference.get().showDrawGuess, 200, new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (reference.get() != null)
                                        reference.get().showDrawGuess.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        break;

                    // Timeout: dismiss clears the flags and pending messages; packets still
                    // waiting in the queue are then discarded, the grab view is removed and the
                    // trigger is hidden.
                    case 1:
                        reference.get().dismiss();
                        reference.get().redQueue.clear();
                        if (reference.get().showDrawGuess != null)
                            reference.get().showDrawGuess.setVisibility(View.GONE);
                        if (reference.get().contentLayout != null && reference.get().snatchPacketView != null)
                            reference.get().contentLayout.removeView(reference.get().snatchPacketView);
                        break;
                }
            }
        }
    }

    @Override
    public void dismiss() {
        isSend = false;
        isShowing = false;
        handler.removeCallbacksAndMessages(null);
        SystemUtils.hideInputMethod(sendPacketView);
        super.dismiss();
    }

    /**
     * Full teardown for leaving the room: it closes the dialog, removes the grab view, hides the
     * trigger and discards every queued packet.
     */
    public void reset() {
        isSend = false;
        isShowing = false;
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (sendPacketView != null)
            SystemUtils.hideInputMethod(sendPacketView);
        dismiss();
        if (contentLayout != null && snatchPacketView != null)
            contentLayout.removeView(snatchPacketView);
        if (showDrawGuess != null) showDrawGuess.setVisibility(View.GONE);
        if (redQueue != null) redQueue.clear();
    }


    /**
     * Both backgrounds are cast to GradientDrawable, so the layouts must give these views shape
     * backgrounds. The inner radius is 2dp smaller than the outer one so it sits inside it.
     */
    private void setCornerRadii(View red_packet, View close_top, boolean round) {
        GradientDrawable packetGradientDrawable = (GradientDrawable) red_packet.getBackground();
        int redRadius = SystemUtils.dpToPx(context.getResources().getDimensionPixelSize(R.dimen.big_corner_radius));
        redRadius /= 4;
        GradientDrawable topCloseGradientDrawable = (GradientDrawable) close_top.getBackground();
        int topCloseRedRadius = redRadius - SystemUtils.dpToPx(2);
        if (round) {
            packetGradientDrawable.setCornerRadius(redRadius);
            topCloseGradientDrawable.setCornerRadius(topCloseRedRadius);
        } else {
            // The eight values are pairs for the top-left, top-right, bottom-right and bottom-left
            // corners, so the top is square and the bottom is rounded.
            topCloseGradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, topCloseRedRadius, topCloseRedRadius, topCloseRedRadius, topCloseRedRadius});
            packetGradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, redRadius, redRadius, redRadius, redRadius});
        }
    }

    /**
     * Results are ignored while priceList is null. A page is appended only when a list exists,
     * both the stored and incoming pages are above 0, and the result is non-empty; anything else
     * replaces the list.
     */
    public void addPacketList(String redenvid, List<PacketListResponse.ListEntity> result, int page) {
        if (priceList != null) {
            if (userList != null && redPacketPage > 0 && page > 0) {
                if (result != null && !result.isEmpty()) {
                    // Example: page 0 replaces the list. Scrolling to the end moves redPacketPage
                    // to 1 and requests page 1, which appends and moves it to 2. An empty page
                    // leaves it unchanged, so the next scroll asks for the same page again.
                    redPacketPage++;
                    userList.addAll(result);
                    adapter.notifyDataSetChanged();
                }
            } else {
                userList = result;
            }
            // The first call builds the adapter using the shown packet's type and registers a
            // load-more listener that keeps this call's redenvid.
            if (adapter == null) {
                priceList = (RecyclerView) snatchPacketView.findViewById(R.id.rv_price_list);
                priceList.setLayoutManager(new LinearLayoutManager(getContext()));
                priceList.setItemAnimator(new DefaultItemAnimator());
                priceList.setOverScrollMode(View.OVER_SCROLL_NEVER);
                adapter = new PacketPriceAdapter(getContext(), userList, response.type);
                priceList.setAdapter(adapter);
                priceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // More is requested when scrolling stops with the last item in the list as
                        // the last visible child.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                            if (manager != null) {
                                int childCount = manager.getChildCount();
                                if (childCount > 0) {
                                    View childAt = manager.getChildAt(childCount - 1);
                                    int position = manager.getPosition(childAt);
                                    if (position == manager.getItemCount() - 1) {
                                        if (redPacketPage == 0)
                                            redPacketPage++;
                                        liveFragmentPresenter.getPacketList(redenvid, redPacketPage);
                                    }
                                }
                            }
                        }
                    }
                });
            } else {
                // Later calls hand the current list to the existing adapter.
                adapter.setData(userList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Open sizes are 326dp and 330dp, closed sizes 276dp and 280dp, so the close cover is always
     * 4dp shorter than the packet. The LayoutParams objects are changed in place.
     */
    private void changeHeight(boolean heigth) {
        View close_top = snatchPacketView.findViewById(R.id.close_top);
        View red_packet = snatchPacketView.findViewById(R.id.red_packet);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) close_top.getLayoutParams();
        RelativeLayout.LayoutParams redParams = (RelativeLayout.LayoutParams) red_packet.getLayoutParams();
        if (heigth) {
            closeParams.height = SystemUtils.dpToPx(326);
            redParams.height = SystemUtils.dpToPx(330);
        } else {
            closeParams.height = SystemUtils.dpToPx(276);
            redParams.height = SystemUtils.dpToPx(280);
        }
    }


    public void redExpired(RedExpiredResponse result) {
        if (result != null && !TextUtils.isEmpty(result.msg)) {
            // The expiry notice is shown as a long toast only when the server sends a message.
            Toast.showLongToast(result.msg);
        }
    }

    private void showRedPacket() {
        // Runs only after a grab view has been built. The trigger is hidden while the view
        // expands, and the collapse is posted again three seconds after expansion ends.
        if (showDrawGuess != null && snatchPacketView != null) {
            showDrawGuess.setVisibility(View.INVISIBLE);
            AnimatorUtils.showDrawGuessPopupOpenAnimation(snatchPacketView, showDrawGuess, 200, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (showDrawGuess != null && handler != null) {
                        showDrawGuess.setVisibility(View.GONE);
                        handler.sendEmptyMessageDelayed(SHOW_CLOSE_ANIM, 3 * 1000);
                    }
                }
            });
        }
    }
}
