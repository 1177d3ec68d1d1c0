/*
 * Shows an unpaid coupon-ticket order and lets the user pay it with Alipay or WeChat, or cancel
 * it. onCreate binds the views and reads the order id from the Intent, and every onResume
 * refetches the order detail into mTandianCouponOrderDetailModel and mCouponOrderDetail. Those two
 * fields are later read by the share button, the click handlers and the payment steps. Tapping the
 * pay row runs canSubmit, then doCheckOrderStatus asks the server for the current status. For
 * Alipay it posts SDK_TO_PAY to mHandler, whose pay() call runs PayTask on a worker thread and
 * returns the result as SDK_PAY_FLAG. For WeChat it fetches prepay parameters and sends a PayReq.
 */
package com.galvaro.jufun.ui.tandian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.alipay.PayResult;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.DataManager;
import com.galvaro.jufun.common.model.AppWxModel;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.CouponOrderDetailVO;
import com.galvaro.jufun.common.model.OrderStatusModel;
import com.galvaro.jufun.common.model.ShareModel;
import com.galvaro.jufun.common.model.TandianCouponOrderDetailModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.alipay.AlipayUtils;
import com.galvaro.jufun.common.util.ShareUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.TelephoneUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.TitleViewV2;
import com.galvaro.jufun.ui.MapDetailActivity;
import com.galvaro.jufun.ui.message.ChatActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides its own views, this class is the click listener for the detail row, the pay row and the
 * two payment-type rows registered in ensureUi.
 */
public class TicketGoToPayActivity extends BaseActivity implements OnClickListener {

    private TitleViewV2 mTitleView;
    private LinearLayout mTicketGoToPayDetailLayout;

    private ImageView mImgCover;
    private TextView mTxtTime, mTxtName;
    private TextView mTxtOtherNote;
    private TextView mNeedPrice;
    private TextView mOldPrice;
    private TextView tv_price;
    private TextView mTxtSpecialNote;
    private LinearLayout mOtherNoteLayout;
    private TextView mNum;
    // 需要付款
    private TextView mPayTip;
    private TextView mPayprice;
    private RelativeLayout mPayLayout;
    // 退款
    private View layoutCancel;
    private RelativeLayout mZhifubaoLayout;
    private RelativeLayout mWeixinLayout;
    private CheckBox mAlipayCheckBox;
    private CheckBox mWixinCheckBox;

    // 底部支付
    private LinearLayout mPayTypeLayout;

    /**
     * Starts true and is cleared in the first request's onStart, so only the first detail fetch
     * shows the loading dialog. Later refreshes from onResume run without it.
     */
    private boolean isLoading = true;

    // 支付宝相关
    private static final int SDK_PAY_FLAG = 1;
    /**
     * These are the what codes handled by mHandler: SDK_PAY_FLAG carries the Alipay result string
     * back from the worker thread, and SDK_TO_PAY starts an Alipay payment on the handler's
     * thread.
     */
    private static final int SDK_TO_PAY = 3;
    /**
     * The default of 1 matches the Alipay checkbox that ensureUi checks. The two payment-type rows
     * in onClick change this value together with the checkboxes, and doCheckOrderStatus reads it
     * to choose the payment path.
     */
    private int payMethod = 1;// 支付方式 1.支付宝 2.微信

    private TextView mEtPhone;
    /**
     * Filled by canSubmit from the displayed contact text, which setOrderDetailContent may prefix
     * with the buyer's real name.
     */
    private String mPhone;
    /**
     * Read from the Intent extra, and it stays 0 when the extra is absent. In that case onResume
     * never requests the detail.
     */
    private int mOrderId;
    /**
     * The whole parsed response and its body. Both are null until the first detail response
     * arrives, and the handlers that read them catch the resulting exceptions.
     */
    private TandianCouponOrderDetailModel mTandianCouponOrderDetailModel;
    private CouponOrderDetailVO mCouponOrderDetail;

    // 友盟分享
    final public static UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    /**
     * Created in ensureUi. doCheckOrderStatus uses it to test for a usable WeChat client, and
     * doPartyAddOrderWexinPayRequest uses it to send the payment request.
     */
    private IWXAPI mWxApi;

