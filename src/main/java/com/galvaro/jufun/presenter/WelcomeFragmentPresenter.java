/*
 * Runs third-party sign-in for the welcome screen over WeChat, QQ and Weibo, and hands off to
 * phone login. Each provider path first shows progress. It then gets an authorization result,
 * either from an SDK callback or from an EventBus event, and fetches the user's profile from that
 * provider. All three paths end in login, which downloads the avatar, uploads it again, calls the
 * login endpoint and stores the session before moving on. attachView registers with EventBus and
 * creates the QQ listeners that oAuthQQ hands to the SDK. detachView unregisters, cancels the
 * avatar download and drops those listeners.
 */
package com.galvaro.jufun.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.UploadCallback;
import com.galvaro.jufun.data.api.UploadError;
import com.galvaro.jufun.data.api.request.ThirdLoginRequest;
import com.galvaro.jufun.data.api.request.WeChatAccessTokenRequest;
import com.galvaro.jufun.data.api.request.WeChatUserInfoRequest;
import com.galvaro.jufun.data.api.response.Gender;
import com.galvaro.jufun.data.api.response.QQAccessTokenResponse;
import com.galvaro.jufun.data.api.response.QQUserInfoResponse;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.WeChatUserInfoResponse;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.PhoneLoginSuccessEvent;
import com.galvaro.jufun.event.QQSSOCancelEvent;
import com.galvaro.jufun.event.QQSSOComleteEvent;
import com.galvaro.jufun.event.QQSSOErrorEvent;
import com.galvaro.jufun.event.WechatAuthResponseEvent;
import com.galvaro.jufun.event.WeiboSSOResultEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.impl.WelcomeView;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelcomeFragmentPresenter extends BasePresenter<WelcomeView> {

    /**
     * Kept so weiboActivityResult can pass the activity result back to the handler that started
     * authorization; while it is null, results are ignored.
     */
    private SsoHandler mSsoHandler;
    /**
     * True from the moment the WeChat request is sent until a WechatAuthResponseEvent arrives;
     * resume reads it to tell whether the app came back from WeChat without an answer.
     */
    private boolean isWeChatLogin;
    /**
     * Replaced on every oAuthQQ call, and read later by onAuthQQComplete and UserInfoUIListener
     * for the token and the openid.
     */
    private Tencent tencent;
    private IUiListener loginUiListener;
    private IUiListener userInfoUIListener;
    /**
     * Holds only the avatar download started by login, so detachView can cancel it; the upload and
     * login calls nested inside it are not tracked here.
     */
    private Subscription subscription;

    public void oAuthWeChat() {
        getMvpView().showProgress();

        // The SDK sends the request and returns at once; the user's answer comes back later as a
        // WechatAuthResponseEvent.
        IWXAPI api = WXAPIFactory.createWXAPI(getMvpView().getContext(), "YOUR_WECHAT_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // A random int followed by the current millisecond count, e.g. -42 and then the clock
        // digits, concatenated as text.
        req.state = "" + new SecureRandom().nextInt() + System.currentTimeMillis();
        api.sendReq(req);
        // Set after sendReq so that resume, running when the user comes back, knows a WeChat flow
        // is pending.
        isWeChatLogin = true;
    }

    public void oAuthQQ() {
        getMvpView().showProgress();
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getMvpView().getContext().getApplicationContext());
        // A stored valid session is logged out first, so login goes through authorization again
        // and yields a fresh token.
        if (tencent.isSessionValid()) {
            tencent.logout(getMvpView().getContext());
        }
        // The view's context must be a BaseActivity or this cast throws; the login result is
        // delivered to loginUiListener, which is null unless attachView has run.
        tencent.login(((BaseActivity) getMvpView().getContext()), "get_simple_userinfo", loginUiListener);
    }

    /**
     * Only navigates; a later PhoneLoginSuccessEvent finishes this view.
     */
    public void loginByPhone(){
        ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToPhoneLoginActivity(getMvpView().getContext());
    }

    /**
     * Same completion path as LoginUiListener.onComplete, for results posted on the bus; the
     * payload is cast to JSONObject, so any other type throws ClassCastException here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthQQComplete(QQSSOComleteEvent event) {
        onAuthQQComplete((JSONObject) event.getResult());
    }

    private void onAuthQQComplete(JSONObject jsonObject) {
        if (!TextUtils.isEmpty(jsonObject.toString())) {
            try {
                // Gson maps the token payload into QQAccessTokenResponse; expires_in is turned
                // into a String because setAccessToken takes one.
                QQAccessTokenResponse qqAccessTokenResponse = new Gson().fromJson(jsonObject.toString(), QQAccessTokenResponse.class);
                tencent.setAccessToken(qqAccessTokenResponse.getAccessToken(), String.valueOf(qqAccessTokenResponse.getExpiresIn()));
                tencent.setOpenId(qqAccessTokenResponse.getOpenId());
                // The profile request uses the token and openid just set on tencent, and its
                // answer goes to userInfoUIListener, which calls login.
                UserInfo userInfo = new UserInfo(getMvpView().getContext(), tencent.getQQToken());
                userInfo.getUserInfo(userInfoUIListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthQQCancel(QQSSOCancelEvent event) {
        getMvpView().dismissProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthQQError(QQSSOErrorEvent event) {
        getMvpView().dismissProgress();
    }

    /**
     * Holds the presenter weakly so the SDK keeping this listener does not keep the presenter
     * alive; each callback does nothing once the presenter has been collected.
     */
    private static class LoginUiListener implements IUiListener {
        WeakReference<WelcomeFragmentPresenter> welcomeFragmentPresenter;

        public LoginUiListener(WelcomeFragmentPresenter presenter) {
            welcomeFragmentPresenter = new WeakReference<>(presenter);
        }

        @Override
        public void onComplete(Object response) {
            if (welcomeFragmentPresenter.get() != null) {
                // The response is cast to JSONObject and handed to the private onAuthQQComplete.
                welcomeFragmentPresenter.get().onAuthQQComplete((JSONObject) response);
            }
        }

        @Override
        public void onError(UiError e) {
            if (welcomeFragmentPresenter.get() != null) {
                welcomeFragmentPresenter.get().getMvpView().dismissProgress();
            }
        }

        @Override
        public void onCancel() {
            if (welcomeFragmentPresenter.get() != null) {
                welcomeFragmentPresenter.get().getMvpView().dismissProgress();
            }
        }
    }

    /**
     * Turns a QQ profile response into a QQ ThirdLoginRequest, or shows the error fields when the
     * nickname is empty.
     */
    public static class UserInfoUIListener implements IUiListener {
        private WeakReference<WelcomeFragmentPresenter> welcomeFragmentPresenter;

        public UserInfoUIListener(WelcomeFragmentPresenter presenter) {
            welcomeFragmentPresenter = new WeakReference<>(presenter);
        }

        @Override
        public void onComplete(Object response) {
            QQUserInfoResponse qqUserInfoResponse = new Gson().fromJson(response.toString(), QQUserInfoResponse.class);
            // A non-empty nickname counts as success; otherwise the toast shows ret and msg joined
            // by a colon, e.g. ret -1 with msg "error" gives "-1:error".
            if (!TextUtils.isEmpty(qqUserInfoResponse.getNickname())) {
                if (welcomeFragmentPresenter.get() != null) {
                    // The openid comes from the presenter's tencent instance set in
                    // onAuthQQComplete, the avatar from the figureurl_qq_2 field, and the gender
                    // through QQSex.contentValueOf.
                    welcomeFragmentPresenter.get().login(ThirdLoginRequest.getQQLoginRequest(
                            welcomeFragmentPresenter.get().tencent.getOpenId(), qqUserInfoResponse.getNickname(),
                            qqUserInfoResponse.getFigureurlQq2(),
                            QQUserInfoResponse.QQSex.contentValueOf(qqUserInfoResponse.getGender()).gender));
                }
            } else if (welcomeFragmentPresenter.get() != null) {
                welcomeFragmentPresenter.get().getMvpView().dismissProgress();
                Toast.makeText(welcomeFragmentPresenter.get().getMvpView().getContext(),
                        qqUserInfoResponse.getRet() + ":" + qqUserInfoResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(UiError e) {
            if (welcomeFragmentPresenter.get() != null) {
                try {
                    // The dismiss call is wrapped so an exception from the view is only printed
                    // and does not reach the SDK.
                    welcomeFragmentPresenter.get().getMvpView().dismissProgress();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onCancel() {
            if (welcomeFragmentPresenter.get() != null) {
                welcomeFragmentPresenter.get().getMvpView().dismissProgress();
            }
        }
    }

    //获取微博用户信息
    public void oAuthWeibo() {
        getMvpView().showProgress();
        // Builds the Weibo app key, redirect address and requested scopes that the SSO handler
        // sends.
        AuthInfo mAuthInfo = new AuthInfo(getMvpView().getContext(), "YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // SsoHandler needs an Activity, and its result comes back through onActivityResult, so the
        // host must pass it on via weiboActivityResult or a WeiboSSOResultEvent.
        mSsoHandler = new SsoHandler((Activity) getMvpView().getContext(), mAuthInfo);
        mSsoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                // Video is resumed before the token is checked, whether or not it is valid.
                getMvpView().resumeVideo();
                // 从 Bundle 中解析 Token
                Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
                // Only a valid token leads to the profile request and to saving the token.
                if (mAccessToken.isSessionValid()) {
                    // Fetches the Weibo profile on the io scheduler and observes it on the main
                    // thread, then builds a login request with id, screen name, large avatar,
                    // gender mapped by WeiBoSex, and the verified flag and reason.
                    DataClient.getWeiboUserInfo(mAccessToken.getToken(), mAccessToken.getUid())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(user -> {
                                login(ThirdLoginRequest.getWeiboLoginRequest(user.id, user.screen_name, user.avatar_large,
                                        WeiBoSex.contentValueOf(user.gender).gender,user.verified,user.verified_reason));
                            }, throwable -> {
                                // Profile errors are only printed.
                                throwable.printStackTrace();
                            });
                    // The token is saved right after the profile request starts, without waiting
                    // for its result.
                    Config.saveWeiboToken(mAccessToken);
                }
            }

            @Override
            public void onWeiboException(WeiboException e) {
                getMvpView().dismissProgress();
            }

            @Override
            public void onCancel() {
                // Of the three callbacks, only cancel checks for a detached view.
                if (getMvpView() != null) {
                    getMvpView().dismissProgress();
                }
            }
        });
    }

    /**
     * Must be called from the host's onActivityResult, directly or through WeiboSSOResultEvent,
     * for the Weibo authorization listener to fire.
     */
    public void weiboActivityResult(int requestCode, int resultCode, Intent data) {
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatAuthResponseEvent event) {
        // Clearing the flag here stops resume from dismissing progress while the token and login
        // chain is still running.
        isWeChatLogin = false;
        if (getMvpView() != null) {
            getMvpView().setIsHaveWeChatResponse(true);
            // An errCode of 0 means the user granted access; any other value is handled by the
            // default branch.
            switch (event.getErrCode()) {
                // authorization granted
                case 0:
                    getMvpView().hideInput();
                    getMvpView().resumeVideo();
                    // Two chained requests, each run on io and observed on main: the auth code is
                    // exchanged for an access token and openid, those fetch the user info, and the
                    // result goes to login.
                    DataClient.getWeChatAccessToken(new WeChatAccessTokenRequest(event.getCode()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(weChatAccessTokenResponse -> {
                                DataClient.getWeChatUserInfo(new WeChatUserInfoRequest(weChatAccessTokenResponse.getAccessToken(), weChatAccessTokenResponse.getOpenId()))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(weChatUserInfoResponse -> {
                                            LogUtils.e("getWeChatUserInfo data:"+weChatUserInfoResponse.toString());
                                            // Unlike the other providers, the WeChat request also
                                            // carries the unionid; the numeric sex code is mapped
                                            // through WeChatSex.codeNumOf.
                                            login(ThirdLoginRequest.getWechatLoginRequest(weChatUserInfoResponse.getOpenId(),
                                                    weChatUserInfoResponse.getNickName(), weChatUserInfoResponse.getHeadImgurl(),weChatUserInfoResponse.getUnionid(),
                                                    WeChatUserInfoResponse.WeChatSex.codeNumOf(weChatUserInfoResponse.getSex()).gender
                                            ));
                                        }, throwable -> {
                                            // Errors from either request are only logged.
                                            LogUtils.e("getWeChatUserInfo error:"+throwable.getMessage());
                                        });
                            }, throwable -> LogUtils.e("getWeChatAccessToken error:"+throwable.getMessage()));
                    break;
                // Any non-zero code, such as a denial or cancel, hides the input, resumes video
                // and ends progress.
                default:
                    getMvpView().hideInput();
                    getMvpView().resumeVideo();
                    getMvpView().dismissProgress();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeiboSSOResultEvent event) {
        // Passes on a Weibo activity result that was posted on the bus.
        weiboActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

    /**
     * Shared end point of every provider path: avatar download, upload token, upload, then the
     * login call, with each step started from the callback of the one before. The order matters
     * because the login request must carry the uploaded key in place of the provider's avatar
     * address.
     */
    final void login(ThirdLoginRequest thirdLoginRequest) {
        // The avatar is saved in the cache directory under the fixed name head_image.png, so each
        // login overwrites the previous file; the saved path is emitted on the main thread.
        subscription = Observable.from(DataClient.downloadFileOnIo(thirdLoginRequest.getAvatar(), FileUtils.FILE_CACHE_DIR, "head_image.png"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filePath -> {
                    // The upload token is requested first, and uploadMedia runs inside its
                    // callback; null is passed as getUploadToken's second argument.
                    DataClient.getUploadToken(token -> DataClient.uploadMedia(filePath, token, new UploadCallback<String>() {
                                @Override
                                public void success(String qiniuKey) {
                                    // The uploaded key replaces the avatar address before the
                                    // request is sent, and it is also what the WeChat and Weibo
                                    // branches below store as the user's avatar.
                                    thirdLoginRequest.setAvatar(qiniuKey);
                                    DataClient.login(thirdLoginRequest, loginResponse -> {
                                        // The provider success event is recorded before any
                                        // session data is saved.
                                        eventLoginSuss(thirdLoginRequest.getThirdType());
                                        Config.saveLoginState(thirdLoginRequest.getThirdType());
                                        Config.saveUserToken(loginResponse.getToken());
                                        User user = loginResponse.getUser();
                                        // For WeChat and Weibo, the returned user is marked as
                                        // bound and given the provider name and the uploaded
                                        // avatar; a QQ login leaves these fields as returned.
                                        if (thirdLoginRequest.getThirdType() == DataClient.ThirdType.WECHAT) {
                                            user.setBindWeixin(1);
                                            user.setWeixinName(thirdLoginRequest.getName());
                                            user.setWeixinAvatar(thirdLoginRequest.getAvatar());
                                        } else if (thirdLoginRequest.getThirdType() == DataClient.ThirdType.WEIBO) {
                                            user.setBindWeibo(1);
                                            user.setWeiboName(thirdLoginRequest.getName());
                                            user.setWeiboAvatar(thirdLoginRequest.getAvatar());
                                        }
                                        Config.saveUser(user);
                                        Config.saveUserSig(loginResponse.getTencentUserSig());
                                        // Clears the stored user detail by saving null, so only
                                        // the fresh user and token remain.
                                        Config.saveUserDetail(null);
                                        // getUser returns the same object changed above, so the
                                        // app-wide user holds the binding fields too.
                                        KratosApplication.setUserData(loginResponse.getUser());
                                        // Sends device data with an empty success callback and
                                        // null as the second argument, so its result is ignored.
                                        DataClient.uploadUserDeviceData(baseResponse -> {
                                        }, null);
                                        if (getMvpView() != null) {
                                            getMvpView().dismissProgress();
                                            // New users go to the recommend screen and others to
                                            // the main tabs; in both cases this view is finished
                                            // afterwards.
                                            if (loginResponse.isNewUser()) {
                                                ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToRecommend(getMvpView().getContext());
                                            } else {
                                                ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToMainTabPages(getMvpView().getContext());
                                            }
                                            getMvpView().finish();
                                        }
                                        Log.e(WelcomeFragmentPresenter.this.getClass().getName(), "login data:" + loginResponse.getToken());
                                    }, (code, error, loginResponse) -> {
                                        // Logs the code or "null" and the error text; the toast
                                        // shows the error or an empty string when it is null.
                                        Log.e(WelcomeFragmentPresenter.this.getClass().getName(), "login code:" + (code != null ? code.code : "null") + "   error:" + (error == null ? "" : error));
                                        if (getMvpView() != null) {
                                            getMvpView().dismissProgress();
                                            Toast.makeText(getMvpView().getContext(), "" + (error == null ? "" : error), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void failure(UploadError error) {
                                    // An upload failure only dismisses progress; login is not
                                    // attempted.
                                    if (getMvpView() != null) {
                                        getMvpView().dismissProgress();
                                    }
                                }
                            }
                    ), null);
                }, throwable -> {
                    // Covers a failed avatar download, so the upload and login steps never start.
                    throwable.printStackTrace();
                    if (getMvpView() != null) {
                        this.getMvpView().dismissProgress();
                    }
                });
    }


    /**
     * Records one analytics success event for the provider; it does nothing if the view or its
     * context is gone.
     */
    final void eventLoginSuss(DataClient.ThirdType thirdType) {
        if (getMvpView() != null && getMvpView().getContext() != null) {
            switch (thirdType) {
                case WECHAT:
                    EventUtils.getInstance().setEnter_by_wechat_suss(getMvpView().getContext());
                    break;
                case QQ:
                    EventUtils.getInstance().setEnter_by_qq_suss(getMvpView().getContext());
                    break;
                case WEIBO:
                    EventUtils.getInstance().setEnter_by_weibo_suss(getMvpView().getContext());
                    break;
            }
        }
    }

    @Override
    public void attachView(WelcomeView mvpView) {
        // The view is attached before the bus registration, so getMvpView is set before any event
        // can be delivered.
        super.attachView(mvpView);
        EventBus.getDefault().register(this);
        // New listener instances are made for each attached view; oAuthQQ needs loginUiListener to
        // exist.
        loginUiListener = new LoginUiListener(this);
        userInfoUIListener = new UserInfoUIListener(this);
    }

    @Override
    public void detachView() {
        // Unregistering first stops bus events from reaching the presenter once the view is gone.
        EventBus.getDefault().unregister(this);
        super.detachView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The SDK may still hold the old listeners, but they only reference the presenter weakly.
        loginUiListener = null;
        userInfoUIListener = null;
    }

    /**
     * If a WeChat request was sent and no response event has arrived, e.g. the user left WeChat
     * without answering, progress is dismissed when the screen resumes.
     */
    public void resume() {
        if (isWeChatLogin && getMvpView() != null) {
            getMvpView().dismissProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhoneLoginSuccessEvent event) {
        // Phone login happens in another activity; its success closes this view as well.
        getMvpView().finish();
    }

    /**
     * Maps Weibo's gender letters "m", "f" and "n" to the app's Gender values.
     */
    enum WeiBoSex {
        MALE("m", Gender.MALE),
        FEMALE("f", Gender.FEMALE),
        OTHER("n", Gender.OTHER);

        public String text;
        public Gender gender;

        WeiBoSex(String text, Gender gender) {
            this.text = text;
            this.gender = gender;
        }

        private WeiBoSex setCode(String text) {
            this.text = text;
            return this;
        }

        /**
         * Linear search on text; any unknown or null value, e.g. "x", matches no entry and falls
         * back to OTHER. setCode then writes "n" again into OTHER, which it already holds.
         */
        public static WeiBoSex contentValueOf(String text) {
            return Stream.of(values())
                    .filter(p -> p.text.equals(text))
                    .findFirst()
                    .orElseGet(() -> OTHER.setCode("n"));
        }
    }
}
