/*
 * Lets the user cancel a party order or ask for a refund on some of its tickets. On creation it
 * reads the order id from the launch intent, fetches the order detail, and fills a ticket list and
 * a reason list whose rows toggle their selection when tapped. Each ticket toggle recomputes the
 * refund and non-refundable deposit shown, and the screen title switches between cancel-signup and
 * refund wording depending on whether the order has a price. Submitting gathers the selected
 * reason ids, ticket ids and free text and posts the cancel request. On success it sets app-wide
 * flags, then either opens the refund list or returns RESULT_OK, and closes.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.custom.view.MyEditText;
import com.custom.view.MyTextView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.model.AppBasePartyReasonTag;
import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.model.AppPartyTicket;
import com.galvaro.jufun.common.model.EnumPartyType;
import com.galvaro.jufun.common.model.PartyOrderDetailModel;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.BaseTypeValueUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.LinearListView;
import com.galvaro.jufun.common.view.ObservableScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 申请退款/取消订单
 * 
 */
public class OrderCancelActivityV2 extends BaseActivity implements View.OnClickListener,
		ObservableScrollView.ScrollViewListener {

	private LinearLayout llTickerLayout;
	private LinearLayout llRefundAmountLayout;
	private LinearListView llvTicket;
	private LinearListView llvRefundReason;
	private MyTextView mtvTicketTitle;
	private MyTextView mtvRefundAmount;
	private MyTextView mtvRefundType;
	private MyTextView mtvRefundWay;

	private MyEditText metRefundOther;
	private MyTextView mtvSubmit;
	private ObservableScrollView mScrollView;

	/**
	 * Null until the order detail request succeeds; submit taps are ignored while it is null.
	 */
	private AppPartyOrder mAppPartyOrder;
	private RefundTicketAdapter mTicketAdapter;
	private List<AppPartyTicket> mTicketDataList; // 多聚券列表数据

	private RefundReasonAdapter mRefundReasonAdapter;
	private List<AppBasePartyReasonTag> mRefundReasonList; // 退款原因列表

	private int mOrderId;
	/**
	 * Both amounts are reset and recomputed from the current ticket selection on every call to
	 * computeRefundAmount.
	 */
	private double mRefundAmount = 0; // 退款金额
	private double mDepositAmount = 0; // 不可退的押金金额
	/**
	 * Used as the screen title, in the confirm dialog text and in the success toast, so all three
	 * change together when computeRefundAmount switches it.
	 */
	private String mActivityTitle = "申请退款";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_order_cancel_v2);

		ensureUi();

		TypefaceHelper.typeface(mActivity);
	}

	private void ensureUi() {
		// Falls back to 0 when the launcher did not put the extra; goToThisActivityForResult
		// always puts it.
		mOrderId = getIntent().getIntExtra("intent_extra_id", 0);
		setTitleName(mActivityTitle);
		setLButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(OrderCancelActivityV2.this);
			}
		});

		llTickerLayout = (LinearLayout) findViewById(R.id.ll_ticker_layout);
		llRefundAmountLayout = (LinearLayout) findViewById(R.id.ll_refund_amount_layout);
		llvTicket = (LinearListView) findViewById(R.id.llv_ticket);
		llvRefundReason = (LinearListView) findViewById(R.id.llv_refund_reason);
		mtvTicketTitle = (MyTextView) findViewById(R.id.mtv_ticket_title);
		mtvRefundAmount = (MyTextView) findViewById(R.id.mtv_refund_amount);
		mtvRefundType = (MyTextView) findViewById(R.id.mtv_refund_type);
		mtvRefundWay = (MyTextView) findViewById(R.id.mtv_refund_way);
		metRefundOther = (MyEditText) findViewById(R.id.met_refund_other);
		mtvSubmit = (MyTextView) findViewById(R.id.tv_submit);
		mtvSubmit.setOnClickListener(this);

		mScrollView = (ObservableScrollView) findViewById(R.id.ob_scrollview);
		mScrollView.setScrollViewListener(this);

		mTicketAdapter = new RefundTicketAdapter(this);
		llvTicket.setAdapter(mTicketAdapter);
		// Tickets are multi-select toggles, and each tap recomputes the amounts. Taps can only
		// reach here after updateUi has set the list and the order, so computeRefundAmount sees a
		// non-null order.
		llvTicket.setOnItemClickListener(new LinearListView.OnItemClickListener() {
			@Override
			public void onItemClick(LinearListView parent, View view, int position, long id) {
				AppPartyTicket ticket = mTicketDataList.get(position);
				ticket.setIsClicked(!ticket.isClicked());
				mTicketAdapter.notifyDataSetChanged();

				computeRefundAmount();
			}
		});

		mRefundReasonAdapter = new RefundReasonAdapter(this);
		llvRefundReason.setAdapter(mRefundReasonAdapter);
		// Reasons are multi-select toggles kept on the tag objects themselves; submit reads the
		// flags back from the same list.
		llvRefundReason.setOnItemClickListener(new LinearListView.OnItemClickListener() {
			@Override
			public void onItemClick(LinearListView parent, View view, int position, long id) {
				AppBasePartyReasonTag apr = mRefundReasonList.get(position);
				apr.setClicked(!apr.isClicked());
				mRefundReasonAdapter.notifyDataSetChanged();
			}
		});

		doGetOrderTask(mOrderId);
	}

	private void updateUi() {
		// Reasons come from locally held base data rather than from the order response, so they
		// are filled even before the order check below.
		mRefundReasonList = BaseTypeValueUtils.getPartyReasonTag();
		if (mRefundReasonList != null && mRefundReasonList.size() > 0) {
			mRefundReasonAdapter.setList(mRefundReasonList);
		}

		if (mAppPartyOrder != null) {
			mTicketDataList = mAppPartyOrder.getTicketList();
			if (mTicketDataList != null && mTicketDataList.size() > 0) {
				mTicketAdapter.setList(mTicketDataList);
			}

			// More than one ticket means several can be picked, so the heading says multi-select.
			if (mTicketDataList != null && mTicketDataList.size() > 1) {
				mtvTicketTitle.setText("多聚券（可多选）");
			} else {
				mtvTicketTitle.setText("多聚券");
			}

			String refundWayText = "原路退回（3-10个工作日退还至原支付方）";
			SpannableString tSS = new SpannableString(refundWayText);
			// Colors everything after the first four characters, so only the trailing part of the
			// refund-way text is shown in red.
			tSS.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_red)), 4, refundWayText.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mtvRefundWay.setText(tSS);

			computeRefundAmount();
		}
	}

	/**
	 * 获取需要退款的订单
	 */
	private void doGetOrderTask(int orderId) {
		String url = Settings.generateRequestUrl("/party/cancel_order_detail.do");
		RequestApi.doGetOrder(url, orderId, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				showLoadingDilalog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				dismissLoadingDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				dismissLoadingDialog();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				dismissLoadingDialog();
				PartyOrderDetailModel model = FastJsonUtil.jsonToObject(response.toString(), PartyOrderDetailModel.class);
				// When the response code is not a success, nothing is stored and no message is
				// shown, so the screen stays empty and submit does nothing.
				if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
					mAppPartyOrder = model.getBody();
					updateUi();
				}
			}
		});
	}

	/**
	 * Pay price of the first ticket, clamped at 0. It stays 0 for free orders because the branch
	 * that sets it is skipped; onClick reads it to choose the analytics event.
	 */
	private double needPrice;

	/**
	 * 计算退款金额
	 */
	private void computeRefundAmount() {
		mAppPartyOrder.getAppPartyPiece();
		mAppPartyOrder.getPartyInfo();

		// Free orders hide the amount row and only change the title; the amount fields keep their
		// old values.
		if (mAppPartyOrder.getTotalPrice() <= 0) {// 不需要付费的活动，只需要取消报名
			mActivityTitle = "取消报名";
			llRefundAmountLayout.setVisibility(View.GONE);
		} else {
			mActivityTitle = "申请退款";
			llRefundAmountLayout.setVisibility(View.VISIBLE);

			mRefundAmount = 0;
			mDepositAmount = 0;
			int count = 0;
			if (mTicketDataList != null) {
				for (AppPartyTicket ticket : mTicketDataList) {
					if (ticket.isClicked()) {
						count++;
					}
				}
			}

			// Prices come from the first ticket only and are applied to every selected ticket. For
			// example, pay price 100, refundable 80 and two selected tickets give a refund of 160
			// and a deposit of (100 - 80) × 2 = 40.
			if (mAppPartyOrder.getTicketList() != null && mAppPartyOrder.getTicketList().size() > 0) {
				AppPartyTicket model = mAppPartyOrder.getTicketList().get(0);

				needPrice = Double.valueOf(model.getPayPrice());
				double refundMoney = Double.valueOf(model.getNeedRefundPrice());
				// Negative prices are clamped to 0, so the refund is never negative. The deposit
				// can still go negative when the refundable part exceeds the pay price.
				if (needPrice < 0) {
					needPrice = 0;
				}
				if (refundMoney < 0) {
					refundMoney = 0;
				}

				mRefundAmount = count * refundMoney;
				mDepositAmount = (needPrice - refundMoney) * count;

				// Both the refund amount and the deposit are formatted to two decimals, so it
				// shows 160.00元.
				mtvRefundAmount.setText((String.format("%.2f", mRefundAmount) + "元"));
				// The deposit text wins whenever there is a positive deposit and refund way 2.
				// Otherwise, no selection clears the text, and ways 1 and 3 pick their labels. Any
				// other case leaves the previous text in place.
				if (mDepositAmount > 0 && model.getRefundWay() == 2) {
					mtvRefundType.setText("押金" + String.format("%.2f", mDepositAmount) + "元不可退");
				} else if (count == 0) {
					mtvRefundType.setText("");
				} else if (model.getRefundWay() == 1) {
					mtvRefundType.setText("全额退");
				} else if (model.getRefundWay() == 3) {
					mtvRefundType.setText("不可退");
				}
			}

		}

		// Runs for free and paid orders alike, so the ticket section follows only whether the
		// order has tickets.
		if (mTicketDataList != null && mTicketDataList.size() > 0) {// 是否有多聚券显示
			llTickerLayout.setVisibility(View.VISIBLE);
		} else {
			llTickerLayout.setVisibility(View.GONE);
		}

		setTitleName(mActivityTitle);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_submit:
			if (mAppPartyOrder == null) {
				break;
			}
			MobclickAgent.onEvent(mContext, "Pay_05");

			// 用户活动或无需付费时，统计不同的提交事件
			if (mAppPartyOrder.getPartyInfo().getAppBasePartyTypeId().intValue() != EnumPartyType.USER_PARTY.KEY
					&& !(needPrice <= 0)) {
				MobclickAgent.onEvent(mContext, "orderform_page_submit");
			} else {
				MobclickAgent.onEvent(mContext, "notwant_page_submit");
			}

			submit();
			break;
		}
	}

	/**
	 * Shows a confirm dialog titled with the current action, and calls submit only after the user
	 * confirms.
	 */
	private void showAlert() {
		MobclickAgent.onEvent(mContext, "Pay_05");
		AlertDialogUtils.show(mActivity, false, "提示", "确定要" + mActivityTitle + "吗？", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				submit();
			}
		});
	}

	/**
	 * 提交取消订单
	 */
	private void submit() {
		String reason = metRefundOther.getText().toString();
		// 选中的原因ID，以逗号分隔
		StringBuffer sb = new StringBuffer();
		if (mRefundReasonList != null && mRefundReasonList.size() > 0) {
			for (AppBasePartyReasonTag tag : mRefundReasonList) {
				if (tag.isClicked()) {
					int id = tag.getId();
					sb.append(id + ",");
				}
			}
		}

		// 选中的多聚券ID
		List<String> ids = new ArrayList<String>();
		// Without tickets an empty ticket string is passed; with tickets the selected ids are
		// joined by StringUtils.
		if (mTicketDataList != null && mTicketDataList.size() > 0) {
			for (AppPartyTicket apt : mTicketDataList) {
				if (apt.isClicked()) {
					ids.add(String.valueOf(apt.getId()));
				}
			}

			String strIds = StringUtils.listToString(ids);
			doSubmit(strIds, sb.toString(), reason);
		} else {
			doSubmit("", sb.toString(), reason);
		}
	}

	private void doSubmit(String ticket, String tags, String content) {
		// The toast appears only when the order has tickets and no ticket is selected. Without
		// tickets, an empty ticket string is sent.
		if (mTicketDataList != null && mTicketDataList.size() > 0 && TextUtils.isEmpty(ticket)) {
			ToastManager.showToast("请选择要退款的多聚券!");
		} else {
			// The submit view is made unclickable for the whole request and made clickable again
			// in each failure and success callback, which blocks duplicate cancel requests.
			RequestApi.doCancelOrder(mAppPartyOrder.getId(), ticket, tags, content, new JsonHttpResponseHandler() {
				@Override
				public void onStart() {
					super.onStart();
					showLoadingDilalog();
					mtvSubmit.setClickable(false);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					super.onFailure(statusCode, headers, responseString, throwable);
					dismissLoadingDialog();
					mtvSubmit.setClickable(true);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
					super.onFailure(statusCode, headers, throwable, errorResponse);
					dismissLoadingDialog();
					mtvSubmit.setClickable(true);
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					dismissLoadingDialog();
					mtvSubmit.setClickable(true);
					PartyOrderDetailModel model = FastJsonUtil.jsonToObject(response.toString(), PartyOrderDetailModel.class);
					if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
						AppPartyOrder refund = model.getBody();
						onRefundSuccess(refund);
					} else {
						// A non-success code shows the server message and keeps the screen open so
						// the user can retry.
						ToastManager.showToast(model.getResponseMsg());
					}
				}
			});
		}
	}

	private void onRefundSuccess(AppPartyOrder partyOrder) {
		MobclickAgent.onEvent(mContext, "Pay_06");
		// Both application flags are set before finishing, presumably so other screens can see
		// that the order changed state.
		JuFunApplication.getInstance().setFlag("flag_party_order_status_changed", "1");
		ToastManager.showToast(mActivityTitle + "成功");
		JuFunApplication.getInstance().setFlag("flag_party_signed", "3_0");

		// Refund status 2 opens the refund list for the original order id. No result is set in
		// that case, so the caller receives Android's default RESULT_CANCELED.
		if (partyOrder.getRefundStatus() == 2) {
			partyOrder.getAppPartyTicketRefund();
			OrderRefundListActivity.goToThisActivity(mActivity, mOrderId);
		} else {
			setResult(RESULT_OK);
		}

		// The activity is finished on both paths.
		AppManager.getAppManager().finishActivity(mActivity);
	}

	/**
	 * 启动这个Activity的Intent
	 */
	public static void goToThisActivityForResult(Activity activity, int orderId, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, OrderCancelActivityV2.class);
		intent.putExtra("intent_extra_id", orderId);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected String getPageName() {
		return "取消订单页";
	}

	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
		// Hides the soft keyboard only while the scroll offset is above 0 and decreasing, i.e.
		// when the user scrolls back up after typing the free-text reason.
		if (y > 0 && y - oldy < 0) {
			UIHelper.hideInputMethod();
		}
	}
}
