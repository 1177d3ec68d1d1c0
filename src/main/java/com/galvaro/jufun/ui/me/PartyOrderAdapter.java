/*
 * Renders a list of party and ticket orders, each row showing title, cover, time, quantity, price
 * and a status-dependent set of delete, pay and evaluate buttons. bindView fills a recycled row
 * from its PartyOrderRow, and getStatusStr decides both the status text and which buttons show.
 * The adapter handles all button clicks itself, finding the row through a ViewHolder stored as
 * each button's tag. Delete requests are forwarded as message 101 to the Handler passed to
 * setmHandler, while pay and evaluate clicks open other screens. pay signs an Alipay order, runs
 * the SDK on a worker thread and posts the result to mPayHandler, which reports against the order
 * and party ids stored by the most recent pay-button click.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.custom.view.MyButton;
import com.custom.view.MyImageView;
import com.custom.view.MyTextView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.alipay.AlipayUtils;
import com.galvaro.jufun.alipay.PayResult;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.model.CouponBuyDetailVO;
import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.model.EnumPartyType;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.PartyOrderRow;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.ui.OrderDetailActivity;
import com.galvaro.jufun.ui.PartyEvaluateActivity;
import com.galvaro.jufun.ui.UserSignUpDetailActivity;
import com.galvaro.jufun.ui.tandian.TicketGoToPayActivity;
import com.galvaro.jufun.ui.tandian.TicketOrderDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PartyOrderAdapter extends BaseListAdapter<PartyOrderRow> implements View.OnClickListener {

    public int STATE_EDIT = 0;
    public Map<String, String> map = new HashMap<>();
    private Activity mContext;
    private Handler mHandler;

    /**
     * mPayHandler switches on these what codes; a message carrying SDK_TO_PAY falls to the default
     * branch and does nothing.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private static final int SDK_TO_PAY = 3;

    public PartyOrderAdapter(Activity c) {
        super(c);
        mContext = c;
        STATE_EDIT = 0;
    }

    /**
     * Receives delete requests from onClick, which sends to it without a null check, so it has to
     * be set before any delete button is clicked.
     */
    public void setmHandler(Handler h) {
        mHandler = h;
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that builds the
     * adapter; this lets the worker thread in pay hand the result back for toasts and navigation.
     */
    private Handler mPayHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string returned by PayTask.pay; status "9000"
                    // counts as success, "8000" as still being confirmed, and anything else as
                    // failure.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        MobclickAgent.onEvent(mContext, "Pay_03");
                        // Success records "1_" plus mPartyId and an order-status-changed marker in
                        // application-wide flags, then opens the detail screen for mOrderId.
                        JuFunApplication.getInstance().setFlag("flag_party_signed", "1_" + mPartyId);
                        JuFunApplication.getInstance().setFlag("flag_party_order_status_changed", "1");
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        MobclickAgent.onEvent(mContext, "pay_page_success");
                        OrderDetailActivity.goToThisActivity(mContext, mOrderId);
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // On failure the same signed flag gets "2_" followed by mOrderId.
                            JuFunApplication.getInstance().setFlag("flag_party_signed", "2_" + mOrderId);
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(mContext, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public View bindView(final int position, View view, ViewGroup parent) {
        // On first use the row is inflated once and its views are cached in a ViewHolder kept as
        // the row's tag; recycled rows reuse that holder instead of calling findViewById again.
        ViewHolder h = null;
        if (view == null) {
            h = new ViewHolder();
            view = mInflater.inflate(R.layout.item_party_order, null);
            h.mtvPartyOrderTitle = (MyTextView) view.findViewById(R.id.party_order_title);
            h.mivOrderTypeIcon = (MyImageView) view.findViewById(R.id.order_type_ic);
            h.mtvPartyOrderStatus = (MyTextView) view.findViewById(R.id.party_order_status);
            h.mtvCount = (MyTextView) view.findViewById(R.id.mtv_count);
            h.mtvPrice = (MyTextView) view.findViewById(R.id.mtv_price);
            h.mtvOrderTime = (MyTextView) view.findViewById(R.id.mtv_order_time);
            h.mImgCover = (ImageView) view.findViewById(R.id.cover);
            h.mtvDeleteOrder = (MyButton) view.findViewById(R.id.mtv_delete_order);
            h.mtvPayOrder = (MyButton) view.findViewById(R.id.mtv_pay_order);
            h.mtvEvaluateOrder = (MyButton) view.findViewById(R.id.mtv_evaluate_order);

            // All three buttons share this adapter as their listener, and onClick tells them apart
            // by view id.
            h.mtvDeleteOrder.setOnClickListener(this);
            h.mtvPayOrder.setOnClickListener(this);
            h.mtvEvaluateOrder.setOnClickListener(this);

            view.setTag(h);

            // The same holder is tagged on each button so the shared onClick can reach the row's
            // current position.
            h.mtvDeleteOrder.setTag(h);
            h.mtvPayOrder.setTag(h);
            h.mtvEvaluateOrder.setTag(h);
            TypefaceHelper.typeface(view);
        } else {
            h = (ViewHolder) view.getTag();
        }

        // Any exception while filling the row is printed, and the view is returned with whatever
        // it already displayed.
        try {
            // Refreshed on every bind because recycled rows move between positions; onClick relies
            // on it to pick the item.
            h.mPosition = position;

            final PartyOrderRow orderRow = getItem(position);
            final AppPartyOrder partyOrder = orderRow.getOrder();
            final PartyInfo party = orderRow.getParty();
            final CouponBuyDetailVO coupon = orderRow.getCoupon();
            String title = "";
            String cover = "";
            String time = "";
            // Type 1 rows take title, cover and start time from the party, and every other type
            // takes them from the coupon; if the chosen source is null or has an empty name, all
            // three stay empty strings.
            final int type = partyOrder.getType();
            if (type == 1) {
                if (party != null && !TextUtils.isEmpty(party.getName())) {
                    title = party.getName();
                    cover = party.getPosterUrl();
                    time = party.getBeginTime();
                    if(!TextUtils.isEmpty(time)) {
                        // A start time in the current year is shown as month, day and time only;
                        // otherwise DateUtils.getTimeForYear formats it. Both forms get the same
                        // prefix and suffix.
                        if (DateUtils.isSameYear(DateUtils.toDate(time), DateUtils.toDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")))) {
                            time = DateUtils.getTime(time, "MM月dd日 HH:mm");
                            time = "时间：" + time + " 开始";
                        } else {
                            time = "时间：" + DateUtils.getTimeForYear(time) + " 开始";
                        }
                    }

                }
            } else {
                if (coupon != null && !TextUtils.isEmpty(coupon.getName())) {
                    title = coupon.getName();
                    cover = coupon.getCoverUrl();
                    String startTime = coupon.getUseBeginTime();
                    String endTime = coupon.getUseEndTime();
                    // Coupon rows show a usage period built by StringUtils.getUseTime from the
                    // begin and end times.
                    time = StringUtils.getUseTime(startTime, endTime);

                }

            }


            h.mtvPartyOrderTitle.setText(title);
            h.mtvOrderTime.setText(time);
            if (!TextUtils.isEmpty(cover)) {
                // When isQiNiuImageUrl returns false, the suffix from getQINiuImageUrl with
                // arguments 1, 207 and 207 is appended; otherwise the URL is used unchanged.
                if (!QiNiuImageUrlDef.isQiNiuImageUrl(cover)) {
                    cover = cover + QiNiuImageUrlDef.getQINiuImageUrl(1, new Double(207).intValue(), new Double(207).intValue());
                }
                AppLog.i("orderRow cover url= " + cover);
                // default_193 serves as the loading placeholder here and is also set directly when
                // the cover is empty.
                ImageLoader.getInstance().displayImage(cover, h.mImgCover, getSimpleDisplayImageOptions(R.drawable.default_193, true));
            } else {
                h.mImgCover.setImageResource(R.drawable.default_193);
            }
            // Rows whose party is of the USER_PARTY type show no status text and no buttons; all
            // other rows go through getStatusStr, which sets both.
            if(party != null && party.getAppBasePartyTypeId() == EnumPartyType.USER_PARTY.KEY) {
                h.mtvPartyOrderStatus.setText("");
                h.mtvDeleteOrder.setVisibility(View.GONE);
                h.mtvEvaluateOrder.setVisibility(View.GONE);
                h.mtvPayOrder.setVisibility(View.GONE);
            }else {
                String status = getStatusStr(partyOrder, h);
                h.mtvPartyOrderStatus.setText(status);
            }

            // Positive totals get a yuan suffix, e.g. 25.0 becomes "总价：25.0元"; zero becomes
            // "总价:免费"; a negative total shows only "0.00元" without the label.
            h.mtvCount.setText("数量：" + orderRow.getOrder().getBuyNumber());
            Double totalPrice = orderRow.getOrder().getTotalPrice();
            String price = "总价：" + orderRow.getOrder().getTotalPrice();
            if (totalPrice > 0) {
                price = price + "元";
            } else if (totalPrice == 0) {
                price = "总价:免费";
            } else {
                price = "0.00" + "元";
            }
            h.mtvPrice.setText(price);

            // The listener is replaced on every bind so it captures this row's order and party.
            // For type 1, non-USER_PARTY parties open the pay screen at status 8 and otherwise a
            // detail screen, and USER_PARTY parties show a toast instead. Type 2 uses the same
            // status-8 test to choose between ticket pay and ticket detail, and other types do
            // nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 1) {
                        if(party.getAppBasePartyTypeId() != EnumPartyType.USER_PARTY.KEY) {

                            int status = partyOrder.getStatus();

                            if (status == 8) {
                                GoToPayActivity.goToThisActivity(mContext, orderRow.getId());
                            } else {
                                if (orderRow.getParty().getAppBasePartyTypeId() == EnumPartyType.USER_PARTY.KEY) {
                                    UserSignUpDetailActivity.goToThisActivity(mContext, orderRow.getId());
                                } else {
                                    OrderDetailActivity.goToThisActivity(mContext, orderRow.getId());
                                }
                            }
                        }else{
                            ToastManager.showToast("该活动已下架");
                        }
                    } else if (type == 2) {
                        if (partyOrder.getStatus() == 8) {
                            TicketGoToPayActivity.goToThisActivity(mContext, orderRow.getId());
                        } else {

                            TicketOrderDetailActivity.goToThisActivity(mContext, orderRow.getId());
                        }
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // The holder comes from the tag set on the button in bindView; a view without that tag is
        // ignored.
        ViewHolder v = (ViewHolder) view.getTag();

        if (v != null) {
            int position = v.mPosition;
            switch (view.getId()) {
                case R.id.mtv_delete_order:
                    // Deletion is not done here: the position travels as arg1 of a what-101
                    // message to the host's handler.
                    Message msg = new Message();
                    msg.arg1 = position;
                    msg.what = 101;
                    mHandler.sendMessage(msg);
                    break;
                case R.id.mtv_pay_order:
                    PartyOrderRow orderRow = getItem(position);
                    if (orderRow == null) {
                        break;
                    }
                    PartyInfo party = orderRow.getParty();
                    AppPartyOrder order = orderRow.getOrder();
                    // Stops when the order is missing or a type-1 order has no party; type-2
                    // orders may lack a party.
                    if (order == null || (party == null && order.getType() == 1)) {
                        break;
                    }
                    mOrderId = order.getId();
                    // A missing party leaves mPartyId as 0; both ids are kept for mPayHandler to
                    // use when a payment result arrives.
                    mPartyId = party != null ? party.getId() : 0;
                    String price = order.getActualNeedPrice();
                    String OrderNo = order.getOrderNo();

                    // Both types open a pay screen only when the actual price and order number are
                    // non-empty; otherwise the click does nothing.
                    if (order.getType() == 1 && !TextUtils.isEmpty(price) && !TextUtils.isEmpty(OrderNo)) {
                        GoToPayActivity.goToThisActivity(mContext, mOrderId);

                    } else if (order.getType() == 2 && !TextUtils.isEmpty(price) && !TextUtils.isEmpty(OrderNo)) {
                        TicketGoToPayActivity.goToThisActivity(mContext, order.getId());

                    }

                    break;
                case R.id.mtv_evaluate_order:
                    // The whole row is passed, not just its order id.
                    PartyEvaluateActivity.goToThisActivity(mContext, getItem(position));
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Shared between onClick and mPayHandler, these hold the ids from the most recent pay-button
     * click, and that is the order a payment result is reported against.
     */
    private int mPartyId;
    private int mOrderId;

    public void pay(String subject, String body, String price, String OrderNo) {
        // The order info is signed, and the signature is URL-encoded as UTF-8, a charset every
        // Java platform must support, so the catch is not expected to run. The result is the order
        // info with sign and sign type appended as &key="value" pairs.
        String orderInfo = AlipayUtils.getOrderInfo(subject, body, price, OrderNo);

        String sign = AlipayUtils.sign(orderInfo);
        try {
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + AlipayUtils.getSignType();
        // PayTask.pay blocks until the user finishes paying, so it runs on a new thread, and its
        // raw result string returns through mPayHandler under SDK_PAY_FLAG so the UI work happens
        // on the handler's thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Maps the party tag id to an icon, and ids without a case fall back to order_other_ic. Case
     * 100 has no break, but the empty default leaves the drama icon in place. The row must have a
     * non-null party.
     */
    private int getOrderTypeIcon(PartyOrderRow orderRow) {
        int nType = orderRow.getParty().getAppBasePartyTagId();
        int orderTypeIcon = R.drawable.order_other_ic;
        switch (nType) {
            case 1:
                orderTypeIcon = R.drawable.order_exhibition_ic;
                break;
            case 2:
                orderTypeIcon = R.drawable.order_music_scene_ic;
                break;
            case 3:
                orderTypeIcon = R.drawable.order_outdoors_ic;
                break;
            case 4:
                orderTypeIcon = R.drawable.order_meeting_ic;
                break;
            case 5:
                orderTypeIcon = R.drawable.order_another_ic;
                break;
            case 8:
                orderTypeIcon = R.drawable.order_workshop_ic;
                break;
            case 100:
                orderTypeIcon = R.drawable.order_drama_ic;
            default:
        }
        return orderTypeIcon;
    }

    private static class ViewHolder {
        MyTextView mtvPartyOrderTitle;
        MyImageView mivOrderTypeIcon;
        MyTextView mtvPartyOrderStatus;
        MyTextView mtvCount;
        MyTextView mtvPrice;
        MyTextView mtvOrderTime;
        MyButton mtvDeleteOrder;
        MyButton mtvPayOrder;
        MyButton mtvEvaluateOrder;
        ImageView mImgCover;
        /**
         * Stays -1 until the row is first bound.
         */
        int mPosition = -1;
    }


    /**
     * Hides all three buttons first so a recycled row never keeps buttons from its previous
     * status; each case then turns on only what its status allows. An unknown status returns null,
     * which setText shows as empty.
     */
    private String getStatusStr(AppPartyOrder order, ViewHolder holder) {
        int status = order.getStatus();
        String name = null;
        holder.mtvDeleteOrder.setVisibility(View.GONE);
        holder.mtvEvaluateOrder.setVisibility(View.GONE);
        holder.mtvPayOrder.setVisibility(View.GONE);
        switch (status) {
            case 1:
                name = "待审核";
                break;
            case 2:
                // A used order shows evaluate when isRate is 2 and delete otherwise; an unused
                // order shows neither.
                if (order.getIsUse() == 1) {
                    name = "已使用";
                    if (order.getIsRate() == 2) {
                        holder.mtvEvaluateOrder.setVisibility(View.VISIBLE);
                        holder.mtvDeleteOrder.setVisibility(View.GONE);
                    } else {
                        holder.mtvEvaluateOrder.setVisibility(View.GONE);
                        holder.mtvDeleteOrder.setVisibility(View.VISIBLE);
                    }
                } else {
                    name = "待使用";
                    holder.mtvDeleteOrder.setVisibility(View.GONE);
                    holder.mtvEvaluateOrder.setVisibility(View.GONE);
                }
                break;
            case 3:
            // Statuses 3, 4 and 5 share one label and allow only deletion, like 7, 9, 11 and 12
            // below.
            case 4:
            case 5:
                name = "已取消";
                holder.mtvDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case 6:
                // The label is always the awaiting-use text here; only when isUse is 1 and isRate
                // is 2 does the evaluate button appear.
                name = "待使用";
                if (order.getIsUse() == 1) {
                    if (order.getIsRate() == 2) {
                        holder.mtvDeleteOrder.setVisibility(View.GONE);
                        holder.mtvEvaluateOrder.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.mtvDeleteOrder.setVisibility(View.GONE);
                    holder.mtvEvaluateOrder.setVisibility(View.GONE);
                }
                break;
            case 7:
                name = "已取消";
                holder.mtvDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case 8:
                name = "待付款";
                // Only status 8 shows the pay button, which matches the status-8 test in the row
                // click listener.
                holder.mtvPayOrder.setVisibility(View.VISIBLE);
                break;
            case 9:
                name = "交易关闭";
                holder.mtvDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case 10:
                name = "退款中 ";
                // While refunding, evaluate appears only for used orders with isRate 2, and delete
                // never appears.
                if(order.getIsRate() == 2 && order.getIsUse() == 1){
                    holder.mtvEvaluateOrder.setVisibility(View.VISIBLE);
                    holder.mtvDeleteOrder.setVisibility(View.GONE);
                }else {
                    holder.mtvEvaluateOrder.setVisibility(View.GONE);
                    holder.mtvDeleteOrder.setVisibility(View.GONE);
                }

                break;
            case 11:
                name = "已退款";
                holder.mtvDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case 12:
                name = "已过期";
                holder.mtvDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case 13:
                name = "已使用";
                // Unlike status 2, evaluate here needs both isRate 2 and isUse 1; otherwise only
                // delete shows.
                if(order.getIsRate() == 2 && order.getIsUse() == 1){
                    holder.mtvEvaluateOrder.setVisibility(View.VISIBLE);
                    holder.mtvDeleteOrder.setVisibility(View.GONE);
                }else {
                    holder.mtvEvaluateOrder.setVisibility(View.GONE);
                    holder.mtvDeleteOrder.setVisibility(View.VISIBLE);
                }
                break;
            default:

                break;
        }
        return name;
    }
}
