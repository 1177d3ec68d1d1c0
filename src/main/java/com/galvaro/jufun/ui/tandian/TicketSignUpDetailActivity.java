/*
 * Shows an order page for a store coupon: it loads the coupon by the id passed in the intent,
 * fills the views, lets the user pick a quantity within the stock and per-user limits, and submits
 * an order that is then paid through Alipay or WeChat. Control runs from onCreate through ensureUi
 * to doStoreCouponDetailRequest, whose success stores mCouponBuyDetail and drives updateLastPrice
 * and setRefundWay. A pay click passes canSubmit, then doStoreCouponAddRequest, then either posts
 * SDK_TO_PAY to mHandler, whose pay call runs PayTask on a worker thread and posts SDK_PAY_FLAG
 * back, or calls doPartyAddOrderWexinPayRequest. The fields count, payMethod, lastPrice,
 * mCouponBuyDetail and mTandianCouponAddModel are shared by all these steps, and submitting needs
 * the coupon detail to have loaded first.
 */
package com.galvaro.jufun.ui.tandian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.data.DataManager;
import com.galvaro.jufun.common.model.AppWxModel;
import com.galvaro.jufun.common.model.CouponBuyDetailVO;
import com.galvaro.jufun.common.model.ShareModel;
import com.galvaro.jufun.common.model.TandianCouponAddModel;
import com.galvaro.jufun.common.model.TandianCouponBuyModel;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.alipay.AlipayUtils;
import com.galvaro.jufun.common.util.ShareUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.ObservableScrollView;
import com.galvaro.jufun.common.view.TitleViewV2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.Header;
import org.json.JSONObject;

