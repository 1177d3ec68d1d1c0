/*
 * Shows one party sign-up order: the order id and two display options come from the launching
 * Intent, and the order detail is fetched from the server on every resume and written into the
 * party, order, ticket and status views. All view clicks go through one onClick switch, which
 * leads to a dial sheet, a direct chat, the map, cancellation, party detail or a group-chat join.
 * The party, ownerPhone and mAppPartyOrder fields are set only by a successful fetch, and those
 * handlers read them. An inner adapter turns ticket status codes 1 to 6 into labels and greyed
 * styles.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.model.AppPartyTicket;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.PartyOrderDetailModel;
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
import com.galvaro.jufun.common.util.PackageUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.util.UMShare;
import com.galvaro.jufun.common.view.ActionSheet;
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

/**
 * 报名详情
 */
public class UserSignUpDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * One static social service shared by all instances and keyed by this descriptor;
	 * onActivityResult asks its config for the login handler that matches a request code.
	 */
	public static final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

	private TitleViewV2 mTitleView;
	private TextView mPartyTitle;//聚会标题
	private TextView mPartyAddress;//聚会地址
	private TextView mPartyTime;//聚会时间
	private ImageView mCover;
	private TextView mOrderTime;//报名时间
	private TextView tvCreateUser;
	private TextView tvPartyLocation;//聚会地址
	private TextView mTotalPrice;//消费金额
	private TextView mOrderPhone;//预留电话
	private TextView tvOrderNo;//订单编号
	private View mRefundPartLayout;
	private ArrayList<AppPartyTicket> mTicketList = new ArrayList<AppPartyTicket>();
	private View mTicketLayout;
	private TextView mTxtCompanyPhone;//多聚客服电话
	private LinearLayout mLayoutStatusTip;
	private TicketListAdapter mTicketListAdapter;
	private LinearListView mTicketListView;

	/**
	 * Creator's mobile, copied from the party in updateUi; null until the first successful fetch,
	 * which callTelephone treats like an invalid number.
	 */
	private String ownerPhone;
	/**
	 * Party of the loaded order; null until updateUi runs, so the share, map, chat and detail
	 * handlers depend on a completed fetch.
	 */
	private PartyInfo party;
	/**
	 * Order id from the Intent extra; 0 when the extra is absent, and then onResume never fetches.
	 */
	private int mOrderId;
	/**
	 * Order status from the last fetch; 1 shows the pending-review tip and lets btn_not_go cancel
	 * directly, and 2 shows the approved tip.
	 */
	private int mStatus;
	private String mTicketEndTime;
	/**
	 * Last fetched order; doCancelOrderRequest reads its id, so it must be set before a cancel
	 * request is built.
	 */
	private AppPartyOrder mAppPartyOrder;
    /**
     * True only until the first request starts, so only the first fetch shows the loading dialog
     * and later refreshes on resume run without it.
     */
    private boolean isLoading = true;
    private View tvRedPoint;
    private boolean showRedPoint = false;
    /**
     * Comes from the Intent; a value above 0 schedules the complete-profile prompt.
     */
    private int mFlag;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ensureUi looks up views; otherwise findViewById returns
		// null.
		setContentView(R.layout.activity_user_signup_detail);
        ensureUi();
		// Runs after the layout is inflated so the typeface helper can reach the finished views.
		TypefaceHelper.typeface(mActivity);
	}
	
	/**
	 * Looks up views, wires the title buttons and calls initData last, because initData uses
	 * tvRedPoint and mTicketListView found here.
	 */
	private void ensureUi() {
		mTitleView = (TitleViewV2) findViewById(R.id.titlebar);
		mTitleView.setTitle("报名详情");
		mTitleView.setLButtonOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Back closes the screen through the app manager rather than by calling finish
				// directly.
				AppManager.getAppManager().finishActivity(UserSignUpDetailActivity.this);
			}
		});
        mTitleView.setRButtonBackground(R.drawable.party_share_item);
        mTitleView.setRButtonOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

               // party is null until the first fetch completes; a tap before that throws inside
               // openShare and is caught here, so nothing is shared.
               try {
                   openShare(party);
               }catch (Exception e){
                   e.printStackTrace();
               }
            }
        });


		mPartyTitle = (TextView) findViewById(R.id.tv_party_title);
		mPartyAddress = (TextView) findViewById(R.id.tv_party_address);
		mPartyTime = (TextView) findViewById(R.id.tv_party_time);
		mCover = (ImageView) findViewById(R.id.iv_cover);
		mOrderTime = (TextView) findViewById(R.id.tv_order_time);//报名时间
		tvCreateUser = (TextView) findViewById(R.id.tv_create_user);
		tvPartyLocation = (TextView) findViewById(R.id.tv_party_location);//聚会地址
		mTotalPrice = (TextView) findViewById(R.id.tv_total_price);//消费金额
		mOrderPhone = (TextView) findViewById(R.id.tv_order_phone);//预留电话
		tvOrderNo = (TextView) findViewById(R.id.tv_order_no);//订单编号
		mRefundPartLayout = findViewById(R.id.refund_part);
		mTicketLayout = findViewById(R.id.ticket_layout);
		mTxtCompanyPhone = (TextView) findViewById(R.id.company_phone);
		mLayoutStatusTip = (LinearLayout) findViewById(R.id.layout_status_tip);

		// Only these two views register this activity as click listener in this method.
		findViewById(R.id.party_layout).setOnClickListener(this);
		mTxtCompanyPhone.setOnClickListener(this);
		mTicketListView = (LinearListView) findViewById(R.id.ticket_list);
        tvRedPoint = findViewById(R.id.red_point1);
		initData();
	}

    /**
     * The share link is the party's H5 URL plus id and device IMEI query parameters; for party id
     * 12 it ends in ?id=12&deviceNo= followed by the IMEI. This assumes the H5 URL carries no
     * query string of its own.
     */
    private void openShare(PartyInfo party) {
        String h5url = party.getH5url() + "?id=" + party.getId() + "&deviceNo=" + PackageUtils.getIMEI(JuFunApplication.getInstance());
        // share message
        String title = "参加了这个活动! 邀请你也参加!";
        // The party name is joined directly to the link with no separator.
        String content = party.getName() + h5url;
        String imgUrl = party.getCoverUrl();
        UMShare.openShare(this, getSupportFragmentManager(), title, content, h5url, imgUrl, 1, party.getId().intValue());
    }

    private void initData() {
		// The extra keys read here match those written by the goToThisActivity launchers; a
		// missing extra yields 0 or false.
		mOrderId = getIntent().getIntExtra("intent_extra_orderno", 0);
        showRedPoint = getIntent().getBooleanExtra("intent_extra_tag", false);
        mFlag = getIntent().getIntExtra("intent_extra_flag", 0);
        if (showRedPoint) {
            tvRedPoint.setVisibility(View.VISIBLE);
        }else {
            tvRedPoint.setVisibility(View.GONE);
        }
		// The adapter starts empty; updateUi fills it once the order arrives.
		mTicketListAdapter = new TicketListAdapter(this);
		mTicketListView.setAdapter(mTicketListAdapter);
		mTicketListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
			@Override
			public void onItemClick(LinearListView parent, View view, int position, long id) {

               try {
                   if(mTicketListAdapter!=null){
                       AppPartyTicket appPartyTicket = mTicketListAdapter.getItem(position);
                       int status = appPartyTicket.getStatus();
                       // Status 1 opens the voucher screen with the order id, not a ticket id, so
                       // every usable ticket of an order leads to the same screen. Codes 2 to 6
                       // only show a toast, and any other code does nothing.
                       if (appPartyTicket.getStatus() == 1) {
                           // 待使用状态 跳转到券详情
                           DuojuJuanDetailActivity.goToThisActivity(mActivity, mOrderId);
                       }else if (status == 2){
                           ToastManager.showToast("票单已使用哦");
                       }else if (status == 3){
                           ToastManager.showToast("票单正在退票中哦");
                       }else if (status == 4){
                           ToastManager.showToast("票单已取消哦");
                       }else if (status == 5){
                           ToastManager.showToast("票单已退款哦");
                       }else if (status == 6){
                           ToastManager.showToast("票单已过期哦");
                       }
                   }
               }catch (Exception e){
                   e.printStackTrace();
               }

			}
		});
        // Only the four-argument launcher sets this flag, so the other two launchers never show
        // the prompt.
        if (mFlag > 0) {
            showCompleteProfileAlert();
        }
	}

    private void showCompleteProfileAlert() {
        // The prompt shows three seconds after the screen opens, unless the user has left the
        // screen. The preferences are read again inside the click handler. Whichever step is still
        // missing three seconds later decides the target, with the avatar checked first.
        if (UserPreferences.getInstance(mContext).isAvatarEmpty() || UserPreferences.getInstance(mContext).isProfileNotComplete()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    new CompleteProfileAlertView.Builder(mActivity).create(new CompleteProfileAlertView.Builder.OnButtonClickedListener() {
                        @Override
                        public void onClick() {
                            if (UserPreferences.getInstance(mContext).isAvatarEmpty()) {
                                RegisterUploadAvatarActivity.goToThisActivity(mActivity);
                            } else if (UserPreferences.getInstance(mContext).isProfileNotComplete()){
                                RegisterCompleteProfileActivity.goToThisActivity(mActivity);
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

		// Fetching on every resume, not only in onCreate, refreshes the order after the user
		// returns from the cancel or voucher screens.
		if(mOrderId > 0){
			doGetOrderTask(mOrderId);
		}
	}

	private void doGetOrderTask(int orderNo){
		String requestUrl = Settings.generateRequestUrl("/party/order_detail.do");

		RequestApi.doGetOrder(requestUrl, orderNo, new JsonHttpResponseHandler(){

			@Override
			public void onStart() {
				super.onStart();
                // The first request shows the dialog, then the flag is cleared so that refreshes
                // on later resumes do not.
                if (isLoading) {
                    showLoadingDilalog();
                }
                isLoading = false;
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			                      JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				// A network failure only removes the dialog; the views keep whatever the last
				// successful fetch wrote, and no message is shown.
				dismissLoadingDialog();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				dismissLoadingDialog();
				// The raw JSON is parsed into the detail model; a non-success response code shows
				// the server's message and leaves the views unchanged.
				PartyOrderDetailModel model = FastJsonUtil.jsonToObject(response.toString(), PartyOrderDetailModel.class);
				if(StringUtils.isRepsonseSuccess(model.getResponseCode())){
					AppPartyOrder order = model.getBody();
					// Stored before updateUi so a later cancel request can read the order id.
					mAppPartyOrder = order;
					updateUi(order);
				}else {
					ToastManager.showToast(model.getResponseMsg());
				}
			}
		});
	}

	private void updateUi(AppPartyOrder detail){
		if(detail!=null){
			party= detail.getPartyInfo();
            String coverUrl;
            // A cover URL that the helper already recognises as a Qiniu image URL is used as is;
            // any other URL gets a resize suffix for 360 by 240 appended.
            if (QiNiuImageUrlDef.isQiNiuImageUrl(party.getCoverUrl())) {
                coverUrl = party.getCoverUrl();
            }else {
                coverUrl = party.getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(360.0).intValue(), new Double(240.0).intValue());
            }
            ImageLoader.getInstance().displayImage(coverUrl, mCover, UIHelper.buildDisplayImageOptions(R.drawable.default_193, true));
			String title = party.getName();
			// Empty names, addresses and nicknames leave the layout's existing text in place
			// rather than blanking it.
			if (!TextUtils.isEmpty(title)) {
				mPartyTitle.setText(title);
			}
            String address = party.getAddress();
			if (!TextUtils.isEmpty(address)) {
				mPartyAddress.setText(address);
                tvPartyLocation.setText(address);
			}
			String createUser = party.getCreateUser().getNickName();
			if (!TextUtils.isEmpty(createUser)) {
				tvCreateUser.setText(createUser);
			}
			String beginTime=party.getBeginTime();
			String endTime=party.getEndTime();
			mTicketEndTime = endTime;
			// Only the begin time is displayed; the end time is kept in mTicketEndTime.
			mPartyTime.setText(StringUtils.getPartyBeginTime(beginTime));
			
			String orderTime= DateUtils.date2String(detail.getCreateTime());
			mOrderTime.setText("下单时间: " + orderTime);
			String displayPrice  = detail.getPartyInfo().getDisplayPrice();
			// The string "-1" means the party is free; any other value, including an empty one,
			// gets " 元" appended, so "35" is shown as "35 元".
			if(!TextUtils.isEmpty(displayPrice) && displayPrice.equals("-1"))
				mTotalPrice.setText("免费");
			else
				mTotalPrice.setText(displayPrice +" 元");
			String orderPhone = detail.getMobile();
			mOrderPhone.setText(orderPhone);
			tvOrderNo.setText("订单编号: " + detail.getOrderNo());
            // Cached for the iv_telphone click, which has no other path to the creator's number.
            ownerPhone = party.getCreateUser().getMobile();

			List<AppPartyTicket> list = detail.getTicketList();
			// The ticket section is shown only for a non-empty list; a later fetch with no tickets
			// leaves the earlier visibility and rows as they were.
			if (list != null && list.size() > 0) {
				mTicketLayout.setVisibility(View.VISIBLE);
				mTicketListAdapter.setList(list);
			}
			
			final String actualPayPrice = detail.getActualPayPrice();
			if (detail.getIsOnlinePay() == 1
					&& !TextUtils.isEmpty(actualPayPrice) && Double.valueOf(actualPayPrice) > 0) {
				if (detail.getRefundNumber() > 0 || detail.getWaitNumber() > 0) {
				}
			}
			
			mStatus = detail.getStatus();
			// mStatus must be assigned first, because updateStatusTip reads the field rather than
			// taking a parameter.
			updateStatusTip();

			int cancelStatus = detail.getCancelStatus();

			// Cancel status 1 shows the refund section; every other value hides it.
			if (cancelStatus == 1) {
				mRefundPartLayout.setVisibility(View.VISIBLE);
			} else {
				mRefundPartLayout.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Expects the tip layout's first two children to be TextViews, used as title and detail; any
	 * status other than 1 or 2 hides the whole tip.
	 */
	private void updateStatusTip() {
		if (mStatus == 1) {
			mLayoutStatusTip.setVisibility(View.VISIBLE);
			((TextView) mLayoutStatusTip.getChildAt(0)).setText("等待组织者审核");
			((TextView) mLayoutStatusTip.getChildAt(1)).setText("报名已提交,审核通过后将获得线下活动签到二维码");
		} else if (mStatus == 2) {
			mLayoutStatusTip.setVisibility(View.VISIBLE);
			((TextView) mLayoutStatusTip.getChildAt(0)).setText("审核通过");
			((TextView) mLayoutStatusTip.getChildAt(1)).setText("该券只做线下签到使用,不可用于支付哦");
		} else {
			mLayoutStatusTip.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
            case R.id.iv_telphone:
            {
                // ownerPhone may still be null here; callTelephone then offers the service line
                // instead.
                callTelephone(ownerPhone);
                break;
            }
            case R.id.iv_message:
            {
                if(party != null && party.getCreateUser() != null){
                    try {
                        // 单聊
                        ChatActivity.gotoThisActivity(mActivity, party.getCreateUser().getNickName(), String.valueOf(party.getCreateUser().getId()), party.getCreateUser().getFaceUrl(), 1);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            }
			case R.id.layout_address:
			{
				if(party != null){
					// Latitude and longitude are parsed from the party's strings before the map
					// screen opens.
					MapDetailActivity.goToThisActivity(this, Double.valueOf(party.getLat()), Double.valueOf(party.getLag()), party.getAddress(), party.getDestCityName());
				}
				break;
			}
			case R.id.btn_not_go:
			{
                MobclickAgent.onEvent(mContext, "want_page_notwant");
               try {
                   // 待审核状态直接取消报名
                   if (mStatus == 1){
                       doCancelOrderRequest();
                   }else{
                       OrderCancelActivityV2.goToThisActivityForResult(mActivity, mOrderId, ConstantDef.REQUEST_CODE_ORDER_CANCEL);
                   }
               }catch (Exception e){
                   e.printStackTrace();
               }
				break;
			}
			case R.id.company_phone:
			{
				// An empty number always fails the mobile check, so this always offers the service
				// line.
				callTelephone("");
				break;
			}
            case R.id.party_layout: {
                if(party != null)
                {
                    PartyDetailActivityV2.goToThisActivity(mActivity, party.getId().intValue());
                }
                break;
            }
            case R.id.party_chat_layout:
            {
                // 需要先判断是否可以加入群聊，然后才能进入界面
                doTryJoin();
                break;
            }
            case R.id.party_call_layout: {
                String phone=	party.getCreateUser().getMobile();
                callTelephone(phone);
                break;
            }
		}
	}
	
	/**
	 * Reached only when mStatus is 1, which is set together with mAppPartyOrder in the same
	 * success path, so the order is loaded by then. A failed request or a non-success code shows
	 * nothing.
	 */
	private void doCancelOrderRequest() {
		int userId = UserPreferences.getInstance(mContext).getUserId();
		final String url = Settings.generateRequestUrl("/party/cancel_order.do");
		RequestApi.doCancelOrder(url, mAppPartyOrder.getId(), userId, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
				if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
					ToastManager.showToast("取消成功");
                    // Two app-wide flags are recorded on the application object before the order
                    // is fetched again to show its new status.
                    JuFunApplication.getInstance().setFlag("flag_party_order_status_changed", "1");
                    JuFunApplication.getInstance().setFlag("flag_party_signed","3_0");
                    doGetOrderTask(mOrderId);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		/**使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

    /**
     * The group chat opens only after the server accepts the tryJoin request. A refusal shows the
     * server message instead. A failed request, or any exception while building or sending it,
     * shows a toast.
     */
    public void doTryJoin() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Only the party id is sent; a null party throws here, and the outer catch turns that
            // into the failure toast.
            jsonObject.put("partyId", party.getId());
            HttpHelper.doPost(Settings.generateRequestUrl("/chat/tryJoin.do"), jsonObject, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    AppLog.i("urlresponse", "API_CHAT_TRY_JOIN=" + response.toString());
                    BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
                    if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                        // Chat type 2 opens the party's group chat by its outside group id,
                        // passing the party id as well.
                        ChatActivity.gotoThisActivity(mActivity, party.getName(), party.getOutGroupId(), party.getCoverUrl(), 2, party.getId().intValue());
                    }else {
                        ToastManager.showToast(model.getResponseMsg());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    ToastManager.showToast("加入聊天室失败，请稍后重试");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    ToastManager.showToast("加入聊天室失败，请稍后重试");
                }
            });
        }catch (Exception e){
            ToastManager.showToast("加入聊天室失败，请稍后重试");
        }
    }

	/**
	 * Starts the screen with only the order id, so the red point stays hidden and no profile
	 * prompt is scheduled.
	 */
	public static void goToThisActivity(Activity activity, int orderNo){
		Intent intent = new Intent();
		intent.setClass(activity, UserSignUpDetailActivity.class);
		intent.putExtra("intent_extra_orderno", orderNo);
		activity.startActivity(intent);
	}

    /**
     * Adds the red-point option; the flag extra is left out, so initData reads 0 for it.
     */
    public static void goToThisActivity(Activity activity, int orderNo, boolean showRedPoint) {
        Intent intent = new Intent();
        intent.setClass(activity, UserSignUpDetailActivity.class);
        intent.putExtra("intent_extra_orderno", orderNo);
        intent.putExtra("intent_extra_tag", showRedPoint);
        activity.startActivity(intent);
    }

    /**
     * The only launcher that passes the flag that can trigger the complete-profile prompt.
     */
    public static void goToThisActivity(Activity activity, int orderNo, boolean showRedPoint, int flag) {
        Intent intent = new Intent();
        intent.setClass(activity, UserSignUpDetailActivity.class);
        intent.putExtra("intent_extra_orderno", orderNo);
        intent.putExtra("intent_extra_tag", showRedPoint);
        intent.putExtra("intent_extra_flag", flag);
        activity.startActivity(intent);
    }

    @Override
	protected String getPageName() {
		return "订单详情页";
	}
	
	/**
	 * Renders one row per ticket, reusing recycled row views through a holder kept in each view's
	 * tag.
	 */
	class TicketListAdapter extends BaseListAdapter<AppPartyTicket> {

		public TicketListAdapter(Context ctx) {
			super(ctx);
		}

		@Override
		protected View bindView(int pos, View v, ViewGroup parent) {
			ViewHolder holder = null;
			// A new row is inflated, its child views are cached in a holder and the typeface is
			// applied once; a recycled row only reads its holder back.
			if (v == null) {
				v = mInflater.inflate(R.layout.item_ticket_view, parent,
						false);
				holder = new ViewHolder();
				holder.tvTicketNo = (TextView) v
						.findViewById(R.id.tv_ticket_no);
				holder.tvTicketStatus = (TextView) v
						.findViewById(R.id.tv_ticket_status);
				holder.layoutBg = v.findViewById(R.id.layout_bg);
				holder.tvLine = (TextView) v.findViewById(R.id.tv_line);
				holder.ivQrcode = (ImageView) v.findViewById(R.id.iv_ticket_img);

				holder.tvTicketNoLabel = (TextView) v.findViewById(R.id.label_ticket);
				v.setTag(holder);
				TypefaceHelper.typeface(v);
			} else {
				holder = (ViewHolder) v.getTag();
			}
			AppPartyTicket ticket = getItem(pos);

			final String ticketNo = ticket.getTicketNo();
			holder.tvTicketNo.setText(ticketNo);
			
			/* 票状态 1待使用 2已使用 3退票中 4已取消 5已退款 6已过期 */
			int status = ticket.getStatus();

			// Status codes outside 1 to 6 set no label, so the text view keeps whatever it showed
			// before.
			if (status == 1) {
				holder.tvTicketStatus.setText("待使用");
			} else if (status == 2) {
				holder.tvTicketStatus.setText("已使用");
			} else if (status == 3) {
				holder.tvTicketStatus.setText("退票中");
			} else if (status == 4) {
				holder.tvTicketStatus.setText("已取消");
			} else if (status == 5) {
				holder.tvTicketStatus.setText("已退款");
			} else if (status == 6) {
				holder.tvTicketStatus.setText("已过期");
			}

			// 待使用和退票中的票保留票号和二维码样式
			if (status != 1 && status != 3) {
				// setFlags replaces all paint flags, so anti-aliasing is set again after it and
				// the strike-through is then added to the existing flags rather than replacing
				// them, leaving underline, anti-alias and strike-through together.
				holder.tvTicketNo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				holder.tvTicketNo.getPaint().setAntiAlias(true);
				holder.tvTicketNo.getPaint().setFlags(holder.tvTicketNo.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				//qrcode
				holder.ivQrcode.setBackgroundResource(R.drawable.ic_qr_unable);
			}

			// 非待使用的票显示为不可用样式
			if (status != 1) {
				// Every status except 1 gets the disabled background and grey text; status 1 rows
				// keep the styles from the item layout.
				holder.layoutBg.setBackgroundResource(R.drawable.ic_ticket_unable);
				// The padding is set again here because a background drawable can replace the
				// view's padding; the values are in pixels.
				holder.layoutBg.setPadding(20, 20, 20, 20);
				holder.tvLine.setBackgroundColor(getResources().getColor(R.color.cl_txt_gray));
				holder.tvTicketNo.setTextColor(getResources().getColor(R.color.cl_txt_gray));
				if (status == 4) {//已取消
					holder.tvTicketStatus.setTextColor(getResources().getColor(R.color.cl_txt_gray));
				} else {
					holder.tvTicketStatus.setTextColor(getResources().getColor(R.color.cl_txt_gray));
				}
				holder.tvTicketNoLabel.setTextColor(getResources().getColor(R.color.cl_txt_gray));
			}
			return v;
		}

		class ViewHolder {
			public TextView tvTicketNo;
			public TextView tvTicketStatus;
			public View layoutBg;
			public TextView tvLine;
			public ImageView ivQrcode;
			public TextView tvTicketNoLabel;
		}

	}

	/**
	 * A number that passes the mobile check opens a sheet that dials the organiser; any other
	 * value, including null or empty, opens a sheet that dials the service line. Each sheet has
	 * one button, so the button index is not checked.
	 */
	private void callTelephone(String phone) {
		// The theme is set before the sheet is built so that the sheet picks up this style.
		setTheme(R.style.ActionSheetStyleIOS7);
		try {
			String[] strs = new String[1];
            String[] strsSecond = new String[1];
            if(!TextUtils.isEmpty(phone) && StringUtils.checkMobile(phone)) {
                strs[0] = "组织者电话:" + phone;
                ActionSheet
                        .createBuilder(UserSignUpDetailActivity.this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(strs)
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                // The number is trimmed so that surrounding spaces do not end up
                                // in the tel: URI.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
                                startActivity(intent);
                            }

                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }
                        }).show();
            } else {
                strsSecond[0] = "多聚客服:0000-00000000";
                ActionSheet
                        .createBuilder(UserSignUpDetailActivity.this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(strsSecond)
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000000000000"));
                                startActivity(intent);
                            }

                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }
                        }).show();
            }
		}catch (Exception e ) {
			e.printStackTrace();
		}

	}
}
