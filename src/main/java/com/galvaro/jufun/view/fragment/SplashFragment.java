/*
 * Runs a splash screen: it injects a presenter, asks it for splash data, and once data arrives
 * shows a background image with a skip countdown. A SplashHandler ticks once a second, updating
 * the countdown text from staySecond and calling toNext when the count runs out. Tapping the
 * countdown skips ahead. Tapping anywhere else first opens the main tab pages, then follows the
 * splash's guide link to a web page, a user profile or a live room. onDestroyView cancels pending
 * ticks before the bound views are released.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.LiveRoomType;
import com.galvaro.jufun.data.api.response.SplashResponse;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.di.components.DaggerSplashFragmentComponent;
import com.galvaro.jufun.di.modules.SplashFragmentModule;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.SplashFragmentPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.MainActivity;
import com.galvaro.jufun.view.activity.MainTabPageActivity;
import com.galvaro.jufun.view.activity.OverridePendingType;
import com.galvaro.jufun.view.activity.WebViewActivity;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.impl.SplashView;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

public class SplashFragment extends BaseFragment implements SplashView {
    @BindView(R.id.show_time)
    KratosTextView showTime;
    @BindView(R.id.splash_bg)
    SimpleDraweeView splashBg;

    @Inject
    SplashFragmentPresenter presenter;

    private View rootView;
    /**
     * Seconds left on the countdown. SplashHandler shares this field, reading and decrementing it
     * on each tick.
     */
    private int staySecond;

    private SplashHandler handler;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from container are not applied to the root.
        rootView = inflater.inflate(R.layout.splash, null);
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Injection fills presenter, so it must come before presenter.init. The handler is also
        // built before init, so it exists if the presenter calls back into setSplashData.
        DaggerSplashFragmentComponent.builder().splashFragmentModule(new SplashFragmentModule(this)).build().inject(this);
        handler = new SplashHandler(this);
        presenter.init();
    }

    private void addListener(){
        showTime.setOnClickListener(v -> toNext(true));
    }

    @Override
    public void setSplashData(SplashResponse splashResponse) {
        // A null response leaves the countdown hidden and starts no timer.
        if (splashResponse != null) {
            // The first tick comes after 2 seconds, then one each second. With staySecond 3 the
            // text shows 3, 3, 2, 1, 0, and toNext runs at about 6 seconds.
            handler.sendEmptyMessageDelayed(0, 2000);
            staySecond = splashResponse.staySecond;
            showTime.setVisibility(View.VISIBLE);
            showTime.setText(String.format(Locale.CHINA, "跳过开屏 %d秒", staySecond));
            splashBg.setImageURI(DataClient.getNetImageUri(splashResponse.photoUrl, SystemUtils.getScreenWidthPx(), SystemUtils.getScreenHeightPx(), -1));
            rootView.setOnClickListener(v -> {
            		// Cancels the countdown so a tick cannot call toNext after the tap has already
            		// navigated.
            		handler.removeCallbacksAndMessages(null);
            		String content = splashResponse.guideLinkContent;
            		// 1: web page, 2: user profile, 3: live room
            		switch (splashResponse.guideLinkType) {
		            case 1:
		            		// The main tab pages open first so the link target starts above them;
		            		// then the splash activity finishes.
		            		toNextNoFinish();
				        Intent callingIntent = WebViewActivity.getCallingIntent(getActivity(), "", content);
				        getActivity().startActivity(callingIntent);
				        getActivity().finish();
				        break;
		            case 2:
		            		toNextNoFinish();
				        ((BaseActivity) getActivity()).getNavigator();
				        // content must parse as an integer here; otherwise Integer.valueOf throws
				        // NumberFormatException.
				        Navigator.navigateToOtherProfileFromId(getActivity(), Integer.valueOf(content));
				        getActivity().finish();
				        break;
		            case 3:
		            		toNextNoFinish();
		            		((BaseActivity) getActivity()).getNavigator().navigateJoinToLiveFromRoomId(getActivity(), content, Integer.parseInt(content), LiveRoomType.NORMAL, false, "");
				        getActivity().finish();
				        break;
		            default:
		            		toNext(true);
		            		break;
            		}
            });
        }
    }

    @Override
    public void toNext(boolean isAnim) {
        // Without animation the host is cast to MainActivity, so this path requires that host.
        // Both paths finish the host activity afterwards.
        if (!isAnim) {
            ((MainActivity) getActivity()).noAnim = true;
            Intent intentToLaunch = MainTabPageActivity.getCallingIntent(getActivity());
            ((BaseActivity) getActivity()).startActivity(intentToLaunch, OverridePendingType.NORMAL);
        } else{
            toNextNoFinish();
        }
        getActivity().finish();
    }
    
    public void toNextNoFinish() {
    		// Copies the stored user into the application before the navigator opens the main tab
    		// pages. The host must be a BaseActivity.
    		KratosApplication.setUserData(Config.getUser());
    		((BaseActivity) getActivity()).getNavigator().navigateToMainTabPages(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Stops ticks first, so no queued message touches showTime after unbind has cleared it.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Static, and holds the fragment only through a WeakReference, so queued messages do not keep
     * the fragment alive. It is built in onCreateView, so it uses that thread's looper.
     */
    private static class SplashHandler extends Handler {
        private WeakReference<SplashFragment> reference;

        public SplashHandler(SplashFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashFragment splashFragment = reference.get();
            // If the fragment has been collected, the message is dropped and no further tick is
            // scheduled.
            if (splashFragment != null) {
                if (splashFragment.staySecond >= 0) {
                    splashFragment.showTime.setText(String.format(Locale.CHINA, "跳过开屏 %d秒", splashFragment.staySecond));
                    sendEmptyMessageDelayed(0, 1000);
                } else {
                    splashFragment.toNext(true);
                }
                // Runs on every tick, including the one that calls toNext, which takes staySecond
                // from -1 to -2.
                splashFragment.staySecond--;
            }
        }
    }
}
