/*
 * Shows one store's detail page for the int id passed under intent_extra_id. A network request
 * fetches the store record; its response fills the header cover, labels, address, hours, keeper
 * card, party and coupon lists, and an HTML body shown in a WebView. This activity is the one
 * click listener for every control and the scroll listener of the inner scroll view. Scrolling
 * switches the title bar style and decides whether a floating bar offers to collapse an expanded
 * section. The fields set from the response (mStoreDetail, the two lists, isFavorite) and the
 * expand state (isShowAll, suspensionFlag, mWVparams) are shared between the response handler,
 * onClick and showSuspension.
 */
package com.galvaro.jufun.ui.tandian;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.handmark.pulltorefresh.library.ObservableScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.BizCouponBasicInfo;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.BizStoreDetailInfo;
import com.galvaro.jufun.common.model.BizStoreDetailModel;
import com.galvaro.jufun.common.model.ShareModel;
import com.galvaro.jufun.common.model.WebViewImagesModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.ShareUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.TelephoneUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.NoScrollListView;
import com.galvaro.jufun.ui.MapDetailActivity;
import com.galvaro.jufun.ui.PartyDetailActivityV2;
import com.galvaro.jufun.ui.WebPhotoViewActivity;
import com.galvaro.jufun.ui.WebViewActivity;
import com.galvaro.jufun.ui.me.HomePageActivityV2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * All three ViewPager callbacks are empty; the click and scroll interfaces carry the page's
 * behaviour, with onClick dispatching on view id.
 */
public class TandianDetailActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, ObservableScrollView.ScrollViewListener {
	
    public static final String TAG = TandianDetailActivity.class.getSimpleName();
    
    /**
     * Read from the launch intent in initData and kept at -1 when the extra is missing; any value
     * at or below zero closes the page. The same id is sent with the detail, favourite-add and
     * favourite-cancel requests.
     */
    private int bizUserId = -1;
    
    /**
     *是否收藏
     */
    private boolean isFavorite;

    
    
    /**
     * The detail WebView's own layout params object, read after each page finishes; the expand and
     * collapse branches change its height in place and reapply it with setLayoutParams.
     */
    private ViewGroup.LayoutParams mWVparams;
    
    /**
     * 顶部封面图
     */
    private ImageView mivHeaderBg; 
    
    /**
     * 商家人均消费
     */
    private TextView mtvPercapita;
    
    /**
     *  想去
     */
    private TextView mTxtWantGo;
    
    /**
     * 卖点
     */
    private TextView mtvSellPoint;
    
    /**
     * 店家名称
     */
    private TextView mtvStoreName;
    
    /**
     * 店家联系方式
     */
    private TextView mtvBizUserPhone;
    
    /**
     * 更多详情
     */
    private TextView mtvMoreDetail;
    
    /**
     * 悬浮部分文字
     */
    private TextView mtvBottom;
    
    /**
     * 更多详情图标
     */
    private ImageView mivMoreDetail;
    
    /**
     * 悬浮部分图标
     */
    private ImageView mivBottom;
    
    /**
     * 标签1
     */
    private TextView mtvLabelOne;
    
    /**
     * 标签2
     */
    private TextView mtvLabelTwo;
    
    /**
     * 店长布局
     */
    private LinearLayout mllKeeperLayout;
    
    /**
     * 顶部背景
     */
    private RelativeLayout mRlHeaderBg;
    
    /**
     * 标题栏
     */
    private RelativeLayout mTitleBar;
    
    /**
     * 悬浮更多详情
     */
    private RelativeLayout mBottomSuspend;
    
    /**
     * 店家活动布局
     */
    private LinearLayout mllPartyLayout;
    
    /**
     * 店家多聚券布局
     */
    private LinearLayout mllCouponLayout;
    
    /**
     * 营业时间布局
     */
    private LinearLayout mShopTimeLayout;
    
    /**
     * Hidden together with the map icon unless the response has an address, a latitude and a
     * longitude.
     */
    private LinearLayout mAddressLayout;
    
    /**
     * 店家活动列表
     */
    private NoScrollListView mLlvTanDianParty;
    
    /**
     * Shows at most three coupons until the other-coupon row or the floating bar expands it.
     */
    private NoScrollListView mLlvTanDianCoupon;
    
    /**
     * 查看其他活动
     */
    private LinearLayout mllOtherParty;
    
    /**
     * 其他聚玩活动数量
     */
    private TextView mtvOtherPartyNum;
    
    /**
     * 其他聚玩ICON
     */
    private ImageView mivOtherPartyIc;
    
    /**
     * 查看其他优惠券
     */
    private LinearLayout mllOtherCoupon;
    
    /**
     * 其他多聚券数量
     */
    private TextView mtvOtherCouponNum;
    
    /**
     * 其他多聚券ICON
     */
    private ImageView mivOtherCouponIc;
    
    /**
     * 卖点部分布局
     */
    private LinearLayout mllSellLayout;
    
    /**
     * 标题
     */
    private TextView mTitleName;
    
    /**
     * 分割线
     */
    private TextView mTopbarBottomDivide;
    
    /**
     * 详情部分布局
     */
    private LinearLayout mllDetailsLayout;
    
    
    
    /**
     * The layout must be set before ensuerUi, because every findViewById in initView depends on
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tan_dian_detail);
        ensuerUi();
        TypefaceHelper.typeface(mActivity);
    }

    /**
     * Order matters: initView binds the fields that initData's adapters and request callbacks
     * write to, and setShowBtnVisibility observes mRlHeaderBg, which must already be bound.
     */
    private void ensuerUi() {
        initView();
        initData();
        setShowBtnVisibility();
    }
    
