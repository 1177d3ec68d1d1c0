package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.AnimateGifMode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.bean.ActivityBean;
import com.galvaro.jufun.common.bean.TabsValue;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.data.DataManager;
import com.galvaro.jufun.common.iface.ResultCallBack;
import com.galvaro.jufun.common.model.AppPageLead;
import com.galvaro.jufun.common.model.MessageStateModel;
import com.galvaro.jufun.common.model.PagerLeadeModel;
import com.galvaro.jufun.common.model.TjUserModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.RedPointPreferences;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.DownloadTask;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.request.TjRequestUrlDef;
import com.galvaro.jufun.common.request.UpdateManager;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.PhotoUtils;
import com.galvaro.jufun.common.util.PointAddAfterLogin;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.CompleteProfileAlertView;
import com.galvaro.jufun.common.view.JFVideoView;
import com.galvaro.jufun.receiver.ConnectionChangeReceiver;
import com.galvaro.jufun.receiver.PointAddReceiver;
import com.galvaro.jufun.ui.find.FindFragment;
import com.galvaro.jufun.ui.me.MeFragment;
import com.galvaro.jufun.ui.me.PointStoreWebViewActivity;
import com.galvaro.jufun.ui.message.MsgFragment;
import com.galvaro.jufun.ui.tandian.TandianFragment;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Hosts the five main tabs in a ViewPager under a bottom tab bar, shows the startup lead page
 * (image, GIF or video) over them, and exits on a second back press. As an Observer, it reacts to
 * the "goPointStore" signal in update().
 */
public class MainActivity extends BaseActivity implements PartyPopupWindow.DialogSelctorListener, Observer {

    /**
     * Tab Indicator
     */
    private LinearLayout ll_tabs = null;

    /**
     * ViewPager
     */
    private ViewPager mViewPager;

    /**
     * 用于显示Tab上的红点
     */
    private View[] red_points = new View[5];

    /**
     * Second red-point view per tab, indexed by tab position like red_points. setTabRedPoint
     * always gives both the same visibility.
     */
    private View[] red_points1 = new View[5];

    /**
     * Tab数据
     */
    private List<Map<String, View>> tabViews = new ArrayList<Map<String, View>>();

    /**
     * 用于放置Fragment的List
     */
    private List<Fragment> mTabs = new ArrayList<Fragment>();


    /**
     * 当前Tab的index
     */
    private int curIndex = 0;
    /**
     * These indices must match the order fragments are added to mTabs in logicDispose and the
     * order of TabsValue.values() in createTabs. The tab views, red points and pages are all
     * addressed by the same position.
     */
    public static final int INDEX_PARTY = 0;
    public static final int INDEX_TANDIAN = 1;
    public static final int INDEX_FIND = 2;
    public static final int INDEX_MSG = 3;
    public static final int INDEX_ME = 4;


    /**
     * Tab渐变观察的状态
     */
    private static final String ALPHA_NORMAL = "normal";
    private static final String ALPHA_SELECTED = "selected";
    private ConnectionChangeReceiver mChangeReceiver;

    private ResultCallBack callback = new ResultCallBack() {

        @Override
        public void callBackResult(boolean bOk) {
            if (bOk) {
                AppLog.i("callBackResult");
                refreshAfterLogin();
            }
        }
    };
    private PointAddReceiver pointAddReceiver;
    private int mBehaviorId;

    private RegisterLocationCallback mCallback;

    private RelativeLayout mLayout;
    private PartyPopupWindow mPopupWindow;

    /**
     * Only message 20000 is handled. It is sent 2000 ms after the first back press and ends the
     * double-press window.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                //退出的时候是否第二次点击按钮
                case ConstantDef.Handler_NewMainExit:
                    isExit = false;
                    break;
            }
        }
    };
    private UpdateManager mUpdateManager;
    /**
     * Countdown seconds for the lead page. It matches the 3 passed to the skip text when an image
     * or GIF is shown.
     */
    private int time = 3;

    /**
     * Holds the most recently created instance. It is assigned in onCreate and not cleared in
     * onDestroy.
     */
    public static MainActivity MainActivityObj;
    AppPageLead mLeadPage;

    ImageView ivLeadPage;
    private TextView tvLeadPageTimer;
    private ViewGroup layoutLeadPage;
    private JFVideoView mVideoView;

    public int getCurIndex() {
        return curIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MainActivityObj = this;
        swipeBackFlag = false;

        AppManager.getAppManager().finishAllActivityExceptMain();
        initView();
        logicDispose();

        initHX();

        // Hands this activity to UpdateManager before initVersion runs. onDestroy sets
        // UpdateManager.mActivity back to null.
        UpdateManager.getInstance(mActivity);
        UpdateManager.initVersion();

        // Must follow initView, because the lead page code uses the views found there.
        processLeadPage();
        registerReceiver();

        TypefaceHelper.typeface(mActivity);
 
    }

