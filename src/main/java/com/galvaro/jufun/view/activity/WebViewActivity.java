/*
 * Shows a web page in a WebView under a header bar with a back icon and an optional share icon.
 * The static factories put a title, a URL and optional share data into the intent, and
 * initViewData reads them back. The URL is normalized, given the user token when its host matches
 * the API base host, and then loaded. MyWebViewClient routes each navigation: the qiliuwuweb
 * scheme goes to BannerUtil, qiliuwu URLs go to doUrl, and anything else loads in place. Back
 * presses step through WebView history before leaving, and ShareBannerEvent posts arriving on the
 * main thread are passed to ShareUtils.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClientRequestDef;
import com.galvaro.jufun.data.api.ShareInfo;
import com.galvaro.jufun.data.api.response.BannerShareData;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.ShareBannerEvent;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.ShareUtils;
import com.galvaro.jufun.util.view.BannerUtil;
import com.galvaro.jufun.view.customview.HeaderWebView;
import com.galvaro.jufun.view.customview.customDialog.CustomShareDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bundle keys written by the factory methods and read in initViewData; both sides must use
     * these same constants.
     */
    private static final String EXTRA_KEY_TITLE = "extra_key_title";

    private static final String EXTRA_KEY_URL = "extra_key_url";

    private static final String EXTRA_KEY_SHARE_BANNER = "extra_key_share_banner";

    private String webTitle;

    /**
     * Scheme matched in shouldOverrideUrlLoading; such URLs with a non-empty host are handed to
     * BannerUtil instead of being loaded.
     */
    private static final String MEIBO_WEB_SCHEME = "qiliuwuweb";

    /**
     * Kept so that onDestroy can unregister the same lambda instance that addListener registered.
     */
    private OnBackPressedListener onBackPressedListener;

    @BindView(R.id.back_icon)
    ImageView imgBack;

    @BindView(R.id.header_bar_title_text)
    TextView tvTitle;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.header_background_view)
    View headerBackgroundView;

    @BindView(R.id.header_divider)
    View headerDivider;

    WebViewClient webViewClient;
    //分享数据
    private BannerShareData bannerShareData;

    @BindView(R.id.imageview_share)
    ImageView imageviewShare;

    /**
     * Static, so it is shared by every instance, and once getCallingIntentNoCase has run it stays
     * true for the rest of the process.
     */
    private static boolean noCaseFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        setStatusBar(StatusBarType.MAIN);
        // Binding must come after setContentView and before initViewData, because the @BindView
        // fields stay null until this call.
        ButterKnife.bind(this);
        initViewData();
        addListener();
    }

    private void initViewData() {

        // A clickable view consumes the touch events that land on it.
        headerBackgroundView.setClickable(true);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                webTitle = bundle.getString(EXTRA_KEY_TITLE, "");
                // The share icon is only made visible when share data was passed in, so the click
                // handler in addListener also guards against null.
                if (bundle.getSerializable(EXTRA_KEY_SHARE_BANNER) != null) {

                    bannerShareData = (BannerShareData) bundle.getSerializable(EXTRA_KEY_SHARE_BANNER);

                    imageviewShare.setVisibility(View.VISIBLE);
                    // Converts the icon's current drawable to a bitmap and recolors it black.
                    imageviewShare.setImageBitmap(ImageUtils.ChangeBmpColor(ImageUtils.drawableToBitmap(imageviewShare.getDrawable()), Color.BLACK));
                }

                tvTitle.setText(webTitle);

                webViewClient = new MyWebViewClient();
                webView.setWebViewClient(webViewClient);
                webView.loadUrl(addToken(urlStringNotWith3W(bundle.getString(EXTRA_KEY_URL))));

                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(webViewClient);

                // Without a passed-in title, show the page's own title
                if (TextUtils.isEmpty(webTitle)) {
                    // Installed only when no title was passed, so a caller-supplied title is never
                    // replaced by the page title.
                    webView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onReceivedTitle(WebView view, String title) {
                            super.onReceivedTitle(view, title);
                            if (!TextUtils.isEmpty(title)) {
                                LogUtils.e("webTitle:" + title);
                                tvTitle.setText(title);
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * Builds a white placeholder the height of the title bar at position 0,0 and sets it as the
     * WebView header; the cast requires the bound webview to be a HeaderWebView.
     */
    private void setupHeaderView() {
        View vPlaceHolder = new View(this);
        int headerBackgroundViewHeight = (int) getResources().getDimension(R.dimen.title_bar_height);
        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                headerBackgroundViewHeight, 0, 0);
        vPlaceHolder.setLayoutParams(lp);
        vPlaceHolder.setBackgroundColor(Color.WHITE);
        ((HeaderWebView) webView).setHeaderView(vPlaceHolder);
    }

    private String addToken(String url) {
        StringBuffer buffer = new StringBuffer();

        String token = Config.getUserToken();
        if (!TextUtils.isEmpty(url)) {
            buffer.append(url);
            if (!TextUtils.isEmpty(token) && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(DataClientRequestDef.BASE_URL).getHost())) {
                if (!url.contains("?")) {
                    buffer.append("?token=").append(token);
                } else {
                    buffer.append("&token=").append(token);
                }
            }
        }
        return buffer.toString();
    }

    private void doUrl(String urlstr) {
        try {
            if (!TextUtils.isEmpty(urlstr) && !TextUtils.isEmpty(urlstr)) {
                if (urlstr.startsWith("qiliuwu://main")) {
                    Navigator.goToMainTabPages(WebViewActivity.this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addListener() {

        imgBack.setOnClickListener(this);

        // Returning true means the press was used to go back one history entry; false lets normal
        // back handling go on.
        addOnBackPressedListener(onBackPressedListener = () -> {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }

            return false;
        });

        // Opens the share dialog with the banner data from the intent; taps do nothing when no
        // data was passed.
        imageviewShare.setOnClickListener(v -> {
             if(bannerShareData!=null){
                 new CustomShareDialog.Builder(WebViewActivity.this).setDescription(R.string.share_invite_text)
                         .setShareBannerData(this.bannerShareData,CustomShareDialog.Type.SHARE_BANNER)
                         .show();
             }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is nulled after destroy so that later checks such as the back-press
        // listener and shouldOverrideUrlLoading see null and skip the WebView.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
            webViewClient = null;
        }
        if (onBackPressedListener != null) {
            removeOnBackPressedListener(onBackPressedListener);
        }

    }

    /**
     * Uses the share data carried by the event, not the field, and falls back to the current
     * user's avatar when the event has no share image URI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareBannerEventOnMain(ShareBannerEvent shareBannerEvent) {
        BannerShareData bannerShareData = shareBannerEvent.getBannerShareData();
        ShareUtils.getInstance().share(shareBannerEvent.getTarget(), new ShareInfo(bannerShareData.getShareTitle(), bannerShareData.getShareSubTitle(), bannerShareData.getShareLinked(), (!TextUtils.isEmpty(bannerShareData.getShareImgUri())) ? bannerShareData.getShareImgUri() : KratosApplication.getUserData().getAvatar(), false));
    }

    @Override
    public void onClick(View v) {
        // The header back icon steps back through page history first and only closes the activity
        // when there is none.
        if (imgBack == v) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same history-first rule as the back icon, but it defers to the base class instead of
        // calling finish.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    private String urlStringNotWith3W(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("www.") && url.length() > 4) {
            url = "http://" + url.substring(4, url.length());
        } else if (!TextUtils.isEmpty(url) && url.contains("http://www.")) {
            url = "http://" + url.replace("http://www.", "");
        } else if (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        if (!TextUtils.isEmpty(url) && url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }

        return url;
    }

    /**
     * Sets noCaseFlag and builds the intent.
     *
     * @param context  上下文
     * @param title    标题
     * @param url      链接
     */
    public static Intent getCallingIntentNoCase(Context context, String title, String url) {
        // The flag is set when the intent is built, whether or not it is ever started.
        noCaseFlag = true;
        Intent intent  = new Intent(context,WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_URL, url);
        bundle.putString(EXTRA_KEY_TITLE, title);
        intent.putExtras(bundle);
        return intent;

    }


    /**
     * 正常传递信息
     *
     * @param context
     * @param url
     * @param title
     */
    public static Intent getCallingIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_URL, url);
        bundle.putString(EXTRA_KEY_TITLE, title);
        intent.putExtras(bundle);

        return intent;
    }

    public static Intent getCallingIntent(Context context, String title, String url, BannerShareData bannerShareData) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_URL, url);
        bundle.putString(EXTRA_KEY_TITLE, title);
        // The presence of this Serializable extra is what makes initViewData show the share icon.
        bundle.putSerializable(EXTRA_KEY_SHARE_BANNER, bannerShareData);
        intent.putExtras(bundle);

        return intent;
    }


    private class MyWebViewClient extends WebViewClient {

        /**
         * Title bar height in pixels, read once when the client is constructed.
         */
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.title_bar_height);

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            Uri parse = Uri.parse(url);
            String scheme = parse.getScheme();
            if (webView != null && !TextUtils.isEmpty(scheme) && MEIBO_WEB_SCHEME.equals(scheme) && !TextUtils.isEmpty(parse.getHost())) {
                BannerUtil.checkToActivityFromWeb(WebViewActivity.this, parse.getHost(), url);
            } else if ((url.split(":")[0]).equals("qiliuwu")) {
                doUrl(url);
            } else {
                view.loadUrl(url);
            }

            // Returning true stops the WebView from loading the URL itself; ordinary URLs are
            // loaded by the explicit loadUrl above.
            return true;

        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        /**
         * Error callbacks defer entirely to the default WebViewClient behavior.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    /**
     * Hands the download URL to an ACTION_VIEW intent so another app handles it; startActivity
     * throws ActivityNotFoundException if no app can.
     */
    private class WebViewDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

}
