/*
 * Signs the user up for a party. It loads the party's name and price, lets the user pick a ticket
 * count and enter a name and mobile number, and then places the order. The order's total decides
 * the next page: a positive total opens GoToPayActivity, any other total opens the order detail,
 * and this page closes in both cases. Both requests use LoadingHandler, which shows the loading
 * dialog when a request starts and hides it on failure; each onSuccess hides the dialog itself.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.model.PartyDetailModel;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.PartyOrderDetailModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.ui.me.GoToPayActivity;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Sign-up for an official or business party: the number of tickets, the name and the mobile
 * number. The order is then paid in GoToPayActivity, or shown in OrderDetailActivity when there
 * is nothing to pay.
 */
public class SignUpDetailActivity extends BaseActivity {

	/**
	 * Read from the intent_extra_id extra, 0 when the extra is missing, and sent unchanged with
	 * both requests.
	 */
	private int mPartyId;
	/**
	 * Ticket count; the minus button keeps it at 1 or more, and nothing here caps it from above.
	 */
	private int mCount = 1;
	private TextView mTxtName;
	private TextView mTxtPrice;
	private TextView mTxtCount;
	private EditText mEditRealName;
	private EditText mEditPhone;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPartyId = getIntent().getIntExtra("intent_extra_id", 0);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (15 * getResources().getDisplayMetrics().density);
		root.setPadding(padding, padding, padding, padding);
		mTxtName = new TextView(this);
		root.addView(mTxtName);
		mTxtPrice = new TextView(this);
		root.addView(mTxtPrice);

		LinearLayout countRow = new LinearLayout(this);
		Button minus = new Button(this);
		minus.setText("-");
		minus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The guard stops the count at 1: tapping minus at 1 leaves it at 1.
				if (mCount > 1) {
					mCount--;
					mTxtCount.setText(String.valueOf(mCount));
				}
			}
		});
		countRow.addView(minus);
		mTxtCount = new TextView(this);
		mTxtCount.setText(String.valueOf(mCount));
		countRow.addView(mTxtCount);
		Button plus = new Button(this);
		plus.setText("+");
		plus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCount++;
				mTxtCount.setText(String.valueOf(mCount));
			}
		});
		countRow.addView(plus);
		root.addView(countRow);

		mEditRealName = new EditText(this);
		mEditRealName.setHint("姓名");
		root.addView(mEditRealName);
		mEditPhone = new EditText(this);
		mEditPhone.setHint("手机号");
		mEditPhone.setInputType(InputType.TYPE_CLASS_PHONE);
		// Pre-fills the phone number saved in the user preferences; the user can still edit it.
		mEditPhone.setText(UserPreferences.getInstance(mContext).getUserPhone());
		root.addView(mEditPhone);

		Button submit = new Button(this);
		submit.setText("提交报名");
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String phone = mEditPhone.getText().toString().trim();
				// Only the mobile number is validated before the order is placed.
				if (!StringUtils.checkMobile(phone)) {
					ToastManager.showToast("请输入正确的手机号");
					return;
				}
				submitOrder(phone, mEditRealName.getText().toString().trim());
			}
		});
		root.addView(submit);
		setContentView(root);
		setTitle("报名");
		// The party's name and price appear only once the response arrives; the counter and inputs
		// work before that.
		loadParty();
	}

	private void loadParty() {
		RequestApi.doPartySignUpDetail(Settings.generateRequestUrl("/party/select_join_detail.do"), mPartyId,
				new LoadingHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						dismissLoadingDialog();
						PartyDetailModel model = FastJsonUtil.jsonToObject(response.toString(),
								PartyDetailModel.class);
						// Both a success code and a body are needed; otherwise the name and price
						// stay blank and no message is shown.
						if (StringUtils.isRepsonseSuccess(model.getResponseCode()) && model.getBody() != null) {
							PartyInfo party = model.getBody();
							mTxtName.setText(party.getName());
							String price = party.getDisplayPrice();
							// An empty price or "0" shows as free (免费); for example, "25" shows as
							// "25元".
							mTxtPrice.setText(TextUtils.isEmpty(price) || "0".equals(price) ? "免费" : price + "元");
						}
					}
				});
	}

	private void submitOrder(String phone, String realName) {
		RequestApi.doPartyAddOrder(Settings.generateRequestUrl("/party/add_order.do"), mPartyId, mCount, phone,
				-1, realName, new LoadingHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						dismissLoadingDialog();
						PartyOrderDetailModel model = FastJsonUtil.jsonToObject(response.toString(),
								PartyOrderDetailModel.class);
						if (StringUtils.isRepsonseSuccess(model.getResponseCode()) && model.getBody() != null) {
							AppPartyOrder order = model.getBody();
							// With a total of 0 there is nothing to pay, so the user gets a
							// success message and the order detail instead of the payment page.
							if (order.getTotalPrice() > 0) {
								GoToPayActivity.goToThisActivity(mActivity, order.getId());
							} else {
								ToastManager.showToast("报名成功");
								OrderDetailActivity.goToThisActivity(mActivity, order.getId());
							}
							// Runs on both branches, after the next page has been started.
							AppManager.getAppManager().finishActivity(mActivity);
						} else {
							// On failure the server's own message is shown as it is.
							ToastManager.showToast(model.getResponseMsg());
						}
					}
				});
	}

	/** Shows the loading dialog while a request runs; subclasses handle the answer. */
	private abstract class LoadingHandler extends JsonHttpResponseHandler {
		/**
		 * onStart runs before the request is sent, so the dialog stays up for the whole request.
		 */
		@Override
		public void onStart() {
			super.onStart();
			showLoadingDilalog();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			// Both failure overloads are overridden because the library calls one for a text body
			// and the other for a JSON body; without either one, the dialog would stay on screen
			// for that kind of failure.
			super.onFailure(statusCode, headers, responseString, throwable);
			dismissLoadingDialog();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			dismissLoadingDialog();
		}
	}

	@Override
	protected String getPageName() {
		return "报名";
	}

	/**
	 * partyId travels in intent_extra_id, the key that onCreate reads.
	 */
	public static void goToThisActivity(Activity activity, int partyId) {
		Intent intent = new Intent(activity, SignUpDetailActivity.class);
		intent.putExtra("intent_extra_id", partyId);
		activity.startActivity(intent);
	}
}
