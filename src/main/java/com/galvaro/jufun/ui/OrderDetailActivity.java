/*
 * Shows one party order that is loaded from the server by the order id in the launching intent.
 * The static goToThisActivity overloads put the id and optional flags into the intent. onCreate
 * binds the views, and initData reads those extras and attaches the ticket adapter. Every onResume
 * requests the order again, and on success updateUi fills the screen and sets party, ownerPhone,
 * isFree and mWaitTicketList, which the click handlers read later. Until the first response
 * arrives, party is null, so share, chat and map actions have nothing to act on.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.model.AppPartyTicket;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.PartyOrderDetailModel;
import com.galvaro.jufun.common.model.PartyPiece;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.PackageUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.TelephoneUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.util.UMShare;
import com.galvaro.jufun.common.view.CompleteProfileAlertView;
import com.galvaro.jufun.common.view.LinearListView;
import com.galvaro.jufun.common.view.TitleViewV2;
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

public class OrderDetailActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Set from the order in updateUi and null until the first successful response; most click
	 * handlers check it before use.
	 */
	private PartyInfo party;
	private TitleViewV2 mTitleView;
	private TextView tvOrderNo;
	private ImageView mCover;
	private TextView mPriceCount;
	private TextView mOrderPhone, mPartyTitle, mPartyAddress, mPartyTime,
			mOrderTime, mTotalPrice;
	private TextView tvPartyLocation, tvRefundEndTime;
	private TextView tvTicketName;
	private View mTicketLayout;
	private LinearListView mTicketListView;
	/**
	 * Created in initData and refilled by updateUi when the order has tickets; its row clicks are
	 * handled in initData.
	 */
	private TicketListAdapter mTicketListAdapter;
	private View mRefundDetail, mRefundPartLayout;
	private View tvRedPoint;
	private TextView tvPayMethod, tvCreateUser, tvLableAddress;
	private TextView mTxtNotGo, mTxtCompanyPhone;
	/**
	 * Order id read from the "intent_extra_id" extra; when it is 0 or less, onResume never sends a
	 * request and the screen stays empty.
	 */
	private int mOrderId;
	private String ownerPhone;
	/**
	 * mFlag comes from "intent_extra_flag", and any value above 0 triggers the profile prompt;
	 * mStatus holds the order status from the last response.
	 */
	private int mFlag, mStatus;
	/**
	 * Tickets whose status is 1; updateUi uses this list to decide whether the "not going" button
	 * is shown.
	 */
	private List<AppPartyTicket> mWaitTicketList = new ArrayList<AppPartyTicket>();
	/**
	 * True only until the first request starts, so the loading dialog appears on the first fetch
	 * and not on the silent refetches from later onResume calls.
	 */
	private boolean isLoading = true;
	private boolean showRedPoint = false;
	/**
	 * Set by updateUi when the total price is 0; it makes the "not going" action skip the
	 * confirmation dialog.
	 */
	private boolean isFree = false;

	/**
	 * Shared social service instance keyed by "com.umeng.share"; onActivityResult asks its config
	 * for the SSO handler that matches a returning request code.
	 */
	final public static UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");
	private AppPartyOrder mAppPartyOrder;
	/**
	 * Keeps the party end time from the last update.
	 */
	private String mTicketEndTime;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_order_detail);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	/**
	 * Binds every view before initData runs, because initData immediately uses tvRedPoint and
	 * mTicketListView.
	 */
	private void ensureUi() {
		mTitleView = (TitleViewV2) findViewById(R.id.titlebar);
		mTitleView.setLButtonOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});

		mTitleView.setRButtonBackground(R.drawable.party_share_item);
		// The share button can be tapped before the order loads; openShare then dereferences a
		// null party, and the exception is caught and printed here.
		mTitleView.setRButtonOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					openShare(party);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		mPartyTitle = (TextView) findViewById(R.id.tv_party_title);
		mPartyAddress = (TextView) findViewById(R.id.tv_party_address);
		mPartyTime = (TextView) findViewById(R.id.tv_party_time);
		mCover = (ImageView) findViewById(R.id.iv_cover);

		mOrderTime = (TextView) findViewById(R.id.tv_order_time);

		mPriceCount = (TextView) findViewById(R.id.tv_price_count);
		mTotalPrice = (TextView) findViewById(R.id.tv_total_price);

		mOrderPhone = (TextView) findViewById(R.id.tv_order_phone);

		tvOrderNo = (TextView) findViewById(R.id.tv_order_no);

		tvTicketName = (TextView) findViewById(R.id.tv_ticket_name);
		tvRefundEndTime = (TextView) findViewById(R.id.tv_refund_end_time);
		mRefundPartLayout = findViewById(R.id.refund_part);

		mTicketLayout = findViewById(R.id.ticket_layout);

		mRefundDetail = findViewById(R.id.layout_refund_detail);
		mTxtCompanyPhone = (TextView) findViewById(R.id.company_phone);
		mTxtNotGo = (TextView) findViewById(R.id.btn_not_go);

		mTxtCompanyPhone.setOnClickListener(this);

		findViewById(R.id.party_layout).setOnClickListener(this);

		mTicketListView = (LinearListView) findViewById(R.id.ticket_list);

		tvCreateUser = (TextView) findViewById(R.id.tv_create_user);
		tvPartyLocation = (TextView) findViewById(R.id.tv_party_location);
		tvLableAddress = (TextView) findViewById(R.id.label_address);

		tvRedPoint = findViewById(R.id.red_point1);

		tvPayMethod = (TextView) findViewById(R.id.tv_pay_method);

		initData();
	}

	/**
	 * Builds the share link from the party's H5 URL, its id and the device IMEI, for example base
	 * + "?id=7&deviceNo=" + imei, and passes the same link as the target and at the end of the
	 * content text.
	 */
	private void openShare(PartyInfo party) {
		String imei = PackageUtils.getIMEI(JuFunApplication.getInstance());// 设备编号
		String url = party.getH5url() + "?id=" + party.getId() + "&deviceNo="
				+ imei;
		String title = "参加了这个活动! 邀请你也参加!";
		String content = party.getName() + url;
		String imgUrl = party.getCoverUrl();
		UMShare.openShare(this, this.getSupportFragmentManager(), title,
				content, url, imgUrl, 1, party.getId().intValue());
	}

	/**
	 * Reads the three intent extras written by goToThisActivity. The tag extra controls the red
	 * dot and the flag extra controls the profile prompt.
	 */
	private void initData() {
		mOrderId = getIntent().getIntExtra("intent_extra_id", 0);
		showRedPoint = getIntent().getBooleanExtra("intent_extra_tag", false);
		mFlag = getIntent().getIntExtra("intent_extra_flag", 0);

		if (showRedPoint) {
			tvRedPoint.setVisibility(View.VISIBLE);
		} else {
			tvRedPoint.setVisibility(View.GONE);
		}

		mTicketListAdapter = new TicketListAdapter(this);
		mTicketListView.setAdapter(mTicketListAdapter);
		mTicketListView
				.setOnItemClickListener(new LinearListView.OnItemClickListener() {
					@Override
					public void onItemClick(LinearListView parent, View view,
							int position, long id) {
						// A status-1 ticket is still usable and opens the ticket detail screen for
						// the whole order. Statuses 2 to 6 only show a toast, and any other status
						// does nothing.
						try {
							if (mTicketListAdapter != null) {
								AppPartyTicket t = mTicketListAdapter
										.getItem(position);
								int status = t.getStatus();
								if (t.getStatus() == 1) {
									DuojuJuanDetailActivity
											.goToThisActivity(mActivity,
													mOrderId);
								} else {
									if (status == 2) {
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
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

		if (mFlag > 0) {
			showCompleteProfileAlert();
		}
	}

	/**
	 * Does nothing when the stored avatar and profile are both complete, so no Handler or delayed
	 * task is created in that case.
	 */
	private void showCompleteProfileAlert() {
		if (UserPreferences.getInstance(mContext).isAvatarEmpty()
				|| UserPreferences.getInstance(mContext)
						.isProfileNotComplete()) {
			// The prompt shows 3000 ms after the screen opens, unless the user has left the screen.
			// The button checks the preferences again when tapped, and the avatar takes priority
			// over the rest of the profile.
			Handler mHandler = new Handler();
			mHandler.postDelayed(new Runnable() {
				public void run() {
					if (isFinishing()) {
						return;
					}
					new CompleteProfileAlertView.Builder(mActivity)
							.create(new CompleteProfileAlertView.Builder.OnButtonClickedListener() {
								public void onClick() {
									if (UserPreferences.getInstance(mContext)
											.isAvatarEmpty()) {
										// goto upload avatar
										RegisterUploadAvatarActivity
												.goToThisActivity(mActivity);

									} else if (UserPreferences.getInstance(
											mContext).isProfileNotComplete()) {
										// goto complete profile
										RegisterCompleteProfileActivity
												.goToThisActivity(mActivity);
									}

								}
							}).show();
				}
			}, 3000);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The order is fetched on every resume, so the screen reflects refunds or cancellations
		// made in screens opened from here, such as the cancel and ticket detail activities.
		if (mOrderId > 0) {
			doGetOrderTask(mOrderId);
		}
	}

	/**
	 * Posts the order id to order_detail.do. Both failure overloads only close the dialog, so the
	 * previous content stays on screen. A success response with a non-success code shows the
	 * server message instead of updating the UI.
	 */
	private void doGetOrderTask(int orderNo) {
		String url = Settings.generateRequestUrl("/party/order_detail.do");
		RequestApi.doGetOrder(url, orderNo,
				new JsonHttpResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();

						// Because isLoading is cleared right after the first start, later
						// refreshes run without a dialog; dismissLoadingDialog is still called on
						// every outcome.
						if (isLoading) {
							showLoadingDilalog();
						}

						isLoading = false;
					}

					@Override
					public void onFailure(int statusCode,
							org.apache.http.Header[] headers,
							java.lang.String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						dismissLoadingDialog();
					}

					@Override
					public void onFailure(int statusCode,
							org.apache.http.Header[] headers, Throwable throwable,
							org.json.JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						dismissLoadingDialog();
					}

					@Override
					public void onSuccess(int statusCode,
							org.apache.http.Header[] headers,
							org.json.JSONObject response) {
						dismissLoadingDialog();
						// The body is parsed with FastJsonUtil into PartyOrderDetailModel, and
						// only getBody of a successful response reaches updateUi.
						PartyOrderDetailModel model = FastJsonUtil.jsonToObject(
								response.toString(),
								PartyOrderDetailModel.class);
						if (StringUtils.isRepsonseSuccess(model
								.getResponseCode())) {
							AppPartyOrder order = model.getBody();
							mAppPartyOrder = order;
							updateUi(order);
						} else {
							ToastManager.showToast(model.getResponseMsg());
						}
					}
				});
	}

	/**
	 * Fills the views from one order and records state for later clicks. A null order leaves every
	 * view unchanged. Fields that come back empty keep whatever text the layout or an earlier
	 * update put there.
	 */
	private void updateUi(AppPartyOrder order) {
		if (order != null) {
			party = order.getPartyInfo();
			String coverUrl = "";
			// URLs that isQiNiuImageUrl rejects get the suffix from getQINiuImageUrl(0, 360, 240)
			// appended. URLs it accepts are used as they are.
			if (QiNiuImageUrlDef.isQiNiuImageUrl(party.getCoverUrl())) {
				coverUrl = party.getCoverUrl();
			} else {
				coverUrl = party.getCoverUrl()
						+ QiNiuImageUrlDef.getQINiuImageUrl(0,
								new Double(360).intValue(), new Double(240)
										.intValue());
			}
			ImageLoader.getInstance()
					.displayImage(
							coverUrl,
							mCover,
							UIHelper.buildDisplayImageOptions(
									R.drawable.default_193, true));

			String address = "";
			String title = party.getName();
			if (!TextUtils.isEmpty(title)) {
				mPartyTitle.setText(title);
			}

			String creatUser = party.getCreateUser().getNickName();
			if (!TextUtils.isEmpty(creatUser)) {
				tvCreateUser.setText(creatUser);
			}

			address = party.getAddress();
			String placeName = party.getPlaceName();
			// The place name takes priority for the location line. Only when it is empty is the
			// raw address shown there, and the label is switched to "地址:".
			if (!TextUtils.isEmpty(placeName)) {
				tvPartyLocation.setText(placeName);
			} else {
				if (!TextUtils.isEmpty(address)) {
					tvLableAddress.setText("地址:");
					tvPartyLocation.setText(address);
				}
			}
			if (!TextUtils.isEmpty(address)) {
				mPartyAddress.setText(address);
			}

			String beginTime = party.getBeginTime();
			String endTime = party.getEndTime();
			mTicketEndTime = endTime;
			if (!TextUtils.isEmpty(beginTime)) {
				mPartyTime.setText(StringUtils.getPartyBeginTime(beginTime));
			}

			String orderTime = DateUtils.date2String(order.getCreateTime(),
					"yyyy-MM-dd HH:mm:ss");
			mOrderTime.setText("下单时间: " + orderTime);

			int num = order.getBuyNumber();
			int refundOverNum = order.getRefundNumber();
			int refundWaitNum = order.getWaitNumber();
			// Tickets already refunded plus tickets waiting for a refund. For example, buying 3
			// with 1 refunded and 1 pending gives 2, which is above 0 and below 3, so the title
			// bar switches style; 3 out of 3 does not.
			int refundCount = refundOverNum + refundWaitNum;
			// some, but not all, tickets refunded or being refunded
			if (refundCount > 0 && (refundCount < num)) {
				mTitleView.setTitleStyle(TitleViewV2.TITLE_WITH_BOTH_BUTTONS);
			}
			mPriceCount.setText("X" + num);

			if (order.getAppPartyPiece() != null) {
				String ticketName = order.getAppPartyPiece().getPieceName();
				double price = order.getAppPartyPiece().getNeedPrice();
				// A piece price of 0 or less is shown as free; otherwise it is formatted with two
				// decimals, for example 25.0 becomes "25.00元".
				if (price > 0) {
					tvTicketName.setText(ticketName + " "
							+ String.format("%.2f", price) + "元");
				} else {
					tvTicketName.setText(ticketName + " " + "免费");
				}
			}

			double totalPrice = order.getTotalPrice();
			// Negative totals are clamped to 0 so that the free branch below also covers them.
			if (totalPrice <= 0) {
				totalPrice = 0;
			}

			String displayPrice = order.getPartyInfo().getDisplayPrice();

			// A party displayPrice of "-1" hides the total, "0" shows it as free, and any other
			// value, including null, shows the order total, for example 12.5 as "12.50 元".
			if (!TextUtils.isEmpty(displayPrice) && displayPrice.equals("-1")) {
				mTotalPrice.setVisibility(View.GONE);
			} else {
				if ("0".equals(displayPrice)) {
					mTotalPrice.setText("免费");
				} else {
					mTotalPrice.setText(String.format("%.2f", totalPrice)
							+ " 元");
				}
			}

			// A zero total switches the screen title to the sign-up wording and marks the order as
			// free. Otherwise tradeWay 1 or 2 shows the payment channel, 0 hides it, and any other
			// value leaves the view as it was.
			if (totalPrice == 0) {
				tvPayMethod.setVisibility(View.GONE);
				mTitleView.setTitle("报名详情");
				isFree = true;
			} else {
				mTitleView.setTitle("订单详情");
				int payMethod = order.getTradeWay();
				if (payMethod == 0) {
					tvPayMethod.setVisibility(View.GONE);
				} else if (payMethod == 1) {// 支付宝支付
					tvPayMethod.setVisibility(View.VISIBLE);
					tvPayMethod.setText("支付方式: 支付宝");
				} else if (payMethod == 2) {// 微信支付
					tvPayMethod.setVisibility(View.VISIBLE);
					tvPayMethod.setText("支付方式: 微信");
				}
			}

			String orderPhone = order.getMobile();
			tvOrderNo.setText("订单编号: " + order.getOrderNo() + "");
			// When a real name is present it is put before the phone with two spaces, for example
			// "Name  138..."; otherwise only the mobile number is shown.
			if (!TextUtils.isEmpty(order.getRealName())) {
				orderPhone = order.getRealName() + "  " + orderPhone;
			}
			mOrderPhone.setText(orderPhone);

			// Stored for the iv_telphone click.
			ownerPhone = party.getCreateUser().getMobile();
			List<AppPartyTicket> list = order.getTicketList();
			if (list != null && list.size() > 0) {
				mTicketLayout.setVisibility(View.VISIBLE);
				mTicketListAdapter.setList(list);
			}

			String payPrice = order.getActualPayPrice();
			// The refund detail entry needs all of these: online payment (isOnlinePay 1), a
			// non-empty paid amount above zero, and at least one ticket refunded or waiting.
			// payPrice must be numeric text for Double.valueOf to parse it.
			boolean showRefundBtn = (order.getIsOnlinePay() == 1)
					&& !TextUtils.isEmpty(payPrice)
					&& (Double.valueOf(payPrice) > 0.0)
					&& ((order.getRefundNumber() > 0) || (order
							.getWaitNumber() > 0));

			if (showRefundBtn)
				mRefundDetail.setVisibility(View.VISIBLE);
			else
				mRefundDetail.setVisibility(View.GONE);
			mStatus = order.getStatus();
			PartyPiece partyPiece = order.getAppPartyPiece();

			// The refund deadline is written only when the piece has a refund time, the order
			// status is not 8 and the refund way is not 3.
			if (partyPiece != null
					&& !TextUtils.isEmpty(partyPiece.getRefundTime())) {
				int refundWay = partyPiece.getRefundWay();
				if (mStatus != 8 && refundWay != 3) {
					tvRefundEndTime.setText("退款截止日期"
							+ partyPiece.getRefundTime());
				}
			}

			// The "not going" button is shown only while at least one ticket is still unused
			// (status 1); cancelStatus 3 below can hide it again.
			mWaitTicketList = getAppPartyTicket(order.getTicketList());
			if (mWaitTicketList.size() == 0) {
				mTxtNotGo.setVisibility(View.GONE);
			} else {
				mTxtNotGo.setVisibility(View.VISIBLE);
			}

			// cancelStatus 1 shows the refund block. cancelStatus 3 shows it with a past-deadline
			// message that replaces the deadline text set above and hides the "not going" button.
			// Any other value hides the block.
			int cancelStatus = order.getCancelStatus();
			if (cancelStatus == 1) {
				mRefundPartLayout.setVisibility(View.VISIBLE);
			} else if (cancelStatus == 3) {
				mRefundPartLayout.setVisibility(View.VISIBLE);
				tvRefundEndTime.setText("超过退款截止日期"
						+ (partyPiece != null ? partyPiece.getRefundTime() : "") + "不可退款咯");
				mTxtNotGo.setVisibility(View.GONE);
			} else {
				mRefundPartLayout.setVisibility(View.GONE);
			}

		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id; the party-dependent cases check party for null, because clicks
		// can arrive before the first order response.
		switch (v.getId()) {
		case R.id.iv_telphone: {
			TelephoneUtils.callTelephone(mActivity, ownerPhone);
			break;
		}
		case R.id.iv_message: {
			if (party != null && party.getCreateUser() != null) {
				try {
					ChatActivity.gotoThisActivity(mActivity, party
							.getCreateUser().getNickName(), party
							.getCreateUser().getId() + "", party.getCreateUser()
							.getFaceUrl(), 1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			break;
		}
		case R.id.layout_address: {
			if (party != null) {
				// Latitude and longitude come from the party as text and are parsed with
				// Double.valueOf before the map screen opens.
				MapDetailActivity.goToThisActivity(this,
						Double.valueOf(party.getLat()),
						Double.valueOf(party.getLag()), party.getAddress(),
						party.getDestCityName());
			}
			break;
		}
		case R.id.btn_not_go:
			MobclickAgent.onEvent(mContext, "orderform_page_notwant");
			// Free orders go straight to the cancel screen. Paid orders first get a dialog that
			// offers either the refund (cancel screen) or passing the tickets on through the
			// ticket detail screen. Both cancel paths send the same "orderform_page_sure_refund"
			// event.
			if (isFree) {
				MobclickAgent.onEvent(mContext, "orderform_page_sure_refund");
				OrderCancelActivityV2.goToThisActivityForResult(mActivity,
						mOrderId, ConstantDef.REQUEST_CODE_ORDER_CANCEL);
				return;
			}

			AlertDialogUtils.show(
					mActivity,
					false,
					"真的不想去了？",
					"您还可保存票单转赠给好友哦",
					"退掉",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							MobclickAgent.onEvent(mContext,
									"orderform_page_sure_refund");
							OrderCancelActivityV2
									.goToThisActivityForResult(
											mActivity,
											mOrderId,
											ConstantDef.REQUEST_CODE_ORDER_CANCEL);
						}
					},
					"转赠",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							DuojuJuanDetailActivity.goToThisActivity(
									mActivity, mOrderId);
						}
					});

			break;
		case R.id.company_phone:
			TelephoneUtils.callTelephone(mActivity, "");
			break;

		case R.id.party_layout:
			if (party != null) {
				PartyDetailActivityV2.goToThisActivity(mActivity,
						party.getId().intValue());
			}
			break;

		// Opens the refund list for this order; updateUi shows this entry only when showRefundBtn
		// holds.
		case R.id.layout_refund_detail:
			OrderRefundListActivity.goToThisActivity(mActivity, mOrderId);
			break;

		case R.id.party_chat_layout:
			doTryJoin();
			break;
		case R.id.party_call_layout: {
			if (party != null) {
				String phone = party.getCreateUser().getMobile();
				TelephoneUtils.callTelephone(mActivity, phone);
			}
			break;

		}
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler = OrderDetailActivity.mController.getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Asks the server to add the user to the party's group chat, and opens the chat only when the
	 * server reports success. A failed request, or any exception while building or sending it,
	 * shows a toast.
	 */
	public void doTryJoin() {
		// If party is still null, party.getId() throws before any request is sent, and the catch
		// below shows the same failure toast.
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("partyId", party.getId());
			HttpHelper.doPost(
					Settings.generateRequestUrl("/chat/tryJoin.do"),
					jsonObject, new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							super.onSuccess(statusCode, headers, response);
							AppLog.i("urlresponse",
									"API_CHAT_TRY_JOIN=" + response.toString());
							BaseModel model = FastJsonUtil.jsonToObject(
									response.toString(), BaseModel.class);
							if (StringUtils.isRepsonseSuccess(model
									.getResponseCode())) {
								// Opens the group chat using the party name, its outGroupId and
								// cover image, with type 2 and the party id; the creator chat in
								// onClick uses type 1.
								ChatActivity.gotoThisActivity(mActivity,
										party.getName(), party.getOutGroupId(),
										party.getCoverUrl(), 2, party.getId().intValue());
							} else {
								ToastManager.showToast(model.getResponseMsg());
							}
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, JSONObject errorResponse) {
							super.onFailure(statusCode, headers, throwable, errorResponse);
							ToastManager.showToast("加入聊天室失败，请稍后重试");
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								String responseString, Throwable throwable) {
							super.onFailure(statusCode, headers, responseString, throwable);
							ToastManager.showToast("加入聊天室失败，请稍后重试");
						}
					});
		} catch (Exception e) {
			ToastManager.showToast("加入聊天室失败，请稍后重试");
		}
	}

	/**
	 * Opens the screen with only the order id, so the red dot stays hidden and no profile prompt
	 * appears.
	 */
	public static void goToThisActivity(Activity activity, int id) {
		Intent intent = new Intent();
		intent.setClass(activity, OrderDetailActivity.class);
		intent.putExtra("intent_extra_id", id);
		activity.startActivity(intent);
	}

	/**
	 * Also passes the red-dot flag that initData reads under "intent_extra_tag".
	 */
	public static void goToThisActivity(Activity activity, int id, boolean flag) {
		Intent intent = new Intent();
		intent.setClass(activity, OrderDetailActivity.class);
		intent.putExtra("intent_extra_id", id);
		intent.putExtra("intent_extra_tag", flag);
		activity.startActivity(intent);
	}

	/**
	 * extraFlag above 0 makes initData schedule the complete-profile prompt.
	 */
	public static void goToThisActivity(Activity activity, int id,
			boolean flag, int extraFlag) {
		Intent intent = new Intent();
		intent.setClass(activity, OrderDetailActivity.class);
		intent.putExtra("intent_extra_id", id);
		intent.putExtra("intent_extra_tag", flag);
		intent.putExtra("intent_extra_flag", extraFlag);
		activity.startActivity(intent);
	}

	/**
	 * Inner adapter, so it can read the activity's resources. It shows each ticket number with its
	 * status label and greys out any ticket that is not unused.
	 */
	class TicketListAdapter extends BaseListAdapter<AppPartyTicket> {

		public TicketListAdapter(Context context) {
			super(context);
		}

		@Override
		protected View bindView(int position, View convertView, ViewGroup parent) {
			// Uses the view-holder pattern: the layout is inflated and its views are looked up
			// once per recycled row, then fetched from the tag on reuse.
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_ticket_view,
						parent, false);
				holder = new ViewHolder();
				holder.tvTicketNo = (TextView) convertView
						.findViewById(R.id.tv_ticket_no);
				holder.tvTicketStatus = (TextView) convertView
						.findViewById(R.id.tv_ticket_status);
				holder.layoutBg = convertView.findViewById(R.id.layout_bg);
				holder.tvLine = (TextView) convertView.findViewById(R.id.tv_line);
				holder.ivQrcode = (ImageView) convertView
						.findViewById(R.id.iv_ticket_img);
				holder.tvTicketNoLabel = (TextView) convertView
						.findViewById(R.id.label_ticket);

				convertView.setTag(holder);
				TypefaceHelper.typeface(convertView);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			AppPartyTicket t = getItem(position);
			String no = t.getTicketNo();
			holder.tvTicketNo.setText(no);
			int status = t.getStatus();
			// Status codes match those in the row click handler: 1 unused, 2 used, 3 refunding, 4
			// cancelled, 5 refunded, 6 expired.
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

			// Every status other than 1 gets the disabled ticket background, padding and grey
			// text. Only statuses other than 1 and 3 also get the struck-through number and the
			// disabled QR image, so a ticket being refunded keeps its number unmarked.
			if (status != 1) {
				if (status != 3) {
					holder.tvTicketNo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
					holder.tvTicketNo.getPaint().setAntiAlias(true);

					// Paint.setFlags replaces the whole flag set, so after this call the
					// strike-through flag is the one that remains.
					holder.tvTicketNo.getPaint().setFlags(
							Paint.STRIKE_THRU_TEXT_FLAG);
					holder.ivQrcode.setBackgroundResource(R.drawable.ic_qr_unable);
				}

				holder.layoutBg.setBackgroundResource(R.drawable.ic_ticket_unable);
				holder.layoutBg.setPadding(20, 20, 20, 20);
				holder.tvLine.setBackgroundColor(getResources().getColor(
						R.color.cl_txt_gray));

				holder.tvTicketNo.setTextColor(getResources().getColor(
						R.color.cl_txt_gray));
				if (status == 4) {
					holder.tvTicketStatus.setTextColor(getResources().getColor(
							R.color.cl_txt_gray));
				} else {
					holder.tvTicketStatus.setTextColor(getResources().getColor(
							R.color.cl_txt_gray));
				}
				holder.tvTicketNoLabel.setTextColor(getResources().getColor(
						R.color.cl_txt_gray));
			}

			return convertView;
		}

		class ViewHolder {
			public TextView tvTicketNo;
			public ImageView ivQrcode;
			public TextView tvTicketStatus;
			public View layoutBg;
			public TextView tvLine;
			public TextView tvTicketNoLabel;
		}

	}

	@Override
	protected String getPageName() {
		return "订单详情页";
	}
	
	/**
	 * Returns a new list that holds only the tickets with status 1. A null input gives an empty
	 * list, so the caller can always call size().
	 */
	private List<AppPartyTicket> getAppPartyTicket(List<AppPartyTicket> appPartyTickets){
        List<AppPartyTicket> waitTicketList = new ArrayList<AppPartyTicket>();
        if (appPartyTickets == null) {
            return waitTicketList;
        }
        for (AppPartyTicket appPartyTicket : appPartyTickets) {
            if(appPartyTicket.getStatus() == 1){
                waitTicketList.add(appPartyTicket);
            }
        }
        return waitTicketList;
    }
}
