/*
 * Receives WeChat payment results after a pay request launched elsewhere. On creation or on a new
 * intent, the WeChat handle parses the intent and calls onResp. Every pay-type answer is broadcast
 * as a WechatPayEvent; then the error code and DataManager.mPayPage pick the follow-up. The screen
 * that starts payment must have set the static DataManager fields (mPayPage, mPartyId,
 * mAppPartyOrder, mOrderId, mPayFlag) first. Each branch shows a toast, may set JuFunApplication
 * flags, may open the next screen, then closes this screen and, in most branches, the screen that
 * began the payment.
 */
package com.galvaro.jufun.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.data.DataManager;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.event.WechatPayEvent;
import com.galvaro.jufun.ui.OrderDetailActivity;
import com.galvaro.jufun.ui.SignUpDetailActivity;
import com.galvaro.jufun.ui.me.GoToPayActivity;
import com.galvaro.jufun.ui.tandian.TicketGoToPayActivity;
import com.galvaro.jufun.ui.tandian.TicketOrderDetailActivity;
import com.galvaro.jufun.ui.tandian.TicketSignUpDetailActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements
		IWXAPIEventHandler {

	/**
	 * Used only by the log line at the top of onResp.
	 */
	private static final String TAG = WXPayEntryActivity.class.getSimpleName();

	/**
	 * Kept as a field so onNewIntent can reuse the handle built in onCreate.
	 */
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_result);
		// Uses the same app id string as WXPayUtils.createWxApi.
		api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
		// Parses the intent WeChat launched this screen with and delivers the answer to onResp.
		api.handleIntent(getIntent(), this);
		// Under the main app (KratosApplication) the recharge screens take the answer from
		// WechatPayEvent; the party screens need JuFunApplication, so this screen closes.
		if (JuFunApplication.getInstance() == null) {
			finish();
		}
	}

	/**
	 * Runs when this screen is already open and WeChat sends a new answer. setIntent makes later
	 * getIntent calls return the new intent, and the answer is parsed again.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Logs every answer, pay-type or not, before any filtering.
		AppLog.d(TAG, "onPayFinish, errCode = " + resp.errCode);

		// 5: response type of a WeChat pay request
		if (resp.getType() == 5) {
			// The main version's recharge screens take the result from this event (buy type 0: WeChat).
			EventBus.getDefault().post(new WechatPayEvent(resp.errCode, 0));
			// On success, each mPayPage value gets its own screen flow. A value outside 1 to 4
			// does nothing beyond the event posted above.
			if (resp.errCode == 0) {
				// Page 1 stores the flag as "1_" plus the party id; party 42 gives "1_42". It then
				// opens the party order detail and closes this screen and SignUpDetailActivity.
				if (DataManager.mPayPage == 1) {
					MobclickAgent.onEvent(mContext, "Pay_03");
					JuFunApplication.getInstance().setFlag(
							"flag_party_signed",
							"1_" + DataManager.mPartyId);
					ToastManager.showToast("支付成功");

					OrderDetailActivity.goToThisActivity(mActivity,
							DataManager.mAppPartyOrder.getId(), true,
							DataManager.mPayFlag);

					MobclickAgent.onEvent(mContext, "pay_page_success");

					AppManager.getAppManager().finishActivity(mActivity);
					AppManager.getAppManager().finishActivity(SignUpDetailActivity.class);
				} else if (DataManager.mPayPage == 2) {
					MobclickAgent.onEvent(mContext, "Pay_03");
					JuFunApplication.getInstance().setFlag(
							"flag_party_signed",
							"1_" + DataManager.mPartyId);
					JuFunApplication.getInstance().setFlag(
							"flag_party_order_status_changed", "1");
					ToastManager.showToast("支付成功");

					OrderDetailActivity.goToThisActivity(mActivity,
							DataManager.mAppPartyOrder.getId(), true,
							DataManager.mPayFlag);

					MobclickAgent.onEvent(mContext, "pay_page_success");
					
					AppManager.getAppManager().finishActivity(mActivity);
					AppManager.getAppManager().finishActivity(GoToPayActivity.class);
				}  else if (DataManager.mPayPage == 3) {
					ToastManager.showToast("支付成功");
					TicketOrderDetailActivity.goToThisActivity(mActivity,
							DataManager.mOrderId);
					AppManager.getAppManager().finishActivity(mActivity);
					AppManager.getAppManager().finishActivity(TicketSignUpDetailActivity.class);
				}  else if (DataManager.mPayPage == 4) {
					ToastManager.showToast("支付成功");
					TicketOrderDetailActivity.goToThisActivity(mActivity,
							DataManager.mOrderId);
					AppManager.getAppManager().finishActivity(mActivity);
					AppManager.getAppManager().finishActivity(TicketGoToPayActivity.class);
				}
			}else if (resp.errCode == -1) {
				if (DataManager.mPayPage == 1) {
					ToastManager.showToast("取消支付");
					AppManager.getAppManager().finishActivity();
					// The flag here uses the order id, not the party id used on success; order 7
					// gives "2_7".
					JuFunApplication.getInstance().setFlag(
							"flag_party_signed",
							"2_" + DataManager.mAppPartyOrder.getId());
					// Reopens the pay screen for the same order before SignUpDetailActivity is
					// closed.
					GoToPayActivity.goToThisActivity(mActivity,
							DataManager.mAppPartyOrder.getId());

					AppManager.getAppManager().finishActivity(SignUpDetailActivity.class);
				} else if (DataManager.mPayPage == 2) {
					ToastManager.showToast("取消支付");
					AppManager.getAppManager().finishActivity(mActivity);
					AppManager.getAppManager().finishActivity(GoToPayActivity.class);
				} else if (DataManager.mPayPage == 3) {
					ToastManager.showToast("取消支付");
					// Ticket page 3 sets TICKET_DETAIL, then reopens the ticket pay screen for
					// mOrderId.
					JuFunApplication.getInstance().setFlag(ConstantDef.TICKET_DETAIL, "1000");
					TicketGoToPayActivity.goToThisActivity(mActivity, DataManager.mOrderId);
					AppManager.getAppManager().finishActivity(mActivity);
					AppManager.getAppManager().finishActivity(TicketSignUpDetailActivity.class);
				} else if (DataManager.mPayPage == 4) {
					ToastManager.showToast("取消支付");
					AppManager.getAppManager().finishActivity(mActivity);
					AppManager.getAppManager().finishActivity(TicketGoToPayActivity.class);
				}
			} else if (resp.errCode == -2) {
				if (DataManager.mPayPage == 1) {
					ToastManager.showToast("支付失败");
					AppManager.getAppManager().finishActivity();
					JuFunApplication.getInstance().setFlag(
							"flag_party_signed",
							"2_" + DataManager.mAppPartyOrder.getId());
					GoToPayActivity.goToThisActivity(mActivity,
							DataManager.mAppPartyOrder.getId());

					AppManager.getAppManager().finishActivity(SignUpDetailActivity.class);
				} else if (DataManager.mPayPage == 2) {
					ToastManager.showToast("取消支付");
					AppManager.getAppManager().finishActivity(mActivity);
					AppManager.getAppManager().finishActivity(GoToPayActivity.class);
				} else if (DataManager.mPayPage == 3) {
					ToastManager.showToast("取消支付");
					JuFunApplication.getInstance().setFlag(ConstantDef.TICKET_DETAIL, "1000");
					TicketGoToPayActivity.goToThisActivity(mActivity, DataManager.mOrderId);
					AppManager.getAppManager().finishActivity(mActivity);
					AppManager.getAppManager().finishActivity(TicketSignUpDetailActivity.class);
				} else if (DataManager.mPayPage == 4) {
					ToastManager.showToast("取消支付");
					AppManager.getAppManager().finishActivity(mActivity);
					AppManager.getAppManager().finishActivity(TicketGoToPayActivity.class);
				}
			}
		}
	}
}