    public void initView() {
        ll_tabs = (LinearLayout) findViewById(R.id.ll_tabs);
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        layoutLeadPage = (ViewGroup) findViewById(R.id.lead_page);
        tvLeadPageTimer = (TextView) findViewById(R.id.tv_leadpage_timer);

        ivLeadPage = (ImageView) findViewById(R.id.iv_lead_page);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivLeadPage.getLayoutParams();

        // Lead image height keeps a 9:16 portrait ratio from the screen width. For example, width
        // 1080 gives 1080 * 16 / 9 = 1920. The multiply comes first so integer division does not
        // lose the ratio.
        int imgHeight = (DisplayUtils.getScreenWidth(mContext) * 16 / 9 );
        params.height = imgHeight;
        ivLeadPage.setLayoutParams(params);

        mVideoView = (JFVideoView) findViewById(R.id.lead_page_video);

    }

    private void registerReceiver() {
        mChangeReceiver = new ConnectionChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mChangeReceiver, filter);
    }

    public void logicDispose() {
        //一进app，默认加载聚会首页
        UserPreferences access = UserPreferences.getInstance(JuFunApplication.getInstance());
        int userId = access.getUserId();
        // On the first call from onCreate, curIndex is still 0, so this branch is skipped.
        // tabViews is also empty until createTabs runs, so setTabSelectedState would change no
        // views here.
        if (userId <= 0 && curIndex != INDEX_PARTY) {
            setTabSelectedState(INDEX_PARTY);
            mViewPager.setCurrentItem(INDEX_PARTY, false);
        }

        // Must run before setTabSelectedState below, which needs tabViews filled to apply the
        // alpha states.
        createTabs();

        // 为mTabs赋值
        PartyFragmentV2 homeFragment = new PartyFragmentV2();
        mTabs.add(homeFragment);

        TandianFragment tandianFragment = new TandianFragment();
        mTabs.add(tandianFragment);

        FindFragment serverFragment = new FindFragment();
        mTabs.add(serverFragment);

        MsgFragment findFragment = new MsgFragment();
        mTabs.add(findFragment);

        MeFragment meFragment = new MeFragment();
        mTabs.add(meFragment);

        // getItem returns the instances held in mTabs rather than new ones, so the position passed
        // in must stay below mTabs.size().
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mTabs.get(position);
            }

            @Override
            public int getCount() {
                return mTabs.size();
            }
        };

        mViewPager.setAdapter(mAdapter);


        // 默认第一项被选中
        setTabSelectedState(INDEX_PARTY);
        // With five pages, a limit of 5 keeps every fragment alive once it has been created.
        mViewPager.setOffscreenPageLimit(5);

        //更新消息红点状态
        initMsgRedDot();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Only a positive extra selects a tab. A value of 0 or a missing extra returns to tab
            // 0. Out-of-range values select no tab style, and ViewPager clamps the page.
            if (intent.getIntExtra("intent_extra_tag", 0) > 0) {
                setTabSelectedState(intent.getIntExtra("intent_extra_tag", 0));
                mViewPager.setCurrentItem(intent.getIntExtra("intent_extra_tag", 0), false);
            } else {
                setTabSelectedState(INDEX_PARTY);
                mViewPager.setCurrentItem(INDEX_PARTY, false);
            }
        }
    }

    /**
     * 跳转到登陆后自动转向的页面
     */
    private void skipToTargetActivity() {
        // The DataManager target fields are global and read once. They are cleared before the
        // login check, so the jump is dropped rather than kept for a later resume when nobody is
        // logged in.
        try {
            if (!TextUtils.isEmpty(DataManager.TargetActivity)) {
                String targetActivity = DataManager.TargetActivity;
                int targetActivityTabIndex = DataManager.TargetActivityTabIndex;
                String targetParams = DataManager.TargetParams;

                DataManager.TargetActivityTabIndex = -1;
                DataManager.TargetActivity = "";
                DataManager.TargetParams = "";

                UserPreferences userPreferences = UserPreferences.getInstance(JuFunApplication.getInstance());
                int userId = userPreferences.getUserId();

                if (userId > 0) {
                    // A stored tab index of 2 leads to INDEX_MSG (3) here, not INDEX_FIND. Any
                    // other target is ignored.
                    if (targetActivity != null && targetActivity.contains("com.galvaro.jufun.ui.MainActivity")
                            && targetActivityTabIndex == 2) {
                        setTabSelectedState(INDEX_MSG);
                        mViewPager.setCurrentItem(INDEX_MSG, false);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private void refreshAfterLogin() {
        UserPreferences userHelper = UserPreferences.getInstance(JuFunApplication.getInstance());
        int userId = userHelper.getUserId();
        if (MeFragment.instance != null) {
        }

    }

    /**
     * 创建底部Tab，方便进行监听
     */
    private void createTabs() {
        // TabsValue.values()返回的是枚举类TabsValue中的所有枚举值的数组
        TabsValue[] tabs = TabsValue.values();

        // 遍历枚举类中的数据进行显示
        for (int i = 0, length = tabs.length; i < length; i++) {
            // inflate tabindicator
            final int pos = i;// 必须声明为final，否则在OnClickListener中无法使用
            final TabsValue tab = tabs[i];
            // Inflated without a parent, so the layout params are set by hand just below.
            View tabIndicator = LayoutInflater.from(this).inflate(
                    R.layout.item_tab, null);

            // 初始化属性
            LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            tabIndicator.setLayoutParams(childParams);

            // 初始化控件
            TextView normal_tv = (TextView) tabIndicator
                    .findViewById(R.id.normal_tv);
            TextView red_point = (TextView) tabIndicator
                    .findViewById(R.id.red_point);
            TextView red_point1 = (TextView) tabIndicator
                    .findViewById(R.id.red_point1);
            red_points[i] = red_point;
            red_points1[i] = red_point1;

            if (i == 0) {
                red_point.setVisibility(View.INVISIBLE);
                red_point1.setVisibility(View.INVISIBLE);
            }

            // The Tandian tab shows both dots while RedPointPreferences reports no Tandian click.
            // Selecting that tab stores the flag and hides them.
            if (!RedPointPreferences.getInstance(mContext).isTandianClick() && i == 1) {
                red_point.setVisibility(View.VISIBLE);
                red_point1.setVisibility(View.VISIBLE);
            }

            TextView selected_tv = (TextView) tabIndicator
                    .findViewById(R.id.selected_tv);

            normal_tv.setText(tab.getResName());
            selected_tv.setText(tab.getResName());

            ImageView normal_iv = (ImageView) tabIndicator
                    .findViewById(R.id.normal_iv);
            ImageView selected_iv = (ImageView) tabIndicator
                    .findViewById(R.id.selected_iv);
            normal_iv.setImageResource(tab.getResIconOfNormal());
            selected_iv.setImageResource(tab.getResIconOfSelected());

            // 设置Tab切换样式（渐变效果）
            View normal_layout = tabIndicator
                    .findViewById(R.id.normal_layout);
            // Every tab starts unselected: normal layout opaque, selected layout transparent.
            ViewHelper.setAlpha(normal_layout, 1.0f);
            View selected_layout = tabIndicator.findViewById(R.id.selected_layout);
            ViewHelper.setAlpha(selected_layout, 0.0f);
            Map<String, View> map = new HashMap<String, View>();
            map.put(ALPHA_NORMAL, normal_layout);
            map.put(ALPHA_SELECTED, selected_layout);
            // The position in tabViews equals the tab position, which setTabSelectedState relies
            // on.
            tabViews.add(map);

            tabIndicator.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // 动画效果
                        AppLog.i("tabpos=" + pos);
                        setTabSelectedState(pos);

                        recordTabClickCount(pos);

                        // Only warns when offline. The tab still switches.
                        if (!ConnectityUtils.isNetworkConnected(JuFunApplication.getInstance())) {
                            ToastManager.showToastLong("网络断开连接，请检查一下网络设置");
                        }

                        // Posted so the page switch runs after this click returns, while the tab
                        // style above changes at once.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mViewPager.setCurrentItem(pos, false);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ll_tabs.addView(tabIndicator);

        }

    }

    /**
     * 记录tab被点击的次数
     *
     * @param postion
     */
    private void recordTabClickCount(int postion) {

        // One analytics event per tab. Every index above INDEX_FIND takes the last branch, which
        // can also trigger the complete-profile prompt.
        if (postion == INDEX_PARTY) { // 聚会首页被点击
            MobclickAgent.onEvent(mContext, "APP_Tab_Decommend_Click");

        } else if (postion == INDEX_TANDIAN) { // 多点被点击
            MobclickAgent.onEvent(mContext, "APP_Tab_Find_Click");

        } else if (postion == INDEX_FIND) { // 发现被点击
            MobclickAgent.onEvent(mContext, "APP_Tab_Message_Click");

        } else {
            //我的被点击
            MobclickAgent.onEvent(mContext, "APP_Tab_Mine_Click");

            showCompleteProfileAlert();
        }
    }

    /**
     * Prompts a logged-in user with no avatar or an incomplete profile at most once per user id.
     */
    private void showCompleteProfileAlert() {
        int userId = UserPreferences.getInstance(mContext).getUserId();
        if (userId > 0) {
            if (UserPreferences.getInstance(mContext).isAvatarEmpty() || UserPreferences.getInstance(mContext).isProfileNotComplete()) {
                Map<String, String> map = DataCachePreference.getInstance(mContext).getShowCompleteProfileFlagMap();
                if (map == null || !map.containsKey(String.valueOf(userId))) {
                    // The user id is stored before the request, so a failed request is not retried
                    // on later clicks.
                    DataCachePreference.getInstance(mContext).setShowCompleteProfileFlagMap(String.valueOf(userId));
                    doBehavioRequest();
                }
            }
        }
    }

    private void doBehavioRequest() {
        UserPreferences access = UserPreferences.getInstance(JuFunApplication.getInstance());
        int userId = access.getUserId();

        //请求接口
        RequestApi.doBehavior(TjRequestUrlDef.generateRequestUrl("/tj/behavior.do"), userId, "", 2, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                //处理
                TjUserModel tjUserModel = FastJsonUtil.jsonToObject(response.toString(), TjUserModel.class);
                // Kept in a field because the dialog's button reads it later. The behaviour update
                // is sent only for an id above 0.
                mBehaviorId = tjUserModel.getBody().getBehaviorId();

                try {
                    new CompleteProfileAlertView.Builder(MainActivity.this).create(
                            new CompleteProfileAlertView.Builder.OnButtonClickedListener() {
                        @Override
                        public void onClick() {
                            if (UserPreferences.getInstance(mContext).isAvatarEmpty()) {
                                RegisterUploadAvatarActivity.goToThisActivity(mActivity);
                                if (mBehaviorId > 0)
                                    RequestClientApi.doBehaviorUpdateRequest(mBehaviorId);
                            } else if (UserPreferences.getInstance(mContext).isProfileNotComplete()) {
                                RegisterCompleteProfileActivity.goToThisActivity(mActivity);
                                if (mBehaviorId > 0)
                                    RequestClientApi.doBehaviorUpdateRequest(mBehaviorId);
                            }
                        }
                    }).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 设置当前Tab
     */
    private void setTabSelectedState(int index) {


        // Only an index inside tabViews updates curIndex. Selecting tabs 1, 2 or 3 also hides that
        // tab's red points.
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == index) {
                // 设置Tab切换样式（渐变效果）
                curIndex = index;
                ViewHelper.setAlpha(tabViews.get(i).get(ALPHA_NORMAL), 0.0f);
                ViewHelper.setAlpha(tabViews.get(i).get(ALPHA_SELECTED), 1.0f);
                if (curIndex == INDEX_FIND) {
                    setTabRedPoint(INDEX_FIND, View.INVISIBLE);
                }

                if (curIndex == INDEX_MSG) {
                    setTabRedPoint(INDEX_MSG, View.INVISIBLE);
                }

                if (curIndex == INDEX_TANDIAN) {
                    // Persists that the Tandian tab was opened.
                    RedPointPreferences.getInstance(mContext).setTandianTab(true);
                    setTabRedPoint(INDEX_TANDIAN, View.INVISIBLE);
                }
            } else {
                // 设置Tab切换样式（渐变效果）
                ViewHelper.setAlpha(tabViews.get(i).get(ALPHA_NORMAL), 1.0f);
                ViewHelper.setAlpha(tabViews.get(i).get(ALPHA_SELECTED), 0.0f);
            }
        }


    }

    /**
     * 显示Tab的红点
     *
     * @param index
     */
    public void setTabRedPoint(int index, int visibility) {
        try {
            AppLog.i("setTabRedPoint=" + index + "," + visibility);
            red_points[index].setVisibility(visibility);
            red_points1[index].setVisibility(visibility);
        } catch (Exception e) {// index大小超过tab总个数时忽略
            e.printStackTrace();

        }

    }

    private void initHX() {
    }

    /**
     * The message argument is not read, and null is accepted. The dot is recomputed from stored
     * counts and the chat unread total.
     */
    public void onNewMessageNotify(EMMessage message) {
        try {
            resetRedDot(3);

            if (MsgFragment.instance != null) {
                MsgFragment.instance.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initJoinPartyComment() {
        if (UserPreferences.getInstance(mContext).getUserId() > 0) {
            //初始化评价窗口
            mLayout = (RelativeLayout) findViewById(R.id.layout);
            // Deferred to mLayout's queue so the popup is built after the view has been laid out.
            mLayout.post(new Runnable() {
                @Override
                public void run() {
                    mPopupWindow = new PartyPopupWindow(mActivity, LayoutInflater.from(mContext).inflate(R.layout.popup_window_party, null), UserPreferences.getInstance(mContext).getUserId(), mLayout);
                    mPopupWindow.setOnDialogListener(MainActivity.this);
                    mPopupWindow.doPartyEvaluationListRequest();
                    mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Brings the window back to full alpha when the popup closes.
                            WindowManager.LayoutParams params = getWindow().getAttributes();
                            params.alpha = 1f;
                            getWindow().setAttributes(params);
                        }
                    });
                }
            });
        }
    }

    //处理选择
    @Override
    public void onSelectListener(String type) {
        if (type.equals("cancel")) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.dismiss();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume. This is the only place the stored login target is consumed.
        skipToTargetActivity();

        // 登录状态重刷未读消息数
        if (StringUtils.isLogin()) {
            onNewMessageNotify(null);
        }

        refreshAfterLogin();
        super.onResume();

    }

    /**
     * 获取未读消息数
     *
     * @return
     */
    public int getUnreadMsgCountTotal() {
        return EMChatManager.getInstance().getUnreadMsgsCount();
    }


    // 双击退出
    private boolean isExit = false;

    /**
     * The first press arms isExit and schedules its reset in 2000 ms. A second press inside that
     * window releases data and finishes every activity.
     */
    public void exit() {
        if (!isExit) {
            isExit = true;
            ToastManager.showToast("再按一次返回键退出多聚");
            mHandler.sendEmptyMessageDelayed(ConstantDef.Handler_NewMainExit, 2000);
        } else {
            DataManager.releaseAll();
            // Reset so the lead page can show again on the next launch in the same process.
            JuFunApplication.getInstance().leadPageShowed = false;
            AppManager.getAppManager().finishAllActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 是否按了返回键
            exit();
            // super is not called, so the default back handling, which would finish this activity,
            // never runs. exit() alone decides.
            return false;
        } else {
            return super.onKeyDown(keyCode, event); // 让系统处理这个按键事件
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference that UpdateManager.getInstance received in onCreate.
        UpdateManager.mActivity = null;
        if (mChangeReceiver != null) {
            unregisterReceiver(mChangeReceiver);
        }

        // Registered lazily in sendPointAddReceiver, so it may still be null here.
        if (pointAddReceiver != null) {
            unregisterReceiver(pointAddReceiver);
        }

    }

    public static void goToThisActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The extra is read only in onNewIntent, not in onCreate.
     */
    public static void goToThisActivity(Activity activity, int currentItem) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_tag", currentItem);
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void initMsgRedDot() {
        //请求API
        RequestApi.doMsgStatus(Settings.generateRequestUrl("/msg/status.do"), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                //获取数据
                try {
                    AppLog.d("消息红点＝" + response.toString());
                    MessageStateModel messageTable = FastJsonUtil.jsonToObject(response.toString(), MessageStateModel.class);

                    // All four counts are stored before the dots are refreshed, since resetRedDot
                    // and MsgFragment read them back from RedPointPreferences.
                    if (StringUtils.isRepsonseSuccess(messageTable.getResponseCode())) {
                        int partymsgnum = messageTable.getBody().getPartyStatus();
                        int systemmsgnum = messageTable.getBody().getSystemStatus();
                        int partycommentnum = messageTable.getBody().getPartyCommentStatus();
                        int orderstatusnum = messageTable.getBody().getOrderStatus();

                        RedPointPreferences.getInstance(mContext).setPartyMsgNum(partymsgnum);
                        RedPointPreferences.getInstance(mContext).setPartyCommentNum(partycommentnum);
                        RedPointPreferences.getInstance(mContext).setSystemMsgNum(systemmsgnum);
                        RedPointPreferences.getInstance(mContext).setOrderStatusNum(orderstatusnum);

                        if (MsgFragment.instance != null) {
                            MsgFragment.instance.resetRedDot();
                        }
                        //处理显示tab另外两种红点
                        MainActivity.this.resetRedDot(4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 底部小红点
     */
    private void resetRedDot(int type) {
        try {
            int partymsgnum = 0;
            int systemmsgnum = 0;
            int commentNum = 0;
            int orderstatusnum = 0;

            //消息红点
            if (type == 3 || type == 4) {
                partymsgnum = RedPointPreferences.getInstance(mContext).getPartyMsgNum();
                systemmsgnum = RedPointPreferences.getInstance(mContext).getSystemMsgNum();
                commentNum = RedPointPreferences.getInstance(mContext).getPartyCommentNum();
                AppLog.i("unread count =" + getUnreadMsgCountTotal());
                //表示消息没红点了
                if (partymsgnum == 0 &&
                        systemmsgnum == 0 &&
                        getUnreadMsgCountTotal() <= 0) {
                    // 隐藏MsgMain红点
                    setTabRedPoint(INDEX_MSG, View.INVISIBLE);
                } else {
                    // 显示红点
                    if (curIndex != INDEX_MSG) {
                        setTabRedPoint(INDEX_MSG, View.VISIBLE);
                    } else {
                        setTabRedPoint(INDEX_MSG, View.INVISIBLE);
                    }
                }
            }

            //订单
            if (type == 4 || type == 4) {
                orderstatusnum = RedPointPreferences.getInstance(mContext).getOrderStatusNum();
                //表示有订单红点了
                if (orderstatusnum != 0) {
                    if (curIndex != 4) {
                        setTabRedPoint(INDEX_ME, View.INVISIBLE);
                    } else {
                        setTabRedPoint(INDEX_ME, View.INVISIBLE);
                    }
                } else {
                    setTabRedPoint(INDEX_ME, View.INVISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    public interface RegisterLocationCallback {
        void onCallback();
    }

    public void setCallback(RegisterLocationCallback callback) {
        mCallback = callback;
    }

    /**
     * 处理启动图
     */
    private void processLeadPage() {
        // With no cached lead page, the data is fetched and cached for the next launch, and
        // nothing is shown now. With a cache, the cached page is shown at once and refreshed in
        // the background.
        String json = DataCachePreference.getInstance(mContext).getPageLead();
        if (TextUtils.isEmpty(json)) {
            if (ConnectityUtils.isNetworkConnected(mContext)) {
                //接口请求
                RequestApi.doPageLead(Settings.generateRequestUrl("/page/lead.do"), new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        PagerLeadeModel model = FastJsonUtil.jsonToObject(response.toString(), PagerLeadeModel.class);
                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            DataCachePreference.getInstance(mContext).setPageLead(response.toString());
                            AppPageLead pageLead = model.getBody().getPageLead();
                            if (!DownloadTask.isFileExist(pageLead.getPhoto())) {
                                DownloadTask.download(pageLead.getPhoto());
                            }
                        }
                    }
                });
                // Called right away, without waiting for the response.
                onLeadPageFinish();
            }
        } else {
            try {
                PagerLeadeModel model = FastJsonUtil.jsonToObject(json, PagerLeadeModel.class);
                // A cached entry with no body is discarded, so the next launch fetches again.
                if (model.getBody() == null) {
                    DataCachePreference.getInstance(mContext).clearPageLead();
                } else {
                    mLeadPage = model.getBody().getPageLead();
                    showLeadPage();

                    //接口请求
                    RequestApi.doPageLead(Settings.generateRequestUrl("/page/lead.do"), new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            PagerLeadeModel model = FastJsonUtil.jsonToObject(response.toString(), PagerLeadeModel.class);
                            if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                                DataCachePreference.getInstance(mContext).setPageLead(response.toString());
                                AppPageLead pageLead = model.getBody().getPageLead();
                                String createTime = pageLead.getCreateTime();
                                if (!DownloadTask.isFileExist(pageLead.getPhoto())) {
                                    DownloadTask.download(pageLead.getPhoto());
                                } else {
                                    // An existing file is downloaded again when DateUtils reports
                                    // a positive difference between the cached and the new
                                    // createTime.
                                    long diff = DateUtils.calDateDifferent(mLeadPage.getCreateTime(), createTime);
                                    if (diff > 0) {
                                        DownloadTask.download(pageLead.getPhoto());
                                    }
                                }
                            }else {
                                // A failed response clears the cache, so the next launch fetches
                                // without showing anything.
                                DataCachePreference.getInstance(mContext).clearPageLead();
                            }
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 动态显示广告
     */
    private void showLeadPage() {
        // Three cases hide the lead page and continue startup: no data, already shown in this
        // process, or the file not yet downloaded.
        if (mLeadPage == null) {
            layoutLeadPage.setVisibility(View.GONE);
            onLeadPageFinish();
            return;
        }
        if (JuFunApplication.getInstance().leadPageShowed) {
            layoutLeadPage.setVisibility(View.GONE);
            onLeadPageFinish();
            return;
        }

        if (!DownloadTask.isFileExist(mLeadPage.getPhoto())) {
            layoutLeadPage.setVisibility(View.GONE);
            onLeadPageFinish();
            return;
        }

        String photo = mLeadPage.getPhoto();
        if (TextUtils.isEmpty(photo)) {
            return;
        }

        final int sourceType = mLeadPage.getSourceType();
        layoutLeadPage.setVisibility(View.VISIBLE);
        // Set before display, so any later MainActivity in the same process skips the lead page
        // until exit() resets it.
        JuFunApplication.getInstance().leadPageShowed = true;

        ivLeadPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown so it cannot close the page while the target opens.
                mHander.removeCallbacks(timerRannable);
                if (mLeadPage == null) {
                    return;
                }

                try {
                    // isJump 2 means the tap only closes the page. Otherwise urlType 1 opens the
                    // url in a web view, and any other type parses the url as a party id. A
                    // non-numeric id throws and is caught below.
                    if (mLeadPage.getIsJump() == 2) {
                        if (layoutLeadPage != null) {
                            layoutLeadPage.setVisibility(View.GONE);
                            onLeadPageFinish();
                        }

                    } else {
                        String url = mLeadPage.getUrl();
                        if (mLeadPage.getUrlType() == 1) {
                            ActivityBean activityBean = new ActivityBean();
                            activityBean.setCover(mLeadPage.getShareImg());
                            activityBean.setShareIntro(mLeadPage.getShareIntro());
                            // Request code 1000. onActivityResult hides the lead page when the
                            // user comes back.
                            WebViewActivity.goToThisActivityForResult(mActivity, url, activityBean.getShareIntro(), activityBean, 1000);

                        } else {
                            int partyId = Integer.valueOf(mLeadPage.getUrl());
                            PartyDetailActivityV2.goToThisActivityForResult(mActivity, partyId, 1000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (sourceType == 1) {
            mHander.post(timerRannable);

            // MATCH_PARENT for both sides replaces the 16:9 height set in initView.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            ivLeadPage.setLayoutParams(params);
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(false)
                    .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

            String fileName = Uri.parse(photo).getLastPathSegment();
            String fileUri = "file://" + DownloadTask.getAdPath() + "/" + fileName;

            // The image is decoded from the downloaded file, with the screen height used as both
            // size bounds.
            Bitmap photoBitmap = PhotoUtils.createBitmap(DownloadTask.getAdPath() + "/" + fileName, DisplayUtils.getScreenHeight(mContext), DisplayUtils.getScreenHeight(mContext));
            ivLeadPage.setImageBitmap(photoBitmap);

            tvLeadPageTimer.setVisibility(View.VISIBLE);
            String txt = mContext.getResources().getString(R.string.txt_skip_time_countdown, 3);
            tvLeadPageTimer.setText(Html.fromHtml(txt));
            tvLeadPageTimer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHander.removeCallbacks(timerRannable);
                    layoutLeadPage.setVisibility(View.GONE);
                    onLeadPageFinish();
                }
            });

        } else if (sourceType == 2) {
            mHander.post(timerRannable);
            String txt = mContext.getResources().getString(R.string.txt_skip_time_countdown, 3);
            tvLeadPageTimer.setVisibility(View.VISIBLE);
            tvLeadPageTimer.setText(Html.fromHtml(txt));
            tvLeadPageTimer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHander.removeCallbacks(timerRannable);
                    layoutLeadPage.setVisibility(View.GONE);
                    tvLeadPageTimer.setVisibility(View.GONE);
                    onLeadPageFinish();
                }
            });
            String fileName = Uri.parse(photo).getLastPathSegment();
            File gifFile = new File(DownloadTask.getAdPath() + "/" + fileName);

            ProgressBar progressBar = (ProgressBar) findViewById(R.id.lead_page_loadding);
            progressBar.setVisibility(View.VISIBLE);
            // The indeterminate spinner is tinted with this ARGB color while the GIF loads.
            progressBar.getIndeterminateDrawable().setColorFilter(
                    0xFF2DBCB4, PorterDuff.Mode.MULTIPLY);
            if (gifFile.exists()) {
                // stores the gif into the ImageView
                Ion.with(ivLeadPage)
                        .animateGif(AnimateGifMode.ANIMATE)
                        .load(gifFile.getPath())
                        .setCallback(new FutureCallback<ImageView>() {
                            @Override
                            public void onCompleted(Exception e, ImageView imageView) {
                                findViewById(R.id.lead_page_loadding).setVisibility(View.GONE);
                                // On a load error the lead page is hidden.
                                if (e != null) {
                                    layoutLeadPage.setVisibility(View.GONE);
                                }
                            }
                        });
            }

        } else if (sourceType == 3) {

            mVideoView.setVisibility(View.VISIBLE);

            mVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mLeadPage == null) {
                        return;
                    }
                    if (mLeadPage.getIsJump() == 2) {
                        //非跳转类型
                        return;

                    }

                    try {
                        int type = mLeadPage.getUrlType();
                        String url = mLeadPage.getUrl();
                        if (type == 1) {
                            ActivityBean activityBean = new ActivityBean();
                            activityBean.setCover(mLeadPage.getShareImg());
                            activityBean.setShareIntro(mLeadPage.getShareIntro());
                            WebViewActivity.goToThisActivityForResult(mActivity, url, activityBean.getShareIntro(), activityBean, 1000);

                        } else {
                            int partyId = Integer.valueOf(mLeadPage.getUrl());
                            PartyDetailActivityV2.goToThisActivityForResult(mActivity, partyId, 1000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            String fileName = Uri.parse(photo).getLastPathSegment();
            // A plain file path parsed as a Uri, with no scheme.
            Uri videoUri = Uri.parse(DownloadTask.getAdPath() + "/" + fileName);
            mVideoView.setVideoURI(videoUri);
            mVideoView.start();

            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    layoutLeadPage.setVisibility(View.GONE);
                    // Drops the video and image views from the lead page container.
                    layoutLeadPage.removeAllViews();
                    onLeadPageFinish();
                }
            });

            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.getVideoWidth();

                    // Sizes the video view to the video's own width and height once they are
                    // known.
                    mVideoView.setVideoViewSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
                    tvLeadPageTimer.setVisibility(View.VISIBLE);
                    tvLeadPageTimer.setText("跳过");
                    tvLeadPageTimer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutLeadPage.setVisibility(View.GONE);
                            tvLeadPageTimer.setVisibility(View.GONE);
                            layoutLeadPage.removeAllViews();
                            onLeadPageFinish();
                        }
                    });
                }
            });
        }

    }

    /**
     * A separate handler used only by the lead page countdown.
     */
    private Handler mHander = new Handler();
    private Runnable timerRannable = new Runnable() {
        @Override
        public void run() {

            // Worked example: time starts at 3. The first run shows 3, the next ticks show 2, 1
            // and 0 one second apart, and the fifth run, about 4 s after the first post, finds
            // time at -1 and closes the lead page. This class never resets time.
            if (time < 0) {
                mHander.removeCallbacks(timerRannable);
                layoutLeadPage.setVisibility(View.GONE);
                AppLog.d("removeCallbacks = " + time);
                onLeadPageFinish();
            } else {
                String txt = mContext.getResources().getString(R.string.txt_skip_time_countdown, time);
                tvLeadPageTimer.setText(Html.fromHtml(txt));
                --time;
                mHander.postDelayed(timerRannable, 1000);
                AppLog.d("timerRannable run = " + time);
            }
        }
    };

    private void onLeadPageFinish() {

        sendPointAddReceiver();

        // The registered callback, if any, runs 300 ms after the lead page finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onCallback();
                }
            }
        }, 300L);

    }

    private void sendPointAddReceiver() {

        PointAddAfterLogin.getPointAddValue();

        // Registered once per instance, for date changes. onDestroy unregisters it.
        if (pointAddReceiver == null) {

            pointAddReceiver = new PointAddReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_DATE_CHANGED);
            registerReceiver(pointAddReceiver, filter);
        }

        int userId = UserPreferences.getInstance(mActivity).getUserId();
        // A logged-out user sees the login-for-points prompt at most once per calendar day. The
        // time is saved before the dialog shows.
        if (userId <= 0) {
            String dialogTime = DataCachePreference.getInstance(mActivity).getLargeDialogTime();
            boolean showLargeDialog = false;
            if (TextUtils.isEmpty(dialogTime)) {
                showLargeDialog = true;
            } else {
                if (!DateUtils.isToday2(dialogTime)) //非同一天则显示
                    showLargeDialog = true;
            }

            if (showLargeDialog) {
                String firstDialogTime = DateUtils.getCurTimeStr();
                DataCachePreference.getInstance(mActivity).setLargeDialogTime(firstDialogTime);
                AlertDialogUtils.showPointAlert(mActivity, "登录送积分！", new AlertDialogUtils.AlertDialogCallback() {
                    @Override
                    public void onCallback() {
                        // Marks the post-login destination. update() handles "goPointStore" by
                        // switching to tab 4 and opening the point store.
                        ConstantDef.AFTER_LOGIN_GO_SOME_ACTIVITY = "goPointStore";
                        ifLogin(null);
                    }
                });

            }
        }

    }

    @Override
    public void update(Observable observable, Object data) {
        if (data != null) {
            // data must be a String[] with at least one element. Any other type throws
            // ClassCastException.
            String[] strs = (String[]) data;
            if (strs[0].equals("goPointStore")) {
                setTabSelectedState(INDEX_ME);
                mViewPager.setCurrentItem(INDEX_ME, false);
                //积分商城跳转
                PointStoreWebViewActivity.goToThisActivity(mActivity, null);
            }
        }
    }

    @Override
    protected String getPageName() {
        return "首页";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Runs for every request code and result. The lead page is hidden and emptied after any
        // returning activity.
        if (layoutLeadPage != null) {
            layoutLeadPage.setVisibility(View.GONE);
            layoutLeadPage.removeAllViews();
        }

    }
}
