/*
 * Shows the login choices (WeChat, QQ, Weibo, phone) and starts the chosen login through an
 * injected presenter, which reports back through the WelcomeView methods below. onCreateView binds
 * the views, injects the presenter and wires the buttons. Each tap goes through
 * setCurrentTabButtonStatus, which records the login type and then calls login. The isUnClickLogin
 * flag lets the one selection made during setup pick WeChat without starting a login. The
 * lifecycle overrides report sessions to Umeng analytics, resume the presenter and detach it when
 * the view or the fragment is destroyed.
 */
package com.galvaro.jufun.view.fragment;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerWelcomeFragmentComponent;
import com.galvaro.jufun.di.modules.WelcomeFragmentModule;
import com.galvaro.jufun.presenter.WelcomeFragmentPresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.impl.WelcomeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

public class WelcomeFragment extends BaseFragment implements WelcomeView {

    /**
     * Reset to false by login before each attempt; the presenter sets it through
     * setIsHaveWeChatResponse.
     */
    private boolean isHaveWeChatResponse;

    enum LoginType {
        WECHAT, QQ, WEIBO, PHONE
    }

    private Unbinder unbinder;

    @BindView(R.id.login_wechat)
    ImageView loginWechat;
    @BindView(R.id.login_qq)
    View loginQq;
    @BindView(R.id.login_weibo)
    View loginWeibo;
    @BindView(R.id.login_phone)
    NormalTypeFaceTextView loginPhone;

    /**
     * Which branch login takes; only setCurrentTabButtonStatus changes it.
     */
    private LoginType loginType = LoginType.WECHAT;

    /**
     * Starts true so the setup call in initViewData selects a type without logging in;
     * setCurrentTabButtonStatus sets it to false after every call, so each later selection logs
     * in.
     */
    private boolean isUnClickLogin = true;

    @Inject
    WelcomeFragmentPresenter welcomeFragmentPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.welcome_fragment, container, false);
        // Returning true consumes every touch that lands on the root itself, so it never reaches
        // views behind this fragment; the buttons still receive their own clicks.
        rootView.setOnTouchListener((View v, MotionEvent event) -> true);
        // Must run before initViewData, which reads the bound button fields.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private ArrayList<ValueAnimator> animatorArrayList = new ArrayList<>();


    private void initViewData() {
        // Injection comes first because every click listener below ends in a presenter call; the
        // module receives this fragment as the presenter's view.
        DaggerWelcomeFragmentComponent.builder()
                .welcomeFragmentModule(new WelcomeFragmentModule(this))
                .build().inject(this);
        loginWechat.setLayoutParams(getLayoutParams(loginWechat));
        loginWechat.setOnClickListener(v -> {
            isUnClickLogin = false;
            setCurrentTabButtonStatus(0);
            EventUtils.getInstance().setEnter_by_wechat(getContext());
        });
        loginQq.setOnClickListener(v -> {
            isUnClickLogin = false;
            setCurrentTabButtonStatus(1);
            EventUtils.getInstance().setEnter_by_qq(getContext());
        });
        loginWeibo.setOnClickListener(v -> {
            isUnClickLogin = false;
            setCurrentTabButtonStatus(2);
            EventUtils.getInstance().setEnter_by_weibo(getContext());
        });
        loginPhone.setOnClickListener(v -> {
            isUnClickLogin = false;
            setCurrentTabButtonStatus(3);
        });
        // isUnClickLogin is still true here, so this only selects WECHAT without calling login,
        // then sets the flag to false.
        setCurrentTabButtonStatus(0);
    }

    @NonNull
    private LinearLayout.LayoutParams getLayoutParams(View view) {
        // The cast requires the view's parent to be a LinearLayout, or it throws
        // ClassCastException. Width is 80% of screen width, e.g. 1080 px gives (int) 864.0 = 864
        // px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = (int) (SystemUtils.getScreenWidthPx() * 0.8);
        return layoutParams;
    }

    private void addListener() {

    }

    private void login() {
        isHaveWeChatResponse = false;
        switch (loginType) {
            case WECHAT:
                // WeChat login starts only if the WeChat package is installed; otherwise a toast
                // is shown and the presenter is not called.
                if (SystemUtils.isPackageInstalled(getActivity(), "com.tencent.mm")) {
                    pauseVideo();
                    welcomeFragmentPresenter.oAuthWeChat();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.uninstall_we_chat), Toast.LENGTH_SHORT).show();
                }
                break;
            case WEIBO:
                pauseVideo();
                welcomeFragmentPresenter.oAuthWeibo();
                break;
            case QQ:
                pauseVideo();
                welcomeFragmentPresenter.oAuthQQ();
                break;
            case PHONE:
                pauseVideo();
                welcomeFragmentPresenter.loginByPhone();
                break;
        }

    }

    /**
     * Positions 0 to 3 map to WECHAT, QQ, WEIBO and PHONE; any other value leaves loginType
     * unchanged but still runs login when the flag is false.
     */
    private void setCurrentTabButtonStatus(int position) {
        switch (position) {
            case 0:
                loginType = LoginType.WECHAT;
                break;
            case 1:
                loginType = LoginType.QQ;
                break;
            case 2:
                loginType = LoginType.WEIBO;
                break;
            case 3:
                loginType = LoginType.PHONE;
                break;
        }
        if (!isUnClickLogin) {
            login();
        }
        isUnClickLogin = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list is set to null below, so a later call skips the loop.
        if (animatorArrayList != null) {
            for (ValueAnimator animator : animatorArrayList) {
                animator.removeAllUpdateListeners();
                animator.end();
            }
        }
        animatorArrayList = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The presenter is detached here and again in onDestroy.
        welcomeFragmentPresenter.detachView();
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached; the
        // analytics and event calls receive this value.
        return getActivity();
    }

    @Override
    public void resumeVideo() {

    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so Umeng can track the session.
        MobclickAgent.onResume(getContext());
        welcomeFragmentPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void hideInput() {

    }

    @Override
    public void finish() {
        // getActivity is null once the fragment is detached, so finishing is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private ProgressDialog dialog;

    @Override
    public void showProgress() {
        // Indeterminate and not cancelable, so neither back nor an outside touch closes it;
        // dismissProgress closes the dialog stored in this field.
        dialog = ProgressDialog.show(getActivity(), getString(R.string.login_loading), null, true, false);
    }

    @Override
    public void dismissProgress() {
        // Guards against a call before showProgress or after the dialog was already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void setIsHaveWeChatResponse(boolean isHaveWeChatResponse) {
        this.isHaveWeChatResponse = isHaveWeChatResponse;
    }

    @Override
    public void onDestroy() {
        welcomeFragmentPresenter.detachView();
        super.onDestroy();
    }
}
