/*
 * Loads one party order by id, shows its party name, ticket count and total, and pays it through
 * the Alipay SDK. The pay button stays disabled until the order has loaded, so pay runs only when
 * mOrder is set. pay builds and signs the order string, runs PayTask on a worker thread and posts
 * the raw result to mPayHandler, which reads the status on the main thread: "9000" counts as
 * success, "8000" as a result still being confirmed, and anything else as failure.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.galvaro.jufun.alipay.AlipayUtils;
import com.galvaro.jufun.alipay.PayResult;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.model.PartyOrderDetailModel;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.ui.OrderDetailActivity;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Pays an unpaid party order with Alipay: shows the order (party, tickets, total) and sends it
 * to Alipay. A paid order ("9000") opens the order detail; any other answer leaves it unpaid.
 */
public class GoToPayActivity extends BaseActivity {

	/**
	 * The what value that tells mPayHandler a message carries a PayTask result.
	 */
	private static final int SDK_PAY_FLAG = 1;

	private int mOrderId;
	/**
	 * Set only by a successful load; the click handler checks it for null.
	 */
	private AppPartyOrder mOrder;
	private TextView mTxtName;
	private TextView mTxtPrice;
	private Button mBtnPay;

	private final Handler mPayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what != SDK_PAY_FLAG) {
				return;
			}
			PayResult payResult = new PayResult((String) msg.obj);
			String resultStatus = payResult.getResultStatus();
			if (TextUtils.equals(resultStatus, "9000")) {
				ToastManager.showToast("支付成功");
				// Records in the application object that an order's status has changed.
				JuFunApplication.getInstance().setFlag("flag_party_order_status_changed", "1");
				// On success the detail page replaces this one; on any other status the user stays
				// here and can tap pay again.
				OrderDetailActivity.goToThisActivity(mActivity, mOrderId);
				AppManager.getAppManager().finishActivity(mActivity);
			} else if (TextUtils.equals(resultStatus, "8000")) {
				ToastManager.showToast("支付结果确认中");
			} else {
				ToastManager.showToast("支付失败");
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mOrderId = getIntent().getIntExtra("intent_extra_id", 0);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (15 * getResources().getDisplayMetrics().density);
		root.setPadding(padding, padding, padding, padding);
		mTxtName = new TextView(this);
		root.addView(mTxtName);
		mTxtPrice = new TextView(this);
		root.addView(mTxtPrice);
		mBtnPay = new Button(this);
		mBtnPay.setText("支付宝支付");
		// Stays disabled until loadOrder succeeds; a failed load leaves it disabled.
		mBtnPay.setEnabled(false);
		mBtnPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOrder != null) {
					String name = mOrder.getPartyName();
					// The party name is used as both subject and body, and the total is passed as
					// String.valueOf of the order's total price.
					pay(name, name, String.valueOf(mOrder.getTotalPrice()), mOrder.getOrderNo());
				}
			}
		});
		root.addView(mBtnPay);
		setContentView(root);
		setTitle("去支付");
		loadOrder();
	}

	private void loadOrder() {
		RequestApi.doGetOrder(Settings.generateRequestUrl("/party/order_detail.do"), mOrderId,
				new JsonHttpResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
						showLoadingDilalog();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString,
							Throwable throwable) {
						super.onFailure(statusCode, headers, responseString, throwable);
						dismissLoadingDialog();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable,
							JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						dismissLoadingDialog();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						dismissLoadingDialog();
						PartyOrderDetailModel model = FastJsonUtil.jsonToObject(response.toString(),
								PartyOrderDetailModel.class);
						if (StringUtils.isRepsonseSuccess(model.getResponseCode()) && model.getBody() != null) {
							mOrder = model.getBody();
							mTxtName.setText(mOrder.getPartyName());
							// Reads as "X<ticket count>  合计: <total>元".
							mTxtPrice.setText("X" + mOrder.getBuyNumber() + "  合计: " + mOrder.getTotalPrice() + "元");
							mBtnPay.setEnabled(true);
						} else {
							ToastManager.showToast(model.getResponseMsg());
						}
					}
				});
	}

	private void pay(String subject, String body, String price, String orderNo) {
		String orderInfo = AlipayUtils.getOrderInfo(subject, body, price, orderNo);
		String sign = AlipayUtils.sign(orderInfo);
		try {
			// The signature is URL-encoded before it goes into payInfo; if the exception is
			// thrown, the unencoded signature is used.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// payInfo is the order string, then &sign="<encoded signature>", then the sign-type part
		// from AlipayUtils.
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + AlipayUtils.getSignType();
		// PayTask.pay blocks until the payment ends, so it runs off the main thread and its result
		// comes back through mPayHandler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = new PayTask(GoToPayActivity.this).pay(payInfo, true);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mPayHandler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	protected String getPageName() {
		return "去支付";
	}

	/**
	 * orderId travels in intent_extra_id; a missing extra makes onCreate load order 0.
	 */
	public static void goToThisActivity(Activity activity, int orderId) {
		Intent intent = new Intent(activity, GoToPayActivity.class);
		intent.putExtra("intent_extra_id", orderId);
		activity.startActivity(intent);
	}
}
