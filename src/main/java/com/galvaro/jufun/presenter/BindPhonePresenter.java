/*
 * Drives a phone-number screen that either binds a phone to the current user or logs in by phone,
 * chosen by the is_login flag that initData reads from a Bundle. Three flags carry state between
 * calls. isRequesting ignores new requests while one is in flight. isSendCode must be set by a
 * successful SMS-code request before bindPhone submits. isLogin picks the code type and the
 * bind-versus-login path. The presenter is registered on the EventBus while attached, so a
 * PhoneLoginSuccessEvent closes the view.
 */
package com.galvaro.jufun.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.ChangeUserDataEvent;
import com.galvaro.jufun.event.PhoneLoginSuccessEvent;
import com.galvaro.jufun.event.PreBindResultEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.PatternUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.PreBindActivity;
import com.galvaro.jufun.view.impl.BindPhoneView;
import com.galvaro.jufun.view.toast.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhonePresenter extends BasePresenter<BindPhoneView> {

    private boolean isLogin = false; // 标识手机登录或者绑定
    private boolean isSendCode = false; // 标识已经发送验证码
    private boolean isRequesting = false; // 标识是否正在发送验证码,绑定手机号或登录

    @Override
    public void attachView(BindPhoneView mvpView) {
        super.attachView(mvpView);
        // This registration pairs with the unregister in detachView; without that pairing the
        // presenter would keep receiving events after its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhoneLoginSuccessEvent event) {
        // The view is not null-checked here; this handler only runs while the presenter is
        // registered, which is between attachView and detachView.
        getMvpView().finish();
    }

    // 验证码获取
    public void getSecurityCode(String phoneNum) {
        // Repeated taps are dropped while a request is pending; both the success and the failure
        // callbacks clear this flag.
        if (isRequesting) {
            return;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.showShortToast(R.string.please_input_phone_number);
        } else if (!PatternUtils.isPhoneNumber(phoneNum)) {
            Toast.showShortToast(R.string.please_input_qualified_number);
        } else {
            isRequesting = true;
            // The code type sent with the SMS request is 1 for binding and 2 for login, so with
            // isLogin true the type becomes 2.
            int type = 1;
            if (isLogin) {
                type = 2;
            }
            try {
                DataClient.getSmsCode(phoneNum, type, o -> {
                    try {
                        isRequesting = false;
                        // Unlocks bindPhone, which will not submit until a code has been requested
                        // successfully.
                        isSendCode = true;
                        getMvpView().startTimer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, (code, msg, errorCode) -> {
                    isRequesting = false;
                    if (code != null) {
                        Toast.showShortToast(msg);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 绑定手机号或者登录
    public void bindPhone(String phoneNum,String smsCode) {
        if (isRequesting) {
            return;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.showShortToast(R.string.please_input_phone_number);
        } else if (!PatternUtils.isPhoneNumber(phoneNum)) {
            Toast.showShortToast(R.string.please_input_qualified_number);
        } else if (!isSendCode) {
            Toast.showShortToast(R.string.please_send_authcode);
        }else if (TextUtils.isEmpty(smsCode)) {
            Toast.showShortToast(R.string.please_input_authcode);
        } else {
            isRequesting = true;
            if (isLogin) {
                loginByPhone(phoneNum, smsCode);
            } else {
                DataClient.bindPhone(phoneNum, smsCode, o -> {
                    Toast.showShortToast(R.string.bind_success);
                    isRequesting = false;
                    // Updates the cached user with the new number and persists it, then notifies
                    // the pre-bind screen and user-data listeners before closing.
                    User user = KratosApplication.getUserData();
                    user.setPhoneNum(phoneNum);
                    Config.saveUser(user);
                    KratosApplication.setUserData(user);
                    EventBus.getDefault().post(new PreBindResultEvent(true, PreBindActivity.BindType.PHONE.code));
                    EventBus.getDefault().post(new ChangeUserDataEvent(user));
                    if (getMvpView() != null) {
                        getMvpView().finish();
                    }
                }, (code, msg, errorCode) -> {
                    isRequesting = false;
                    if (smsCode != null) {
                        Toast.showShortToast(msg);
                    }
                });
            }
        }
    }

    private void loginByPhone(String phoneNum,String smsCode) {
        DataClient.loginByPhone(phoneNum, smsCode, response -> {
            isRequesting = false;
            // Stores the login type, token, user and signature from the response, and clears any
            // saved user detail.
            Config.saveLoginState(DataClient.ThirdType.PHONE);
            Config.saveUserToken(response.getToken());
            User user = response.getUser();
            Config.saveUser(user);
            Config.saveUserSig(response.getTencentUserSig());
            Config.saveUserDetail(null);
            KratosApplication.setUserData(response.getUser());
            DataClient.uploadUserDeviceData(r -> {
            }, null);
            if (getMvpView() != null) {
                // New users are sent to registration settings and this screen stays open; existing
                // users go to the main tabs and this screen finishes.
                if (response.isNewUser()) {
                    ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToRegisterSettingActivity(getMvpView().getContext());
                } else {
                    ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToMainTabPages(getMvpView().getContext());
                    getMvpView().finish();
                }
            }
        }, (code, smg, errorCode) -> {
            isRequesting = false;
            if (smsCode != null) {
                Toast.showShortToast(smg);
            }
        });
    }

    public void initData(Bundle data) {
        if (data != null) {
            // A missing key yields false, so the bind flow is the default.
            isLogin = data.getBoolean("is_login");
        }
    }

    public boolean isLogin() {
        return isLogin;
    }
}