    private ImageView mLeftButton;

    private ImageView mImgRight;
    
    /**
     * Pull-to-refresh wrapper around the content; hidden while the no-network layout is shown.
     */
    private PullToRefreshScrollView mObservableScrollView;

    private LinearLayout mNoNetworkLayout; // 无网络连接布局
    
    private ImageView mImgRefresh; // 刷新按钮
    
    /**
     * Binds every view field and registers this activity as their click listener. The more-detail
     * row is left without a listener here; doWebViewDetail adds one only when the HTML body is
     * tall.
     */
    private void initView() {
        mLeftButton = (ImageView) findViewById(R.id.left_button);

        mImgRight = (ImageView) findViewById(R.id.right_name);
        mImgRight.setOnClickListener(this);
        
        mTopbarBottomDivide = (TextView) findViewById(R.id.topbar_bottom_divide);
        
        mObservableScrollView = (PullToRefreshScrollView) findViewById(R.id.scrollview_detail);
        
        // The listener goes on the refreshable child rather than the wrapper, so onScrollChanged
        // gets the real content scroll position.
        mObservableScrollView.getRefreshableView().setScrollViewListener(this);
        
        mNoNetworkLayout = (LinearLayout) findViewById(R.id.no_network_layout);
        
        mImgRefresh = (ImageView) findViewById(R.id.no_network_refresh);
        mImgRefresh.setOnClickListener(this);
        
        mllPartyLayout = (LinearLayout) findViewById(R.id.mll_party_layout);
        
        mllCouponLayout = (LinearLayout) findViewById(R.id.mll_coupon_layout);
        
        mShopTimeLayout = (LinearLayout) findViewById(R.id.shopTime_layout);
        
        mAddressLayout = (LinearLayout) findViewById(R.id.address_layout);
        
        mLlvTanDianParty = (NoScrollListView) findViewById(R.id.llv_tandian_party);
        
        mLlvTanDianCoupon = (NoScrollListView) findViewById(R.id.llv_tandian_coupon);
        
        mllOtherParty = (LinearLayout) findViewById(R.id.mll_other_party);
        
        mtvOtherPartyNum = (TextView) findViewById(R.id.mtv_other_party_num);
        
        mivOtherPartyIc = (ImageView) findViewById(R.id.miv_other_party_ic);
        
        mllOtherCoupon = (LinearLayout) findViewById(R.id.mll_other_coupon);
        
        mtvOtherCouponNum = (TextView) findViewById(R.id.mtv_other_coupon_num);
        
        mivOtherCouponIc = (ImageView) findViewById(R.id.miv_other_coupon_ic);
        
        mllSellLayout = (LinearLayout) findViewById(R.id.mll_sell_layout);
        
        mRlHeaderBg = (RelativeLayout) findViewById(R.id.rl_header_bg);
        mRlHeaderBg.setOnClickListener(this);
        
        mTitleBar = (RelativeLayout) findViewById(R.id.titlebar);
        mivHeaderBg = (ImageView) findViewById(R.id.miv_header_bg);
        mtvPercapita = (TextView) findViewById(R.id.mtv_percapita);
        mTxtWantGo = (TextView) findViewById(R.id.tv_want_go);
        mtvSellPoint = (TextView) findViewById(R.id.mtv_sell_point);
        mTitleName = (TextView) findViewById(R.id.title_name);
        mtvStoreName = (TextView) findViewById(R.id.mtv_store_name);
        mtvBizUserPhone = (TextView) findViewById(R.id.mtv_biz_user_phone);
        mllKeeperLayout = (LinearLayout) findViewById(R.id.mll_keeper_layout);
        mImgAvatar = (ImageView) findViewById(R.id.header_avatar);
        mTxtUserName = (TextView) findViewById(R.id.username);
        mTxtShopTime = (TextView) findViewById(R.id.shopTime);
        mTxtAddres = (TextView) findViewById(R.id.address);
        mtvLabelOne = (TextView) findViewById(R.id.mtv_label_one);
        mtvLabelTwo = (TextView) findViewById(R.id.mtv_label_two);
        mImgAddress = (ImageView) findViewById(R.id.tanddian_address);
        mImgTelephone = (ImageView) findViewById(R.id.telephone);
        mImgTelephone.setOnClickListener(this);
        mTxtBizOperatorIntro = (TextView) findViewById(R.id.bizOperatorIntro);
        mtvMoreDetail = (TextView) findViewById(R.id.mtv_tandian_more_detail);
        mtvBottom = (TextView) findViewById(R.id.mtv_tandian_bottom);
        mivMoreDetail = (ImageView) findViewById(R.id.miv_tandian_more_detail);
        mivBottom = (ImageView) findViewById(R.id.miv_tandian_bottom);
        mBottomSuspend = (RelativeLayout) findViewById(R.id.mrl_tandian_bottom);
        mBottomSuspend.setOnClickListener(this);
        mllMoreDetail = (LinearLayout) findViewById(R.id.mll_tandian_more_detail);
        mllDetailsLayout = (LinearLayout) findViewById(R.id.mll_details_layout);
        mWebView = (WebView) findViewById(R.id.detailwebview);
        
        mTxtWantGo.setOnClickListener(this);
        mLeftButton.setOnClickListener(this);
        mllOtherParty.setOnClickListener(this);
        mllOtherCoupon.setOnClickListener(this);
        
        mImgAvatar.setOnClickListener(this);
        mImgAddress.setOnClickListener(this);
        
        // Sets the header's height to the screen width, so the cover area is square; on a
        // 1080-pixel-wide screen it is 1080 pixels tall. The cast requires the header's parent to
        // be a LinearLayout.
        LinearLayout.LayoutParams lpP = (LinearLayout.LayoutParams) mRlHeaderBg.getLayoutParams();  
        lpP.height = DisplayUtils.getScreenWidth(mActivity);
        mRlHeaderBg.setLayoutParams(lpP);
    }
    
