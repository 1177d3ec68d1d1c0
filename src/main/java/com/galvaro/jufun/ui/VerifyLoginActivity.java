/*
 * Runs a login screen where the user signs in with a phone number and a one-time code, or through
 * WeChat, QQ or Sina. Tapping the code button or the voice link validates the phone and calls
 * doGetCode. A successful reply stores the returned code in backCode and starts a 60-second
 * countdown thread. That thread posts one message per second to timeHandler, which repaints the
 * button on the main thread. Tapping login compares the typed code with backCode before doLogin
 * posts the phone number. Both this path and third-party login end in afterLogin, which picks the
 * next screen and then finishes the activity.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import cn.jpush.android.api.JPushInterface;

import com.custom.view.MyEditText;
import com.custom.view.MyImageView;
import com.custom.view.MyLinearLayout;
import com.custom.view.MyTextView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.model.UserCodeModel;
import com.galvaro.jufun.common.model.UserLoginModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.OAuthLogin;
import com.galvaro.jufun.common.util.OberverUtil;
import com.galvaro.jufun.common.util.PointAddAfterLogin;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.util.UMLogin;
import com.galvaro.jufun.huanxin.HXLogin;
import com.galvaro.jufun.ui.me.HomePageActivityV2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 验证码登陆页面
 */
public class VerifyLoginActivity extends BaseActivity implements View.OnClickListener, OAuthLogin.OAuthLoginListener {
    /**
     * View references are looked up once in initView; the handlers, watchers and network callbacks
     * assume they are non-null, so initView must run before any of them fires.
     */
    private MyTextView mtvVoiceGetCode;
    private MyTextView mtvPasswordLogin;
    private MyEditText metPhone;
    private MyEditText metAuthCode;
    private MyImageView mivPhoneClear;
    private MyImageView mivAuthCodeClear;
    private Button mbtnGetAuthCode;
    private Button mbtnLogin;

