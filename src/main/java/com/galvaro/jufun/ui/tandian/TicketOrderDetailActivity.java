/*
 * Shows one coupon order fetched by id and lets the user share it, call, open the map, view
 * tickets, see refunds or start cancelling. onCreate binds views through ensureUi, which calls
 * initData to read the order id and attach the ticket adapter. Every onResume with a positive id
 * repeats the detail request. A successful response is stored in mCouponOrderDetail by
 * setOrderDetailContent, and the share, click and list handlers read it later. Until that first
 * load the field is null, so handlers that use it throw and the exception is caught and printed.
 */
package com.galvaro.jufun.ui.tandian;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.AppPartyTicket;
import com.galvaro.jufun.common.model.CouponOrderDetailVO;
import com.galvaro.jufun.common.model.ShareModel;
import com.galvaro.jufun.common.model.TandianCouponOrderDetailModel;
import com.galvaro.jufun.common.model.TicketBasicVO;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.ShareUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.TelephoneUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.LinearListView;
import com.galvaro.jufun.common.view.TitleViewV2;
import com.galvaro.jufun.ui.MapDetailActivity;
import com.galvaro.jufun.ui.OrderCancelActivityV2;
import com.galvaro.jufun.ui.OrderRefundListActivity;
import com.galvaro.jufun.ui.me.DuojuJuanDetailActivity;
import com.galvaro.jufun.ui.message.ChatActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class TicketOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private TitleViewV2 mTitleView;
    private TextView mPartyTime;
    private ImageView mImgCover;
    private TextView mTxtName;
    private TextView mNeedPrice;
    private TextView mOldPrice;
    private TextView mTxtTime;
    private TextView mTxtSpecialNote;
    private TextView mTxtOtherNote;
    private LinearLayout mOtherNoteLayout;
    private TextView mOrderTime;
    private TextView mPriceCount;
    private TextView mTotalPrice;
    private TextView mOrderPhone;
    private TextView mTxtPrice;
    private TextView mTxtCompanyPhone;
    private TextView mTxtNotGo;
    private TextView tvOrderNo;
    private TextView tvRefundEndTime;
    private TextView tvCreateUser;
    private TextView tvPartyLocation;
    private LinearLayout mTicketOrderDetailLayout;
    private LinearListView mTicketListView;
    private TicketListAdapter mTicketListAdapter;
    private View mRefundDetail;
    private View mRefundPartLayout;
    /**
     * Set only by setOrderDetailContent after a successful response. Handlers that read it without
     * a null check rely on their try/catch when tapped before the first load.
     */
    private CouponOrderDetailVO mCouponOrderDetail;
    /**
     * Comes from the "intent_extra_id" extra and defaults to 0. A value of 0 or below stops
     * onResume from requesting, so the screen keeps its layout defaults.
     */
    private int mOrderId;
    /**
     * Cleared in onStart of the first request, so later refreshes from onResume run without a
     * dialog.
     */
    private boolean isLoading = true;// 只在首次请求时显示加载框
    private View mTicketLayout;
    private View tvRedPoint;
    /**
     * Set to true when the total price parses to zero and never reset to false here. It decides
     * whether the "not go" button skips the confirmation dialog.
     */
    private boolean isFree = false;
    private TextView tvLableAddress;
    private TextView tvPayMethod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_order_detail);
        // Binds every view before any request can run, because the response handler writes
        // straight into these fields.
        ensureUi();

        // Runs after setContentView so the helper sees the inflated hierarchy.
        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi() {
        mTitleView = (TitleViewV2) findViewById(R.id.titlebar);
        mTitleView.setTitle("订单详情");
        mTitleView.setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });
        // The right title button shares the loaded order: its id, cover, name and H5 link are
        // copied into a ShareModel.
        mTitleView.setRButtonBackground(R.drawable.party_share_item);
        mTitleView.setRButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the detail has not loaded yet, the getter call on null throws, the catch
                // prints it, and nothing is shared.
                try {
                    ShareModel model = new ShareModel();
                    model.setId(mCouponOrderDetail.getId());
                    model.setType(6);
                    model.setCoverUrl(mCouponOrderDetail.getCoverUrl());
                    model.setTitle(mCouponOrderDetail.getName());
                    model.setUrl(mCouponOrderDetail.getH5Url());
                    ShareUtils.shareTandianDetail(mActivity, model);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        mTicketOrderDetailLayout = (LinearLayout) findViewById(R.id.ticket_order_about);
        // In the code shown, only the summary block and the company phone are registered with this
        // activity's onClick.
        mTicketOrderDetailLayout.setOnClickListener(this);
        mPartyTime = (TextView) findViewById(R.id.time);
        mImgCover = (ImageView) findViewById(R.id.cover);
        mTxtName = (TextView) findViewById(R.id.name);
        mTxtOtherNote = (TextView) findViewById(R.id.otherNote);
        mNeedPrice = (TextView) findViewById(R.id.needPrice);
        mOldPrice = (TextView) findViewById(R.id.oldPrice);
        // Uses the same id as mPartyTime, so both fields hold the same view and the use-time text
        // lands there.
        mTxtTime = (TextView) findViewById(R.id.time);
        mTxtSpecialNote = (TextView) findViewById(R.id.specialNote);
        mOtherNoteLayout = (LinearLayout) findViewById(R.id.otherNote_layout);
        mOrderTime = (TextView) findViewById(R.id.tv_order_time);
        mPriceCount = (TextView) findViewById(R.id.tv_price_count);
        mTotalPrice = (TextView) findViewById(R.id.tv_total_price);
        mOrderPhone = (TextView) findViewById(R.id.tv_order_phone);
        tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        mTxtPrice = (TextView) findViewById(R.id.tv_price);
        tvRefundEndTime = (TextView) findViewById(R.id.tv_refund_end_time);
        mRefundPartLayout = findViewById(R.id.refund_part);
        mTicketLayout = findViewById(R.id.ticket_layout);
        mRefundDetail = findViewById(R.id.layout_refund_detail);
        mTxtCompanyPhone = (TextView) findViewById(R.id.company_phone);
        mTxtNotGo = (TextView) findViewById(R.id.btn_not_go);
        mTxtCompanyPhone.setOnClickListener(this);
        mTicketListView = (LinearListView) findViewById(R.id.ticket_list);
        tvCreateUser = (TextView) findViewById(R.id.tv_create_user);
        tvPartyLocation = (TextView) findViewById(R.id.tv_party_location);
        tvLableAddress = (TextView) findViewById(R.id.label_address);
        tvRedPoint = findViewById(R.id.red_point1);
        tvPayMethod = (TextView) findViewById(R.id.tv_pay_method);

        // Runs last so the adapter attaches to the list view bound just above.
        initData();
    }

    private void initData() {
        // The key must match the one written by goToThisActivity.
        mOrderId = getIntent().getIntExtra("intent_extra_id", 0);
        mTicketListAdapter = new TicketListAdapter(this);
        mTicketListView.setAdapter(mTicketListAdapter);
        // Status 1 (待使用) opens the transfer screen with the order id, not the ticket id. Statuses
        // 2 to 6 only show a toast, and any other status does nothing.
        mTicketListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                try {
                    if (mTicketListAdapter == null) {
                        return;
                    }
                    TicketBasicVO appPartyTicket = mTicketListAdapter.getItem(position);
                    int status = appPartyTicket.getStatus();
                    if (appPartyTicket.getStatus() == 1) {
                        DuojuJuanDetailActivity.goToThisActivity(mActivity, mOrderId);
                    } else if (status == 2) {
                        ToastManager.showToast("票单已使用哦");
                    } else if (status == 3) {
                        ToastManager.showToast("票单正在退款中哦");
                    } else if (status == 4) {
                        ToastManager.showToast("票单已取消哦");
                    } else if (status == 5) {
                        ToastManager.showToast("票单已退款哦");
                    } else if (status == 6) {
                        ToastManager.showToast("票单已过期哦");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mOrderId > 0) {
            // Runs on every resume, not just on create, so returning from the cancel, refund or
            // transfer screens shows fresh data.
            doStoreCouponOrderDetailRequest();
        }
    }

    private void doStoreCouponOrderDetailRequest() {
        RequestApi.doStoreCouponOrderDetail(Settings.
                generateRequestUrl("/store/coupon/order/detail.do"), mOrderId,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only the first call shows the loading dialog, and the flag is cleared
                        // right away. Both onFailure and onSuccess dismiss the dialog.
                        if (isLoading) {
                            showLoadingDilalog();
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        dismissLoadingDialog();
                        // The raw JSON is mapped onto the model with FastJson. Only a response
                        // code that StringUtils accepts renders the body; otherwise the server
                        // message is shown as a toast.
                        TandianCouponOrderDetailModel model = FastJsonUtil.jsonToObject(
                                response.toString(), TandianCouponOrderDetailModel.class);
                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            setOrderDetailContent(model.getBody());

                        } else {
                            ToastManager.showToast(model.getResponseMsg());
                        }
                    }
                });
    }

    private void setOrderDetailContent(CouponOrderDetailVO model) {
        this.mCouponOrderDetail = model;
        String coverUrl;
        // A URL already in Qiniu form is used as is. Otherwise the suffix built by
        // QiNiuImageUrlDef from the arguments 0, 378 and 378 is appended.
        if (QiNiuImageUrlDef.isQiNiuImageUrl(model.getCoverUrl())) {
            coverUrl = model.getCoverUrl();
        } else {
            coverUrl = model.getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(0,
                    new Double(378).intValue(), new Double(378).intValue());
        }

        ImageLoader.getInstance().displayImage(coverUrl, mImgCover,
                UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error,
                        true));
        mTxtName.setText(model.getName());
        // An empty note hides both the text and its container. GONE on the container also removes
        // its space from the layout.
        if (!TextUtils.isEmpty(model.getOtherNote())) {
            mTxtOtherNote.setText(model.getOtherNote());
        } else {
            mTxtOtherNote.setVisibility(View.INVISIBLE);
            mOtherNoteLayout.setVisibility(View.GONE);
        }
        // The need-price view is hidden for every order, and the old price only gets the
        // strike-through flag here. setFlags replaces the paint's existing flags instead of adding
        // to them.
        mNeedPrice.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(model.getSpecialNote())) {
            mTxtSpecialNote.setText(model.getSpecialNote());
        } else {
            mTxtSpecialNote.setVisibility(View.INVISIBLE);
        }
        //划线 打印出原价
        mOldPrice.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        mTxtTime.setText(StringUtils.getUseTime(model.getUseBeginTime(), model.getUseEndTime()));
        String bizUserName = model.getBizUserName();
        if (!TextUtils.isEmpty(bizUserName)) {
            tvCreateUser.setText(bizUserName);
        }
        String addreses = model.getBizUserAdress();
        if (!TextUtils.isEmpty(addreses)) {
            tvPartyLocation.setText(addreses);
        }
        // With a real name the line reads name, two spaces, then mobile, for example "A  123".
        // Without one it shows only the mobile.
        String orderPhone = model.getMobile();

        if (!TextUtils.isEmpty(model.getRealName())) {
            orderPhone = model.getRealName() + "  " + orderPhone;
        }
        List<TicketBasicVO> list = model.getTicketList();
        // The ticket section is only ever switched to VISIBLE here. With a null or empty list it
        // keeps the visibility set by the layout.
        if (list != null && list.size() > 0) {
            mTicketLayout.setVisibility(View.VISIBLE);
            mTicketListAdapter.setList(list);
        }
        // The refund entry appears when either count is positive. For example, refund 0 and wait 1
        // shows it, while 0 and 0 hides it.
        if (model.getRefundNumber() <= 0 && model.getWaitNumber() <= 0) {
            mRefundDetail.setVisibility(View.GONE);
        } else {
            mRefundDetail.setVisibility(View.VISIBLE);
        }
        int num = model.getBuyNumber();
        mPriceCount.setText("X" + num);
        // An empty string becomes -1, so it never counts as free. A text such as "0.00" parses to
        // 0 and sets isFree, yet the display check below matches only the exact text "0", so it
        // still shows "0.00 元".
        Double totalPrice = TextUtils.isEmpty(model.getTotalPrice()) ? -1d : Double.valueOf(model.getTotalPrice());
        if (totalPrice == 0 || totalPrice == 0) {
            isFree = true;
        }
        String price = model.getPrice();
        mTxtPrice.setText(price + "元");
        // The text "-1" hides the total, "0" shows 免费, and anything else, including an empty
        // string, gets the 元 unit appended.
        if (!TextUtils.isEmpty(model.getTotalPrice()) && model.getTotalPrice().equals("-1")) {
            mTotalPrice.setVisibility(View.GONE);
        } else if ("0".equals(model.getTotalPrice())) {
            mTotalPrice.setText("免费");
        } else {
            mTotalPrice.setText(model.getTotalPrice() + " 元");
        }
        // Cancel status 2 hides the refund section, and every other value shows it.
        if (model.getCancelStatus() == 2) {
            mRefundPartLayout.setVisibility(View.GONE);
        } else {
            mRefundPartLayout.setVisibility(View.VISIBLE);
        }
        // Trade way 0 hides the payment line, while 1 and 2 show their fixed labels. Any other
        // value leaves the line as it was.
        int tradeWay = model.getTradeWay();
        if (tradeWay == 0) {
            tvPayMethod.setVisibility(View.GONE);
        } else if (tradeWay == 1) {
            tvPayMethod.setVisibility(View.VISIBLE);
            tvPayMethod.setText("支付方式: 支付宝");
        } else if (tradeWay == 2) {
            tvPayMethod.setVisibility(View.VISIBLE);
            tvPayMethod.setText("支付方式: 微信");
        }
        mOrderPhone.setText(orderPhone);
        tvOrderNo.setText("订单编号: " + model.getOrderNo());
        // Order time is formatted as "yyyy-MM-dd HH:mm" before the label is added.
        String orderTime = DateUtils.getTime(model.getOrderTime(), "yyyy-MM-dd HH:mm");
        mOrderTime.setText("下单时间: " + orderTime);
    }

    @Override
    public void onClick(View v) {
        // Each branch runs inside its own try/catch. A missing detail or a bad field makes that
        // tap print a stack trace and do nothing else.
        switch (v.getId()) {
            case R.id.iv_telphone:
                try {
                    TelephoneUtils.callTelephone(mActivity, mCouponOrderDetail.getBizHotLine());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_message:
                // Unlike the other branches, this one checks for null explicitly before opening
                // the chat with the account name, user id and face.
                if (mCouponOrderDetail != null) {
                    try {
                        ChatActivity.gotoThisActivity(mActivity, mCouponOrderDetail.getAppAccountName()
                                , String.valueOf(mCouponOrderDetail.getAppAccountUserId()),
                                mCouponOrderDetail.getAppAccountUserFace(), 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.layout_address:
                try {
                    if (mCouponOrderDetail != null) {

                        // Latitude and longitude arrive as strings and are parsed with
                        // Double.valueOf, so an unparsable value lands in the catch. The address
                        // is passed for both text arguments.
                        MapDetailActivity.
                                goToThisActivity(this,
                                        Double.valueOf(mCouponOrderDetail.getLat()),
                                        Double.valueOf(mCouponOrderDetail.getLag()),
                                        mCouponOrderDetail.getBizUserAdress(),
                                        mCouponOrderDetail.getBizUserAdress());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_not_go:
                // The "not want" event is logged before the free check, so it is recorded whether
                // or not the user goes on to cancel.
                MobclickAgent.onEvent(mContext, "orderform_page_notwant");
                try {
                    // 免费
                    if (isFree) {
                        MobclickAgent.onEvent(mContext, "orderform_page_sure_refund");
                        OrderCancelActivityV2.goToThisActivityForResult(mActivity, mOrderId, ConstantDef.REQUEST_CODE_ORDER_CANCEL);
                    } else {
                        AlertDialogUtils.show(mActivity, false, "真的不想去了？",
                                "您还可保存票单转赠给好友哦", "退掉", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        MobclickAgent.onEvent(mContext, "orderform_page_sure_refund");
                                        OrderCancelActivityV2.goToThisActivityForResult(mActivity, mOrderId, ConstantDef.REQUEST_CODE_ORDER_CANCEL);
                                    }
                                }, "转赠", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DuojuJuanDetailActivity.goToThisActivity(mActivity, mOrderId);
                                    }
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.company_phone:// 联系客服
                try {
                    TelephoneUtils.callTelephone(mActivity, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_refund_detail:
                try {
                    // The refund list is keyed by the order id, not by a ticket.
                    OrderRefundListActivity.goToThisActivity(mActivity, mOrderId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.party_call_layout:
                try {
                    // This dials the mobile stored on the order.
                    String phone = mCouponOrderDetail.getMobile();
                    TelephoneUtils.callTelephone(mActivity, phone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ticket_order_about:
                try {
                    // The coupon detail is opened by the app coupon id from the loaded order.
                    // Before the first load this throws and is caught.
                    TicketDetailActivity.goToThisActivity(this, mCouponOrderDetail.getAppCouponId());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns a new list with only the status-1 tickets, in their input order. An empty input
     * gives an empty list, and a null input throws inside the loop.
     */
    private List<AppPartyTicket> getAppPartyTicket(List<AppPartyTicket> appPartyTickets) {
        List<AppPartyTicket> waitTicketList = new ArrayList<>();
        for (AppPartyTicket appPartyTicket : appPartyTickets) {
            if (appPartyTicket.getStatus() == 1) {
                waitTicketList.add(appPartyTicket);
            }
        }
        return waitTicketList;
    }

    @Override
    protected String getPageName() {
        return "券订单详情页";
    }

    /**
     * Starts this screen with the order id under the same extra key that initData reads.
     */
    public static void goToThisActivity(Activity activity, int orderId) {
        Intent intent = new Intent();
        intent.setClass(activity, TicketOrderDetailActivity.class);
        intent.putExtra("intent_extra_id", orderId);
        activity.startActivity(intent);
    }

    /**
     * Renders one row per ticket: the consumption code, a status label and a greyed style for
     * tickets that can no longer be used. mInflater comes from BaseListAdapter.
     */
    class TicketListAdapter extends BaseListAdapter<TicketBasicVO> {

        public TicketListAdapter(Context context) {
            super(context);
        }

        @Override
        protected View bindView(int position, View convertView, ViewGroup parent) {
            // The holder is built once per inflated row and reused through the view tag, so
            // findViewById runs only for new rows.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_ticket_view, parent, false);
                holder = new ViewHolder();
                holder.tvTicketNo = (TextView) convertView.findViewById(R.id.tv_ticket_no);
                holder.tvTicketStatus = (TextView) convertView.findViewById(R.id.tv_ticket_status);
                holder.layoutBg = convertView.findViewById(R.id.layout_bg);
                holder.tvLine = (TextView) convertView.findViewById(R.id.tv_line);
                holder.ivQrcode = (ImageView) convertView.findViewById(R.id.iv_ticket_img);
                holder.tvTicketNoLabel = (TextView) convertView.findViewById(R.id.label_ticket);
                convertView.setTag(holder);
                // The typeface is applied only on inflation, because recycled rows already carry
                // it.
                TypefaceHelper.typeface(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TicketBasicVO ticket = getItem(position);
            String ticketNo = ticket.getTicketNo();
            holder.tvTicketNo.setText(ticketNo);
            holder.tvTicketNoLabel.setText("消费码:");
            int status = ticket.getStatus();


            // Maps statuses 1 to 6 to their labels. Any other value leaves whatever text the
            // recycled row already showed.
            if (status == 1) {
                holder.tvTicketStatus.setText("待使用");
            } else if (status == 2) {
                holder.tvTicketStatus.setText("已使用");
            } else if (status == 3) {
                holder.tvTicketStatus.setText("退款中");
            } else if (status == 4) {
                holder.tvTicketStatus.setText("已取消");
            } else if (status == 5) {
                holder.tvTicketStatus.setText("已退款");
            } else if (status == 6) {
                holder.tvTicketStatus.setText("已过期");
            }
            // Every status other than 1 gets the grey background and grey text. Status 3 (退款中)
            // keeps its code without strike-through and keeps the normal QR image.
            if (status != 1) {
                if (status != 3) {
                    // The first setFlags replaces all paint flags with underline, and the next
                    // call ORs in strike-through, so the code ends up both underlined and struck
                    // through.
                    holder.tvTicketNo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    holder.tvTicketNo.getPaint().setAntiAlias(true);// 抗锯齿
                    holder.tvTicketNo.getPaint().setFlags(holder.tvTicketNo.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.ivQrcode.setBackgroundResource(R.drawable.ic_qr_unable);
                }

                holder.layoutBg.setBackgroundResource(R.drawable.ic_ticket_unable);
                // Padding is set again after the background change, because setting a new
                // background drawable can replace the view's padding.
                holder.layoutBg.setPadding(20, 20, 20, 20);
                holder.tvLine.setBackgroundColor(getResources().getColor(R.color.cl_txt_gray));
                holder.tvTicketNo.setTextColor(getResources().getColor(R.color.cl_txt_gray));
                if (status == 4) {

                    holder.tvTicketStatus.setTextColor(getResources().getColor(R.color.cl_txt_gray));
                } else {
                    holder.tvTicketStatus.setTextColor(getResources().getColor(R.color.cl_txt_gray));
                }
                holder.tvTicketNoLabel.setTextColor(getResources().getColor(R.color.cl_txt_gray));
            }
            return convertView;
        }

        /**
         * Caches the row's child views so bindView does not look them up on every reuse.
         */
        class ViewHolder {
            public View layoutBg;
            public TextView tvLine;
            public TextView tvTicketNo;
            public TextView tvTicketStatus;
            public ImageView ivQrcode;
            public TextView tvTicketNoLabel;

        }
    }

    /**
     * One static social service is shared by every instance, fetched with the "com.umeng.share"
     * descriptor. onActivityResult reads it to resolve SSO handlers.
     */
    public static final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The handler lookup is keyed by request code and returns null for codes unrelated to SSO,
        // for example REQUEST_CODE_ORDER_CANCEL. Such results pass through without further
        // handling.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
                requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
