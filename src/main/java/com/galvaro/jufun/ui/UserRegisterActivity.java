/*
 * Runs the phone-number sign-up screen. The user enters a mobile number, asks for a four-digit
 * code by SMS or by voice call, can add a four-character invite code, and then submits, while a
 * row of five avatars taken from cached user data flips through random faces. Text watchers enable
 * the code and next buttons as the input changes. A background countdown thread posts a message
 * every second to timeHandler, and mCurrentState tells the watchers and request callbacks whether
 * that countdown is running. A code request stores the server's code in backCode, and the submit
 * check compares the typed code against it before the phone registration request runs. On success,
 * or after a third-party login through OAuthLogin, afterLogin sends the user onward and finishes
 * this screen.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.custom.view.MyImageView;
import com.custom.view.MyLinearLayout;
import com.custom.view.MyTextView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.AppUserFaceModel;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.model.TjUserModel;
import com.galvaro.jufun.common.model.UserCodeModel;
import com.galvaro.jufun.common.model.UserRegisterModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.request.TjRequestUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.OAuthLogin;
import com.galvaro.jufun.common.util.OberverUtil;
import com.galvaro.jufun.common.util.PointAddAfterLogin;
import com.galvaro.jufun.common.util.RotateAnimation;
import com.galvaro.jufun.common.util.SMSContent;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.util.UMLogin;
import com.galvaro.jufun.common.view.CircleImageView;
import com.galvaro.jufun.common.view.ObservableScrollView;
import com.galvaro.jufun.huanxin.HXLogin;
import com.galvaro.jufun.ui.me.HomePageActivityV2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * @ClassName: UserRegisterActivity
 * @Description: 用户注册界面
 */
public class UserRegisterActivity extends BaseActivity implements View.OnClickListener, OAuthLogin.OAuthLoginListener, ObservableScrollView.ScrollViewListener, SMSContent.DealAuthCode {
    private InputMethodManager manager;
    private String comeFromTag, loginFromTag;// 用于判断页面来源的变量
    /**
     * Code returned by the last successful code request. It starts empty, so checkNextInput
     * rejects any typed code until a request has succeeded.
     */
    private String backCode = "";
    /**
     * Account kinds returned by checkRegister. 0 means the input is empty or invalid, and every
     * caller goes on only when the result is PHONE.
     */
    private final int EMAIL = 1;
    private final int PHONE = 2;
    /**
     * Id returned by the behavior request in doBehavioRequest. It is sent back as an update after
     * registration succeeds, and it stays 0 if that request has not answered yet.
     */
    private int mBehaviorId; // 用户行为id
    // 注册第一步控件
    private MyTextView mtvWeiXin, mtvQq, mtvSina;
    private RelativeLayout rl_parent;
    private ObservableScrollView ob_scrollview;
    private TextView mTxtProtocol;
    private TextView mTxtLogin;
    private Button mBtnNext;
    private MyLinearLayout llOtherLogin, llOtherOptions;
    private MyImageView mivOtherLoginStatus;
    private CircleImageView civAvatarOne, civAvatarTwo, civAvatarThree, civAvatarFour, civAvatarFive;
    private EditText mEditPhone, mEditCode;
    private MyImageView mivPhoneClear, mivAuthCodeClear;

    // 输入框清理
    private MyImageView mivInviteCodeClear;
    private EditText mEditInviteCode;
    private TextView mTxtVoiceCode;

    /**
     * Copies of the three input fields. checkInput, checkNextInput and checkRegister each refresh
     * them, and the registration and code requests read them later.
     */
    private String phone4Register, securityCode, inviteCode;

    // 获取验证码按钮
    private Button mBtnAuthCode;

    // 显示或隐藏邀请码
    private MyLinearLayout mllShowInviteCode, mllInviteCode;

    // 邀请码显示隐藏状态
    private MyImageView mivInviteLayoutStatus;
    /**
     * SMS observer, created once in InitSMSContent, registered on each resume and unregistered on
     * each pause.
     */
    private SMSContent content;

    /**
     * Tags that tell the shared SimpleTextWatcher which field changed.
     */
    private static final int EDIT_REGISTER_ACCOUNT = 1000;
    private static final int EDIT_INVITE_CODE = 1001;
    private static final int EDIT_REGISTER_CODE = 1002;

    private OAuthLogin mOAuthLogin;
    /**
     * Shared login controller from UMLogin. onActivityResult asks its config for the single
     * sign-on handler of a returning request.
     */
    private UMSocialService socialService = UMLogin.mLoginController;

    /**
     * The five avatar views in layout order. Indices 0 to 4 here match the positions in
     * showingFace.
     */
    private CircleImageView[] mAvatarArray;
    private Handler mRunAnimHandler;
    /**
     * For each avatar position, showingFace holds the index into allUserFace of the face now
     * shown. allUserFace holds face URLs from the cache and stays null when none are cached.
     */
    List<Integer> showingFace;
    List<String> allUserFace;
    private Animation mShowAnimation;

