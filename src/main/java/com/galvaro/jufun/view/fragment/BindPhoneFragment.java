/*
 * Screen that collects a phone number and a verification code, then hands both to the presenter
 * either to log in or to bind the phone, based on the is_login argument that getInstance stores.
 * onClick routes button taps to the presenter. The fragment exposes startTimer and finish through
 * BindPhoneView. A java.util.Timer drives the countdown on the get-code button, and each tick hops
 * to the main thread. Views are bound with ButterKnife in onCreateView and cleared in
 * onDestroyView, which also stops the timer and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerBindPhoneFragmentComponent;
import com.galvaro.jufun.di.modules.BindPhoneFragmentModule;
import com.galvaro.jufun.presenter.BindPhonePresenter;
import com.galvaro.jufun.util.MobileUtil;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.impl.BindPhoneView;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class BindPhoneFragment extends com.galvaro.jufun.view.fragment.BaseFragment implements BindPhoneView, View
        .OnClickListener {
    /**
     * Countdown length in one-second ticks: the button stays disabled while the tick count is
     * below 121, so it shows 120 down to 1 and re-enables on tick 121.
     */
    private static final int RESEND_VERIFY_CODE_TIME_INTERVAL = 121;
    @Inject BindPhonePresenter bindPhonePresenter;
    @BindView(R.id.bind_phone_num_et) KratosEditText etNum;
    @BindView(R.id.bind_phone_security_code_et) KratosEditText etSecurityCode;
    @BindView(R.id.bind_phone_get_security_code_tv) KratosTextView tvGetSecurityCode;
    @BindView(R.id.bind_phone_action_tv) KratosTextView tvAction;
    @BindView(R.id.back_icon) ImageView back;
    @BindView(R.id.header_bar_title_text) TextView headerTitle;
    @BindView(R.id.container) LinearLayout container;
    private Timer timer;
    private TimerTask timerTask;
    private Unbinder unbinder;
    /**
     * Ticks counted since startTimer; it is changed only inside the runnable posted to the main
     * thread.
     */
    int currentResendTime = 0;

    /**
     * Stores isLogin under "is_login" in the arguments; initViewData passes these arguments to the
     * presenter, whose isLogin then picks the title and button text.
     */
    public static BindPhoneFragment getInstance(boolean isLogin) {
        BindPhoneFragment bindPhoneFragment = new BindPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_login", isLogin);
        bindPhoneFragment.setArguments(bundle);
        return bindPhoneFragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bind_phone_fragment, container, false);
        // Returning true consumes every touch that reaches the root, so taps on empty areas do not
        // fall through to views lying beneath this fragment.
        rootView.setOnTouchListener((v, event) -> true);
        // Binding must come before initViewData and addListener, since both use the bound view
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Injection must run before the presenter is used on the following lines; the module is
        // given this fragment.
        DaggerBindPhoneFragmentComponent.builder()
                .bindPhoneFragmentModule(new BindPhoneFragmentModule(this))
                .build().inject(this);
        bindPhonePresenter.initData(getArguments());
        headerTitle.setText(bindPhonePresenter.isLogin() ? R.string.login_by_mobile : R.string.bind_phone_bind_phone_num);
        tvAction.setText(bindPhonePresenter.isLogin() ? R.string.sure_text : R.string.sure_to_bind_text);
        // Focus and keyboard are requested 350 ms later; if the view was destroyed and unbound
        // meanwhile, etNum is null and the runnable returns.
        etNum.postDelayed(() -> {
            if (etNum == null) {
                return;
            }
            etNum.requestFocus();
            SystemUtils.showInputMethod(etNum);
        }, 350);
    }

    private void addListener() {
        tvGetSecurityCode.setOnClickListener(this);
        tvAction.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        // Views are matched by identity against the bound fields, so a click from any other view
        // is ignored.
        if (v == tvGetSecurityCode) {
            String num = etNum.getText().toString().trim();
            // Only a MARRY result requests a code; CHECK, NOT and NULL all show the same prompt to
            // enter a phone number, and any other result does nothing.
            switch (MobileUtil.checkMobile(num)) {
                case MARRY:
                    bindPhonePresenter.getSecurityCode(num);
                    break;
                case CHECK:
                case NOT:
                case NULL:
                    Toast.makeText(getContext(), R.string.input_phone_no, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        } else if (v == tvAction) {
            // The number goes as typed while the code is trimmed; the keyboard is hidden after the
            // request is handed to the presenter.
            bindPhonePresenter.bindPhone(etNum.getText().toString(), etSecurityCode.getText().toString().trim());
            SystemUtils.hideInputMethod(etNum);
        } else if (v == back) {
            finish();
            SystemUtils.hideInputMethod(v);
        }
    }

    /**
     * Resetting the count first means a call during a running countdown restarts it at 120,
     * because resendTimer keeps the existing task instead of scheduling another.
     */
    @Override public void startTimer() {
        currentResendTime = 0;
        resendTimer();
    }

    /**
     * Schedules a tick every 1000 ms starting at once, but only when no task exists. Example: tick
     * 1 shows 120, tick 120 shows 1, and tick 121 stops the timer and restores the enabled yellow
     * button.
     */
    private void resendTimer() {
        if (timerTask == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override public void run() {
                    // A TimerTask runs on the Timer's own thread, so view changes are posted to
                    // the main looper; the getActivity check skips ticks once the fragment is
                    // detached.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (getActivity() != null) {
                            currentResendTime++;
                            if (currentResendTime < RESEND_VERIFY_CODE_TIME_INTERVAL) {
                                tvGetSecurityCode.setBackgroundResource(R.drawable.gray_12_oval_shape);
                                tvGetSecurityCode.setTextColor(getResources().getColor(R.color.white));
                                tvGetSecurityCode.setEnabled(false);
                                tvGetSecurityCode.setText(String.format(getString(R.string.bind_phone_resent_get_code),
                                        RESEND_VERIFY_CODE_TIME_INTERVAL - currentResendTime));
                            } else {
                                stopTimer();
                                tvGetSecurityCode.setBackgroundResource(R.drawable.yellow_12_oval_shape);
                                tvGetSecurityCode.setTextColor(getResources().getColor(R.color.mid_black));
                                tvGetSecurityCode.setEnabled(true);
                                tvGetSecurityCode.setText(getString(R.string.bind_phone_get_code));
                            }
                        }
                    });
                }
            };
            timer.scheduleAtFixedRate(timerTask, 0, 1000);
        }
    }

    /**
     * Does nothing when no task is running. Both fields are cleared because a cancelled
     * java.util.Timer cannot schedule again, so resendTimer must build a fresh one.
     */
    final void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
            timer.cancel();
            timer = null;
        }
    }

    @Override public void onDestroyView() {
        // The keyboard is hidden before unbind sets etNum to null, and stopping the timer halts
        // further ticks that would update this layout.
        SystemUtils.hideInputMethod(etNum);
        super.onDestroyView();
        stopTimer();
        // unbinder is null only if onCreateView never ran; a binding may be unbound just once.
        if (unbinder != null) {
            unbinder.unbind();
        }
        bindPhonePresenter.detachView();
    }

    /**
     * Closes the host activity, not only this fragment, and does nothing while detached.
     */
    @Override public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    @Override public Context getContext() {
        return getActivity();
    }
}
