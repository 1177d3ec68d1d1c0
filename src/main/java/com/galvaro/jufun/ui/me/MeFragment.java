/*
 * Shows the user's personal page: name, avatar, follow and fan counts, points and order badges,
 * plus a set of rows that open other screens. ensureUi looks up every view once and calls refresh,
 * which fills the views from UserPreferences and then calls doRefresh to ask the server for the
 * profile; that reply overwrites the counts, the profile text and the unused-order count. onResume
 * switches between the logged-in and guest layouts and, for a logged-in user, requests message
 * status. That reply's order count is cached in RedPointPreferences and drawn by resetRedDot. The
 * static instance field points at this fragment from onCreateView until onDestroy.
 */
package com.galvaro.jufun.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.iface.ResultCallBack;
import com.galvaro.jufun.common.model.AppUserCounter;
import com.galvaro.jufun.common.model.MessageStateModel;
import com.galvaro.jufun.common.model.UserInfoModel;
import com.galvaro.jufun.common.preference.RedPointPreferences;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.zbar.lib.CaptureActivity;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 个人中心界面
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView and set back to null by release in onDestroy, so it is null before
     * the view exists and after destruction; any reader must check for null.
     */
    public static MeFragment instance = null;

    private TextView txtName; // 名称
    private ImageView imgHead; // 头像图片
    private TextView txtDuojuNum, txtAtCount, txtFunsCount; // 多聚号、关注、粉丝等
    private LinearLayout mLayoutFollow, mLayoutFans;
    private RelativeLayout mPartyLayout, mOrderLayout, mCollectionLayout, mAlbumLayout, mSettingLayout,
            mMeLayout, mMeAccount, mCaptureLayout, mFeedbackLayout, mDuojujuanLayout, mWantLayout, mXifanLayout, mPointLayout;
    private TextView mTxtPointValue;
    private LinearLayout mLayoutUser, mLayoutLogin;
    private RelativeLayout mLayoutProfile;
    private TextView mTxtLogin, mTxtProfle, mTxtRegister;

    private TextView tv_redordernum;
    private ImageView tv_rightbtn = null;
    /**
     * Handed to ifLogin and ifRegister by the guest login and register buttons; on success it only
     * writes a log line and does not itself redraw any view.
     */
    private ResultCallBack callback = new ResultCallBack() {

        @Override
        public void callBackResult(boolean bOk) {
            if (bOk) {
                AppLog.i("callBackResult");
            }
        }
    };

    /**
     * Filled only from the server profile reply in doRefresh; refresh never sets it from
     * preferences.
     */
    private TextView mTxtUnUsedTicketCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        mContentView = inflater.inflate(R.layout.fragment_me, container, false);
        // ensureUi assigns every view field and runs the first refresh, so it must come before the
        // typeface pass and before any callback that touches those fields.
        ensureUi();
        TypefaceHelper.typeface(mContentView.findViewById(R.id.content));
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                // imgHead stays null until ensureUi runs, so this guard keeps resetRedDot away
                // from a tv_redordernum that has not been looked up yet.
                if (imgHead != null) {
                    // 处理消息小红点提示
                    if (StringUtils.isLogin()) {
                        resetRedDot();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // getUserVisibleHint returns the value just passed to super, so this runs exactly when
        // isVisibleToUser is true. The arguments "5" and 0 match the doUserStayLeave call in
        // onPause.
        if (getUserVisibleHint()) {
            doUserStayInto("5", 0);
        }
        // 刷新
        doRefresh(UserPreferences.getInstance(mContext).getUserId());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guests get the order badge hidden at once. For a logged-in user the badge keeps its
        // current state until the status request returns and resetRedDot runs.
        if (StringUtils.isLogin()) {
            initMsgRedDot();
        } else {
            tv_redordernum.setVisibility(View.GONE);
        }
        // 处理登陆后的显示处理
        refreshAfterLogin();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, whatever the last visible hint was, with the same arguments as the
        // enter call in setUserVisibleHint.
        doUserStayLeave("5", 0);
    }

    /**
     * Reads only the cached count from RedPointPreferences and does no network work, so both
     * setUserVisibleHint and the status callback can call it. A cached 2 shows "2单待评价", while 0 or
     * a negative value hides the badge.
     */
    private void resetRedDot() {
        try {
            int orderstatusnum = RedPointPreferences.getInstance(mContext).getOrderStatusNum();
            // 订单
            if (orderstatusnum > 0) {
                tv_redordernum.setVisibility(View.VISIBLE);
                tv_redordernum.setText(orderstatusnum + "单待评价");
            } else {
                tv_redordernum.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a success code the order count is first written to RedPointPreferences and only then is
     * resetRedDot called, because resetRedDot reads the stored value and never sees this reply.
     * Failure replies and non-success codes leave both the stored count and the badge as they
     * were. Parse exceptions are printed and dropped.
     */
    private void initMsgRedDot() {
        RequestApi.doMsgStatus(Settings.generateRequestUrl("/msg/status.do"), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    AppLog.d("消息红点＝" + response.toString());
                    MessageStateModel model = FastJsonUtil
                            .jsonToObject(response.toString(), MessageStateModel.class);
                    if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                        int orderstatusnum = model.getBody().getOrderStatus();
                        RedPointPreferences.getInstance(mContext).setOrderStatusNum(orderstatusnum);
                        // 处理消息小红点提示
                        resetRedDot();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.duojujuan_layout:
                if (ifLogin(null))
                    DuojuJuanActivity.goToThisActivity(mActivity);
                break;
            // 订单
            case R.id.order_layout:
                if (ifLogin(null))
                    MyJoinPartyListActivity.goToThisActivity(mActivity);
                break;
            // 活动
            case R.id.party_layout:
                if (ifLogin(null))
                    MyPartyListActivity.goToThisActivity(mActivity);
                break;
            case R.id.rl_wode_name:// 个人主页
                if (UserPreferences.getInstance(mContext).getUserId() > 0) {
                    HomePageActivityV2.goToThisActivity(mActivity, UserPreferences.getInstance(mContext).getUserId());
                }
                break;
            // 注册
            case R.id.register:
                ifRegister(callback, "");
                MobclickAgent.onEvent(mContext, "Guest_01");
                break;
            // 登录
            case R.id.login:
                // Login uses the two-argument ifLogin with 1. Both guest buttons send their
                // analytics event after the call, whatever it returns.
                ifLogin(callback, 1);
                MobclickAgent.onEvent(mContext, "Guest_02");
                break;
            // 关注
            case R.id.me_follow:
                if (ifLogin(null))
                    MyFollowActivity.goToThisActivity(mActivity, UserPreferences.getInstance(mContext).getUserId(),
                            MyFollowActivity.MY_FOLLOW);
                break;
            // 粉丝
            case R.id.me_fans:
                if (ifLogin(null))
                    MyFollowActivity.goToThisActivity(mActivity, UserPreferences.getInstance(mContext).getUserId(),
                            MyFollowActivity.MY_FANS);
                break;
            // 立即完善
            case R.id.profile_layout:
                if (ifLogin(null))
                    PersonalSettingActivityV2.goToThisActivity(mActivity);
                break;
            // 我想玩
            case R.id.me_want_layout:
                if (ifLogin(null))
                    MeWantActivity.goToThisActivity(mActivity);
                break;
            case R.id.xifan_layout:
                if (ifLogin(null))
                    XiFanActivity.goToThisActivity(mActivity);
                break;

            // 专辑
            case R.id.album_layout:
                if (ifLogin(null))
                    AblumActivity.goToThisActivity(mActivity, UserPreferences.getInstance(mContext).getUserId());
                break;
            // 积分
            case R.id.point_layout:
                // The flag is set before ifLogin and cleared only when ifLogin returns true, so it
                // keeps the value goPointStore whenever ifLogin returns false.
                ConstantDef.AFTER_LOGIN_GO_SOME_ACTIVITY = "goPointStore";
                if (ifLogin(null)) {
                    ConstantDef.AFTER_LOGIN_GO_SOME_ACTIVITY = "";
                    PointStoreWebViewActivity.goToThisActivity(mActivity, null);
                }
                break;
            case R.id.capture_layout:
                if (ifLogin(null))
                    CaptureActivity.goToThisActivity(mActivity);
                break;
            // 设置
            case R.id.setting_layout:
                // No login check here, so guests can reach settings.
                SettingActivity.goToThisActivity(mActivity);
                break;
            // 意见反馈
            case R.id.feedback_layout:
                if (ifLogin(null))
                    FeedbackActivity.goToThisActivity(mActivity);
                break;
            // 收藏
            case R.id.collection_layout:
                if (ifLogin(null))
                    MyCollectionActivity.goToThisActivity(mActivity);
                break;
            case R.id.account_layout:
                MyAccountActivity.goToThisActivity(mActivity);
                break;
        }
    }

    /**
     * 处理登陆后的显示处理
     */
    private void refreshAfterLogin() {
        // Uses the application context, not mContext. A user id of zero or less counts as logged
        // out and shows the login/register block instead of the user block, profile row and arrow.
        // refresh runs in both cases.
        int userId = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
        if (userId <= 0) {
            mLayoutUser.setVisibility(View.GONE);
            mLayoutLogin.setVisibility(View.VISIBLE);
            mLayoutProfile.setVisibility(View.GONE);
            mImgArrowRight.setVisibility(View.GONE);
        } else {
            mLayoutUser.setVisibility(View.VISIBLE);
            mLayoutLogin.setVisibility(View.GONE);
            mLayoutProfile.setVisibility(View.VISIBLE);
            mImgArrowRight.setVisibility(View.VISIBLE);
        }
        refresh();
    }

    /**
     * Declared apart from the other views but assigned in ensureUi like them; refreshAfterLogin
     * shows it only for a logged-in user.
     */
    private ImageView mImgArrowRight;

    /**
     * Every lookup must find its id in fragment_me, because listeners are attached with no null
     * checks and a missing view would throw from onCreateView. tv_redordernum and imgHead get no
     * click listener here.
     */
    private void ensureUi() {
        tv_rightbtn = (ImageView) mContentView.findViewById(R.id.tv_rightbtn);
        tv_rightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_redordernum = (TextView) mContentView.findViewById(R.id.tv_redordernum);
        imgHead = (ImageView) mContentView.findViewById(R.id.img_head);
        txtName = (TextView) mContentView.findViewById(R.id.txt_name);
        txtDuojuNum = (TextView) mContentView.findViewById(R.id.txt_duoju_num);
        txtAtCount = (TextView) mContentView.findViewById(R.id.txt_at_count);
        txtFunsCount = (TextView) mContentView.findViewById(R.id.txt_funs_count);
        mLayoutFollow = (LinearLayout) mContentView.findViewById(R.id.me_follow);
        mLayoutFans = (LinearLayout) mContentView.findViewById(R.id.me_fans);
        mPartyLayout = (RelativeLayout) mContentView.findViewById(R.id.party_layout);
        mOrderLayout = (RelativeLayout) mContentView.findViewById(R.id.order_layout);
        mCollectionLayout = (RelativeLayout) mContentView.findViewById(R.id.collection_layout);
        mAlbumLayout = (RelativeLayout) mContentView.findViewById(R.id.album_layout);
        mMeLayout = (RelativeLayout) mContentView.findViewById(R.id.rl_wode_name);
        mMeAccount = (RelativeLayout) mContentView.findViewById(R.id.account_layout);
        mSettingLayout = (RelativeLayout) mContentView.findViewById(R.id.setting_layout);
        mImgArrowRight = (ImageView) mContentView.findViewById(R.id.arrow_right);
        mTxtLogin = (TextView) mContentView.findViewById(R.id.login);
        mTxtRegister = (TextView) mContentView.findViewById(R.id.register);
        mLayoutUser = (LinearLayout) mContentView.findViewById(R.id.user_layout);
        mLayoutProfile = (RelativeLayout) mContentView.findViewById(R.id.profile_layout);
        mLayoutLogin = (LinearLayout) mContentView.findViewById(R.id.login_layout);
        mTxtProfle = (TextView) mContentView.findViewById(R.id.profile);
        mCaptureLayout = (RelativeLayout) mContentView.findViewById(R.id.capture_layout);
        mFeedbackLayout = (RelativeLayout) mContentView.findViewById(R.id.feedback_layout);
        mDuojujuanLayout = (RelativeLayout) mContentView.findViewById(R.id.duojujuan_layout);
        mWantLayout = (RelativeLayout) mContentView.findViewById(R.id.me_want_layout);
        mXifanLayout = (RelativeLayout) mContentView.findViewById(R.id.xifan_layout);
        mTxtUnUsedTicketCount = (TextView) mContentView.findViewById(R.id.ticket_count);
        mPointLayout = (RelativeLayout) mContentView.findViewById(R.id.point_layout);
        mTxtPointValue = (TextView) mContentView.findViewById(R.id.point_value);

        mCaptureLayout.setOnClickListener(this);
        mFeedbackLayout.setOnClickListener(this);
        mMeAccount.setOnClickListener(this);
        mMeLayout.setOnClickListener(this);
        mLayoutFollow.setOnClickListener(this);
        mLayoutFans.setOnClickListener(this);
        mPartyLayout.setOnClickListener(this);
        mOrderLayout.setOnClickListener(this);
        mCollectionLayout.setOnClickListener(this);
        mAlbumLayout.setOnClickListener(this);
        mSettingLayout.setOnClickListener(this);
        mLayoutProfile.setOnClickListener(this);
        mTxtLogin.setOnClickListener(this);
        mTxtRegister.setOnClickListener(this);
        mDuojujuanLayout.setOnClickListener(this);
        mWantLayout.setOnClickListener(this);
        mXifanLayout.setOnClickListener(this);
        mPointLayout.setOnClickListener(this);

        // Fills the views from stored preferences right after lookup, so the page shows cached
        // data before any server reply arrives.
        refresh();
    }

    /**
     * An empty stored name or number leaves the previous text on screen rather than clearing it.
     * Any exception in the body is printed, and the views not yet updated keep their old values.
     */
    public void refresh() {
        try {
            String name = UserPreferences.getInstance(mContext).getUserName();
            if (!TextUtils.isEmpty(name)) {
                txtName.setText(name);
            }
            String duojuNum = UserPreferences.getInstance(mContext).getUserDuojuNum();
            if (!TextUtils.isEmpty(duojuNum)) {
                txtDuojuNum.setText("多聚号: " + duojuNum);
            }
            String cover = UserPreferences.getInstance(mContext).getUserAvatar();
            // The log always appends the size suffix, even to a URL that already passes
            // isQiNiuImageUrl, so the logged address can differ from the one loaded.
            AppLog.i("me cover url= " + cover + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(180).intValue(), new Double(180)
                    .intValue()));
            // The avatar loads only when a cover URL is stored and the user id is above zero.
            // Otherwise the default head picture is set, which also resets the image once the user
            // id is zero or less.
            if (!TextUtils.isEmpty(cover) && UserPreferences.getInstance(mContext).getUserId() > 0) {
                // 替换为七牛图片
                if (!QiNiuImageUrlDef.isQiNiuImageUrl(cover)) {
                    // The suffix comes from getQINiuImageUrl(0, 180, 180); new
                    // Double(180).intValue() is simply 180.
                    cover = cover + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(180).intValue(), new Double(180)
                            .intValue());
                }
                ImageLoader.getInstance().displayImage(cover, imgHead,
                        UIHelper.buildDisplaySimpleImageOptions(R.drawable.headpic_default, true));
            } else {
                imgHead.setImageResource(R.drawable.headpic_default);
            }

            // A balance of 120 shows "120积分". Zero or less makes the view INVISIBLE, which, unlike
            // GONE, keeps its space in the layout.
            int pointvalue = UserPreferences.getInstance(mContext).getUserPoint();
            if (pointvalue > 0) {
                mTxtPointValue.setVisibility(View.VISIBLE);
                mTxtPointValue.setText(pointvalue + "积分");
            } else {
                mTxtPointValue.setVisibility(View.INVISIBLE);
            }
            // Shows the stored counts first; a successful doRefresh reply then replaces them with
            // the server's numbers.
            txtAtCount.setText("" + UserPreferences.getInstance(mContext).getAttentionNum());
            txtFunsCount.setText("" + UserPreferences.getInstance(mContext).getFansNum());
            // 更新
            doRefresh(UserPreferences.getInstance(mContext).getUserId());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the static reference so MeFragment.instance no longer leads to this fragment after
     * onDestroy.
     */
    private void release() {
        instance = null;
    }

    /****************************** 刷新 **********************************/
    private void doRefresh(int userId) {
        // User ids of zero or less send no request. refresh and setUserVisibleHint both call this,
        // so several requests can be in flight at once, each writing the same views when it
        // returns.
        if (userId > 0) {
            RequestApi.userProfile(Settings.generateRequestUrl("/user/select_user_info.do"), userId, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    dismissLoadingDialog();
                    UserInfoModel model = FastJsonUtil
                            .jsonToObject(response.toString(), UserInfoModel.class);
                    // A non-success code shows the server message as a toast and changes no view.
                    if (!StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                        ToastManager.showToast(model.getResponseMsg());
                    } else {
                        try {
                            // A null anywhere along body, user info or counter throws inside this
                            // try; the exception is printed and the views not yet updated stay
                            // unchanged.
                            AppUserCounter userCounter = model.getBody().getUserInfo().getAppUserCounter();// 关注数、粉丝数

                            txtAtCount.setText("" + userCounter.getAttentionNumber());
                            txtFunsCount.setText("" + userCounter.getFansNumber());

                            // Points still come from local preferences, not from this reply, so
                            // this repeats what refresh already shows.
                            int pointvalue = UserPreferences.getInstance(mContext).getUserPoint();
                            if (pointvalue > 0) {
                                mTxtPointValue.setVisibility(View.VISIBLE);
                                mTxtPointValue.setText(pointvalue + "积分");
                            } else {
                                mTxtPointValue.setVisibility(View.INVISIBLE);
                            }

                            // The percentage put into me_user_info is the fixed string "35%", not
                            // a value from the reply.
                            mTxtProfle.setText(String.format(mActivity.getString(R.string.me_user_info), "35%"));// "完成度"

                            // Shown only when the count is positive; otherwise the view is hidden.
                            if (model.getBody().getUserInfo().getUnUsedOrders() > 0) {
                                mTxtUnUsedTicketCount.setVisibility(View.VISIBLE);
                                mTxtUnUsedTicketCount.setText(model.getBody().getUserInfo().getUnUsedOrders() + "单");
                            } else {
                                mTxtUnUsedTicketCount.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

            });
        }

    }

    @Override
    protected View getContentView() {
        return mContentView;
    }

    @Override
    protected String getPageName() {
        return "我的";
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
