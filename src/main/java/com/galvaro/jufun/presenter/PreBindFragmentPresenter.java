/*
 * Binds a phone, Weibo or WeChat account to the signed-in user from a pre-bind screen. toBind
 * picks the path: phone hands off to another screen at once, Weibo runs an SSO flow whose activity
 * result comes back as a WeiboSSOResultEvent, and WeChat sends an auth request whose reply comes
 * back as a WechatAuthResponseEvent. Both social paths fetch the third-party profile and call
 * DataClient.thirdBind. On success they update the cached User in Config and KratosApplication,
 * post a PreBindResultEvent and finish the hosting activity. Event delivery lasts only from
 * attachView to detachView, and mSsoHandler carries the Weibo flow from weiboAuthorize to its
 * later callback.
 */
package com.galvaro.jufun.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.request.WeChatAccessTokenRequest;
import com.galvaro.jufun.data.api.request.WeChatUserInfoRequest;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.PreBindResultEvent;
import com.galvaro.jufun.event.WechatAuthResponseEvent;
import com.galvaro.jufun.event.WeiboSSOResultEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.PreBindActivity;
import com.galvaro.jufun.view.impl.PreBindView;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.security.SecureRandom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PreBindFragmentPresenter extends BasePresenter<PreBindView> {
    /**
     * Set by weiboAuthorize so that weiboActivityResult can pass the SSO result to the same
     * handler; while it is null, results are ignored.
     */
    private SsoHandler mSsoHandler;

    /**
     * A type that matches none of the BindType codes does nothing. The context argument is only
     * used for the EventUtils calls, while navigation and toasts use the view's context, which
     * must be a BaseActivity.
     */
    public void toBind(int type, Context context) {
        if (type == PreBindActivity.BindType.PHONE.code) {
            ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToBindPhone(getMvpView().getContext());
            ((BaseActivity) getMvpView().getContext()).finish();
            EventUtils.getInstance().setBind_contact_success(context);
        } else if (type == PreBindActivity.BindType.WEIBO.code) {
            weiboAuthorize();
            EventUtils.getInstance().setBind_weibo_success(context);

        } else if (type == PreBindActivity.BindType.WECHAT.code) {
            // WeChat auth needs the WeChat client installed; without it the user only sees a toast
            // and no request is sent.
            if (SystemUtils.isPackageInstalled(getMvpView().getContext(), "com.tencent.mm")) {
                oAuthWeChat();
            } else {
                Toast.makeText(getMvpView().getContext(), R.string.uninstall_we_chat, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void weiboAuthorize() {
        // Each call builds a new AuthInfo and SsoHandler and replaces any earlier handler, so only
        // the latest attempt gets callbacks; the view's context is cast to Activity for
        // SsoHandler.
        AuthInfo mAuthInfo = new AuthInfo(getMvpView().getContext(), "WEIBO_APP_KEY_PLACEHOLDER",
                "http://sns.whalecloud.com/sina2/callback",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mSsoHandler = new SsoHandler((Activity) getMvpView().getContext(), mAuthInfo);
        // The result arrives in the host's activity result, is relayed through WeiboSSOResultEvent
        // to weiboActivityResult, and only then reaches AuthListener.
        mSsoHandler.authorize(new AuthListener());
    }

    public void oAuthWeChat() {
        IWXAPI api = WXAPIFactory.createWXAPI(getMvpView().getContext(), "WECHAT_APP_ID_PLACEHOLDER");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is the decimal text of a random int followed by the current milliseconds, so
        // -42 and 1500 give "-421500".
        req.state = "" + new SecureRandom().nextInt() + System.currentTimeMillis();
        // This returns at once; the outcome arrives later as a WechatAuthResponseEvent handled in
        // onEventMainThread.
        api.sendReq(req);
    }

    public void weiboActivityResult(int requestCode, int resultCode, Intent data) {
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void attachView(PreBindView mvpView) {
        super.attachView(mvpView);
        // Registering here and unregistering in detachView limits event delivery to the time a
        // view is attached, which the handlers rely on when they call getMvpView().
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode runs this on the UI thread, where the SSO callback and the toasts it may
     * lead to must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeiboSSOResultEvent weiboSSOResultEvent) {
        weiboActivityResult(weiboSSOResultEvent.getRequestCode(), weiboSSOResultEvent.getResultCode(), weiboSSOResultEvent.getData());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatAuthResponseEvent wechatAuthResponseEvent) {
        // Only error code 0 starts the bind; any other code is dropped, so no result event is
        // posted and the screen stays open.
        switch (wechatAuthResponseEvent.getErrCode()) {
            case 0: // 授权成功
                // Three calls are chained: the auth code is traded for an access token and openid,
                // these fetch the profile, and the profile goes to thirdBind; each network step
                // runs on the io scheduler and delivers on the main thread.
                DataClient.getWeChatAccessToken(new WeChatAccessTokenRequest(wechatAuthResponseEvent.getCode())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(weChatAccessTokenResponse -> {
                    DataClient.getWeChatUserInfo(new WeChatUserInfoRequest(weChatAccessTokenResponse.getAccessToken(), weChatAccessTokenResponse.getOpenId())).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(weChatUserInfoResponse -> {
                        DataClient.thirdBind(weChatUserInfoResponse.getOpenId(), weChatUserInfoResponse.getNickName(), weChatUserInfoResponse.getHeadImgurl(), 0, (baseResponse) -> {
                            // The cached user is changed in place, saved through Config, then set
                            // back on the application so the stored and in-memory copies match.
                            User currentUser = KratosApplication.getUserData();
                            currentUser.setBindWeixin(1);
                            currentUser.setWeixinAvatar(weChatUserInfoResponse.getHeadImgurl());
                            currentUser.setWeixinName(weChatUserInfoResponse.getNickName());
                            currentUser.setWeixinOpenid(weChatUserInfoResponse.getOpenId());

                            Config.saveUser(currentUser);
                            KratosApplication.setUserData(currentUser);
                            EventBus.getDefault().post(new PreBindResultEvent(true, PreBindActivity.BindType.WECHAT.code));
                            ((BaseActivity) getMvpView().getContext()).finish();
                        }, (code, error, response) -> {
                            // The toast only shows for the already-registered code and only while
                            // a view is attached; every failure still posts a false result and
                            // closes the screen.
                            if (code == DataClient.Code.WECHAT_ID_HAS_REGISTER && getMvpView() != null) {
                                Toast.makeText(getMvpView().getContext(), "该微信已经注册了账号，绑定失败", Toast.LENGTH_LONG).show();
                            }
                            EventBus.getDefault().post(new PreBindResultEvent(false, PreBindActivity.BindType.WECHAT.code));
                            if (getMvpView() != null) {
                                ((BaseActivity) getMvpView().getContext()).finish();
                            }
                        });

                    }, throwable -> {
                        // A failed profile fetch is only logged, with no result event and no
                        // finish, so the screen stays open.
                        LogUtils.e("getWeChatAccessToken error:" + throwable.getMessage());
                    });
                }, throwable -> {
                    // A failed token exchange is only printed, with no result event.
                    throwable.printStackTrace();
                });
                break;
            default:
                break;
        }
    }


    /**
     * 微博认证授权回调类。
     * SSO 授权时，需要调用 {@link SsoHandler#authorizeCallBack} 后，该回调才会被执行。
     */
    class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            final Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // An invalid session means the Bundle held no usable token; the bundle's code value is
            // then logged and failure is reported.
            if (mAccessToken.isSessionValid()) {
                DataClient.getWeiboUserInfo(mAccessToken.getToken(), mAccessToken.getUid()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe((user) -> {
                    // The verified flag goes to the server as 1 or 0, so a verified account sends
                    // 1 along with its verified_reason.
                    DataClient.thirdBind(user.id, user.screen_name, user.avatar_large, 2, user.verified ? 1 : 0, user.verified_reason, (baseResponse) -> {
                        User currentUser = KratosApplication.getUserData();
                        currentUser.setBindWeibo(1);
                        currentUser.setWeiboAvatar(user.avatar_large);
                        currentUser.setWeiboName(user.screen_name);
                        currentUser.setWeiboOpenid(user.id);

                        // The Weibo token is stored only after the server bind succeeds, so a
                        // rejected bind leaves no saved token.
                        Config.saveWeiboToken(mAccessToken);
                        Config.saveUser(currentUser);
                        KratosApplication.setUserData(currentUser);
                        EventBus.getDefault().post(new PreBindResultEvent(true, PreBindActivity.BindType.WEIBO.code));
                        if (getMvpView() != null) {
                            ((BaseActivity) getMvpView().getContext()).finish();
                        }
                    }, (code, error, response) -> {
                        if (getMvpView() != null && code == DataClient.Code.WECHAT_ID_HAS_REGISTER) {
                            Toast.makeText(getMvpView().getContext(), "该微博已经注册了账号，绑定失败", Toast.LENGTH_LONG).show();
                        }
                        EventBus.getDefault().post(new PreBindResultEvent(false, PreBindActivity.BindType.WEIBO.code));
                        if (getMvpView() != null) {
                            ((BaseActivity) getMvpView().getContext()).finish();
                        }
                    });

                }, throwable -> {
                    // A failed Weibo profile fetch only prints the stack trace; no event is posted
                    // and the screen stays open.
                    throwable.printStackTrace();
                });

            } else {
                String code = values.getString("code");
                Log.e("PreBind", "登陆失败    " + code);
                EventBus.getDefault().post(new PreBindResultEvent(false, PreBindActivity.BindType.WEIBO.code));
                ((BaseActivity) getMvpView().getContext()).finish();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling counts as a failed Weibo bind: a false result is posted and the screen
            // closes.
            Log.e("PreBind", "onCancel  登录失败");
            EventBus.getDefault().post(new PreBindResultEvent(false, PreBindActivity.BindType.WEIBO.code));
            ((BaseActivity) getMvpView().getContext()).finish();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            // An SDK exception is handled like a cancel, after both of its messages are logged.
            Log.e("PreBind", "onWeiboException  登录失败" + e.getLocalizedMessage() + "\n" + e.getMessage());
            EventBus.getDefault().post(new PreBindResultEvent(false, PreBindActivity.BindType.WEIBO.code));
            ((BaseActivity) getMvpView().getContext()).finish();
        }
    }
}
