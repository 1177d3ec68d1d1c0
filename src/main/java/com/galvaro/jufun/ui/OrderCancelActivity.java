/*
 * Lets the user cancel a party order and choose which tickets to refund, with optional reason tags
 * and free text. The order id arrives in the Intent: ensureUi loads the order detail from the
 * server, and updateUi fills the party header, builds one selectable view per ticket for official
 * and business parties and loads the reason tags into the grid. The set of selected tickets lives
 * in map; refresh rebuilds it on every ticket click, and submit reads it after the user confirms
 * the alert. doSubmit sends the cancel request, and onRefundSuccess sets application flags, then
 * either opens the refund info screen or returns RESULT_OK before finishing.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.bean.Ticket;
import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.model.AppPartyTicket;
import com.galvaro.jufun.common.model.AppPartyTicketRefund;
import com.galvaro.jufun.common.model.EnumPartyType;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.PartyOrderDetailModel;
import com.galvaro.jufun.common.model.PartyRateType;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.AlertView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.json.JSONObject;

// 接入申请退款流程
public class OrderCancelActivity extends BaseActivity {
	private TextView mPartyTitle;
	private ImageView mCover;
	private TextView mPartyTime;
	private TextView mPartyAddress;
	private TextView mOrderTime;
	private LinearLayout mTicketListGroup;
	private ArrayList<Ticket> mTicketList = new ArrayList<Ticket>();
	private TextView tvRefundInfo, tvRefundTotal;
	private int mOrderId;
	private TextView tvSubmit;
	private GridView mGridView;
	private EditText inputReason;
	/**
	 * Party end time, set in updateUi before any ticket view is built, because addTicketView
	 * prints it as each ticket's validity date.
	 */
	private String mEndTime;
	private PartyAssessmentTagAdapter mListAdapter;
	/**
	 * Reason tags the user has switched on in the grid; submit joins their ids.
	 */
	private List<PartyRateType> nameModels = new ArrayList<PartyRateType>();
	/**
	 * Order detail from the last successful load. addTicketView and refresh read its order-level
	 * refund money from here.
	 */
	private AppPartyOrder mOrder;
	private View mOrderLayout;
	/**
	 * Number of tickets on the order. When it is above zero, doSubmit will not send a request
	 * without at least one selected ticket id.
	 */
	private int mTicketCount;
	private int isOnlinePay;
	/**
	 * Ticket views in the order they were added, each tagged with its AppPartyTicket; refresh
	 * walks this list to rebuild the selection.
	 */
	private List<View> views = new ArrayList<View>();

	/**
	 * Ids of the selected tickets, each stored as both key and value; only the keys are sent.
	 */
	private Map<String, String> map = new HashMap<String, String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_cancel);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	private void ensureUi() {
		setTitleName("取消订单");
		setLButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(OrderCancelActivity.this);
			}
		});

		// 内容
		mOrderLayout = findViewById(R.id.order_layout);
		mPartyTitle = (TextView) findViewById(R.id.tv_title);
		mPartyAddress = (TextView) findViewById(R.id.tv_address);
		mCover = (ImageView) findViewById(R.id.iv_cover);
		mTicketListGroup = (LinearLayout) findViewById(R.id.ticket_list);
		tvRefundInfo = (TextView) findViewById(R.id.tv_refund_info);
		tvRefundTotal = (TextView) findViewById(R.id.tv_refund_total);
		inputReason = (EditText) findViewById(R.id.reason);
		// A missing extra gives 0, so no detail is requested and the screen keeps its empty
		// layout.
		mOrderId = getIntent().getIntExtra("intent_extra_orderno", 0);
		if (mOrderId > 0) {
			doGetOrderTask(mOrderId);
		}
		
		mGridView = (GridView) findViewById(R.id.gridview);

		// 设置GridView
		mListAdapter = new PartyAssessmentTagAdapter(mContext);
		mGridView.setAdapter(mListAdapter);
		// Tapping a tag toggles it. A tag already in nameModels is removed and restyled as normal;
		// otherwise it is added and shown as pressed.
		mListAdapter.setOnInViewClickListener(R.id.tag, new BaseListAdapter.onInternalClickListenerImpl<PartyRateType>() {
			@Override
			public void OnClickListener(View parentV, View v, Integer position, PartyRateType values) {
				super.OnClickListener(parentV, v, position, values);
				if (nameModels.contains(values)) {
					((Button) v).setTextColor(getResources().getColor(R.color.font_gray));
					v.setBackgroundResource(R.drawable.party_evaluate_tag_normal);
					nameModels.remove(values);
				} else {
					((Button) v).setTextColor(getResources().getColor(R.color.white));
					v.setBackgroundResource(R.drawable.party_evaluate_tag_pressed);
					nameModels.add(values);
				}
			}
		});

		// 退款
		tvSubmit = (TextView) findViewById(R.id.tv_submit);
		// Submitting goes through a confirmation dialog, and submit runs only from the positive
		// button.
		tvSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showAlert();
			}
		});
	}

	private void showAlert() {
		MobclickAgent.onEvent(mContext, "Pay_05");
		new AlertView.Builder(mActivity).setCancelable(true).setTitle("提示").setMessage("确定要取消吗？")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						submit();
					}
				}).create().show();
	}

	private void doGetOrderTask(int orderNo) {
		String url = Settings.generateRequestUrl("/party/cancel_order_detail.do");
		// The loading dialog shown in onStart is dismissed in both failure callbacks and on
		// success.
		RequestApi.doGetOrder(url, orderNo, new JsonHttpResponseHandler() {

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
				PartyOrderDetailModel model = FastJsonUtil.jsonToObject(response.toString(),
						PartyOrderDetailModel.class);
				// Only a success code stores the order and fills the screen. Otherwise the server
				// message is toasted and mOrder keeps its earlier value.
				if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
					mOrder = model.getBody();
					updateUi(mOrder);
				} else {
					ToastManager.showToast(model.getResponseMsg());
				}
			}
		});

	}

	private void updateUi(com.galvaro.jufun.common.model.AppPartyOrder detail) {
		if (null != detail) {
			PartyInfo party = detail.getPartyInfo();
			String coverUrl = party.getCoverUrl();
			if (!TextUtils.isEmpty(coverUrl)) {
				ImageLoader.getInstance()
						.displayImage(coverUrl, mCover, UIHelper.buildDisplayImageOptions(R.drawable.default_193, true));
			}

			String title = party.getName();
			if (!TextUtils.isEmpty(title)) {
				mPartyTitle.setText(title);
			}

			String address = party.getAddress();
			if (!TextUtils.isEmpty(address)) {
				mPartyAddress.setText(address);
			}

			mEndTime = party.getEndTime();
			isOnlinePay = detail.getIsOnlinePay();
			
			// 电子票
			detail.getActualPayPrice(); // 实际支付价格
			// For parties that are neither official nor business, no ticket views are built. The
			// order section is hidden, and the first ticket's id is put straight into map so a
			// submit still sends it.
			List<AppPartyTicket> list = detail.getTicketList();
			// 官方活动和商户活动才选择票
			if (party.getAppBasePartyTypeId().intValue() != EnumPartyType.OFFICIAL_PARTY.KEY
					&& party.getAppBasePartyTypeId().intValue() != EnumPartyType.BUSINESS_PARTY.KEY) {
				if (null != list && list.size() > 0) {
					mTicketCount = list.size();
					
					 // 默认退第一张票
					 String ticket = String.valueOf(list.get(0).getId());
					 map.put(ticket, ticket);
				}
				mOrderLayout.setVisibility(View.GONE);

			} else {
				// For official and business parties, one view is added per ticket and the first
				// one is clicked in code. That click selects it only if its status is 1, and then
				// refresh fills map and the totals.
				if (null != list && list.size() > 0) {
					mOrderLayout.setVisibility(View.VISIBLE);
					mTicketCount = list.size();
					for (int i = 0; i < list.size(); i++) {
						AppPartyTicket t = list.get(i);
						addTicketView(t, i);
					}
					
					if(list.size()>0) {
						if(mTicketListGroup.getChildCount()>0) {
							View view = mTicketListGroup.getChildAt(0);
							view.performClick();
						}
					}
				}
			}
			 // Reason tags are loaded for both kinds of party.
			 mListAdapter.setList(detail.getAppPartyReasonTagList());
		}
	}

	/**
	 * 创建电子票的展示
	 */
	private void addTicketView(final AppPartyTicket ticket, int i) {
		// Only tickets with status 1 react to clicks. Each click flips the view's selected state
		// and background, then recomputes map and the totals through refresh.
		View view = View.inflate(mContext, R.layout.item_order_ticket, null);
		final int status = ticket.getStatus();
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View vp) {
				if(status == 1)
				{
					if(!vp.isSelected()) {
						vp.setSelected(true);
						vp.setBackgroundResource(R.drawable.item_ticket_bg_checked);
					} else {
						vp.setSelected(false);
						vp.setBackgroundResource(R.drawable.item_ticket_bg);
					}
					refresh();
				}
			}
		});
		// The tag lets refresh map a view back to its ticket.
		view.setTag(ticket);
		views.add(view);
		TextView no = (TextView) view.findViewById(R.id.tv_no);
		no.setText("票单" + (i + 1) + ":" + ticket.getTicketNo());
		TextView endTime = (TextView) view.findViewById(R.id.tv_time);
		endTime.setText("有效期至: " + mEndTime);

		TextView refundWay = (TextView) view.findViewById(R.id.tv_refund_way);
		TextView refundCount = (TextView) view.findViewById(R.id.tv_refund_count);
		TextView refundtip = (TextView) view.findViewById(R.id.tv_refund_tip);
		// Pay way 1 shows the ticket's points refund. Any other pay way shows the order-level
		// refund money: 0 is shown as "免费", and 15.5 as "15.5元". If the order or its piece is
		// null, the exception is printed and the amount stays 0.
		if (ticket.getPayWay() == 1) {
			refundWay.setText("退积分");
			String refundjifen = ticket.getNeedRefundJifen();
			if (!TextUtils.isEmpty(refundjifen)) {
				refundCount.setText(refundjifen + "分");
			}
			refundtip.setText("退回积分立即到账");
		} else {
			refundWay.setText("退款");
			double refundMoney = 0;
			try {
				refundMoney = mOrder.getAppPartyPiece().getRefundMoney();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (refundMoney == 0) {
				refundCount.setText("免费");
			} else {
				refundCount.setText(refundMoney + "元");
			}
			refundtip.setText("");
		}

		// For statuses 1 to 4 the status label replaces the refund-way text set above; any other
		// status keeps that text.
		if (status == 1) {
			refundWay.setText("未使用");
		} else if (status == 2) {
			refundWay.setText("已使用");
		} else if (status == 3) {
			refundWay.setText("退款中");
		} else if (status == 4) {
			refundWay.setText("已退票");
		}

		// The margins are raw pixels.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin = 10;
		lp.leftMargin = 20;
		lp.rightMargin = 20;
		lp.bottomMargin = 10;
		mTicketListGroup.addView(view, lp);

	}

	private void resetPartySetView() {
		for (int i = 0; i < mTicketListGroup.getChildCount(); i++) {
			mTicketListGroup.getChildAt(i).setBackgroundResource(R.drawable.party_set_item_bg);
		}
	}

	/**
	 * Clears map and rebuilds it from the views that are selected now, so it matches what is
	 * highlighted, and counts those views for the summary line.
	 */
	private void refresh() {
		map.clear();
		int tMoneyCount = 0;
		Double totalMoney = 0.0;
		for(View v: views) {
			AppPartyTicket t = (AppPartyTicket) v.getTag();
			String ticket = String.valueOf(t.getId());
			if(v.isSelected()){
				if(!map.containsKey(ticket)){
					map.put(ticket, ticket);
				}
				tMoneyCount++;
				if(t.getAppPartyPiece().getRefundMoney() > 0) {
					Double refundMoney = t.getAppPartyPiece().getRefundMoney();
					totalMoney += refundMoney;
				}
			} else  {
				if(map.containsKey(ticket)) {
					map.remove(ticket);
				}
			}
		}
		
		// If mOrder or its piece is null the exception is printed and the total shows 0.00.
		double refundMoney = 0d;
		try {
			refundMoney = mOrder.getAppPartyPiece().getRefundMoney();
		} catch (Exception e) {
			e.printStackTrace();
		}
		tvRefundInfo.setText("退款" + (tMoneyCount) + "张");
		// The total is the selected count times the order-level refund, e.g. 3 tickets at 20.0
		// show "合计:60.00元".
		tvRefundTotal.setText("合计:" + String.format("%.2f", tMoneyCount * refundMoney) + "元");
	}
	
	/**
	 * Tag ids are joined with a trailing comma, so ids 3 and 7 give "3,7,"; with no tags the
	 * string is empty. Ticket ids come from map's keys in HashMap iteration order, not in the
	 * order they were selected.
	 */
	private void submit() {
		String reason = inputReason.getText().toString();
		StringBuffer sb = new StringBuffer();
		if (nameModels.size() > 0) {
			for (PartyRateType tag : nameModels) {
				int id = tag.getId();
				sb.append(id + ",");
			}
		}

		List<String> ids = new ArrayList<String>();
		Set<String> set = map.keySet();
		// With no ticket selected an empty id string is passed, and doSubmit rejects it when the
		// order has tickets.
		if (set.size() > 0) {
			ids.addAll(set);
			String strIds = StringUtils.listToString(ids);
			doSubmit(strIds, sb.toString(), reason);
		} else {
			doSubmit("", sb.toString(), reason);
		}
	}

	private void doSubmit(String ticket, String tags, String content) {
		if (mTicketCount > 0 && TextUtils.isEmpty(ticket)) {
			ToastManager.showToast("请选择要退款的票!");
			return;
		}
		// The submit button is made unclickable in onStart and clickable again in both failure
		// callbacks and on success, which blocks repeat taps while a request is running.
		RequestApi.doCancelOrder(mOrderId, ticket, tags, content, new JsonHttpResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				showLoadingDilalog();

				tvSubmit.setClickable(false);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				dismissLoadingDialog();
				tvSubmit.setClickable(true);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				dismissLoadingDialog();
				tvSubmit.setClickable(true);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				dismissLoadingDialog();
				tvSubmit.setClickable(true);
				PartyOrderDetailModel model = FastJsonUtil.jsonToObject(response.toString(),
						PartyOrderDetailModel.class);
				// A success code hands the returned order to onRefundSuccess; any other code only
				// toasts the server message and leaves the screen open.
				if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
					final com.galvaro.jufun.common.model.AppPartyOrder refund = model.getBody();
					onRefundSuccess(refund);

				} else {
					ToastManager.showToast(model.getResponseMsg());
				}

			}

		});

	}

	/**
	 * 取消订单成功后的处理
	 */
	private void onRefundSuccess(com.galvaro.jufun.common.model.AppPartyOrder partyOrder) {
		// Sets two application-wide flags and shows a toast before deciding where to go next.
		MobclickAgent.onEvent(mContext, "Pay_06");
		JuFunApplication.getInstance().setFlag("flag_party_order_status_changed", "1"); // 我的订单 状态更新
		ToastManager.showToast("取消订单成功");
		
		JuFunApplication.getInstance().setFlag("flag_party_signed", "3_0");
		// Refund status 2 opens the refund info screen with the refund record and sets no result;
		// any other status sets RESULT_OK. In both cases this screen then finishes.
		if (partyOrder.getRefundStatus() == 2) {
			AppPartyTicketRefund refund = partyOrder.getAppPartyTicketRefund();
			RefundInfoActivity.goToThisActivity(mActivity, refund);

		} else {
			setResult(Activity.RESULT_OK);
		}
		
		AppManager.getAppManager().finishActivity(mActivity);
	}

	/**
	 * The caller gets the result under requestCode, and the order id uses the extra key that
	 * ensureUi reads.
	 */
	public static void goToThisActivityForResult(Activity activity, int orderNo, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, OrderCancelActivity.class);
		intent.putExtra("intent_extra_orderno", orderNo);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected String getPageName() {
		return "取消订单页";
	}
}