    /**
     * Builds the views, sets swipeBackFlag to false, applies TypefaceHelper to the activity and
     * records a behavior event.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        swipeBackFlag = false;
        ensureUi();
        TypefaceHelper.typeface(mActivity);
        doBehavioRequest();
    }

    /**
     * Posts a behavior record with the current user id, an empty string and 1. The returned
     * behavior id is kept in mBehaviorId for the update sent after registration.
     */
    private void doBehavioRequest() {
        int userId = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
        RequestApi.doBehavior(TjRequestUrlDef.generateRequestUrl("/tj/behavior.do"), userId, "", 1, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                TjUserModel model = FastJsonUtil.jsonToObject(response.toString(), TjUserModel.class);
                mBehaviorId = model.getBody().getBehaviorId();
            }
        });
    }

    /**
     * The views must exist before getUserFace runs, because it writes images into mAvatarArray.
     */
    private void ensureUi() {
        initView();
        getUserFace();
    }

    /**
     * @Title: initView
     * @Description: 初始化页面
     */
    private void initView() {
        // comeFromTag decides whether going to the login page closes this page. loginFromTag is
        // passed to OAuthLogin, to the login page and to needCompleteProfile.
        comeFromTag = getIntent().getStringExtra("comeFromTag");
        loginFromTag = getIntent().getStringExtra("intent_extra_from_tag");
        setTitleName("注册");
        setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.hideInputMethod();
                AppManager.getAppManager().finishActivity(UserRegisterActivity.this);
            }
        });
        // Used by onScrollChanged to hide the keyboard.
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mAvatarArray = new CircleImageView[5];
        civAvatarOne = (CircleImageView) findViewById(R.id.civ_avatar_one);
        civAvatarTwo = (CircleImageView) findViewById(R.id.civ_avatar_two);
        civAvatarThree = (CircleImageView) findViewById(R.id.civ_avatar_three);
        civAvatarFour = (CircleImageView) findViewById(R.id.civ_avatar_four);
        civAvatarFive = (CircleImageView) findViewById(R.id.civ_avatar_five);
        // The array order sets the order in which the avatars are revealed.
        mAvatarArray[0] = civAvatarOne;
        mAvatarArray[1] = civAvatarTwo;
        mAvatarArray[2] = civAvatarThree;
        mAvatarArray[3] = civAvatarFour;
        mAvatarArray[4] = civAvatarFive;
        llOtherLogin = (MyLinearLayout) findViewById(R.id.ll_other_login);
        llOtherOptions = (MyLinearLayout) findViewById(R.id.ll_other_options);
        mivOtherLoginStatus = (MyImageView) findViewById(R.id.miv_other_login_status);
        ob_scrollview = (ObservableScrollView) findViewById(R.id.ob_scrollview);
        mTxtProtocol = (TextView) findViewById(R.id.tv_protocol);
        mTxtLogin = (TextView) findViewById(R.id.tv_go_login);
        mBtnNext = (Button) findViewById(R.id.mbtn_next_step);
        mBtnAuthCode = (Button) findViewById(R.id.mbtn_get_auth_code);
        mEditPhone = (EditText) findViewById(R.id.et_phone);
        mEditCode = (EditText) findViewById(R.id.et_auth_code);
        mEditInviteCode = (EditText) findViewById(R.id.et_invite_code);
        mTxtVoiceCode = (TextView) findViewById(R.id.mtv_voice_code);
        mivInviteLayoutStatus = (MyImageView) findViewById(R.id.miv_invite_layout_status);
        mllShowInviteCode = (MyLinearLayout) findViewById(R.id.mll_show_invite_code);
        mllInviteCode = (MyLinearLayout) findViewById(R.id.mll_invite_code);
        rl_parent = (RelativeLayout) findViewById(R.id.rl_parent);
        mtvWeiXin = (MyTextView) findViewById(R.id.mtv_weixin);
        mtvQq = (MyTextView) findViewById(R.id.mtv_qq);
        mtvSina = (MyTextView) findViewById(R.id.mtv_sina);
        mivPhoneClear = (MyImageView) findViewById(R.id.miv_phone_clear);
        mivAuthCodeClear = (MyImageView) findViewById(R.id.miv_auth_code_clear);
        mivInviteCodeClear = (MyImageView) findViewById(R.id.miv_invite_code_clear);
        // The voice-code link keeps its state as a view tag keyed by R.string.app_name.
        // CHANGE_STATE means a voice request may be made; BACK_STATE, set after a voice call is
        // placed, means it may not.
        mTxtVoiceCode.setTag(R.string.app_name, CHANGE_STATE);
        // 解决ScrollView和EditEext冲突
        mEditPhone.setOnTouchListener(onTouchTop);
        mEditCode.setOnTouchListener(onTouchTop);
        mEditInviteCode.setOnTouchListener(onTouchTop);
        ob_scrollview.setScrollViewListener(this);
        llOtherLogin.setOnClickListener(this);
        mTxtProtocol.setOnClickListener(this);
        mTxtLogin.setOnClickListener(this);
        mllShowInviteCode.setOnClickListener(this);
        mivPhoneClear.setOnClickListener(this);
        mivAuthCodeClear.setOnClickListener(this);
        mivInviteCodeClear.setOnClickListener(this);
        mtvWeiXin.setOnClickListener(this);
        mtvQq.setOnClickListener(this);
        mtvSina.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        mBtnAuthCode.setOnClickListener(this);
        mTxtVoiceCode.setOnClickListener(this);
        // One watcher class serves all three fields. Its tag tells it which clear icon to toggle,
        // and every change also checks the next button again.
        mEditPhone.addTextChangedListener(new SimpleTextWatcher(EDIT_REGISTER_ACCOUNT));
        mEditCode.addTextChangedListener(new SimpleTextWatcher(EDIT_REGISTER_CODE));
        mEditInviteCode.addTextChangedListener(new SimpleTextWatcher(EDIT_INVITE_CODE));
        // Tapping the page background hides the keyboard through onClick.
        findViewById(R.id.user_register_layout).setOnClickListener(this);
        mShowAnimation = AnimationUtils.loadAnimation(UserRegisterActivity.this,
                R.anim.unzoom_in);
        // Main-thread handler that schedules the avatar runnable. onPause and onDestroy remove its
        // callbacks.
        mRunAnimHandler = new Handler();
        // OAuthLogin calls back doAfterOAuthLogin once a third-party login has finished.
        mOAuthLogin = new OAuthLogin(UserRegisterActivity.this, this, loginFromTag);

    }

    // 用于检测输入框内是否为空
    private class SimpleTextWatcher implements TextWatcher {
        /**
         * One of EDIT_REGISTER_ACCOUNT, EDIT_REGISTER_CODE or EDIT_INVITE_CODE.
         */
        private int tag;

        public SimpleTextWatcher(int tag) {
            this.tag = tag;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * The code button is enabled only for a valid mobile number when no countdown is running.
         * During the countdown mCurrentState is CHANGE_STATE, so typing cannot turn the button
         * back on. Example: entering a valid number 30 seconds into the countdown leaves the
         * button disabled until timeHandler handles BACK_STATE. Before any countdown,
         * mCurrentState is -1.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (tag == EDIT_REGISTER_ACCOUNT) {
                if (TextUtils.isEmpty(s)) {
                    mivPhoneClear.setVisibility(View.GONE);
                    mBtnAuthCode.setEnabled(false);
                    mBtnAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_normal);
                } else {
                    mivPhoneClear.setVisibility(View.VISIBLE);
                    if (StringUtils.checkMobile(s.toString()) && mCurrentState != CHANGE_STATE) {
                        mBtnAuthCode.setEnabled(true);
                        mBtnAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_bg);
                    } else {
                        mBtnAuthCode.setEnabled(false);
                        mBtnAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_normal);
                    }
                }
            } else if (tag == EDIT_REGISTER_CODE) {
                if (TextUtils.isEmpty(s)) {
                    mivAuthCodeClear.setVisibility(View.GONE);
                } else {
                    mivAuthCodeClear.setVisibility(View.VISIBLE);
                }
            } else if (tag == EDIT_INVITE_CODE) {
                if (TextUtils.isEmpty(s)) {
                    mivInviteCodeClear.setVisibility(View.GONE);
                } else {
                    mivInviteCodeClear.setVisibility(View.VISIBLE);
                }
            }
            // This runs for every field, so clearing the code also disables the next button.
            if (checkInput()) {
                mBtnNext.setBackgroundResource(R.drawable.forget_pwd_btn_bg);
                mBtnNext.setEnabled(true);
            } else {
                mBtnNext.setBackgroundResource(R.drawable.forget_pwd_btn_normal_bg);
                mBtnNext.setEnabled(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    /**
     * On finger up (action 1, ACTION_UP), scrolls the page to the top of rl_parent. Returning
     * false lets the EditText still handle the touch, so focus and the cursor still work.
     */
    View.OnTouchListener onTouchTop = new View.OnTouchListener() {

        public boolean onTouch(View v, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case 1:
                    int top = rl_parent.getTop();
                    ob_scrollview.smoothScrollTo(0, top);
                    break;
            }
            return false;
        }

    };

    /**
     * Registers the SMS observer, then restarts the avatar loop after 500 ms. The loop restarts
     * only when cached faces exist; without them the avatars keep the placeholder set in
     * getUserFace.
     */
    @Override
    protected void onResume() {
        InitSMSContent();
        try {
            if (allUserFace != null && allUserFace.size() > 0) {
                mRunAnimHandler.postDelayed(runnable, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * Stops the avatar loop and the SMS observer while the screen is hidden. time is not reset, so
     * once all five avatars have been revealed, a later resume goes straight to random flips.
     */
    @Override
    protected void onPause() {
        mRunAnimHandler.removeCallbacks(runnable);
        UIHelper.hideSoftInputMethod();
        UIHelper.hideInputMethod();
        if (content != null) {
            this.getContentResolver().unregisterContentObserver(content);
        }
        super.onPause();

    }

    /**
     * Number of avatars revealed so far, from 0 to 5. At 5 the runnable switches from revealing to
     * random flips.
     */
    private int time = 0;

    /****
     * 数据更新动态画的实现，每隔半秒更新一个然后等所有的都更新一遍后，暂停2秒开始更新一个，停顿2秒，开始随机更新一个（不能等于刚才更新的那个）
     * **/

    Runnable runnable = new Runnable() {

        // Reveal phase: each run shows the avatar at index time with the zoom animation and runs
        // again after 500 ms, or after 2000 ms once the fifth is shown. Flip phase: it picks a
        // view different from the last pick and a face index from 0 to 19 that is not on screen,
        // loads that face and turns the chosen avatar to it. It runs again after 2000 ms whether
        // the load fails or completes.
        @Override
        public void run() {
            if (time < 5) {
                mAvatarArray[time].startAnimation(mShowAnimation);
                mAvatarArray[time].setVisibility(View.VISIBLE);
                time++;
                if (time == 5) {
                    mRunAnimHandler.postDelayed(this, 2000);
                } else {
                    mRunAnimHandler.postDelayed(this, 500);
                }
            } else {
                // Loops until the random view differs from the last one picked.
                // mOldRandomViewIndex starts at -1, so the first pick is always accepted. With
                // five views, each try succeeds four times in five.
                boolean doWhileIndex = true;
                while (doWhileIndex) {
                    // 随机选一个view
                    mRandomViewIndex = (int) (Math.random() * (mAvatarArray.length));
                    if (mRandomViewIndex != mOldRandomViewIndex) {
                        mOldRandomViewIndex = mRandomViewIndex;
                        doWhileIndex = false;
                    }
                }

                // 下一个显示的图片号码
                int randomIndex = 0;
                // showingFace.get returns an Integer, so remove drops that value, not that
                // position, and the new index is then inserted at the position. Example: [3, 7,
                // 12, 0, 19] with view 2 and new face 5: removing 12 gives [3, 7, 0, 19], and
                // inserting at 2 gives [3, 7, 5, 0, 19].
                boolean doWhile = true;
                while (doWhile) {
                    randomIndex = (int) (Math.random() * 20);
                    if (!showingFace.contains(randomIndex)) {
                        showingFace.remove(showingFace.get(mRandomViewIndex));
                        showingFace.add(mRandomViewIndex, randomIndex);
                        doWhile = false;
                    }
                }
                // The loop is started from onResume only when allUserFace is non-empty, so the
                // list is set here.
                String faceUrl = allUserFace.get(randomIndex);
                AppLog.d("faceUrl = " + faceUrl);
                if (!TextUtils.isEmpty(faceUrl)) {
                    // A URL not already in the QiNiu image form gets the QiNiu suffix for a 120 by
                    // 120 image, the same as in getUserFace.
                    if (!QiNiuImageUrlDef.isQiNiuImageUrl(faceUrl)) {
                        faceUrl = faceUrl + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(120.0).intValue(), new Double(120.0).intValue());
                    }
                    ImageLoader.getInstance().loadImage(faceUrl, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);
                            mRunAnimHandler.postDelayed(runnable, 2000);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                                      Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            // The bitmap is kept in a field because SwapViews puts it on the view
                            // only when the first quarter-turn ends.
                            mBeShowBit = loadedImage;
                            applyRotation(0, 0f, 90f, mAvatarArray[mRandomViewIndex]);
                            mRunAnimHandler.postDelayed(runnable, 2000);
                        }
                    });
                } else {
                    // An empty URL skips this round but keeps the loop going.
                    mRunAnimHandler.postDelayed(this, 2000);
                }
            }

        }
    };

    /**
     * Bitmap handed from the image loader callback to SwapViews. Each flip overwrites it.
     */
    private Bitmap mBeShowBit;// 将要显示的图片

    /**
     * Reads the cached user faces, picks five different random indices from 0 to 19, and sets each
     * avatar to its face. The ic_flag_sex placeholder is used when there is no cache or the URL is
     * empty. The chosen indices go into showingFace, so the flip phase avoids a face already on
     * screen.
     */
    public void getUserFace() {
        String response = DataCachePreference.getInstance(mContext).getUserInfoFace();
        if (!TextUtils.isEmpty(response)) {
            AppUserFaceModel model = FastJsonUtil.jsonToObject(response, AppUserFaceModel.class);
            List<AppUserInfo> userInfo = model.getBody();
            if (userInfo != null && userInfo.size() > 0) {
                allUserFace = new ArrayList<String>();
                for (int i = 0; i < userInfo.size(); i++) {
                    allUserFace.add(userInfo.get(i).getFaceUrl());
                }
            }
        }
        showingFace = new ArrayList<Integer>();
        // Draws from 0 to 19, discarding repeats, until five different values are collected.
        while (showingFace.size() < 5) {
            int showFaceRandomIndex = (int) (Math.random() * 20);
            if (!showingFace.contains(showFaceRandomIndex)) {
                showingFace.add(Integer.valueOf(showFaceRandomIndex));
            }
        }
        // Position i in showingFace matches mAvatarArray[i].
        for (int i = 0; i < showingFace.size(); i++) {
            // 没有缓存头像时显示默认图
            String faceUrl = allUserFace != null ? allUserFace.get(showingFace.get(i)) : null;
            if (!TextUtils.isEmpty(faceUrl)) {
                if (!QiNiuImageUrlDef.isQiNiuImageUrl(faceUrl)) {
                    faceUrl = faceUrl + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(120.0).intValue(), new Double(120.0).intValue());
                }
                ImageLoader.getInstance().displayImage(faceUrl, mAvatarArray[i],
                        UIHelper.buildDisplaySimpleImageOptions(R.drawable.ic_flag_sex, true));
            } else {
                mAvatarArray[i].setImageResource(R.drawable.ic_flag_sex);
            }
        }

    }

    /**
     * Hides the keyboard when the page scrolls up (y decreasing) and is not at the top. Flag 2 is
     * HIDE_NOT_ALWAYS, so a keyboard shown with SHOW_FORCED stays open.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y > 0) {
            if (y - oldy < 0) {
                View focus = getCurrentFocus();
                if (focus != null) {
                    manager.hideSoftInputFromWindow(focus.getWindowToken(), 2);
                }
            }
        }

    }

    /**
     * @Description: 收到验证码的回调
     */
    @Override
    public void playAudioListener(String code) {
        // SMSContent calls this with a code read from an incoming message. The cursor is put after
        // the code, and setting the text also fires the code watcher, which may enable the next
        // button.
        if (!TextUtils.isEmpty(code)) {
            mEditCode.setText(code);
            mEditCode.setSelection(code.length());
        }
    }

    /**
     * @return boolean 必填项
     * @Title: checkInput
     * @Description: 判断输入
     */
    private boolean checkInput() {
        // Decides whether the next button is enabled: the number must be a valid mobile number and
        // the code exactly four characters long. It does not compare the code with backCode;
        // checkNextInput does that on submit.
        phone4Register = mEditPhone.getText().toString();// 邮箱或手机号
        securityCode = mEditCode.getText().toString();// 验证码
        inviteCode = mEditInviteCode.getText().toString();// 邀请码
        if ((!TextUtils.isEmpty(phone4Register)) || (!TextUtils.isEmpty(securityCode))) {
            if ((StringUtils.checkMobile(phone4Register)) && (securityCode.length() == 4)) {
                return true;
            }
        }
        return false;

    }

    /**
     * @return boolean 必填项
     * @Title: checkNextInput
     * @Description: 判断输入框内容
     */
    private boolean checkNextInput() {
        // Check made on submit, with one toast per failure in this order: empty number, invalid
        // mobile number, empty code, code different from backCode, invite code present but not
        // four characters long. Example: a correct code with the invite "AB1" fails on its length
        // of 3, while an empty invite passes.
        phone4Register = mEditPhone.getText().toString();// 邮箱或手机号
        securityCode = mEditCode.getText().toString();// 验证码
        inviteCode = mEditInviteCode.getText().toString();// 邀请码
        if (TextUtils.isEmpty(phone4Register)) {
            ToastManager.showToast(R.string.input_value_format_null);
        } else if (!StringUtils.checkMobile(phone4Register)) {
            ToastManager.showToast(R.string.input_phone_num);
        } else if (TextUtils.isEmpty(securityCode)) {
            ToastManager.showToast(R.string.input_auth_code);
        } else if (!securityCode.equals(backCode)) {
            ToastManager.showToast("验证码输入不正确");
        } else if (!TextUtils.isEmpty(inviteCode)) {
            if (inviteCode.length() != 4) {
                ToastManager.showToast("邀请码输入不正确");
            } else {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * @return int 账号类型
     * @Title: checkRegister
     * @Description: 验证账号格式
     */
    private int checkRegister() {
        // Returns 0 with a toast for empty or invalid input, EMAIL when the text passes
        // checkAccount and checkEmail, and PHONE otherwise. It also refreshes the three field
        // copies, and doGetCode and doCheckRegisterByPhone rely on that for phone4Register.
        int type = 0;
        phone4Register = mEditPhone.getText().toString();// 邮箱或手机号
        securityCode = mEditCode.getText().toString();// 验证码
        inviteCode = mEditInviteCode.getText().toString();// 邀请码
        if (TextUtils.isEmpty(phone4Register)) {
            ToastManager.showToast(R.string.input_value_format_null);
        } else if (StringUtils.checkAccount(phone4Register)) {
            if (StringUtils.checkEmail(phone4Register)) {
                type = EMAIL;
            } else {
                type = PHONE;
            }
        } else {
            ToastManager.showToast(R.string.input_phone_num);
        }
        return type;
    }

    /**
     * Handles every click registered in initView. Analytics events go to MobclickAgent with fixed
     * event ids.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_regist:
                MobclickAgent.onEvent(mContext, "Register_02");
                break;
            case R.id.tv_protocol:
                // The avatar loop stops while the agreement page is open, and onResume restarts it
                // on return.
                mRunAnimHandler.removeCallbacks(runnable);
                WebViewActivity.goToThisActivity(mActivity, "http://h5.service.example/contract.html", mActivity.getString(R.string.software));
                MobclickAgent.onEvent(mContext, "Register_05");
                break;
            case R.id.miv_phone_clear:
                mEditPhone.setText("");
                break;
            case R.id.miv_auth_code_clear:
                mEditCode.setText("");
                break;
            case R.id.user_register_layout:
                UIHelper.hideInputMethod();
                break;
            case R.id.mbtn_get_auth_code:
                // Only a phone number sends a request; an email account only sends the analytics
                // event.
                if (checkRegister() == PHONE) {
                    mEditCode.requestFocus();// 手机获取验证码
                    UIHelper.showSoftInputMethod();
                    // Type "1" asks for an SMS code. Both requests use the number that
                    // checkRegister has just refreshed.
                    doGetCode("1");
                    // 发送获取验证码请求
                    RequestClientApi.doTjRegisterGetCodeRequest(phone4Register, 1);
                }
                MobclickAgent.onEvent(mContext, "Register_04");
                break;
            case R.id.mtv_voice_code:
                try {
                    // The tag starts as CHANGE_STATE and becomes BACK_STATE after a voice call is
                    // placed, so repeat taps do nothing until the countdown ends. A missing tag or
                    // a failed cast is caught and only logged.
                    Object tag = mTxtVoiceCode.getTag(R.string.app_name);
                    if (tag != null) {
                        int clickType = (Integer) tag;
                        if (clickType == CHANGE_STATE) {
                            if (checkRegister() == PHONE) {
                                // Type "2" asks for the code by voice call.
                                doGetCode("2");
                                RequestClientApi.doTjRegisterGetCodeRequest(phone4Register, 2);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MobclickAgent.onEvent(mContext, "Register_06");
                break;
            case R.id.miv_invite_code_clear:
                mEditInviteCode.setText("");
                break;
            case R.id.mll_show_invite_code:
                // Shows or hides the invite-code row. The arrow points up while the row is shown.
                if (mllInviteCode.getVisibility() == View.GONE) {
                    mivInviteLayoutStatus.setImageResource(R.drawable.arrow_up);
                    mllInviteCode.setVisibility(View.VISIBLE);
                } else {
                    mivInviteLayoutStatus.setImageResource(R.drawable.arrow_down);
                    mllInviteCode.setVisibility(View.GONE);
                }
                break;
            case R.id.mbtn_next_step:
                // checkRegister runs first and refreshes the field copies. checkNextInput then
                // checks the code against backCode before the registration request is sent.
                if (checkRegister() == PHONE && checkNextInput()) {
                    doCheckRegisterByPhone();
                }
                break;
            case R.id.tv_go_login:
                // Passes the typed number and the login source to the verification login page.
                String phone = mEditPhone.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("intent_extra_from_tag", loginFromTag);
                intent.setClass(UserRegisterActivity.this, VerifyLoginActivity.class);
                intent.putExtra("telPhone", phone);
                // This page closes only when it was opened from the verification login page, so
                // the two pages do not pile up when the user switches between them.
                startActivity(intent);
                // 从验证登录页面进入时，关闭当前注册页面
                if ("verify_login_tag".equals(comeFromTag)) {
                    AppManager.getAppManager().finishActivity(this);
                }
                break;
            case R.id.ll_other_login:
                // When hiding, the layout stays visible until the slide-out animation ends, so the
                // animation can be seen, and only then is set to GONE.
                if (llOtherOptions.getVisibility() == View.GONE) {
                    mivOtherLoginStatus.setImageResource(R.drawable.arrow_down);
                    Animation anim = AnimationUtils.loadAnimation(UserRegisterActivity.this,
                            R.anim.push_bottom_in);
                    llOtherOptions.startAnimation(anim);
                    llOtherOptions.setVisibility(View.VISIBLE);
                } else {
                    mivOtherLoginStatus.setImageResource(R.drawable.arrow_up);
                    Animation anim = AnimationUtils.loadAnimation(UserRegisterActivity.this,
                            R.anim.push_bottom_out_full);
                    anim.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            llOtherOptions.setVisibility(View.GONE);
                        }
                    });
                    llOtherOptions.startAnimation(anim);
                }

                try {
                    // Scrolls to the bottom when the options are visible and to the top otherwise.
                    mHandler.post(run);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mtv_weixin:
                try {

                    // Each third-party login reports back through doAfterOAuthLogin. Exceptions
                    // are caught and logged so a failed login does not end the screen.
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

    /**
     * Passes the result of a single sign-on login to the handler registered for that request code.
     * Results with no handler are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /** SSO授权回调 */
        UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Third-party logins go through the same routing after login as phone registration.
     */
    @Override
    public void doAfterOAuthLogin() {
        afterLogin();
    }

    /**
     * Interrupting the countdown thread ends it during its sleep. Removing all timeHandler
     * messages drops ticks already queued, so no update reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        mRunAnimHandler.removeCallbacks(runnable);
        UIHelper.hideSoftInputMethod();
        UIHelper.hideInputMethod();
        if (countDownThread != null) {
            countDownThread.interrupt();
        }
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Avatar position picked by the latest flip. SwapViews reads it to know which view gets
     * mBeShowBit.
     */
    private int mRandomViewIndex = 0;

    /**
     * First half of a flip: turns the view from start to end degrees (0 to 90 here) about its
     * centre in 250 ms, speeding up, and keeps the end pose. DisplayNextView takes over when the
     * turn ends. position is only passed along.
     */
    private void applyRotation(int position, float start, float end, CircleImageView imageView) {
        // Find the center of image
        final float centerX = imageView.getWidth() / 2.0f;
        final float centerY = imageView.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final RotateAnimation rotation = new RotateAnimation(start, end,
                centerX, centerY, 0f, true);
        rotation.setDuration(250);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(position, imageView));

        imageView.startAnimation(rotation);
    }

    /**
     * Position of the previous flip. It is -1 before the first flip, so any index is accepted.
     */
    private int mOldRandomViewIndex = -1;

    /**
     * This class listens for the end of the first half of the animation. It
     * then posts a new action that effectively swaps the views when the
     * container is rotated 90 degrees and thus invisible.
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        /**
         * Runs when the first quarter-turn ends and posts SwapViews to the view's queue. The image
         * change and the second turn therefore start after the current animation callback returns.
         */
        private final int mPosition;
        private final CircleImageView mView;

        private DisplayNextView(int position, CircleImageView imageView) {
            mPosition = position;
            mView = imageView;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mView.post(new SwapViews(mPosition, mView));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * This class is responsible for swapping the views and start the second
     * half of the animation.
     */
    private final class SwapViews implements Runnable {
        /**
         * Changes the image at the 90-degree point, then turns from 270 to 360 degrees over 250
         * ms, slowing down. The view ends the turn face-on, showing the new face.
         */
        private final CircleImageView mView;

        public SwapViews(int position, CircleImageView imageView) {
            mView = imageView;
        }

        @Override
        public void run() {
            final float centerX = mView.getWidth() / 2.0f;
            final float centerY = mView.getHeight() / 2.0f;
            mAvatarArray[mRandomViewIndex].setImageBitmap(mBeShowBit);
            final RotateAnimation rotation =
                    new RotateAnimation(270, 360, centerX, centerY, 0f, true);
            rotation.setDuration(250);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new DecelerateInterpolator());
            mView.startAnimation(rotation);
        }
    }

    /**
     * Runs on the main thread and applies the countdown messages from CountDownThread.
     * CHANGE_STATE shows the seconds left and disables the code button; BACK_STATE enables it
     * again and resets the voice-code link.
     */
    private Handler timeHandler = new Handler() {// 计时器
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHANGE_STATE:
                    mBtnAuthCode.setText(msg.obj + "s");
                    mBtnAuthCode.setClickable(false);
                    mBtnAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_normal);
                    break;
                case BACK_STATE:
                    // Resets the voice-code tag, so clicks on mtv_voice_code ask for a voice call
                    // again.
                    mTxtVoiceCode.setTag(R.string.app_name, CHANGE_STATE);
                    mTxtVoiceCode.setTextColor(
                            getResources().getColor(R.color.main));
                    mBtnAuthCode.setText(R.string.tip_get_code);
                    mBtnAuthCode.setClickable(true);
                    mBtnAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_bg);
                    break;
            }
        }
    };

    /**
     * Routing after login. needCompleteProfile may send the user to avatar upload or profile
     * completion. Otherwise the user goes to the home page when the intent extra asks for it, to
     * MainActivity when this is the only activity left, or back to the caller with RESULT_OK. A
     * pending "goPointStore" action is then passed to MainActivity through an observer and
     * cleared. This activity is finished in every case, and exceptions are caught and logged.
     */
    private void afterLogin() {
        try {
            PointAddAfterLogin.getPointAddValue();
            UIHelper.hideInputMethod();
            // 登录成功后关闭登录页面
            AppManager.getAppManager().finishActivity(VerifyLoginActivity.class);
            // 进入完善资料界面
            if (!needCompleteProfile()) {
                // Opens the current user's home page when the caller passed HOME_PAGE_TAG.
                if (getIntent() != null && getIntent().getIntExtra("intent_extra_tag", 0) == ConstantDef.HOME_PAGE_TAG) {
                    HomePageActivityV2.goToThisActivity(mActivity, UserPreferences.getInstance(mContext).getUserId());
                } else {

                    // A size of 1 or less means nothing would remain after this page finishes, so
                    // the main screen is started.
                    int size = AppManager.getAppManager().getActivitySize();
                    if (size <= 1) {
                        Intent intent = new Intent();
                        intent.setClass(UserRegisterActivity.this, MainActivity.class);
                        startActivity(intent);
                    } else {
                        setResult(RESULT_OK);
                    }
                }
                if (MainActivity.MainActivityObj != null) {
                    // The shared flag is cleared before the action is sent, so the action fires
                    // once.
                    if (ConstantDef.AFTER_LOGIN_GO_SOME_ACTIVITY.equals("goPointStore")) {
                        ConstantDef.AFTER_LOGIN_GO_SOME_ACTIVITY = "";
                        OberverUtil oberver = new OberverUtil();
                        oberver.addObserver(MainActivity.MainActivityObj);
                        oberver.doActionBystr("goPointStore");
                    }
                }
            }
            AppManager.getAppManager().finishActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when it has opened a completion page and finished this one. A login from
     * the party details page sets the login-from flag to 1 and the result to RESULT_OK, skips the
     * avatar and profile checks and returns false, so afterLogin still routes. The avatar is
     * checked before the profile, so a user missing both goes to avatar upload first.
     */
    private boolean needCompleteProfile() {
        boolean isrCompleteProfile = false;
        if (loginFromTag != null && loginFromTag.equals(PartyDetailActivity.class.getSimpleName())) {
            DataCachePreference.getInstance(mContext).setLoginFromTag(1);
            setResult(RESULT_OK);

        } else if (UserPreferences.getInstance(mContext).isAvatarEmpty()) {
            RegisterUploadAvatarActivity.goToThisActivity(mActivity);
            AppManager.getAppManager().finishActivity(this);
            isrCompleteProfile = true;
        } else if (UserPreferences.getInstance(mContext).isProfileNotComplete()) {
            RegisterCompleteProfileActivity.goToThisActivity(mActivity);
            AppManager.getAppManager().finishActivity(this);
            isrCompleteProfile = true;
        }
        return isrCompleteProfile;
    }

    /**
     * Registers with phone4Register and inviteCode as last refreshed by checkRegister and
     * checkNextInput, with a loading dialog shown during the request. On a success code it stores
     * the returned user, initialises HXLogin and the push alias with the user id, caches the login
     * type, runs afterLogin and updates the behavior record with mBehaviorId. Other codes show the
     * server's message.
     */
    private void doCheckRegisterByPhone() {
        RequestApi.registerByPhone(Settings.generateRequestUrl("/user_info/register_byphone.do"),
                phone4Register, inviteCode, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        UserRegisterActivity.this.showLoadingDilalog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        UserRegisterActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        UserRegisterActivity.this.dismissLoadingDialog();
                        AppLog.d(response.toString());
                        UserRegisterModel model = FastJsonUtil.jsonToObject(response.toString(), UserRegisterModel.class);
                        // Only this branch changes the stored user state.
                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            AppUserInfo userInfo = model.getBody().getUserInfo();
                            UserPreferences.getInstance(UserRegisterActivity.this.mContext).setUserModel(userInfo);
                            HXLogin.initHX(String.valueOf(userInfo.getId()));
                            JPushInterface.setAlias(UserRegisterActivity.this, String.valueOf(userInfo.getId()),
                                    null);
                            DataCachePreference.getInstance(UserRegisterActivity.this.mContext).setLoginType(
                                    model.getBody().getLoginType());
                            afterLogin();
                            // 更新用户行为
                            RequestClientApi.doBehaviorUpdateRequest(mBehaviorId);
                        } else {
                            ToastManager.showToast(model.getResponseMsg());
                        }

                    }
                });

    }

    /**
     * Posts the scroll runnable after the options toggle, so it runs after the click handler
     * returns.
     */
    Handler mHandler = new Handler();
    Runnable run = new Runnable() {
        public void run() {
            if (llOtherOptions.getVisibility() == View.VISIBLE) {
                ob_scrollview.fullScroll(View.FOCUS_DOWN);
            } else {
                ob_scrollview.fullScroll(View.FOCUS_UP);
            }
        }
    };

    /**
     * CHANGE_STATE and BACK_STATE serve three roles: message codes for timeHandler, values of
     * mCurrentState (counting down or finished, -1 before any countdown) and values of the
     * voice-code tag.
     */
    private static final int CHANGE_STATE = 1;
    private int mCurrentState = -1;
    private static final int BACK_STATE = 2;
    /**
     * Seconds left. It is volatile because doGetCode resets it to 60 on the main thread while
     * CountDownThread counts it down.
     */
    private volatile int codecount = 60;
    private Thread countDownThread;

    /**
     * Requests a code for phone4Register: type "1" by SMS, "2" by voice call. The code button is
     * disabled when the request starts. On failure it is enabled again for SMS requests, or when
     * no countdown is running, so a failed voice request during the countdown leaves the countdown
     * shown.
     */
    private void doGetCode(final String type) {
        RequestApi.registerGetCode(Settings.generateRequestUrl("/code/member/register/getCode.do"),
                phone4Register, type, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        UserRegisterActivity.this.showLoadingDilalog();
                        mBtnAuthCode.setClickable(false);
                        mBtnAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_normal);

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        UserRegisterActivity.this.dismissLoadingDialog();
                        // HTTP failures and error response codes use the same rule for enabling
                        // the button again.
                        if ("1".equalsIgnoreCase(type) || mCurrentState != CHANGE_STATE) {
                            mBtnAuthCode.setText(R.string.tip_get_code);// 点击获取验证码变为重新获取
                            mBtnAuthCode.setClickable(true);
                            mBtnAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_bg);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        UserRegisterActivity.this.dismissLoadingDialog();
                        AppLog.d("URLConstant.PHONE_CODE=" + response.toString());
                        UserCodeModel model = FastJsonUtil.jsonToObject(response.toString(), UserCodeModel.class);
                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            mTxtVoiceCode.setVisibility(View.VISIBLE);
                            if ("2".equalsIgnoreCase(type)) {

                                ToastManager.showToast("电话正在拨通中，请稍后");
                                mTxtVoiceCode.setTag(R.string.app_name, BACK_STATE);
                                mTxtVoiceCode.setTextColor(getResources().getColor(R.color.color_tab_txt));
                            }
                            // A second successful request during the countdown restarts the count
                            // at 60 instead of starting another thread.
                            if (countDownThread != null && countDownThread.isAlive()) {
                                codecount = 60;
                                AppLog.d("正在计数中");
                            } else {
                                countDownThread = new Thread(new CountDownThread());
                                countDownThread.start();
                            }
                            // Kept for checkNextInput. Each new success replaces the previous
                            // code.
                            backCode = model.getBody().getRandCode();
                        } else {
                            ToastManager.showToast(model.getResponseMsg());
                            if ("1".equalsIgnoreCase(type) || mCurrentState != CHANGE_STATE) {
                                mBtnAuthCode.setText(R.string.tip_get_code);// 点击获取验证码变为重新获取
                                mBtnAuthCode.setClickable(true);
                                mBtnAuthCode.setBackgroundResource(R.drawable.forget_pwd_code_bg);
                            }
                        }

                    }
                });

    }

    /**
     * 计时
     */
    private class CountDownThread implements Runnable {
        /**
         * Sends one CHANGE_STATE message per second carrying 60, 59, down to 0, then BACK_STATE
         * one second after the tick for 0. The count then drops to -1 and the loop ends, about 61
         * seconds in all. An interrupt during the sleep ends the thread without sending
         * BACK_STATE.
         */
        public void run() {
            codecount = 60;
            while (codecount >= 0 && !Thread.currentThread().isInterrupted()) {
                Message msg = new Message();
                msg.what = CHANGE_STATE;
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
                    Message msg1 = new Message();
                    msg1.what = BACK_STATE;
                    mCurrentState = BACK_STATE;
                    timeHandler.sendMessage(msg1);
                }
                codecount--;
            }
        }
    }

    /**
     * Creates the observer once and registers it for the SMS content URI, including its
     * descendants. onPause unregisters it, so each resume registers it again.
     */
    public void InitSMSContent() {
        if (content == null) {
            content = new SMSContent(new Handler(), this, this);
        }
        this.getContentResolver().registerContentObserver(
                Uri.parse("content://sms/"), true, content);
    }

    /**
     * Plain launch with no extras. comeFromTag and loginFromTag are null, so going to the login
     * page keeps this page open.
     */
    public static void goToThisActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, UserRegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Launch for a result. A comeFromTag of "verify_login_tag" makes going to the login page close
     * this page.
     */
    public static void goToThisActivity(Activity context, String comeFromTag,
                                        int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, UserRegisterActivity.class);
        intent.putExtra("comeFromTag", comeFromTag);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Also passes loginFromTag, which OAuthLogin and needCompleteProfile read.
     */
    public static void goToThisActivity(Activity context, String comeFromTag, String loginFromTag,
                                        int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, UserRegisterActivity.class);
        intent.putExtra("comeFromTag", comeFromTag);
        intent.putExtra("intent_extra_from_tag", loginFromTag);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Page name returned to the base activity.
     */
    @Override
    protected String getPageName() {
        return "注册";
    }
}