    private ImageView mImgAvatar; // 店长头像
    private TextView mTxtUserName; // 用户名
    private TextView mTxtShopTime; // 营业时间
    private TextView mTxtAddres; // 地址
    private ImageView mImgAddress; // 地图
    private ImageView mImgTelephone; // 打电话
    private TextView mTxtBizOperatorIntro; // 店长简介
    
    private LinearLayout mllMoreDetail; // 更多详情
    
    /**
     * Raw store content from the response; initWebView turns it into HTML through
     * StringUtils.getContentHtml.
     */
    private String storeContent;
    
    private WebView mWebView;
    
    
    /**
     * Called from setTandianDetailContent after storeContent is set. When the content or the HTML
     * built from it is empty, the whole details section is hidden and the WebView is left
     * unconfigured.
     */
    private void initWebView() {
        if (!TextUtils.isEmpty(storeContent)) {
            String detailH5Url = StringUtils.getContentHtml(storeContent);
            if (!TextUtils.isEmpty(detailH5Url)) {
                mllDetailsLayout.setVisibility(View.VISIBLE);
                mWebView.setHorizontalScrollBarEnabled(false);
                mWebView.setVerticalScrollBarEnabled(false);
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                mWebView.getSettings().setDomStorageEnabled(true);
                mWebView.getSettings().setDatabaseEnabled(true);// set db cache
                mWebView.getSettings().setAppCacheEnabled(false);
                mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                mWebView.getSettings().setUseWideViewPort(false);
                mWebView.getSettings().setLoadWithOverviewMode(true);
                mWebView.getSettings().setSupportZoom(true);
                mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                
                // The HTML string is loaded directly rather than from a URL, with UTF-8 named in
                // the MIME type.
                mWebView.loadData(detailH5Url, "text/html; charset=UTF-8", null);
               
                
                
                mWebView.setWebViewClient(new WebViewClient() {
                    
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url != null) {                                             
                            if (url.split(":")[0].equals("jufun")) {
                                toDealWithPhoto(url);
                            } else {
                                AppLog.d("url = " + url);
                                if (StringUtils.isUrl(url)) {
                                    WebViewActivity.goToThisActivity(mActivity, url, "");
                                } else {
                                    view.loadUrl(url);
                                }   
                            }
                        }
                        return true;
                    }  
                    
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        
                        // Waits 200 ms after the page finishes before measuring it. mWVparams is
                        // first read here, so it stays null until a page has finished. The "more"
                        // row only gets a click listener in doWebViewDetail, so the branches that
                        // resize the WebView always run after it is set.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Params are fetched again after each finished page, so
                                // doWebViewDetail always edits the WebView's current params
                                // object.
                                mWVparams = mWebView.getLayoutParams();
                                doWebViewDetail();
                            }
                        }, 200);
                        