    /**
     * CHANGE_STATE and BACK_STATE serve both as Handler message codes and as the values stored in
     * mCurrentState.
     */
    private static final int CHANGE_STATE = 0x01;
    private static final int BACK_STATE = 0x02;
    /**
     * Passed to SimpleTextWatcher so one watcher class can tell the phone field from the code
     * field.
     */
    private static final int EDIT_PHONE = 1000;// 手机号
    private static final int EDIT_AUTH_CODE = 1001;// 验证码
    /**
     * Stays empty until a get-code request succeeds, and each later success overwrites it. The
     * login click accepts a code only when it is non-empty and equal to the trimmed input, so
     * before any successful request every login tap ends in the error toast.
     */
    private String backCode = "";// 后台返回的验证码
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the activity. CountDownThread posts to it from a worker thread, and the button
     * changes therefore run on the UI thread.
     */
    private Handler timeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHANGE_STATE:
                    // 切换成正在计数的状态
                    mbtnGetAuthCode.setText(msg.obj + "s");
                    mbtnGetAuthCode.setClickable(false);
                    mbtnGetAuthCode.setBackgroundResource(R.drawable.verify_gray_btn_bg);
                    break;
                case BACK_STATE:
                    // 切换成完成后的状态
                    mtvVoiceGetCode.setTag(R.string.app_name, 1);
                    mtvVoiceGetCode.setTextColor(getResources().getColor(R.color.main_red));
                    mbtnGetAuthCode.setBackgroundResource(R.drawable.verify_code_btn_bg);
                    mbtnGetAuthCode.setText(R.string.tip_get_code);
                    mbtnGetAuthCode.setClickable(true);

                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Written on the UI thread, which resets it to 60 to restart a running countdown, and read and
     * decremented by the countdown thread; volatile makes each side see the other's writes.
     */
    private volatile int codecount = 60;
    /**
     * Holds the last countdown thread. doGetCode starts a new one only when this is null or no
     * longer alive.
     */
    private Thread countDownThread;
    /**
     * Holds -1 until the first tick. After that the countdown thread sets it to CHANGE_STATE on
     * every tick and to BACK_STATE at the end. The phone watcher and the get-code callbacks read
     * it to decide whether the code button may be re-enabled.
     */
    private int mCurrentState = -1;
    /**
     * Overwritten by both checkInput (untrimmed) and checkPhone (trimmed). The login and get-code
     * taps call checkPhone first, so the requests send the trimmed number.
     */
    private String phone;
    private String telPhone;
    private OAuthLogin mOAuthLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_login);
        swipeBackFlag = false;
        // initView must run before getIntentData, because getIntentData writes into metPhone.
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi() {
        initView();
        getIntentData(getIntent());
    }

    private void initView() {
        setTitleName("验证码登录");
        setLButtonOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the keyboard before goBack so it does not stay on screen after the
                // activity finishes.
                UIHelper.hideSoftInputMethod();
                UIHelper.hideInputMethod();
                goBack();
            }
        });

        setRTitleText("注册");
        setRButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Hands loginFromTag on to the register screen so the original caller is still
                    // known there. The request code ties any result back to this activity.
                    UserRegisterActivity.goToThisActivity(VerifyLoginActivity.this, "verify_login_tag", loginFromTag, ConstantDef.REQUEST_CODE_LOGIN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Read before OAuthLogin is built at the end of this method, because the constructor
        // receives this value.
        loginFromTag = getIntent().getStringExtra("intent_extra_from_tag");
        metPhone = (MyEditText) findViewById(R.id.et_phone);
        metAuthCode = (MyEditText) findViewById(R.id.et_auth_code);
        mbtnGetAuthCode = (Button) findViewById(R.id.mbtn_get_auth_code);
        mbtnGetAuthCode.setOnClickListener(this);

        // The watchers are added before getIntentData can prefill the phone, so a prefilled number
        // also updates both buttons.
        metPhone.addTextChangedListener(new SimpleTextWatcher(EDIT_PHONE));
        metAuthCode.addTextChangedListener(new SimpleTextWatcher(EDIT_AUTH_CODE));
        mtvWeiXin = (MyTextView) findViewById(R.id.mtv_weixin);
        mtvQq = (MyTextView) findViewById(R.id.mtv_qq);
        mtvSina = (MyTextView) findViewById(R.id.mtv_sina);

        mbtnLogin = (Button) findViewById(R.id.mbtn_login);
        mbtnLogin.setOnClickListener(this);

        mtvVoiceGetCode = (MyTextView) findViewById(R.id.mtv_voice_code);
        mtvPasswordLogin = (MyTextView) findViewById(R.id.mtv_password_login);

        mivPhoneClear = (MyImageView) findViewById(R.id.miv_phone_clear);
        mivAuthCodeClear = (MyImageView) findViewById(R.id.miv_auth_code_clear);
        mivOtherLoginStatus = (MyImageView) findViewById(R.id.miv_other_login_status);

        llOtherLogin = (MyLinearLayout) findViewById(R.id.ll_other_login);
        llOtherOptions = (MyLinearLayout) findViewById(R.id.ll_other_options);

        // Starts the voice link at tag 1, so the first tap on it is accepted.
        mtvVoiceGetCode.setTag(R.string.app_name, 1);
        // A tap on empty space in the root layout only hides the keyboard.
        findViewById(R.id.verify_login_layout).setOnClickListener(this);

        mtvWeiXin.setOnClickListener(this);
        mtvQq.setOnClickListener(this);
        mtvSina.setOnClickListener(this);
        mtvVoiceGetCode.setOnClickListener(this);
        mtvPasswordLogin.setOnClickListener(this);

        mivPhoneClear.setOnClickListener(this);
        mivAuthCodeClear.setOnClickListener(this);
        llOtherLogin.setOnClickListener(this);

        // The activity is passed both as context and as the OAuthLoginListener, so a finished
        // third-party login comes back through doAfterOAuthLogin.
        mOAuthLogin = new OAuthLogin(this, this, loginFromTag);
    }

    /**
     * 检查手机号,验证码是否输入完整
     */
    private boolean checkInput() {
        // Only decides the login button's state and shows no toast. It returns true only when the
        // phone passes StringUtils.checkMobile and the code is exactly 4 characters. For example,
        // a valid phone with "123" gives false and with "1234" gives true.
        phone = metPhone.getText().toString();
        String code = metAuthCode.getText().toString();

        // This outer test fails only when both fields are empty; other cases are left to the inner
        // checks.
        if (!(TextUtils.isEmpty(phone) && TextUtils.isEmpty(code))) {
            if (StringUtils.checkMobile(phone)) {
                if (code.length() == 4) {
                    return true;
                }
            }
        }

        return false;
    }

    private void goBack() {
        // The comeFromTag extra is set only by the String overload of goToThisActivity. When it is
        // present, MainActivity is opened before this screen finishes, so the user does not fall
        // back to nothing.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("comeFromTag"))) {
            MainActivity.goToThisActivity(mActivity);
        }
        MobclickAgent.onEvent(mContext, "Login_01");
        AppManager.getAppManager().finishActivity(mActivity);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentData(intent);
    }

    private void getIntentData(Intent intent) {
        if (intent != null) {
            telPhone = intent.getStringExtra("telPhone");
            // A prefilled number is used only if it passes the mobile check. The cursor is then
            // placed at its end.
            if (!TextUtils.isEmpty(telPhone) && StringUtils.checkMobile(telPhone)) {
                metPhone.setText(telPhone);
                metPhone.setSelection(telPhone.length());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // The back key takes the same path as the title's left button and does not reach super.
        // Every other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }

    private boolean checkPhone() {
        // Trims, then shows a specific toast for an empty or invalid number. The login, get-code
        // and voice taps all go through it, and each stops when it returns false.
        phone = metPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastManager.showToast("请您输入手机号");
            return false;
        }

        if (!StringUtils.checkMobile(phone)) {
            ToastManager.showToast("请检查您的输入手机号是否正确");
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.miv_phone_clear:// 清除按钮
                metPhone.setText("");
                break;
            case R.id.miv_auth_code_clear:// 清除按钮
                metAuthCode.setText("");
                break;
            case R.id.mbtn_login:// 登陆
                // The click is counted before any check, so rejected taps are counted too.
                RequestClientApi.doButtonClickRequest(0, "验证码登录", 3);
                if (checkPhone()) {
                    String code = metAuthCode.getText().toString();
                    // backCode is compared with the trimmed input, while doLogin sends only the
                    // phone. The referral-code count is sent right after doLogin starts, without
                    // waiting for the login result.
                    if (!TextUtils.isEmpty(backCode) && !TextUtils.isEmpty(code) && backCode.equals(code.trim())) {
                        doLogin();
                        //统计推荐码登陆
                        RequestClientApi.doTjAuthCodeLoginRequest(phone);
                    } else {
                        ToastManager.showToast("请输入正确验证码");
                    }
                }
                MobclickAgent.onEvent(mContext, "Login_02");
                break;
            case R.id.mbtn_get_auth_code:// 获取验证码
                if (checkPhone()) {// 检查手机号
                    // Focus moves to the code field before the request, so the keyboard opens on
                    // the field the user types into next.
                    metAuthCode.requestFocus();
                    // 弹出键盘
                    UIHelper.showSoftInputMethod();
                    // 获取验证码
                    doGetCode("1");
                }

                MobclickAgent.onEvent(mContext, "verify_get_code");
                break;
            case R.id.mtv_voice_code://获取语音验证码
                try {
                    // A tag of 1 allows a voice request. A successful voice request sets it to 2,
                    // which blocks more voice taps until BACK_STATE sets it back to 1. The cast
                    // sits inside the try in case the tag is not an Integer.
                    Object objTag = mtvVoiceGetCode.getTag(R.string.app_name);
                    if (objTag != null) {
                        int tag = (Integer) objTag;
                        if (tag == 1){
                            if (checkPhone()){
                                doGetCode("2");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.verify_login_layout:
                UIHelper.hideInputMethod();
                break;

            case R.id.mtv_password_login:
                try {
                    String phone = metPhone.getText().toString();
                    UserLoginActivity.goToThisActivity(this, "verify_login_tag", loginFromTag, ConstantDef.REQUEST_CODE_LOGIN, phone);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.ll_other_login:
                // To show the other options, the view is made visible as the slide-in starts. To
                // hide them, GONE is set only in onAnimationEnd, so the slide-out stays visible
                // until it finishes.
                if (llOtherOptions.getVisibility() == View.GONE) {
                    mivOtherLoginStatus.setImageResource(R.drawable.arrow_down);
                    Animation downAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
                    llOtherOptions.startAnimation(downAnim);
                    llOtherOptions.setVisibility(View.VISIBLE);
                } else {//收起与显示
                    mivOtherLoginStatus.setImageResource(R.drawable.arrow_up);
                    Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out_full);
                    outAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            llOtherOptions.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    llOtherOptions.startAnimation(outAnim);
                }

                break;
            case R.id.mtv_weixin:
                try {
                    // Each third-party login is started through mOAuthLogin, and its event is
                    // logged only if starting did not throw.
                    mOAuthLogin.loginByWx();
                    MobclickAgent.onEvent(mContext, "Login_07");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mtv_qq:
                try {
                    mOAuthLogin.loginByQQ();
                    MobclickAgent.onEvent(mContext, "Login_05");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mtv_sina:
                try {
                    mOAuthLogin.loginBySina();
                    MobclickAgent.onEvent(mContext, "Login_06");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**使用SSO授权必须添加如下代码 */

        UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
        // Only results that have a registered SSO handler for their request code are forwarded.
        // Nothing else in this method acts on a result, and super is not called.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UIHelper.hideSoftInputMethod();
        UIHelper.hideInputMethod();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting the thread ends its loop or its sleep. Removing all queued messages stops
        // pending ticks from touching views after destroy.
        if (countDownThread != null) {
            countDownThread.interrupt();
        }
        timeHandler.removeCallbacksAndMessages(null);
        UIHelper.hideSoftInputMethod();
        UIHelper.hideInputMethod();
    }

    //-------------------------------------------变量声明 begin-------------------------------------------
    private MyLinearLayout llOtherLogin;
    private MyLinearLayout llOtherOptions;
    private MyImageView mivOtherLoginStatus;
    private MyTextView mtvWeiXin;
    private MyTextView mtvQq;
    private MyTextView mtvSina;
    /**
     * Taken from UMLogin's shared login controller; onActivityResult uses it to look up SSO
     * handlers.
     */
    private UMSocialService socialService = UMLogin.mLoginController;
    private String loginFromTag;//区分不同来源的注册页面
    //-------------------------------------------变量声明 end---------------------------------------------

    //第三方授权登录完成后
    @Override
    public void doAfterOAuthLogin() {
        // Called by OAuthLogin once a third-party login finishes, so both login paths share the
        // same next steps.
        afterLogin();
    }

    private void afterLogin() {
        try {
            // Runs after either login path. With intent_extra_home == 1, set by the int overload
            // of goToThisActivity, it opens the signed-in user's home page. Otherwise
            // needCompleteProfile always returns false, so the next step depends on the activity
            // count. If this is the only tracked activity (size <= 1), MainActivity is started. If
            // not, RESULT_OK is returned to the caller. Any exception is printed and the activity
            // stays open.
            PointAddAfterLogin.getPointAddValue();
            UIHelper.hideInputMethod();
            if (getIntent() != null && getIntent().getIntExtra("intent_extra_home", 0) == 1) {
                HomePageActivityV2.goToThisActivity(mActivity, UserPreferences.getInstance(mContext).getUserId());
            } else {
                if (!needCompleteProfile()) {
                    int size = AppManager.getAppManager().getActivitySize();
                    if (size <= 1) {
                        Intent intent = new Intent();
                        intent.setClass(this, MainActivity.class);
                        startActivity(intent);
                    } else {
                        setResult(RESULT_OK);
                    }
                }
            }


            // A pending "goPointStore" request is cleared before it is dispatched, so it runs
            // once. It is dispatched to MainActivity through an observer and only if a
            // MainActivity instance exists.
            if (MainActivity.MainActivityObj != null && ConstantDef.AFTER_LOGIN_GO_SOME_ACTIVITY.equals("goPointStore")) {
                ConstantDef.AFTER_LOGIN_GO_SOME_ACTIVITY = "";
                OberverUtil oberverUtil = new OberverUtil();
                oberverUtil.addObserver(MainActivity.MainActivityObj);
                oberverUtil.doActionBystr("goPointStore");
            }
            // The register screen is also closed, because it may still be on the stack when this
            // screen was reached through it.
            AppManager.getAppManager().finishActivity(UserRegisterActivity.class);
            AppManager.getAppManager().finishActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns false. Its only effect is for logins that began in PartyDetailActivity: it
     * saves login-from tag 1 and sets RESULT_OK.
     */
    private boolean needCompleteProfile() {
        if (loginFromTag != null) {
            if (loginFromTag.equals(PartyDetailActivity.class.getSimpleName())) {
                DataCachePreference.getInstance(mContext).setLoginFromTag(1);
                setResult(RESULT_OK);
            }
        }

        return false;
    }

    /**
     * 登录请求
     */
    private void doLogin() {
        // Posts the phone to the login endpoint. A success response code stores the user model and
        // login type, starts the chat SDK and sets the push alias with the user id, then calls
        // afterLogin. Any other response code shows the server's message. A network failure only
        // closes the loading dialog.
        RequestApi.doAuthCodelogin(Settings.generateRequestUrl(
                "/user_info/login_byphone.do"), phone,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDilalog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                          JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        dismissLoadingDialog();
                        // The whole login response is written to the debug log.
                        AppLog.d("登录=" + response.toString());
                        try {
                            UserLoginModel model = FastJsonUtil.jsonToObject(
                                    response.toString(), UserLoginModel.class);
                            if (StringUtils
                                    .isRepsonseSuccess(model.getResponseCode())) {
                                AppUserInfo bean = model.getBody().getUserInfo();
                                UserPreferences.getInstance(mContext)
                                        .setUserModel(bean);

                                DataCachePreference.getInstance(mContext).setLoginType(model.getBody().getLoginType());

                                //初始化聊天SDK
                                HXLogin.initHX(String.valueOf(bean.getId()));

                                JPushInterface.setAlias(VerifyLoginActivity.this, String.valueOf(bean.getId()), null);

                                afterLogin();
                            } else {
                                // 登录失败
                                ToastManager.showToast(model.getResponseMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取手机验证码
     */
    private void doGetCode(final String type) {
        RequestApi.loginByGetCode(Settings.generateRequestUrl(
                "/user_info/getcode_bylogin.do"), phone, type,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // The code button is greyed out and made unclickable as soon as the
                        // request starts, so a second tap cannot send a duplicate request while
                        // one is in flight.
                        super.onStart();
                        showLoadingDilalog();
                        mbtnGetAuthCode.setClickable(false);
                        mbtnGetAuthCode.setBackgroundResource(R.drawable.verify_gray_btn_bg);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                          JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        dismissLoadingDialog();

                        // The button is restored after a code-button request, or when no countdown
                        // is running. A failed voice request during a countdown leaves the button
                        // grey; the next tick keeps it that way and BACK_STATE restores it.
                        if ("1".equalsIgnoreCase(type) || mCurrentState != CHANGE_STATE) {
                            mbtnGetAuthCode.setText(R.string.tip_get_code);
                            mbtnGetAuthCode.setClickable(true);
                            mbtnGetAuthCode.setBackgroundResource(R.drawable.verify_code_btn_bg);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        dismissLoadingDialog();
                        // 响应中含验证码，只记录状态码
                        AppLog.d("URLConstant.PHONE_CODE=" + statusCode);
                        UserCodeModel model = FastJsonUtil.jsonToObject(
                                response.toString(), UserCodeModel.class);
                        if (StringUtils
                                .isRepsonseSuccess(model.getResponseCode())) {
                            // The voice link is shown only after the first successful code
                            // request.
                            mtvVoiceGetCode.setVisibility(View.VISIBLE);
                            if ("2".equalsIgnoreCase(type)) {
                                ToastManager.showToast("电话正在拨通中，请稍后");
                                mtvVoiceGetCode.setTag(R.string.app_name, 2);
                                mtvVoiceGetCode.setTextColor(getResources().getColor(R.color.color_tab_txt));
                            }


                            // If a countdown is already running, codecount is reset to 60 and the
                            // same thread keeps going; a second thread is never started alongside
                            // it.
                            if (countDownThread != null && countDownThread.isAlive()) {
                                codecount = 60;
                                AppLog.d("正在计数中");
                            } else {
                                countDownThread = new Thread(new CountDownThread());
                                countDownThread.start();
                            }
                            // Each success replaces backCode, so only the most recently returned
                            // code is accepted at login.
                            backCode = model.getBody().getRandCode();
                        } else {
                            ToastManager.showToast(model.getResponseMsg());
                            if ("1".equalsIgnoreCase(type) || mCurrentState != CHANGE_STATE) {
                                mbtnGetAuthCode.setText("发送验证码");
                                mbtnGetAuthCode.setClickable(true);
                                mbtnGetAuthCode.setBackgroundResource(R.drawable.verify_code_btn_bg);
                            }
                        }
                    }
                });
    }

    private class CountDownThread implements Runnable {

        @Override
        public void run() {
            // Resetting to 60 here and counting down to 0 sends 61 ticks, one per second. After
            // the tick for 0 and one more sleep, BACK_STATE is sent, codecount drops to -1 and the
            // loop ends. An interrupt during sleep returns at once without sending BACK_STATE.
            codecount = 60;
            while (codecount >= 0 && !Thread.currentThread().isInterrupted()) {
                Message msg = new Message();
                msg.what = CHANGE_STATE;
                // mCurrentState is set here on the worker thread, and the phone watcher reads it
                // to keep the code button disabled while the count runs.
                mCurrentState = CHANGE_STATE;
                msg.obj = codecount;
                timeHandler.sendMessage(msg);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                if (codecount == 0) {
                    Message msg2 = new Message();
                    msg2.what = BACK_STATE;
                    mCurrentState = BACK_STATE;
                    timeHandler.sendMessage(msg2);
                }
                codecount--;
            }
        }
    }

    private class SimpleTextWatcher implements TextWatcher {
        /**
         * Holds EDIT_PHONE or EDIT_AUTH_CODE and chooses which field's clear button and rules
         * apply.
         */
        private int tag;

        public SimpleTextWatcher(int tag) {
            this.tag = tag;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The code button is enabled only for a valid mobile number while no countdown is
            // running. This uses setEnabled, whereas the countdown toggles setClickable, so the
            // two flags are set separately.
            if (tag == EDIT_PHONE) {
                // 如果文本内容为空，则隐藏删除按钮
                if (TextUtils.isEmpty(s)) {
                    mivPhoneClear.setVisibility(View.GONE);
                    mbtnGetAuthCode.setEnabled(false);
                    mbtnGetAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_normal);
                } else {

                    mivPhoneClear.setVisibility(View.VISIBLE);
                    if (StringUtils.checkMobile(s.toString())
                            && mCurrentState != CHANGE_STATE) {
                        mbtnGetAuthCode.setEnabled(true);
                        mbtnGetAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_bg);
                    } else {
                        mbtnGetAuthCode.setEnabled(false);
                        mbtnGetAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_normal);
                    }
                }
            } else if (tag == EDIT_AUTH_CODE) {
                if (TextUtils.isEmpty(s)) {
                    // 如果文本内容为空，则隐藏删除按钮
                    mivAuthCodeClear.setVisibility(View.GONE);
                } else {
                    // 有文本内容，显示删除按钮

                    mivAuthCodeClear.setVisibility(View.VISIBLE);
                }
            }

            // After every edit to either field, the login button is re-enabled or disabled from
            // checkInput.
            if (checkInput()) {
                mbtnLogin.setEnabled(true);
                mbtnLogin.setBackgroundResource(R.drawable.forget_pwd_btn_bg);
            } else {
                mbtnLogin.setEnabled(false);
                mbtnLogin.setBackgroundResource(R.drawable.forget_pwd_btn_normal_bg);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 从其它界面进入当前界面
     */
    public static void goToThisActivity(Activity mActivity) {
        Intent intent = new Intent();
        intent.setClass(mActivity, VerifyLoginActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 从其它界面进入当前界面
     */
    public static void goToThisActivity(Activity mActivity, String tag) {
        // The tag is stored as comeFromTag, which makes goBack open MainActivity before finishing.
        Intent intent = new Intent();
        intent.putExtra("comeFromTag", tag);
        intent.setClass(mActivity, VerifyLoginActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 从其它界面进入当前界面
     */
    public static void goToThisActivity(Activity mActivity, int tag) {
        // The tag is stored as intent_extra_home; a value of 1 makes afterLogin open the user's
        // home page.
        Intent intent = new Intent();
        intent.setClass(mActivity, VerifyLoginActivity.class);
        intent.putExtra("intent_extra_home", tag);
        mActivity.startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "验证码页面";
    }
}