public class TicketSignUpDetailActivity extends BaseActivity implements
		View.OnClickListener, ObservableScrollView.ScrollViewListener {

	/**
	 * Quantity to order. It starts at 1 and is changed by the add and subtract buttons. updateNum
	 * clamps it, and it is sent with the order and multiplied into the total price.
	 */
	private int count = 1;
	/**
	 * Message code that tells mHandler to start Alipay once the server has created the order.
	 */
	private static final int SDK_TO_PAY = 3;
	/**
	 * Total of unit price times count, set only in updateLastPrice. canSubmit asks for a payment
	 * method only when it is above zero.
	 */
	private double lastPrice;
	/**
	 * Starts at 1, the same value as PAY_BY_ALIPAY, which matches the Alipay checkbox that
	 * ensureUi checks by default.
	 */
	private int payMethod = 1;
	/**
	 * Message code for the Alipay result string that the pay thread hands back to mHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private CheckBox mAlipayCheckBox, mWixinCheckBox;
	private LinearLayout mTicketDetailLayout;
	private TextView tvBuyTip;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_sign_up_detail);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	private RelativeLayout mZhifubaoLayout;
	private RelativeLayout mWeixinLayout;

	private TitleViewV2 mTitleView;
	private TextView mTxtName, mTxtOtherNote, mNeedPrice, mOldPrice, mTxtTime,
			mTxtSpecialNote, mTxtPrice,mTxtRefundway;
	private TextView mTxtPayPrice;
	private ImageView mImgCover;
	private ImageButton btnSubstract;
	private ImageButton btnAdd;
	private View mPayLayout;
	private LinearLayout mOtherNoteLayout;
	private RelativeLayout mPayPart;

	/**
	 * Binds every view and listener, reads the coupon id and creates the WeChat API. The detail
	 * request comes last because it needs mCouponId already read and the views it fills already
	 * bound.
	 */
	private void ensureUi() {
		mTitleView = (TitleViewV2) findViewById(R.id.titlebar);
		mTitleView.setLButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});
		mTitleView.setRButtonBackground(R.drawable.party_share_item);
		mTitleView.setRButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Before the detail has loaded, mCouponBuyDetail is null, so the
				// NullPointerException is caught here and the share click has no effect.
				try {
					ShareModel model = new ShareModel();
					model.setId(mCouponBuyDetail.getId());
					model.setType(6);
					model.setCoverUrl(mCouponBuyDetail.getCoverUrl());
					model.setTitle(mCouponBuyDetail.getName());
					model.setUrl(mCouponBuyDetail.getH5Url());
					ShareUtils.shareTandianDetail(mActivity, model);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		mTicketDetailLayout = (LinearLayout) findViewById(R.id.ticket_about);
		mTicketDetailLayout.setOnClickListener(this);

		mTitleView.setTitle("提交订单");
		// The key matches the one goToThisActivity writes. A missing extra gives id 0.
		mCouponId = this.getIntent().getIntExtra(
				"intent_extra_id", 0);

		mTxtPrice = (TextView) findViewById(R.id.price);
		mImgCover = (ImageView) findViewById(R.id.cover);

		mTxtName = (TextView) findViewById(R.id.name);
		mTxtOtherNote = (TextView) findViewById(R.id.otherNote);
		mOtherNoteLayout = (LinearLayout) findViewById(R.id.otherNote_layout);
		mNeedPrice = (TextView) findViewById(R.id.needPrice);
		mOldPrice = (TextView) findViewById(R.id.oldPrice);
		mTxtTime = (TextView) findViewById(R.id.time);
		mTxtSpecialNote = (TextView) findViewById(R.id.specialNote);
		mNum = (TextView) findViewById(R.id.num);
		mTxtRefundway = (TextView) findViewById(R.id.refundway);
		btnSubstract = (ImageButton) findViewById(R.id.substract);
		btnSubstract.setOnClickListener(this);
		btnAdd = (ImageButton) findViewById(R.id.add);
		mPayLayout = findViewById(R.id.pay_layout);
		mPayLayout.setOnClickListener(this);
		btnAdd.setOnClickListener(this);
		mBtnPay = (Button) findViewById(R.id.pay);
		mBtnPay.setOnClickListener(this);
		mTxtPayPrice = (TextView) findViewById(R.id.pay_price_item);
		mPayPart = (RelativeLayout) findViewById(R.id.pay_part);
		mEtPhone = (EditText) findViewById(R.id.et_phone);
		mEditUsername = (EditText) findViewById(R.id.username);
		mNum.setText("" + count);
		mAlipayCheckBox = (CheckBox) findViewById(R.id.alipay_check);
		mWixinCheckBox = (CheckBox) findViewById(R.id.wiexin_check);
		// Keeps the checkbox in step with the default payMethod of PAY_BY_ALIPAY.
		mAlipayCheckBox.setChecked(true);
		tvBuyTip = (TextView) findViewById(R.id.tv_buy_tip);
		mScrollView = (ObservableScrollView) findViewById(R.id.ob_scrollview);
		mZhifubaoLayout = (RelativeLayout) findViewById(R.id.zhifubao_layout);
		mWeixinLayout = (RelativeLayout) findViewById(R.id.weixin_layout);

		mZhifubaoLayout.setOnClickListener(this);
		mWeixinLayout.setOnClickListener(this);

		mScrollView.setScrollViewListener(this);

		// This one IWXAPI instance serves both the install check in onClick and sendReq in
		// doPartyAddOrderWexinPayRequest.
		mWxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
		doStoreCouponDetailRequest();
	}

	/**
	 * Stores the model before anything else, because setRefundWay and updateLastPrice read
	 * mCouponBuyDetail. Everything sits in one try block, so a bad value such as a non-numeric
	 * need price stops the remaining views from being filled.
	 */
	private void setTicketDetailContent(CouponBuyDetailVO model) {
		try {
			this.mCouponBuyDetail = model;
			String coverUrl = model.getCoverUrl();
			// Cover URLs that are not already QiNiu URLs get the suffix that QiNiuImageUrlDef
			// builds for a 378 by 378 image.
			if (!QiNiuImageUrlDef.isQiNiuImageUrl(model.getCoverUrl())) {
				coverUrl += QiNiuImageUrlDef
						.getQINiuImageUrl(0, Double
								.valueOf(378.0)
								.intValue(), Double
								.valueOf(378.0).intValue());
			}
			ImageLoader.getInstance().displayImage(coverUrl, mImgCover,
					UIHelper.buildDisplayImageOptions(
							R.drawable.pic_load_error, true));
			mTxtName.setText(model.getName());
			// The separate price views stay hidden; the unit price is shown in mTxtPrice.
			mNeedPrice.setVisibility(View.INVISIBLE);
			mOldPrice.setVisibility(View.INVISIBLE);
			mTxtTime.setText(StringUtils.getUseTime(model.getUseBeginTime(),
					model.getUseEndTime()));

			if (!TextUtils.isEmpty(model.getSpecialNote())) {
				mTxtSpecialNote.setText(model.getSpecialNote());
			} else {
				mTxtSpecialNote.setVisibility(View.INVISIBLE);
			}
			
			if (!TextUtils.isEmpty(model.getOtherNote())) {
				mTxtOtherNote.setText(model.getOtherNote());
			} else {
				mTxtOtherNote.setVisibility(View.GONE);
				mOtherNoteLayout.setVisibility(View.GONE);
			}
			if (model.getNeedPrice() != null) {
				String price = StringUtils.getPrice(model.getNeedPrice());
				mTxtPrice.setText(price);
			}
			if (!TextUtils.isEmpty(model.getSpecialNote())) {
				mTxtSpecialNote.setText(model.getSpecialNote());
			} else {
				mTxtSpecialNote.setVisibility(View.INVISIBLE);
			}
			// Prefills the booker's name and mobile from the server when it supplies them, so
			// canSubmit can pass without typing.
			if (!TextUtils.isEmpty(model.getUserRealName())){
					mEditUsername.setText(model.getUserRealName());
			}
			if (!TextUtils.isEmpty(model.getUserMobile())){
				mEtPhone.setText(model.getUserMobile());
			}
			// The payment section shows only for a paid coupon. For a free coupon it stays hidden,
			// and submitting goes straight to the order detail.
			if ((Double.valueOf(model.getNeedPrice()) > 0)) {
				mPayPart.setVisibility(View.VISIBLE);
			} else {
				mPayPart.setVisibility(View.GONE);
			}
			// updateLastPrice calls setRefundWay again, because the deposit text depends on count.
			setRefundWay(model.getRefundWay());
			updateLastPrice();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int mCouponId;
	private ObservableScrollView mScrollView;

	/**
	 * Sets the refund text by type: 1 means fully refundable, 3 means non-refundable, and 2 means
	 * a deposit that cannot be refunded. The deposit is (needPrice minus refundMoney) times count;
	 * for example, 50 and 30 with count 2 gives "40.00". Other types, or type 2 with count 0,
	 * leave the text as it was.
	 */
	private void setRefundWay(int wayType) {

		if (wayType == 1) {
			mTxtRefundway.setText("全额可退");
		} else if (wayType == 2) {
			if (count > 0) {
				double needPrice = Double.valueOf(mCouponBuyDetail.getNeedPrice());
				double refundMoney = Double.valueOf(mCouponBuyDetail.getRefundMoney());
				if (count > 0) {
					double canNotRefundPrice = (needPrice - refundMoney)
							* count;
					AppLog.i("canNotRefundPrice",
							"canNotRefundPrice =" + canNotRefundPrice);
					mTxtRefundway.setText("押金"
							+ String.format("%.2f", canNotRefundPrice) + "元不可退");
				}
			}
		} else if (wayType == 3) {
			mTxtRefundway.setText("不可退");
		} 
	}
	
	/*
	 * 首次接口
	 */
	private void doStoreCouponDetailRequest() {
		// The loading dialog opens in onStart and closes on both failure and success. Only a
		// success response code fills the page; otherwise mCouponBuyDetail stays null and the pay
		// button does nothing.
		RequestApi.doStoreCouponDetail(Settings
				.generateRequestUrl("/store/coupon/buy/detail.do"), mCouponId,
				new JsonHttpResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
						showLoadingDilalog();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						dismissLoadingDialog();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						dismissLoadingDialog();
						TandianCouponBuyModel model = FastJsonUtil
								.jsonToObject(response.toString(),
										TandianCouponBuyModel.class);
						if (StringUtils
								.isRepsonseSuccess(model.getResponseCode())) {
							
							setTicketDetailContent(model.getBody());
						}
					}
				});
	}
	/*
	 * 提交订单接口
	 */

	private void doStoreCouponAddRequest(String mobile, String realName) {
		// Sends the coupon id, the current count and the entered mobile and name. The success
		// branch picks the payment path from the price and payMethod.
		RequestApi.doStoreCouponAdd(Settings
				.generateRequestUrl("/store/coupon/order/add.do"), mCouponId, count,
				mobile,realName, new JsonHttpResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
						showLoadingDilalog();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						dismissLoadingDialog();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						dismissLoadingDialog();
						TandianCouponAddModel model = FastJsonUtil
								.jsonToObject(response.toString(),
										TandianCouponAddModel.class);
						if (StringUtils
								.isRepsonseSuccess(model.getResponseCode())) {
							
						
							// Saved so the SDK_TO_PAY and SDK_PAY_FLAG handlers can read the order
							// number, total price and order id.
							mTandianCouponAddModel = model;
							if (Double.valueOf(mCouponBuyDetail.getNeedPrice()) > 0 ) {
								if (!TextUtils.isEmpty(mCouponBuyDetail.getNeedPrice()) && Double.valueOf(mCouponBuyDetail.getNeedPrice()) > 0
										&& payMethod == PAY_BY_ALIPAY) {
										mHandler.sendEmptyMessage(SDK_TO_PAY);
									} else if (!TextUtils.isEmpty(mCouponBuyDetail.getNeedPrice()) && Double.valueOf(mCouponBuyDetail.getNeedPrice()) > 0
											&& payMethod == PAY_BY_WX) {
										// These static DataManager fields are set before the
										// WeChat prepay request; this activity does not read them
										// back.
										DataManager.mOrderId = model.getBody().getOrderId();
										DataManager.mPayPage = 3;
										doPartyAddOrderWexinPayRequest(String.valueOf(
												model.getBody().getOrderId()));
									} 
							} else {
								// A free order needs no payment, so the page jumps to the order
								// detail and closes.
								TicketOrderDetailActivity.goToThisActivity(mActivity,model.getBody().getOrderId());
								AppManager.getAppManager().finishActivity(mActivity);
							}
						} else {
							// Any response code that is not a success shows the server's message,
							// and the page stays open.
							ToastManager.showToast(model.getResponseMsg());
						}
					}
				});
	}
	
	/**
	 * Asks the server for WeChat prepay parameters for the order and copies them into a PayReq for
	 * the WeChat app. There is no loading dialog. On failure, a non-success code or a null body,
	 * the user sees no feedback, and the payment outcome is not handled in this activity.
	 */
	public void doPartyAddOrderWexinPayRequest(String orderId) {
		RequestApi.doPartyAddOrderWexinPay(Settings
				.generateRequestUrl("/wxpay/unifiedOrderApp.do"), orderId,
				new JsonHttpResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						AppWxModel model = FastJsonUtil.jsonToObject(response.toString(),
								AppWxModel.class);
						if (StringUtils
								.isRepsonseSuccess(model.getResponseCode())) {
							
						
					        try {
				                PayReq req = new PayReq();
				                AppWxModel.AppWxBody body = model.getBody();
				                if(body != null) {
				                	req.appId = body.getAppId();
					                req.partnerId = body.getPartnerid();
					                req.prepayId = body.getPrepayid();
					                req.nonceStr = body.getNonceStr();
					                req.timeStamp = body.getTimeStamp();
					                req.packageValue = body.getPackageStr();
					                req.sign = body.getPaySign();
					                boolean isRequest = mWxApi.sendReq(req);
					                // sendReq only reports whether the request was handed to
					                // WeChat, not whether payment succeeded, so the result is only
					                // logged.
					                AppLog.d("isRequest = " + isRequest);
				                }
				            } catch (Exception e) {
				                e.printStackTrace();
				            }


						}
					}
				});
	}
	
	

	
	/**
	 * Recomputes the total as unit price times count and shows it with two decimals; for example,
	 * 19.9 times 3 shows 59.70. It then refreshes the refund text. Before the detail has loaded,
	 * nothing changes.
	 */
	private void updateLastPrice() {
		if (count == 0) {
			lastPrice = 0;
		}
		if (mCouponBuyDetail != null) {
			Double unitPrice = Double.valueOf(mCouponBuyDetail.getNeedPrice());
			lastPrice = (unitPrice * count);
			mTxtPayPrice.setText("合计:"
					+ String.format("%.2f", lastPrice) + "元");
			setRefundWay(mCouponBuyDetail.getRefundWay());
		}
	}
	

	private EditText mEditUsername ,mEtPhone;
	private static final int PAY_BY_ALIPAY = 1;
	private static final int PAY_BY_WX = 2;

	/**
	 * The two payment rows set payMethod and check one box while clearing the other, so exactly
	 * one method is selected. The pay button does nothing until the detail is loaded.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zhifubao_layout:
			payMethod = PAY_BY_ALIPAY;
			mAlipayCheckBox.setChecked(true);
			mWixinCheckBox.setChecked(false);
			break;
		case R.id.weixin_layout:
			payMethod = PAY_BY_WX;
			mWixinCheckBox.setChecked(true);
			mAlipayCheckBox.setChecked(false);
			break;
		case R.id.pay:
			MobclickAgent.onEvent(mContext, "pay_page_submit");
			if (mCouponBuyDetail == null) {
				break;
			}
			if (Double.valueOf(mCouponBuyDetail.getNeedPrice()) > 0) {
			if (payMethod == PAY_BY_ALIPAY) {
					if (canSubmit()) {
							doStoreCouponAddRequest(mEtPhone.getText().toString(),mEditUsername.getText().toString());
						}
					}

			// WeChat requires the app to be installed and to support the API before the form is
			// even checked.
			if (payMethod == PAY_BY_WX) {
					if (mWxApi.isWXAppInstalled()
							&& mWxApi.isWXAppSupportAPI()) {
							if (canSubmit()) {
								doStoreCouponAddRequest(mEtPhone.getText().toString(),mEditUsername.getText().toString());
							}

					} else {
						ToastManager
								.showToast("您的设备未安装微信客户端,请安装后重试");
					}
				}
			} else {
				// A free coupon skips the payment-method branches and only needs the name and
				// mobile to pass.
				if (canSubmit()) {
					doStoreCouponAddRequest(mEtPhone.getText().toString(),mEditUsername.getText().toString());
				}
			}
			break;
		case R.id.substract:
			// count may briefly go out of range here; updateNum clamps it right away.
			count--;
			updateNum();
			break;
		case R.id.add:
			count++;
			updateNum();
			break;
		default:
			break;
		}
	}

	/**
	 * Clamps count against getUserCanBuyCount. A limit of 0 forces count to 0, shows the tip and
	 * leaves the button images unchanged. Otherwise a count above the limit drops to the limit
	 * with the tip shown, and a count below 2 becomes 1. The subtract button greys out at 1, and
	 * the add button greys out unless count is below the limit. For example, with a limit of 3 and
	 * count 4, count becomes 3, the tip shows and add greys out.
	 */
	private void updateNum() {
		int userCanBuyCount = getUserCanBuyCount();
		if (userCanBuyCount == 0) {
			tvBuyTip.setVisibility(View.VISIBLE);
			count = 0;
			mNum.setText("" + count);
			updateLastPrice();
		} else {
			if (count > userCanBuyCount) {
				tvBuyTip.setVisibility(View.VISIBLE);
				count = userCanBuyCount;
			} else {
				tvBuyTip.setVisibility(View.GONE);
			}
			if (count < 2) {
				count = 1;
				btnSubstract.setImageResource(R.drawable.subtract_gray);
			} else {
				btnSubstract
						.setImageResource(R.drawable.subtract);
			}
			btnAdd.setImageResource(R.drawable.detail_add_gray);
			if (count < userCanBuyCount) {
				btnAdd.setImageResource(R.drawable.detail_add);
			}
			mNum.setText("" + count);
			updateLastPrice();
		}
	}
	


	// -1 means no limit for both the remaining stock and the per-user limit
	private int getUserCanBuyCount() {
		// Before the detail loads, the limit is 1.
		int result = 1;
		if (mCouponBuyDetail != null) {
			int restNumber = mCouponBuyDetail.getRestNumber();
			int buyLimit = mCouponBuyDetail.getBuyLimit();
			int userApplyNumber = mCouponBuyDetail.getUserApplyNumber();
			if (buyLimit == -1) {
				if (restNumber == -1) {
					result = Integer.MAX_VALUE;
				} else {
					result = restNumber;
				}
			} else {
				if (restNumber == -1) {
					// The per-user allowance is the buy limit minus what the user has already
					// applied for. For example, stock 10, limit 5 and 2 applied gives min(10, 3),
					// which is 3.
					result = buyLimit - userApplyNumber;
				} else {
					result = Math.min(restNumber, buyLimit - userApplyNumber);
				}
			}
		}
		return result;
	}

	/**
	 * Checks the name, then the mobile, then the payment method. The can flag makes only the first
	 * failing check show a toast. Side effect: the entered mobile is copied into mPhone.
	 */
	private boolean canSubmit() {
		boolean can = true;
		mPhone = mEtPhone.getText().toString();
		if (can && TextUtils.isEmpty(mEditUsername.getText().toString())) {
			ToastManager.showToast("请输入预订人的真实姓名!");
			can = false;
		}
		if (can && !StringUtils.checkMobile(mPhone)) {
			ToastManager.showToast("请输入正确的手机号!");
			can = false;
		}
		if (can && lastPrice > 0 && !mAlipayCheckBox.isChecked()
				&& !mWixinCheckBox.isChecked()) {
			ToastManager.showToast("请选择支付方式");
			can = false;
		}
		return can;
	}

	/**
	 * The Handler is created while the activity is constructed on the main thread, so
	 * handleMessage runs there and can touch views and start activities for the result posted from
	 * the pay thread.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// PayResult splits the raw Alipay result string so its status can be compared
				// below.
				PayResult payResult = new PayResult((String) msg.obj);

				// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
				payResult.getResult();

				String resultStatus = payResult.getResultStatus();

				// 判断resultStatus 为“9000”则代表支付成功，具体状况见官方文档
				if (TextUtils.equals(resultStatus, "9000")) {
					MobclickAgent.onEvent(mContext, "Pay_03");
					// Records the coupon as signed up under the key flag_party_signed, with the
					// value "1_" plus the coupon id.
					JuFunApplication.getInstance().setFlag(
							"flag_party_signed", "1_"+mCouponId);
					ToastManager.showToast("支付成功");
					TicketOrderDetailActivity.goToThisActivity(
							mActivity,mTandianCouponAddModel.getBody().getOrderId());
					AppManager.getAppManager().finishActivity(mActivity);
				} else {
					// 判断resultStatus 为非“9000”则代表可能支付失败
					// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
					if (TextUtils.equals(resultStatus, "8000")) {
						// A pending result only shows a toast; the user stays on this page.
						Toast.makeText(TicketSignUpDetailActivity.this, "支付结果确认中",
								Toast.LENGTH_SHORT).show();
					} else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
						Toast.makeText(TicketSignUpDetailActivity.this, "支付失败",
								Toast.LENGTH_SHORT).show();
						// On failure the page sets the TICKET_DETAIL flag and opens
						// TicketGoToPayActivity with the created order id, so the unpaid order can
						// be paid later, then closes itself.
						JuFunApplication.getInstance().setFlag(
								ConstantDef.TICKET_DETAIL , "1000");
						TicketGoToPayActivity.goToThisActivity(mActivity,mTandianCouponAddModel.getBody().getOrderId());
						AppManager.getAppManager().finishActivity(mActivity);

					}
				}
				break;
			}
			case SDK_TO_PAY:
				// The coupon name serves as both subject and body. The total price and order
				// number come from the server's order response, which is stored before this
				// message is sent.
				pay(mCouponBuyDetail.getName(),
						mCouponBuyDetail.getName(),
						mTandianCouponAddModel.getBody().getTotalPrice(),
						mTandianCouponAddModel.getBody().getOrderNo());

			default:
				break;
			}
		};
	};
	private CouponBuyDetailVO mCouponBuyDetail;
	private TandianCouponAddModel mTandianCouponAddModel;
	private TextView mNum;
	private Button mBtnPay;
	private String mPhone;
	private IWXAPI mWxApi;

	/**
	 * Builds the Alipay order string with AlipayUtils and signs it. Only the signature is
	 * URL-encoded, and if encoding throws, the raw signature is used. The signature and the sign
	 * type are appended to the order string, and PayTask runs on a new thread. Its result string
	 * goes back to mHandler as SDK_PAY_FLAG.
	 */
	public void pay(String activityName, String introduction, String price,
			String out_trade_no) {
		String orderInfo = AlipayUtils.getOrderInfo(activityName, introduction,
				price, out_trade_no);

		String sign = AlipayUtils.sign(orderInfo);
		try {
			/**
			 * 仅需对sign 做URL编码
			 */
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		/**
		 * 完整的符合支付宝参数规范的订单信息
		 */
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ AlipayUtils.getSignType();

		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				try {
					// 构造PayTask 对象
					PayTask alipay = new PayTask(TicketSignUpDetailActivity.this);
					// 调用支付接口，获取支付结果
					String result = alipay.pay(payInfo, true);

					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					// The result comes back through the Handler because this runs off the main
					// thread, where views must not be touched.
					mHandler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
			int oldx, int oldy) {
		// Hides the keyboard only on an upward scroll of more than 5 pixels with both positions
		// above zero; for example, oldy 100 and y 90 gives -10, which hides it.
		if (y > 0 && oldy > 0 && (y - oldy) < -5) {
			AppLog.d("onScrollChanged" + (y - oldy));
			UIHelper.hideInputMethod();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
	
	@Override
	public String getPageName() {
		return "探店报名详情页";
	}
	
	/**
	 * Writes the coupon id under the same extra key that ensureUi reads.
	 */
	public static void goToThisActivity(Activity activity , int couponId){
		Intent localIntent = new Intent();
		localIntent.putExtra("intent_extra_id", couponId);
		localIntent.setClass(activity, TicketSignUpDetailActivity.class);
		activity.startActivity(localIntent);
	}
}