    private TextView tvCreateUser, tvPartyLocation, tvOrderTime, tvOrderNo, tvLableAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ensureUi, because every findViewById there depends
        // on the inflated layout. The typeface is applied afterwards so that it reaches the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_goto_pay);
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    /**
     * Only binds views and wires listeners. The first detail fetch happens in onResume, which
     * Android calls right after onCreate.
     */
    private void ensureUi() {
        mTitleView = (TitleViewV2) findViewById(R.id.titlebar);

        mTitleView.setTitle("订单支付");
        mTitleView.setLButtonOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(mActivity);

            }
        });

        mTitleView.setRButtonBackground(R.drawable.party_share_item);
        mTitleView.setRButtonOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the order body loaded by the detail request. If the button is tapped
                // before that body exists, the exception is caught and printed and nothing is
                // shared.
                try {
                    ShareModel shareModel = new ShareModel();
                    shareModel.setId(mCouponOrderDetail.getId());
                    shareModel.setType(6);
                    shareModel.setCoverUrl(mCouponOrderDetail.getCoverUrl());
                    shareModel.setTitle(mCouponOrderDetail.getName());
                    shareModel.setUrl(mCouponOrderDetail.getH5Url());

                    ShareUtils.shareTandianDetail(mActivity, shareModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        mTicketGoToPayDetailLayout = (LinearLayout) findViewById(R.id.ticket_goto_about);
        mTicketGoToPayDetailLayout.setOnClickListener(this);

        // This key must match the one written by goToThisActivity, and the 0 default leaves
        // onResume without a request.
        mOrderId = getIntent().getIntExtra("intent_extra_orderno", 0);

        layoutCancel = findViewById(R.id.layout_cancel);
        mPayTip = (TextView) findViewById(R.id.pay_tip);
        mPayTip.setVisibility(View.VISIBLE);
        mImgCover = (ImageView) findViewById(R.id.cover);
        mTxtTime = (TextView) findViewById(R.id.time);
        mTxtName = (TextView) findViewById(R.id.name);
        mTxtOtherNote = (TextView) findViewById(R.id.otherNote);
        mNeedPrice = (TextView) findViewById(R.id.needPrice);
        mOldPrice = (TextView) findViewById(R.id.oldPrice);
        mTxtSpecialNote = (TextView) findViewById(R.id.specialNote);
        mOtherNoteLayout = (LinearLayout) findViewById(R.id.otherNote_layout);

        mNum = (TextView) findViewById(R.id.num);
        mEtPhone = (TextView) findViewById(R.id.tv_order_phone);
        mPayprice = (TextView) findViewById(R.id.pay_price);
        mPayLayout = (RelativeLayout) findViewById(R.id.pay_layout);
        mPayLayout.setOnClickListener(this);
        tvOrderTime = (TextView) findViewById(R.id.tv_order_time);
        tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        tvCreateUser = (TextView) findViewById(R.id.tv_create_user);
        tvPartyLocation = (TextView) findViewById(R.id.tv_party_location);
        tvLableAddress = (TextView) findViewById(R.id.label_address);
        tv_price = (TextView) findViewById(R.id.tv_price);

        // 支付宝
        mAlipayCheckBox = (CheckBox) findViewById(R.id.alipay_check);
        mWixinCheckBox = (CheckBox) findViewById(R.id.wiexin_check);
        // Checked here so the initial UI agrees with payMethod = 1, and canSubmit's "choose a
        // method" check passes without a tap.
        mAlipayCheckBox.setChecked(true);
        mZhifubaoLayout = (RelativeLayout) findViewById(R.id.zhifubao_layout);
        mWeixinLayout = (RelativeLayout) findViewById(R.id.weixin_layout);
        mPayTypeLayout = (LinearLayout) findViewById(R.id.pay_type_layout);

        mZhifubaoLayout.setOnClickListener(this);
        mWeixinLayout.setOnClickListener(this);

        // 微信支付
        // 注册APPID
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume keeps the screen current after returning from another page or
        // the WeChat client, as long as a positive order id was passed.
        if (mOrderId > 0) {
            doStoreCouponOrderDetailRequest();
        }

    }

    /**
     * Posts mOrderId to the order-detail endpoint. onSuccess parses the JSON into
     * TandianCouponOrderDetailModel and fills the views only when the response code counts as
     * success. Any other code shows the server's message as a toast. A network failure only
     * dismisses the dialog.
     */
    private void doStoreCouponOrderDetailRequest() {

        RequestApi.doStoreCouponOrderDetail(Settings.generateRequestUrl("/store/coupon/order/detail.do"),
                mOrderId, new JsonHttpResponseHandler() {

                    /**
                     * 请求开始
                     */
                    @Override
                    public void onStart() {
                        super.onStart();

                        // Checks and clears the flag in the same callback, so the dialog can show
                        // at most once for the life of this activity.
                        if (isLoading) {
                            showLoadingDilalog();
                        }

                        isLoading = false;
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);

                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        dismissLoadingDialog();

                        TandianCouponOrderDetailModel model = FastJsonUtil.jsonToObject(
                                response.toString(), TandianCouponOrderDetailModel.class);

                        // Both fields are replaced before the response code is checked, so after
                        // an unsuccessful reply they hold whatever body the server returned.
                        mTandianCouponOrderDetailModel = model;

                        mCouponOrderDetail = mTandianCouponOrderDetailModel.getBody();

                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            setOrderDetailContent(model.getBody());
                        } else {
                            ToastManager.showToast(model.getResponseMsg());
                        }

                    }
                });

    }

    /**
     * Fills every order view from the body. Text views whose source field is empty keep their
     * layout default or are hidden, as chosen per field below.
     */
    private void setOrderDetailContent(final CouponOrderDetailVO model) {
        String url = null;
        // A cover URL that QiNiuImageUrlDef already recognises is used as is. Any other URL gets
        // the suffix built by getQINiuImageUrl for a 378 by 378 size appended before it is loaded.
        if (QiNiuImageUrlDef.isQiNiuImageUrl(model.getCoverUrl())) {

            url = model.getCoverUrl();

        } else {
            url = model.getCoverUrl()
                    + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(378).intValue(), new Double(378).intValue());
        }
        ImageLoader.getInstance().displayImage(url, mImgCover,
                UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error, true));

        mTxtName.setText(model.getName());

        if (!TextUtils.isEmpty(model.getSpecialNote())) {
            mTxtSpecialNote.setText(model.getSpecialNote());
        } else {
            // INVISIBLE keeps the note's space in the layout, while an empty other-note below
            // removes both its text and its row with GONE.
            mTxtSpecialNote.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(model.getOtherNote())) {
            mTxtOtherNote.setText(model.getOtherNote());
        } else {
            mTxtOtherNote.setVisibility(View.GONE);
            mOtherNoteLayout.setVisibility(View.GONE);
        }

        // The need-price view is hidden for every order, and the old price is drawn struck
        // through.
        mNeedPrice.setVisibility(View.INVISIBLE);

        mOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        mTxtTime.setText(StringUtils.getUseTime(model.getUseBeginTime(), model.getUseEndTime()));

        String bizname = model.getBizUserName();
        if (!TextUtils.isEmpty(bizname)) {
            tvCreateUser.setText(bizname);
        }

        String addreses = model.getBizUserAdress();
        if (!TextUtils.isEmpty(addreses)) {
            tvPartyLocation.setText(addreses);
        }

        String orderPhone = model.getMobile();
        // With a real name present the line reads name, two spaces, then mobile, for example "A
        // B". Otherwise it is the mobile alone.
        if (!TextUtils.isEmpty(model.getRealName())) {
            orderPhone = model.getRealName() + "  " + orderPhone;
        }
        mEtPhone.setText(orderPhone);

        int num = model.getBuyNumber();
        mNum.setText("X" + num);

        String price = model.getPrice();
        String needPrice = model.getTotalPrice();

        tv_price.setText(price + "元");
        // Chooses the payable label: a total of "-1" hides it, "0" shows the free label, and any
        // other value such as "25" shows "25 元". The unit price row above is always shown.
        if (!TextUtils.isEmpty(needPrice) && needPrice.equals("-1")) {
            mPayprice.setVisibility(View.GONE);
        } else if ("0".equals(needPrice)) {
            mPayprice.setText("免费");
        } else {
            mPayprice.setText(needPrice + " 元");
        }
        // The cancel area is shown only when the server reports cancelStatus 1.
        if (model.getCancelStatus() == 1) {

            layoutCancel.setVisibility(View.VISIBLE);
        } else {
            layoutCancel.setVisibility(View.GONE);
        }

        tvOrderNo.setText("订单编号: " + model.getOrderNo());

        // The order time from the body is formatted with the pattern given here before it is
        // prefixed with its label.
        String dateTime = DateUtils.getTime(model.getOrderTime(), "yyyy-MM-dd HH:mm");

        tvOrderTime.setText("下单时间: " + dateTime);

    }

    /**
     * Asks the server for the order's current status just before paying, so payment starts only
     * while the server still reports status 1. Success paths either start Alipay, start WeChat, or
     * open the order detail page. A non-success response code only dismisses the dialog.
     */
    private void doCheckOrderStatus(int orderId) {

        String url = Settings.generateRequestUrl("/party/select_order_status.do");
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpHelper.doPost(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDilalog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                dismissLoadingDialog();

                OrderStatusModel model = FastJsonUtil.jsonToObject(response.toString(),
                        OrderStatusModel.class);

                if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                    int orderStatus = model.getBody().getStatus();
                    // Status 1 is the only value that continues toward payment. Every other value
                    // shows the closed-order toast.
                    if (orderStatus == 1) {
                        // 需要去支付
                        if (Double
                                .valueOf(mTandianCouponOrderDetailModel.getBody().getNeedPrice().doubleValue()) > 0) {

                            // With a positive need price, payMethod picks the channel. A need
                            // price that is not positive skips payment and opens
                            // TicketOrderDetailActivity instead.
                            if (Double.valueOf(mTandianCouponOrderDetailModel.getBody().getNeedPrice().doubleValue()) > 0
                                    && payMethod == 1) {
                                // Alipay is started through mHandler rather than called here. The
                                // SDK_TO_PAY case then calls pay(), which moves the blocking SDK
                                // call onto its own thread.
                                mHandler.sendEmptyMessage(SDK_TO_PAY);

                            } else if (mTandianCouponOrderDetailModel.getBody().getNeedPrice() > 0
                                    && payMethod == 2) {
                                // 检测微信客户端是否安装最新版的微信客户端
                                if (mWxApi.isWXAppInstalled() && mWxApi.isWXAppSupportAPI()) {
                                    // The order id and page code are stored in DataManager's
                                    // static fields before the prepay request is sent.
                                    DataManager.mOrderId = mOrderId;
                                    DataManager.mPayPage = 4;
                                    doPartyAddOrderWexinPayRequest(String.valueOf(mOrderId));

                                } else {
                                    ToastManager.showToast("您的设备未安装微信客户端,请安装后重试");
                                }

                            }
                        } else {
                            TicketOrderDetailActivity.goToThisActivity(mActivity, mOrderId);
                        }

                    } else {
                        ToastManager.showToast("订单已关闭");
                    }
                }
            }

        });
    }

    /**
     * Asks the server for WeChat prepay parameters for the order, copies them into a PayReq and
     * hands it to the WeChat client with sendReq. The boolean result is only logged, and this
     * method does not handle the payment outcome. A non-success code, a null body or a request
     * failure sends nothing.
     */
    private void doPartyAddOrderWexinPayRequest(String orderId) {

        RequestApi.doPartyAddOrderWexinPay(Settings.generateRequestUrl("/wxpay/unifiedOrderApp.do"), orderId,
                new JsonHttpResponseHandler() {

                    /**
                     * 请求开始
                     */
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        AppWxModel model = FastJsonUtil.jsonToObject(response.toString(),
                                AppWxModel.class);
                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            try {
                                PayReq req = new PayReq();
                                AppWxModel.AppWxBody wxModel = model.getBody();
                                // Every PayReq field comes from the server body unchanged. The
                                // sign field is the server-computed signature, so none of these
                                // values may be altered on the client.
                                if (wxModel != null) {
                                    req.appId = wxModel.getAppId();
                                    req.partnerId = wxModel.getPartnerid();
                                    req.prepayId = wxModel.getPrepayid();
                                    req.nonceStr = wxModel.getNonceStr();
                                    req.timeStamp = wxModel.getTimeStamp();
                                    req.packageValue = wxModel.getPackageStr();
                                    req.sign = wxModel.getPaySign();

                                    boolean isRequest = mWxApi.sendReq(req);
                                    AppLog.d("isRequest = " + isRequest);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Each branch that reads the order body wraps the
        // call in try/catch so that an unloaded body only prints a stack trace.
        switch (v.getId()) {
        case R.id.pay_layout:
            // The local checks in canSubmit run first. The server status check runs only if they
            // pass.
            if (canSubmit()) {
                doCheckOrderStatus(mOrderId);
            }
            break;
        case R.id.iv_telphone:
            try {
                if (mTandianCouponOrderDetailModel != null) {
                    // Dials the business hotline taken from the loaded order body.
                    TelephoneUtils.callTelephone(mActivity, mCouponOrderDetail.getBizHotLine());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case R.id.iv_message:
            if (mCouponOrderDetail != null) {
                try {
                    ChatActivity.gotoThisActivity(mActivity, mCouponOrderDetail.getAppAccountName(),
                            String.valueOf(mCouponOrderDetail.getAppAccountUserId()),
                            mCouponOrderDetail.getAppAccountUserFace(), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        case R.id.layout_address:
            if (mTandianCouponOrderDetailModel != null && mCouponOrderDetail != null) {
                try {

                    // The coordinates are strings in the body and are parsed with Double.valueOf.
                    // A malformed value throws NumberFormatException, which the catch below
                    // absorbs, so the map is not opened.
                    MapDetailActivity.goToThisActivity(this, Double.valueOf(mCouponOrderDetail.getLat()),
                            Double.valueOf(mCouponOrderDetail.getLag()), mCouponOrderDetail.getBizUserAdress(),
                            mCouponOrderDetail.getBizUserAdress());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

        case R.id.btn_not_go:
            try {
                doCancelOrderRequest();
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case R.id.zhifubao_layout:
            // The two checkboxes act as a radio pair. Each row sets payMethod and checks its own
            // box while unchecking the other, keeping the field and the UI in step.
            payMethod = 1;
            mAlipayCheckBox.setChecked(true);
            mWixinCheckBox.setChecked(false);
            break;
        case R.id.weixin_layout:
            payMethod = 2;
            mWixinCheckBox.setChecked(true);
            mAlipayCheckBox.setChecked(false);
            break;

        case R.id.company_phone:
            try {

                TelephoneUtils.callTelephone(mActivity, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case R.id.ticket_goto_about:
            try {

                // Opens the coupon's own detail page using the appCouponId from the loaded order.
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
     * Posts a cancel request with the order id and the user id stored in UserPreferences. Only a
     * success response code changes anything. It hides the payment-type area, sets two app-wide
     * flags through JuFunApplication, opens the order detail page and finishes this activity.
     * Other codes and failures leave the page unchanged.
     */
    private void doCancelOrderRequest() {
        try {
            int userId = UserPreferences.getInstance(mContext).getUserId();
            RequestApi.doCancelOrder(Settings.generateRequestUrl("/party/cancel_order.do"), mOrderId, userId,
                    new JsonHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);

                            BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
                            if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {

                                ToastManager.showToast("取消成功");
                                mPayTypeLayout.setVisibility(View.GONE);
                                JuFunApplication.getInstance().setFlag("flag_party_order_status_changed",
                                        "1");
                                JuFunApplication.getInstance().setFlag("flag_party_signed", "3_0");

                                TicketOrderDetailActivity.goToThisActivity(mActivity, mOrderId);
                                AppManager.getAppManager().finishActivity(mActivity);
                            }

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs three checks in order and stops at the first that fails: non-empty contact text, a need
     * price above 0, and a checked payment method. For example, a need price of 0 shows the amount
     * toast and returns false without checking the method. An exception is printed, and the value
     * of can reached so far is returned.
     */
    private boolean canSubmit() {
        boolean can = true;
        try {
            mPhone = mEtPhone.getText().toString();
            if (TextUtils.isEmpty(mPhone)) {
                ToastManager.showToast("请输入手机号!");
                can = false;
                return can;
            }

            if (Double.valueOf(mTandianCouponOrderDetailModel.getBody().getNeedPrice().doubleValue()) > 0) {
                can = true;
            } else {
                can = false;
                ToastManager.showToast("支付金额必需大于0");
            }

            if (can) {
                if (!mAlipayCheckBox.isChecked() && !mWixinCheckBox.isChecked()) {
                    ToastManager.showToast("请选择支付方式");
                    can = false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return can;

    }

    /**
     * Created as a field while the activity is constructed on the main thread, so the Handler
     * binds to the main looper. Both the start signal and the Alipay result from the worker thread
     * are therefore handled on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string returned by PayTask.pay, and getResultStatus
                    // gives the status string compared below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        ToastManager.showToast("支付成功");

                        // Sets the app-wide status-changed flag, opens the order detail page,
                        // records the analytics event and then finishes this page.
                        JuFunApplication.getInstance().setFlag("flag_party_order_status_changed", "1");
                        TicketOrderDetailActivity.goToThisActivity(mActivity, mOrderId);

                        MobclickAgent.onEvent(mContext, "pay_page_success");
                        AppManager.getAppManager().finishActivity(mActivity);

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(TicketGoToPayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                            // In this branch the page is finished without opening the order
                            // detail.
                            AppManager.getAppManager().finishActivity(mActivity);
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(TicketGoToPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                            AppManager.getAppManager().finishActivity(mActivity);
                            // Runs after finishActivity has been requested, and makes the payment
                            // tip visible again.
                            onPayCanceled();
                        }
                    }
                    break;
                }
                case SDK_TO_PAY: {

                    // The body's name is passed as both the title and the description, totalPrice
                    // as the amount, and orderNo as the trade number.
                    pay(mTandianCouponOrderDetailModel.getBody().getName(),
                            mTandianCouponOrderDetailModel.getBody().getName(),
                            mTandianCouponOrderDetailModel.getBody().getTotalPrice(),
                            mTandianCouponOrderDetailModel.getBody().getOrderNo());
                    break;
                }
                default:
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    };

    // 交易取消操作
    private void onPayCanceled() {
        mPayTip.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the Alipay order string with AlipayUtils and signs it. Only the signature is
     * URL-encoded before it is appended, quoted, together with the sign type. PayTask.pay blocks,
     * so it runs on a new thread, and its result string returns to mHandler as SDK_PAY_FLAG. If
     * UTF-8 encoding threw, the unencoded signature would be used.
     */
    public void pay(String title, String body, String price, String outTradNo) {
        String orderInfo = AlipayUtils.getOrderInfo(title, body, price, outTradNo);

        String sign = AlipayUtils.sign(orderInfo);
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + AlipayUtils.getSignType();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(TicketGoToPayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the activity result to the Umeng SSO handler registered for this request code.
        // This lets an authorisation started from the share button finish, and other request codes
        // find no handler.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected String getPageName() {
        // This is the page label returned through BaseActivity's getPageName hook.
        return " 继续支付页面";
    }

    /**
     * Starts this screen for an order id under the same key that ensureUi reads. Only a positive
     * id makes onResume load the order.
     */
    public static void goToThisActivity(Activity activity, int orderId) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_orderno", orderId);
        intent.setClass(activity, TicketGoToPayActivity.class);
        activity.startActivity(intent);

    }

}
