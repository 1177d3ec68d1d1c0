/*
 * Binds a phone number to an account that arrived with a third-party id, login type, name, sex and
 * avatar in its launch intent. getCode asks the server for a code (type "1" from the get-code
 * button, "2" from the voice link), keeps the returned rand code in mRandCode, and starts a
 * background countdown that posts once-a-second messages to timeHandler, which relabels and locks
 * the get-code button. doSubmit checks the typed code against mRandCode on the device, then posts
 * the phone number with the intent values. On success it saves the returned user, lets
 * needCompleteProfile pick the next screen, and finishes. The text watchers keep the clear icons,
 * the get-code button and the done button in step with what is typed.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.custom.view.MyImageView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.model.UserCodeModel;
import com.galvaro.jufun.common.model.UserRegisterModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.huanxin.HXLogin;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机认证
 **/
public class PhoneBindActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Tags passed to SimpleTextWatcher so one watcher class can tell whether the phone field or
     * the code field changed.
     */
    private static final int EDIT_PHONE = 1000;
    private static final int EDIT_AUTH_CODE = 1001;
    /**
     * Message codes for timeHandler; the countdown thread also stores them in mCurrentState, which
     * the phone watcher reads so it does not re-enable the get-code button while a countdown is
     * running.
     */
    private static final int CHANGE_STATE = 1;
    private static final int BACK_STATE = 2;
    private EditText mPhone; //电话号码
    private EditText mCode; //验证码

    private MyImageView mivPhoneClear;  //清除按钮
    private MyImageView mivAuthCodeClear; //清除按钮

    private Button mbtnGetAuthCode; //获取验证码按钮

    private Button btn_ok; //完成按钮
    private LinearLayout ll_parent = null;

    private TextView tv_protocol = null; //协议
    private TextView tv_voicetogetcode=null; //语音获取验证码
    /**
     * Code returned by the last successful getCode; stays null until one succeeds, so doSubmit
     * refuses any code typed before then.
     */
    private String mRandCode;

    /**
     * Copied from the launch intent in ensureUi and sent unchanged in the bind request.
     */
    private String mOpenId;
    private int mLoginType;
    private String mUsername;
    private int mSex;
    private String mAvatar;

    /**
     * Results of checkRegister, which returns 0 for empty or badly formed input; only PHONE leads
     * to a code request, so an email-shaped account silently does nothing.
     */
    private final int EMAIL = 1;
    private final int PHONE = 2;

    /**
     * Created on the main thread, so handleMessage runs there; the countdown thread only posts
     * messages and all view changes happen here.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHANGE_STATE:
                    // 改变mbtnGetAuthCode的值
                    mbtnGetAuthCode.setText(msg.obj + "s");
                    // Clickable is turned off rather than enabled, so the watcher's enabled state
                    // is left alone while the seconds tick down.
                    mbtnGetAuthCode.setClickable(false);
                    mbtnGetAuthCode.setBackgroundResource(R.drawable.verify_gray_btn_bg);
                    break;
                case BACK_STATE:
                    // 恢复mbtnGetAuthCode的默认值
                    tv_voicetogetcode.setTag(R.string.app_name,1);
                    tv_voicetogetcode.setTextColor(getResources().getColor(R.color.main_red));

                    mbtnGetAuthCode.setBackgroundResource(R.drawable.verify_code_btn_bg);
                    mbtnGetAuthCode.setText(R.string.tip_get_code);
                    mbtnGetAuthCode.setClickable(true);
                    break;
                default:
                    break;
            }
        }
    };


    //计数器(60s)
    private volatile int codecount = 60;
    /**
     * At most one countdown thread is kept; a new code while it is alive resets codecount instead
     * of starting another thread.
     */
    private Thread countDownThread;
    private String loginFromTag;
    /**
     * -1 until the first countdown starts, then CHANGE_STATE while it ticks and BACK_STATE once it
     * ends.
     */
    private int mCurrentState = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_bind);
        swipeBackFlag = false;
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi() {
        setTitleName(R.string.phone_bind_title);
        // Back goes explicitly to VerifyLoginActivity and then finishes this screen, after hiding
        // the keyboard.
        setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.hideSoftInputMethod();
                UIHelper.hideInputMethod();
                VerifyLoginActivity.goToThisActivity(mActivity);
                AppManager.getAppManager().finishActivity(PhoneBindActivity.this) ;
            }
        });
        // Only the seven-argument goToThisActivity sets this extra, so it is null otherwise;
        // needCompleteProfile reads it after a successful bind.
        loginFromTag = getIntent().getStringExtra("intent_extra_from_tag");

        ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
        tv_protocol = (TextView) findViewById(R.id.tv_protocol);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        mbtnGetAuthCode = (Button) findViewById(R.id.btn_getcode);

        mPhone = (EditText) findViewById(R.id.et_phone);
        mCode = (EditText) findViewById(R.id.et_code);

        mPhone.addTextChangedListener(new SimpleTextWatcher(EDIT_PHONE));
        mCode.addTextChangedListener(new SimpleTextWatcher(EDIT_AUTH_CODE));

        tv_voicetogetcode=(TextView) findViewById(R.id.tv_voicetogetcode);
        // The resource id R.string.app_name is used only as a tag key; value 1 means a voice
        // request is allowed.
        tv_voicetogetcode.setTag(R.string.app_name,1);
        tv_voicetogetcode.setOnClickListener(this);

        mivPhoneClear = (MyImageView) findViewById(R.id.miv_phone_clear);
        mivAuthCodeClear = (MyImageView) findViewById(R.id.miv_auth_code_clear);

        mOpenId = getIntent().getStringExtra("intent_extra_id");
        mLoginType = getIntent().getIntExtra("intent_extra_type" , 0);
        mUsername = getIntent().getStringExtra("intent_extra_username");
        mSex = getIntent().getIntExtra("intent_extra_sex" , 0);
        // The avatar extra uses the key "avatar" without the shared prefix; it must match the key
        // written in goToThisActivity.
        mAvatar = getIntent().getStringExtra("avatar");

        btn_ok.setOnClickListener(this);
        mbtnGetAuthCode.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);
        ll_parent.setOnClickListener(this);
        mivPhoneClear.setOnClickListener(this);
        mivAuthCodeClear.setOnClickListener(this);

        MobclickAgent.onEvent(mContext,"Phone_Prove_Page_View");
    }

    /**
     * True only when the phone passes checkMobile and the code is exactly four characters; for
     * example "13800000000" with "123" gives false, and it gives true once "1234" is typed.
     */
    private boolean checkInput(){
        String phone = mPhone.getText().toString();
        String code = mCode.getText().toString();

        if(TextUtils.isEmpty(phone) && TextUtils.isEmpty(code)){
            return false;
        }

        if(StringUtils.checkMobile(phone) && code.length() == 4){
            return true;
        }

        return false;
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
        // Interrupting wakes the thread from its sleep so run returns, and clearing the handler
        // drops queued countdown messages so they do not touch views after destroy.
        if (countDownThread != null) {
            countDownThread.interrupt();
        }
        timeHandler.removeCallbacksAndMessages(null);
        UIHelper.hideSoftInputMethod();
        UIHelper.hideInputMethod();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.ll_parent:
                 UIHelper.hideInputMethod();
                 break;
            case R.id.tv_voicetogetcode:
                try {
                    // The voice link acts only while its tag is 1; any exception from the tag cast
                    // or the request is caught and printed.
                    Object tag = tv_voicetogetcode.getTag(R.string.app_name);
                    if (tag != null && ((int) tag) == 1) {
                        String phoneNum = mPhone.getText().toString();
                        int mRet = checkRegister(phoneNum);
                        if (mRet == PHONE) {
                            getCode(phoneNum, "2");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case R.id.btn_ok:
                 String code = mCode.getText().toString();
                 String phone_num = mPhone.getText().toString();
                 // doSubmit does its own validation, and the analytics event is sent even when
                 // that validation rejects the input.
                 doSubmit(phone_num, code);
                 //注册-输入手机和验证码页面-完成按钮 ( Register_03)
                 MobclickAgent.onEvent(mContext, "Register_03");
                 break;
            case R.id.tv_protocol:
                WebViewActivity.goToThisActivity(this,"http://h5.app.example/contract.html",getResources().getString(R.string.software));
                break;
            case R.id.miv_phone_clear:
                mPhone.setText("");
                break;
            case R.id.btn_getcode:
                MobclickAgent.onEvent(mContext, "Phone_Prove_Verification_Code");
                String phone = mPhone.getText().toString();
                // Only a value that passes the account check and is not an email reaches getCode.
                int ret = checkRegister(phone);
                if (ret == PHONE) {
                    // Focus moves to the code field and the keyboard opens before the request
                    // returns, so the user can type as soon as the code arrives.
                    mCode.requestFocus();
                    UIHelper.showSoftInputMethod();
                    getCode(phone, "1");
                }
                break;
            case R.id.miv_auth_code_clear:
                mCode.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Returns 0 with a toast for empty input, 0 with a different toast when the account check
     * fails, 1 for an email address and 2 otherwise; for example "" gives 0 and a valid mobile
     * number gives 2.
     */
    private int checkRegister(String phone4Register) {
        int result = 0;
        if(TextUtils.isEmpty(phone4Register)){
            ToastManager.showToast(R.string.input_value_format_null);
        }else{
            if(StringUtils.checkAccount(phone4Register)){
                if(StringUtils.checkEmail(phone4Register)){
                    result = 1;
                }else{
                    result = 2;
                }
            }else{
                ToastManager.showToast(R.string.input_value_format_fail);
            }
        }
        return result;
    }

    private void getCode(String phone,final String type){
        String url = Settings.generateRequestUrl("/code/member/auth/bind/getCode.do") ;
        RequestApi.registerGetCode(url, phone, type, new JsonHttpResponseHandler(){
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDilalog();
                // The button is locked for the whole request; the failure and error-response paths
                // unlock it again.
                mbtnGetAuthCode.setClickable(false);
                mbtnGetAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_bg);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, error, errorResponse);
                dismissLoadingDialog();
                ToastManager.showToast(R.string.auth_code_fail);
                mbtnGetAuthCode.setClickable(true);
                // Only a type "1" request restores the button label; a voice request leaves the
                // label as it was.
                if("1".equalsIgnoreCase(type)){
                    mbtnGetAuthCode.setText(R.string.tip_get_code);
                    mbtnGetAuthCode.setClickable(true);
                    mbtnGetAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_bg);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                dismissLoadingDialog();
                // The voice link becomes visible after any HTTP success, even when the body
                // reports an error.
                tv_voicetogetcode.setVisibility(View.VISIBLE);
                UserCodeModel codeModel = FastJsonUtil.jsonToObject(response.toString(), UserCodeModel.class);
                // Only a success response code stores mRandCode and starts or restarts the
                // countdown.
                if(StringUtils.isRepsonseSuccess(codeModel.getResponseCode())){
                    mRandCode = codeModel.getBody().getRandCode();

                    if("2".equalsIgnoreCase(type)){
                        ToastManager.showToast("电话正在拨通中，请稍后");

                        tv_voicetogetcode.setTag(R.string.app_name, 2);
                        tv_voicetogetcode.setTextColor(getResources().getColor(R.color.color_tab_txt));
                    }

                    // Resetting codecount makes the running thread count again from 60; for
                    // example a new code at 23 seconds restarts the label at 60s without a second
                    // thread.
                    if (countDownThread != null && countDownThread.isAlive()) {
                        codecount = 60;
                        AppLog.d("正在计数中");
                    } else {
                        countDownThread = new Thread(new CountDownThread());
                        countDownThread.start();
                    }
                    ToastManager.showToast(R.string.auth_code_success);
                }else{
                    ToastManager.showToast(codeModel.getResponseMsg());
                    mbtnGetAuthCode.setClickable(true);
                    if("1".equalsIgnoreCase(type)){
                        mbtnGetAuthCode.setText("发送验证码");
                        mbtnGetAuthCode.setClickable(true);
                        mbtnGetAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_bg);
                    }
                }
            }
        }) ;
    }

    private void doSubmit(String phone, String code) {
        JSONObject params = new JSONObject();
        // Checks run in this order: account format, non-empty code, a code has been fetched, code
        // matches; the last two show the same message.
        if (!StringUtils.checkAccount(phone)) {
            ToastManager.showToast(R.string.input_phone_num);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastManager.showToast(R.string.input_auth_code);
            return;
        }
        if(TextUtils.isEmpty(mRandCode)){
            ToastManager.showToast("请输入正确的验证码");
            return;
        }
        if(!code.equals(mRandCode)){
            ToastManager.showToast("请输入正确的验证码");
            return ;
        }

        // A failed put is only printed, and the request is still sent with the fields added so
        // far.
        try {
            params.put("phone", phone);
            params.put("openId", mOpenId);
            params.put("type", mLoginType);
            params.put("code" , code);
            params.put("userName", mUsername);
            params.put("avatar", mAvatar);
            params.put("sex", mSex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = Settings.generateRequestUrl("/user/user_mobile_binding_sanfang.do");
        HttpHelper.doPost(url,params,new JsonHttpResponseHandler(){
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDilalog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, error, errorResponse);
                // A failed bind only closes the loading dialog and shows no message.
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                dismissLoadingDialog();
                UserRegisterModel model = FastJsonUtil.jsonToObject(response.toString(), UserRegisterModel.class);
               if(StringUtils.isRepsonseSuccess(model.getResponseCode())){
                   AppUserInfo userInfo = model.getBody().getUserInfo();
                   // The user is saved before needCompleteProfile runs, because that method reads
                   // the avatar and profile state from UserPreferences.
                   UserPreferences.getInstance(mContext).setUserModel(userInfo);
                   // When needCompleteProfile returns true it has already started the avatar or
                   // profile screen, so MainActivity is started only otherwise.
                   if(!needCompleteProfile()){
                       MainActivity.goToThisActivity(mActivity);
                   }
                   // The returned user id is passed to HXLogin.initHX and set as the push alias
                   // for this device.
                   HXLogin.initHX(String.valueOf(userInfo.getId()));
                   JPushInterface.setAlias(PhoneBindActivity.this,String.valueOf(userInfo.getId()),null);
                   // This screen finishes on every successful bind, whichever screen was started
                   // next.
                   AppManager.getAppManager().finishActivity(PhoneBindActivity.this);
               }else {
                   ToastManager.showToast(model.getResponseMsg());
               }
            }
        });
    }

    /**
     * Coming from PartyDetailActivity it stores login tag 1 and returns false; otherwise an empty
     * avatar starts the avatar upload screen, an incomplete profile starts the profile screen, and
     * either returns true. Because it starts activities, it should be called once per bind.
     */
    private boolean needCompleteProfile() {
        boolean needComplete = false;
        if (loginFromTag != null && loginFromTag.equals(PartyDetailActivity.class.getSimpleName())) {
            DataCachePreference.getInstance(mContext).setLoginFromTag(1);//返回派对详情
            needComplete = false;
        } else {
            if (UserPreferences.getInstance(mContext).isAvatarEmpty()) {
                RegisterUploadAvatarActivity.goToThisActivity(mActivity);
                needComplete = true;
            } else if (UserPreferences.getInstance(mContext).isProfileNotComplete()) {
                RegisterCompleteProfileActivity.goToThisActivity(mActivity);
                needComplete = true;
            } else {
                needComplete = false;
            }
        }
        return needComplete;
    }

    /**
     * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void goToThisActivity(Context context, String openId, int loginType, String username, int sex, String avatar){
        Intent intent=new Intent();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_extra_id", openId);
        intent.putExtra("intent_extra_type", loginType);
        intent.putExtra("intent_extra_username", username);
        intent.putExtra("intent_extra_sex", sex);
        intent.putExtra("avatar", avatar);
        intent.setClass(context, PhoneBindActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as the six-argument form, plus the from tag that needCompleteProfile checks.
     */
    public static void goToThisActivity(Context context, String openId, int loginType, String username, int sex, String avatar,String loginFromTag){
        Intent intent=new Intent();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_extra_from_tag",loginFromTag);
        intent.putExtra("intent_extra_id", openId);
        intent.putExtra("intent_extra_type", loginType);
        intent.putExtra("intent_extra_username", username);
        intent.putExtra("intent_extra_sex", sex);
        intent.putExtra("avatar", avatar);
        intent.setClass(context, PhoneBindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "手机认证页面";
    }

    /**
     * Sends CHANGE_STATE with 60, 59 and so on down to 0, one second apart, which is 61 messages;
     * after the sleep that follows 0 it sends BACK_STATE, then codecount drops to -1 and the loop
     * exits, about 61 seconds in all.
     */
    private  class CountDownThread implements Runnable {
        @Override
        public void run() {
            codecount = 60;
            // An interrupt during the sleep ends the run through the catch; an interrupt at any
            // other time is seen by this check on the next pass.
            while (codecount >= 0 && !Thread.currentThread().isInterrupted()) {
                Message timemsg = new Message();
                timemsg.what = CHANGE_STATE;
                mCurrentState = CHANGE_STATE;
                timemsg.obj = codecount;
                timeHandler.sendMessage(timemsg);

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                if (codecount == 0) {
                    Message backmsg = new Message();
                    backmsg.what = BACK_STATE;
                    // mCurrentState stays BACK_STATE after the thread ends, which lets the phone
                    // watcher enable the get-code button again.
                    mCurrentState = BACK_STATE;
                    timeHandler.sendMessage(backmsg);
                }
                codecount--;
            }
        }
    }

    /**
     * Shared watcher for both fields; its tag selects which clear icon and button it updates
     * before it re-evaluates the done button.
     */
    private class SimpleTextWatcher implements TextWatcher {
        private int tag = -1;
        public SimpleTextWatcher(int tag){
            this.tag = tag;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(tag == EDIT_PHONE){
                if(TextUtils.isEmpty(s)){
                    mivPhoneClear.setVisibility(View.GONE);
                    mbtnGetAuthCode.setEnabled(false);
                    mbtnGetAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_normal);
                }else{
                    mivPhoneClear.setVisibility(View.VISIBLE);
                    // The get-code button is enabled only for a valid mobile number when no
                    // countdown is running, that is while mCurrentState is -1 or BACK_STATE.
                    if(StringUtils.checkMobile(s.toString()) && mCurrentState != CHANGE_STATE){
                        mbtnGetAuthCode.setEnabled(true);
                        mbtnGetAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_bg);
                    }else{
                        mbtnGetAuthCode.setEnabled(false);
                        mbtnGetAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_normal);
                    }
                }

            }else if(tag == EDIT_AUTH_CODE){
                if(TextUtils.isEmpty(s)){
                    mivAuthCodeClear.setVisibility(View.GONE);
                }else{
                    mivAuthCodeClear.setVisibility(View.VISIBLE);
                }
            }

            // Runs after a change to either field, so the done button follows checkInput whichever
            // field was edited.
            if(checkInput()){
                btn_ok.setEnabled(true);
                btn_ok.setBackgroundResource(R.drawable.forget_pwd_btn_bg);
            }else{
                btn_ok.setEnabled(false);
                btn_ok.setBackgroundResource(R.drawable.forget_pwd_btn_normal_bg);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