                        // Runs the script text from StringUtils.getJsCode inside the loaded page
                        // by handing it to loadUrl.
                        String js = StringUtils.getJsCode();
                        view.loadUrl(js);
                    }
                    
                });  
                
            } else {
                mllDetailsLayout.setVisibility(View.GONE);
            }
            
        } else {
            mllDetailsLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * 标题栏切换背景的临界位置
     */
    private int searchLayoutBottom;
    
    /**
     * 店家名称Bottom
     */
    private int storeNameBottom;
    
    /**
     * The pre-draw listener recomputes the two scroll thresholds before every frame once the
     * header has a positive bottom, so both stay 0 until the first layout. Returning true lets
     * each frame draw, and the listener stays registered, so the values follow later layout
     * changes.
     */
    private void setShowBtnVisibility() {
        //观察头部布局
        ViewTreeObserver vto = mRlHeaderBg.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                
                if (mRlHeaderBg.getBottom() > 0) {
                    
                    //头部高度减去标题栏高度
                    searchLayoutBottom = mRlHeaderBg.getMeasuredHeight() - mTitleBar.getMeasuredHeight();
                    
                    //店家名字的Bottom
                    storeNameBottom = searchLayoutBottom + mllSellLayout.getMeasuredHeight() + mtvStoreName.getTop();
                }
                return true;
            }
        });
    }
    
    /**
     * A missing or non-positive id closes the page without sending a request. Otherwise both
     * adapters and their item clicks are wired before the request, so the response handler has
     * lists to fill.
     */
    private void initData() {
        bizUserId = getIntent().getIntExtra("intent_extra_id", -1);
        if (bizUserId <= 0) {
            AppManager.getAppManager().finishActivity(TandianDetailActivity.class);
        } else {
            mTanDianPartyListAdapter = new TanDianPartyListAdapter(this);
            mLlvTanDianParty.setAdapter(mTanDianPartyListAdapter);
            mLlvTanDianParty.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // An out-of-range position or a failing item lookup is caught and only
                        // printed, so a bad tap opens nothing.
                        PartyInfo model = mTanDianPartyListAdapter.getItem(position);
                        PartyDetailActivityV2.goToThisActivity(mActivity, model.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    
                }
            });
            
            mTanDianCouponListAdapter = new TanDianCouponListAdapter(this);
            mLlvTanDianCoupon.setAdapter(mTanDianCouponListAdapter);
            mLlvTanDianCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        BizCouponBasicInfo model = mTanDianCouponListAdapter.getItem(position);
                        TicketDetailActivity.goToThisActivity(mActivity, model.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    
                }
            });
            doBizUserDetailInfo(bizUserId);
        }
    }
    
    private void toDealWithPhoto(String url) {
        AppLog.d("url:" + url);
        if (url != null) {
            try {
                if (url.startsWith("jufun://photo/")) {
                    String json = Uri.decode(url.replace("jufun://photo/", ""));
                    
                    if (json != null && json.length() > 0) {
                        Gson gson = new Gson();
                        JsonReader reader = new JsonReader(new StringReader(json));
                        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as
                        // unquoted names or single-quoted strings.
                        reader.setLenient(true);
                        WebViewImagesModel images = gson.fromJson(reader, WebViewImagesModel.class);
                        int index = images.getIndex();
                        WebPhotoViewActivity.goToThisActivity(mActivity, images.getImages(), index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 根据webview内容高度调整显示
     */
    private void doWebViewDetail() {
        // Content height is multiplied by the WebView's current scale to get the size as drawn,
        // which is then compared with the fixed 545 limit.
        float webviewHeight = mWebView.getContentHeight() * mWebView.getScale();
        Log.d(TAG, "webview内容高度webviewHeight===" + webviewHeight);
        // Short content is shown in full. The "more" row and floating bar are hidden, and the
        // "more" row never gets a listener, so the details cannot be expanded.
        if (webviewHeight <= 545.0f) {
            mWVparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mWVparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mWebView.setLayoutParams(mWVparams);
            
            mllMoreDetail.setVisibility(View.GONE);
            mBottomSuspend.setVisibility(View.GONE);
            
        } else {
            // Tall content is clipped to 545 pixels; for example, a scaled height of 1200 becomes
            // a 545-tall view. Only in this branch does the more-detail row receive its click
            // listener, so expanding is possible only for tall content.
            mWVparams.height = 545;
            mWVparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mWebView.setLayoutParams(mWVparams);
            
            mllMoreDetail.setOnClickListener(this);
            mBottomSuspend.setOnClickListener(this);
        }
    }
    
    /**
     * Detail object from the last successful response; null until then, and read by the share,
     * cover, map, phone and avatar clicks.
     */
    private BizStoreDetailInfo mStoreDetail;
    
    /**
     * Full party list from the response; the adapter holds either this list or its first-two
     * subList.
     */
    private List<PartyInfo> mPartyBasicList;
    
    /**
     * Full coupon list from the response; the adapter holds either this list or its first-three
     * subList.
     */
    private List<BizCouponBasicInfo> mCouponBasicList;
    
    /**
     * 店家名称
     */
    private String mStoreName;
    
    /**
     * 分享时打开的H5的URl
     */
    private String shareH5Url;
    
    /**
     * Stores the response body in fields used later by clicks and scrolling, then fills each
     * section in turn. Everything runs inside one try, so a null body or a failing parse stops
     * filling at that point and leaves the remaining sections as the layout defines them.
     */
    private void setTandianDetailContent(BizStoreDetailModel model) {
        try {
            mStoreDetail = model.getBody().getStoreDetail();
            mPartyBasicList = model.getBody().getPartyBasicList();
            mCouponBasicList = model.getBody().getCouponBasicList();
            
            isFavorite = model.getBody().getFavorite();
            
            updateFavorite();
            
            shareH5Url = mStoreDetail.getH5Url();
            
            storeContent = mStoreDetail.getContent();
            
            // Must come after the storeContent assignment above, because initWebView reads that
            // field.
            initWebView();
            
            String coverBgUrl = mStoreDetail.getCoverUrl();
            if (!TextUtils.isEmpty(coverBgUrl)) {
                AppLog.i("cover url= " + coverBgUrl + QiNiuImageUrlDef.getQINiuImageUrl(0, DisplayUtils.getScreenWidth(mActivity), 392));
                // A cover URL that QiNiuImageUrlDef does not already recognise gets its resize
                // suffix appended, built with the screen width and the fixed arguments shown.
                if (!QiNiuImageUrlDef.isQiNiuImageUrl(coverBgUrl)) {
                    coverBgUrl += QiNiuImageUrlDef.getQINiuImageUrl(0, DisplayUtils.getScreenWidth(mActivity), 392);
                }
            }
            ImageLoader.getInstance().displayImage(coverBgUrl, mivHeaderBg, UIHelper.buildDisplayImageOptions(R.drawable.default_item_bg_1, true));
            
            String mPercapita = mStoreDetail.getPerCapita();
            if (!TextUtils.isEmpty(mPercapita)) {
                mtvPercapita.setVisibility(View.VISIBLE);
                // A per-capita value of 80 shows as 人均80元; an empty value hides the text.
                mtvPercapita.setText("人均" + mPercapita + "元");
            } else {
                mtvPercapita.setVisibility(View.GONE);
            }
            String sellPoint = mStoreDetail.getSellPoint();
            mtvSellPoint.setText(sellPoint);
            
            mStoreName = mStoreDetail.getName();
            mtvStoreName.setText(mStoreName);
            
            String bizUserPhone = mStoreDetail.getContact();
            mtvBizUserPhone.setText("联系商家：" + bizUserPhone);
            

            String crowdTags = mStoreDetail.getCrowdTags();
            // Both labels are hidden first, so a store with one tag or none shows no text left
            // from the layout.
            mtvLabelOne.setVisibility(View.GONE);
            mtvLabelTwo.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(crowdTags)) {
                // Full-width commas are turned into ASCII commas before splitting, so either
                // separator works. Input A，B,C yields three parts, of which only A and B are
                // shown.
                crowdTags = crowdTags.replace("，", ",");
                String[] crowd = crowdTags.split(",");
                if (crowd.length > 0) {
                    mtvLabelOne.setVisibility(View.VISIBLE);
                    mtvLabelOne.setText(crowd[0]);
                }
                if (crowd.length > 1) {
                    mtvLabelTwo.setVisibility(View.VISIBLE);
                    mtvLabelTwo.setText(crowd[1]);
                }
            }
            
            // 设置地址，经度，纬度
            String addressStr = mStoreDetail.getAddress();
            
            String lat = mStoreDetail.getLat();
            String lag = mStoreDetail.getLag();
            
            // Coordinates are parsed only when address, latitude and longitude are all non-empty.
            // A non-numeric value throws NumberFormatException, which the outer catch takes, so
            // the sections after it stay unfilled.
            if (!TextUtils.isEmpty(addressStr) && !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lag)) {
                latitude = Double.valueOf(lat);
                longitude = Double.valueOf(lag);
                
                mImgAddress.setVisibility(View.VISIBLE);
                mAddressLayout.setVisibility(View.VISIBLE);
                mTxtAddres.setText(addressStr);
            } else {
                mImgAddress.setVisibility(View.GONE);
                mAddressLayout.setVisibility(View.GONE);
            }
            
            
            String shopTime = mStoreDetail.getShopTime();
            if (!TextUtils.isEmpty(shopTime)) {
                mShopTimeLayout.setVisibility(View.VISIBLE);
                mTxtShopTime.setText(shopTime);
            } else {
                mShopTimeLayout.setVisibility(View.GONE);
            }
            
            //店长布局是否显示
            if (mStoreDetail.getOperatorStatus() == 1) {
                mllKeeperLayout.setVisibility(View.VISIBLE);
                String avatar = mStoreDetail.getBizOperatorPhotoUrl();
                if (!TextUtils.isEmpty(avatar)) {
                    if (!QiNiuImageUrlDef.isQiNiuImageUrl(avatar)) {
                        // An avatar URL that QiNiuImageUrlDef does not recognise gets a resize
                        // suffix built with 255 for both size arguments; an empty URL shows the
                        // default head picture instead.
                        avatar += QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(255).intValue(), new Double(255).intValue());
                    }
                    ImageLoader.getInstance().displayImage(avatar, mImgAvatar, UIHelper.buildDisplaySimpleImageOptions(R.drawable.headpic_default, true));
                } else {
                    mImgAvatar.setImageResource(R.drawable.headpic_default);
                }
                mTxtUserName.setText(mStoreDetail.getBizOperatorName());
                mTxtBizOperatorIntro.setText(mStoreDetail.getBizOperatorIntro());
            } else {
                mllKeeperLayout.setVisibility(View.GONE);
            }
            
            //店家活动
            if (mPartyBasicList != null && mPartyBasicList.size() > 0) {
                // isPartyHaved records whether the section is shown; showSuspension only considers
                // the party bar when it is true.
                isPartyHaved = true;
                mllPartyLayout.setVisibility(View.VISIBLE);
                //判断是否显示查看其他活动
                List<PartyInfo> mPartyList;
                // With more than two parties only the first two are listed. For example, 5 parties
                // show 2, and the row reads 查看其他3个活动.
                if (mPartyBasicList.size() > 2) {
                    mllOtherParty.setVisibility(View.VISIBLE);
                    int otherNum = mPartyBasicList.size() - 2;
                    mtvOtherPartyNum.setText("查看其他" + otherNum + "个活动");
                    
                    // subList returns a view backed by mPartyBasicList, not a copy. The
                    // other-party toggle treats an adapter size of exactly 2 as the collapsed
                    // state.
                    mPartyList = mPartyBasicList.subList(0, 2);
                } else {
                    mllOtherParty.setVisibility(View.GONE);
                    mPartyList = mPartyBasicList;
                }
                
                mTanDianPartyListAdapter.setList(mPartyList);
            } else {
                isPartyHaved = false;
                mllPartyLayout.setVisibility(View.GONE);
            }
            
            //店家优惠券
            if (mCouponBasicList != null && mCouponBasicList.size() > 0) {
                isCouponHaved = true;
                mllCouponLayout.setVisibility(View.VISIBLE);
                //判断是否显示查看其他优惠券
                List<BizCouponBasicInfo> mCouponList;
                // With more than three coupons only the first three are listed. For example, 4
                // coupons show 3, and the row reads 查看其他1张券.
                if (mCouponBasicList.size() > 3) {
                    mllOtherCoupon.setVisibility(View.VISIBLE);
                    int otherNum = mCouponBasicList.size() - 3;
                    mtvOtherCouponNum.setText("查看其他" + otherNum + "张券");
                    
                    mCouponList = mCouponBasicList.subList(0, 3);
                } else {
                    mllOtherCoupon.setVisibility(View.GONE);
                    mCouponList = mCouponBasicList;
                }
                
                mTanDianCouponListAdapter.setList(mCouponList);
            } else {
                isCouponHaved = false;
                mllCouponLayout.setVisibility(View.GONE);
            }
            
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Parsed in setTandianDetailContent only when the address section is shown; otherwise both
     * stay 0.0, and the map icon that uses them is hidden.
     */
    private double latitude, longitude;

    
    /**
     * Created in initData only for a positive id, so every response handler after that finds it
     * set.
     */
    private TanDianPartyListAdapter mTanDianPartyListAdapter;
    
    private TanDianCouponListAdapter mTanDianCouponListAdapter;
    
    /**
     * 是否展开全部详情
     */
    private boolean isShowAll;

    
    /**
     * 悬浮flag
     * 1为详情悬浮
     * 2为聚玩活动悬浮
     * 3为多聚券悬浮
     */
    private int suspensionFlag = 1;



    /**
     * The ViewPager callbacks exist only to satisfy the interface and do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_button:
            AppManager.getAppManager().finishActivity(this);
            break;
            
        case R.id.no_network_refresh: // 重新加载
            // Sends the same request again; its onStart restores the content views and hides the
            // no-network layout.
            doBizUserDetailInfo(bizUserId);
            break;
            
        case R.id.right_name: // 分享
            try {
                // The share payload carries the store id, the fixed type 6, the cover, the name
                // and the H5 URL from the response. Any exception, such as one thrown before a
                // response has arrived, is caught and printed, so the tap shares nothing.
                ShareModel model = new ShareModel();
                model.setId(mStoreDetail.getBizStoreId());
                model.setType(6);
                model.setCoverUrl(mStoreDetail.getCoverUrl());
                model.setTitle(mStoreDetail.getName());
                model.setUrl(shareH5Url);
                ShareUtils.shareTandianDetail(mActivity, model);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            break;
         
        //头部图片
        case R.id.rl_header_bg:
            // Opens the cover in the photo viewer as a one-image list at index 0; an empty cover
            // URL does nothing.
            String posterUrl = mStoreDetail.getCoverUrl();
            if (!TextUtils.isEmpty(posterUrl)) {
                ArrayList<String> list = new ArrayList<String>();
                list.add(posterUrl);
                WebPhotoViewActivity.goToThisActivity(mActivity, list, 0);
            }
            
            break;
        
        case R.id.tv_want_go: // 想去
            // The tap is reported through doButtonClickRequest before the login check, labelled
            // from the current state. The favourite itself changes only when ifLogin returns true,
            // and the state flips only once the server confirms it.
            if (isFavorite) {
                RequestClientApi.doButtonClickRequest(bizUserId, "取消想去", 1);
            } else {
                RequestClientApi.doButtonClickRequest(bizUserId, "想去", 1);
            }
            
            if (ifLogin(null)) {
                if (isFavorite) {
                    cancelCollect();
                } else {
                    addCollect();
                }
            }
            break;
            
        case R.id.tanddian_address: // 打开地图
            try {
                // The same address string is passed as both text arguments along with the parsed
                // coordinates.
                MapDetailActivity.goToThisActivity(mActivity, latitude, longitude, mStoreDetail.getAddress(), mStoreDetail.getAddress());
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            break;
        
        case R.id.telephone: // 打电话
            try {
                TelephoneUtils.callTelephone(mActivity, mStoreDetail.getContact());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            break;
        
        
        case R.id.header_avatar: // 店长个人详情
            try {
                HomePageActivityV2.goToThisActivity(mActivity, mStoreDetail.getBizOperatorId(), "userInfo");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            break;
        
        case R.id.mll_tandian_more_detail: // 查看全部
            // Toggles the WebView between a fixed height of 500 and its full content height.
            // Collapsing also hides the floating bar. Expanding sets isShowAll, which lets
            // showSuspension show the bar from the next scroll on.
            if (isShowAll) {
                isShowAll = false;
                
                mWVparams.height = 500;
                mWVparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mWebView.setLayoutParams(mWVparams);
                
                mBottomSuspend.setVisibility(View.GONE);
            
                mtvMoreDetail.setText("查看全部");
                mivMoreDetail.setImageResource(R.drawable.tandian_down);
                
            } else {
                isShowAll = true;
                
                mWVparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mWVparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mWebView.setLayoutParams(mWVparams);
               
                mtvMoreDetail.setText("收起");
                mivMoreDetail.setImageResource(R.drawable.tandian_up);
            }
            
            
            break;
            
        case R.id.mll_other_party: //聚玩活动           
            
            if (mTanDianPartyListAdapter != null && mTanDianPartyListAdapter.getList() != null) {
                List<PartyInfo> mPartyList;
                
                // The adapter's current size tells the state: exactly 2 means collapsed, so the
                // full list is shown; any other size means expanded, so the list is cut back to
                // two. With 5 parties, the first tap shows 5 and reads 收起店家活动, and the next shows
                // 2 and reads 查看其他3个活动.
                if (mTanDianPartyListAdapter.getList().size() == 2) {
                    mtvOtherPartyNum.setText("收起店家活动");
                    mivOtherPartyIc.setImageResource(R.drawable.tandian_up);
                    
                    mPartyList = mPartyBasicList;
                    
                } else {
                    int otherNum = mPartyBasicList.size() - 2;
                    mtvOtherPartyNum.setText("查看其他" + otherNum + "个活动");
                    mivOtherPartyIc.setImageResource(R.drawable.tandian_down);
                    
                    mPartyList = mPartyBasicList.subList(0, 2);
                }
                
                mTanDianPartyListAdapter.setList(mPartyList);
            }
            
            break;
        
        case R.id.mll_other_coupon: //多聚券
            if (mTanDianCouponListAdapter != null && mTanDianCouponListAdapter.getList() != null) {
                List<BizCouponBasicInfo> mCouponList;
                
                // The same toggle for coupons, with exactly 3 meaning collapsed. With 6 coupons,
                // the first tap shows all 6 and the next shows 3 with 查看其他3张券.
                if (mTanDianCouponListAdapter.getList().size() == 3) {
                    mtvOtherCouponNum.setText("收起多聚券");
                    mivOtherCouponIc.setImageResource(R.drawable.tandian_up);
                    
                    mCouponList = mCouponBasicList;
                    
                } else {
                    int otherNum = mCouponBasicList.size() - 3;
                    mtvOtherCouponNum.setText("查看其他" + otherNum + "张券");
                    mivOtherCouponIc.setImageResource(R.drawable.tandian_down);
                    
                    mCouponList = mCouponBasicList.subList(0, 3);
                }
                
                mTanDianCouponListAdapter.setList(mCouponList);

            }
            break;
            
            
        case R.id.mrl_tandian_bottom: //悬浮部分
            // suspensionFlag is set during the last scroll. Later checks in showSuspension
            // overwrite earlier ones, so the coupon section takes precedence over parties and
            // parties over details; the bar then collapses that section and hides itself.
            switch (suspensionFlag) {
            case 1:
                // Acts only while expanded, returning the WebView to height 500 as the more-detail
                // row's collapse branch does.
                if (isShowAll) {
                    isShowAll = false;
                    
                    mWVparams.height = 500;
                    mWVparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    mWebView.setLayoutParams(mWVparams);
                
                    mtvMoreDetail.setText("查看全部");
                    mivMoreDetail.setImageResource(R.drawable.tandian_down);
                    mBottomSuspend.setVisibility(View.GONE);
                }
                break;

            case 2:
                // Collapses the party list to its first two entries without checking its current
                // size, matching the party row's collapse branch.
                int otherNum = mPartyBasicList.size() - 2;
                mtvOtherPartyNum.setText("查看其他" + otherNum + "个活动");
                mivOtherPartyIc.setImageResource(R.drawable.tandian_down);
                
                List<PartyInfo> mPartyList = mPartyBasicList.subList(0, 2);
                mTanDianPartyListAdapter.setList(mPartyList);
                
                mBottomSuspend.setVisibility(View.GONE);
                break;
                
            case 3:
                int otherCouponNum = mCouponBasicList.size() - 3;
                mtvOtherCouponNum.setText("查看其他" + otherCouponNum + "张券");
                mivOtherCouponIc.setImageResource(R.drawable.tandian_down);
                
                List<BizCouponBasicInfo> mCouponList = mCouponBasicList.subList(0, 3);
                mTanDianCouponListAdapter.setList(mCouponList);
                mBottomSuspend.setVisibility(View.GONE);
                break;

            default:
                break;
            }
            
            break;

        default:
            break;
        }
    }

    /**
     * 店家基本信息 /store/biz_user/detail.do
     */
    private void doBizUserDetailInfo(int bizUserId) {
        // When offline, shows a toast, turns the title bar red and replaces the content with the
        // no-network layout, sending nothing. When online, a non-positive id sends nothing and
        // leaves the views as they are.
        if (ConnectityUtils.isNetworkConnected(mContext)) {
            if (bizUserId > 0) {
                String url = Settings.generateRequestUrl("/store/biz_user/detail.do");
                RequestApi.doBIZUserInfo(url, bizUserId, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDilalog();
                        
                        // A transparent title bar matches the unscrolled state that
                        // TitleChangeContent produces for scrollY 0.
                        mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mObservableScrollView.setVisibility(View.VISIBLE);
                        mImgRight.setVisibility(View.VISIBLE);
                        mNoNetworkLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        dismissLoadingDialog();

                        BizStoreDetailModel model = FastJsonUtil.jsonToObject(response.toString(), BizStoreDetailModel.class);
                        // A response code that StringUtils rejects only shows the server's
                        // message; the sections keep their layout defaults.
                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            setTandianDetailContent(model);
                        } else {
                        	ToastManager.showToast(model.getResponseMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        dismissLoadingDialog();
                        
                        // A transport failure shows the same red title bar and no-network layout
                        // as the offline branch, and the refresh button there retries.
                        mTitleBar.setBackgroundColor(getResources().getColor(R.color.main_red));
                        mObservableScrollView.setVisibility(View.GONE);
                        mImgRight.setVisibility(View.GONE);
                        mNoNetworkLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else {
        	ToastManager.showToast("网络未连接，请打开您的网络连接");
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.main_red));
            mObservableScrollView.setVisibility(View.GONE);
            mImgRight.setVisibility(View.GONE);
            mNoNetworkLayout.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Sends a favourite-add request with the stored user id and bizUserId. Only a successful
     * response code sets isFavorite, so the button follows the server. No onFailure is overridden,
     * so a failed call leaves isFavorite and the button unchanged.
     */
    private void addCollect() {
        String url = Settings.generateRequestUrl("/store/favorite/add.do");
        RequestApi.doSaveFavorite(url, 2, 
                UserPreferences.getInstance(mContext).getUserId(), bizUserId, new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            isFavorite = true;
                            updateFavorite();            
                        } else {
                        	ToastManager.showToast(model.getResponseMsg());
                        }
                    }
                    
        });
    }
    
    /**
     * The mirror of addCollect: isFavorite becomes false only after the server confirms the
     * cancel.
     */
    private void cancelCollect() {
        String url = Settings.generateRequestUrl("/store/favorite/cancel.do");
        RequestApi.doCancelFavorite(url, 2, 
                UserPreferences.getInstance(mContext).getUserId(), bizUserId, new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            isFavorite = false;
                            updateFavorite();
                        } else {
                        	ToastManager.showToast(model.getResponseMsg());
                        }
                    }
                    
        });
    }
    
    /**
     * Both branches clear the text, so the selected state is the only visible difference between
     * favourite and not.
     */
    private void updateFavorite() {
        Log.i("TAG", "收藏favorite===" + isFavorite);
        
        if (isFavorite) {
            mTxtWantGo.setText("");
            mTxtWantGo.setSelected(true);
        } else {
            mTxtWantGo.setText("");
            mTxtWantGo.setSelected(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }
    
    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the superclass call, releasing it when the page closes.
        mWebView.destroy();
        super.onDestroy();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the Umeng SSO handler registered for this request code, so a share
        // login started here can finish; codes with no handler are ignored.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
    
    /**
     * A static Umeng service under the key com.umeng.share, shared by every instance;
     * onActivityResult looks up SSO handlers through it.
     */
    public static final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    
    public static void goToThisActivity(Activity activity, int id) {
        Intent intent = new Intent();
        // Stored under intent_extra_id, the key initData reads; an id of 0 or below makes the
        // opened page close at once.
        intent.putExtra("intent_extra_id", id);
        intent.setClass(activity, TandianDetailActivity.class);
        activity.startActivity(intent);
    }
    
    /**
     * Set in setTandianDetailContent. When a flag is false, showSuspension skips that section even
     * if the list's position is on screen.
     */
    private boolean isPartyHaved;
    private boolean isCouponHaved;


    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Runs on every scroll step: the title bar style first, then the floating bar.
        TitleChangeContent(scrollView);
        
        showSuspension();
    }
    /**
     * 更改内容
     * 
     * @param scrollView
     */
    private void TitleChangeContent(ObservableScrollView scrollView) {

        // Uses the two thresholds from the pre-draw listener. With 930 and 1170, scrollY 1000
        // gives a white bar with dark icons and a divider but no title, and 1200 also shows the
        // store name. Before the first measurement both are 0, so any positive scroll switches the
        // bar.
        if (scrollView.getScrollY() > searchLayoutBottom) {

            mLeftButton.setImageResource(R.drawable.btn_back_new);
            mImgRight.setImageResource(R.drawable.party_share_item);
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

            mTopbarBottomDivide.setVisibility(View.VISIBLE);

        } else {

            mLeftButton.setImageResource(R.drawable.arrow_left_white);
            mImgRight.setImageResource(R.drawable.chosen_detail_share);
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));

            mTopbarBottomDivide.setVisibility(View.GONE);
        }

        if (scrollView.getScrollY() > storeNameBottom) {
            mTitleName.setVisibility(View.VISIBLE);
            mTitleName.setText(mStoreName);
        } else {
            mTitleName.setVisibility(View.GONE);
        }
    }
    
    /**
     * Compares screen Y positions of section views with the screen height to decide whether the
     * floating bar shows and which section it collapses. The three checks run in order, and each
     * may overwrite the visibility and suspensionFlag, so the last matching section wins.
     */
    private void showSuspension() {
        int height = DisplayUtils.getScreenHeight(this);
        
        int y1 = getLocationY(mllMoreDetail);
        int y2 = getLocationY(mWebView);
        
        int y3 = getLocationY(mLlvTanDianParty);
        int y4 = getLocationY(mllOtherParty);
        
        int y5 = getLocationY(mLlvTanDianCoupon);
        int y6 = getLocationY(mllOtherCoupon);
        
        
        
        if (isShowAll == false) {
            mBottomSuspend.setVisibility(View.GONE);
        } else {
            mBottomSuspend.setVisibility(View.VISIBLE);
            mtvBottom.setText("收起");
            suspensionFlag = 1;
            
            // While expanded, the details bar hides once the more-detail row's top is above the
            // screen bottom, or when the WebView's top is still below it. With a 1920-pixel
            // screen, WebView top 400 and the row at 3000, the bar shows 收起.
            if (y1 < height) {
                mBottomSuspend.setVisibility(View.GONE);
            }
            
            if (height - y2 < 0) {
                mBottomSuspend.setVisibility(View.GONE);
            }
        }
        
        // Party check: applies once the list's top is above the screen bottom. The bar shows only
        // when more than two parties are listed and the other-party row is still below the screen;
        // with list top 800, row at 2500 and 5 parties listed, it reads 收起店家活动.
        if (y3 < height && isPartyHaved) {
            suspensionFlag = 2;
            if (mTanDianPartyListAdapter.getCount() == 2) {
                mBottomSuspend.setVisibility(View.GONE);
            } else if (mTanDianPartyListAdapter.getCount() > 2) {
                mBottomSuspend.setVisibility(View.VISIBLE);
                mtvBottom.setText("收起店家活动");
            }
            
            if (y4 < height) {
                mBottomSuspend.setVisibility(View.GONE);
            }
            
            if (height - y3 < 0) {
                mBottomSuspend.setVisibility(View.GONE);
            }
        } 
        
        // The coupon check follows the same rules with three as the collapsed count, and reads
        // 收起多聚券 while more than three coupons are listed and the other-coupon row is below the
        // screen.
        if (y5 < height && isCouponHaved) {
            suspensionFlag = 3;
            if (mTanDianCouponListAdapter.getCount() == 3) {
                mBottomSuspend.setVisibility(View.GONE);
            } else if (mTanDianCouponListAdapter.getCount() > 3) {
                mBottomSuspend.setVisibility(View.VISIBLE);
                mtvBottom.setText("收起多聚券");
            }
            
            if (y6 < height) {
                mBottomSuspend.setVisibility(View.GONE);
            }
            
            if (height - y5 < 0) {
                mBottomSuspend.setVisibility(View.GONE);
            }
        } 
        
    }
    
    /**
     * Returns the view's top edge in screen coordinates; getLocationOnScreen fills index 0 with X
     * and index 1 with Y.
     */
    private int getLocationY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        
        return location[1];
    }
}
