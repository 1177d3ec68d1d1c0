/*
 * Base fragment that gives subclasses a shared title bar, a loading and empty area, a wait dialog,
 * a login gate and child-fragment helpers. The loading area is a LinearLayout with id
 * loadableListHolder inside mContentView. Child 0 is the loading view with its frame animation,
 * and an optional child 1 holds whatever view setEmptyView placed there. The loading, remove and
 * empty methods therefore first drop child 1 and then show or hide child 0. Login gating stores
 * one callback, starts a login or register screen with REQUEST_CODE_LOGIN, and onActivityResult
 * answers it; pause and resume report page ends and starts to MobclickAgent under getPageName.
 */
package com.galvaro.jufun.common.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.iface.ResultCallBack;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.TitleView;
import com.galvaro.jufun.common.view.WaitDialog;
import com.galvaro.jufun.ui.UserRegisterActivity;
import com.galvaro.jufun.ui.VerifyLoginActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * Host activity, cast in onCreate; a host that is not a BaseActivity fails there with
	 * ClassCastException.
	 */
	protected BaseActivity mActivity;
	/**
	 * Application context rather than the activity, used for the empty view, network checks and
	 * analytics events.
	 */
	protected Context mContext;
	/**
	 * Root view that every title and loading helper searches; nothing in this class assigns it, so
	 * subclasses must set it.
	 */
	protected View mContentView;
	/**
	 * Set once onCreateView has run and not reset by this class.
	 */
	protected boolean isPrepare;
	/**
	 * Mirrors the last user-visible hint passed to setUserVisibleHint.
	 */
	protected boolean isVisible;
	private TitleView mTitleView;
	private WaitDialog mWaitDialog;
	protected EmptyView mEmptyView; // 封装的空白视图
	// Fragment缓存Map， 用来保存二级Fragment、三级Fragment ...
	protected Map<String, BaseFragment> mCachedFragments = new HashMap<String, BaseFragment>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = (BaseActivity) getActivity();
		mContext = JuFunApplication.getInstance();
		// The dialog is built against the activity, since a dialog needs an activity window rather
		// than the application context held in mContext.
		mWaitDialog = new WaitDialog(mActivity, R.style.dialog_transparent);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		isPrepare = true;
		// The empty view is built once per fragment instance and reused when the view is
		// recreated; tapping it runs doRetryAction.
		if (mEmptyView == null) {
			mEmptyView = new EmptyView(mContext, inflater, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					doRetryAction();
				}
			});
		}

		// Returns the framework default, so a subclass that shows content supplies its own view.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// onVisible runs on every switch to visible, including repeated ones; a hidden hint only
		// clears the flag.
		if (getUserVisibleHint()) {
			isVisible = true;
			onVisible();
		} else {
			isVisible = false;
		}
	}

	protected void onVisible() {
	}

	/**
	 * Acts only when offline and the empty view exists. It first resets the holder through
	 * setLoadingView, then switches the empty view to its no-network state, then lets setEmptyView
	 * hide the loading child and put the empty view in slot 1.
	 */
	protected void setNoNetworkView() {
		if (!ConnectityUtils.isNetworkConnected(mContext)) {
			if (mEmptyView != null) {
				setLoadingView();
				mEmptyView.setNoNetWork();
				setEmptyView(mEmptyView.getView());
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Each onPause ends the session and page that the matching onResume started, both named by
		// getPageName.
		MobclickAgent.onPause(mActivity);
		MobclickAgent.onPageEnd(getPageName());
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(mActivity);
		MobclickAgent.onPageStart(getPageName());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses and then drops the dialog; afterwards showLoadingDilalog and
		// dismissLoadingDialog do nothing, because both check for null.
		if (mWaitDialog != null) {
			dismissLoadingDialog();
			mWaitDialog = null;
		}
	}

	/**
	 * Looks up R.id.titlebar once and caches it. Every title setter below goes through here, so
	 * each throws NullPointerException if mContentView is unset or lacks the title bar.
	 */
	protected TitleView getTitleView() {
		if (mContentView == null)
			throw new NullPointerException("Fragment content view is not initialized!");
		if (mTitleView == null)
			mTitleView = (TitleView) mContentView.findViewById(R.id.titlebar);
		if (mTitleView == null)
			throw new NullPointerException("Please include TCTitleView to your content view!");
		return mTitleView;
	}

	public void setTitleVisibility(int visibility) {
		getTitleView().setVisibility(visibility);
	}

	public void setTitleName(String title) {
		getTitleView().setTitle(title);
	}

	public void setLButtonText(String text) {
		getTitleView().setLButtonText(text);
	}

	public void setLButtonBackground(int resId) {
		getTitleView().setLButtonBackground(resId);
	}

	public void setRTitleText(String text) {
		getTitleView().setRTitleText(text);
	}

	/**
	 * The resource-id overloads resolve text with getString, which needs the fragment to be
	 * attached.
	 */
	public void setRTitleText(int resId) {
		getTitleView().setRTitleText(getString(resId));
	}

	public void setRBackground(int resId) {
		getTitleView().setRBackground(resId);
	}

	public void setTitleName(int title) {
		getTitleView().setTitle(getString(title));
	}

	public void setLButtonOnClickListener(View.OnClickListener listener) {
		getTitleView().setLButtonOnClickListener(listener);
	}

	public void setRButtonOnClickListener(View.OnClickListener listener) {
		getTitleView().setRButtonOnClickListener(listener);
	}

	public void setRButtonVisible(boolean isVisible) {
		getTitleView().setRButtonVisible(isVisible);
	}

	public void setRButtonEnable(boolean enable) {
		getTitleView().setRButtonEnable(enable);
	}

	protected abstract View getContentView();

	/**
	 * Name reported to onPageStart and onPageEnd; subclasses override it to give each page its own
	 * name.
	 */
	protected String getPageName() {
		return "";
	}

	/**
	 * Called when the empty view is tapped; it does nothing by default.
	 */
	protected void doRetryAction() {
	}

	/**
	 * Loading image from the last load call, kept so removeLoadingEmptyView can stop its
	 * animation.
	 */
	private ImageView mimgLoading;

	/**
	 * Drops any view in slot 1, sets the frame animation as the image background and starts it,
	 * then makes the holder and child 0 visible.
	 */
	protected void setLoadingView() {
		if (mContentView != null || getContentView() != null) {
			LinearLayout parent = (LinearLayout) mContentView.findViewById(R.id.loadableListHolder);
			if (parent == null) {
				new NullPointerException("Please include empty_loading.xml to your content view!");
			} else {
				// 移除非空白View
				if (parent.getChildCount() > 1) {
					parent.removeViewAt(1);
				}
				if (parent.getChildAt(0) != null) {
					mimgLoading = (ImageView) parent.getChildAt(0).findViewById(R.id.loading_progressbar);
					mimgLoading.setBackgroundResource(R.drawable.loading_refresh_frame);
					// The cast holds only while loading_refresh_frame is an animation-list
					// drawable.
					AnimationDrawable anim = (AnimationDrawable) mimgLoading.getBackground();
					anim.start();
					parent.setVisibility(View.VISIBLE);
					parent.getChildAt(0).setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Same steps as setLoadingView, and it also writes title into loading_textView.
	 */
	public void setLoadingView(String title) {
		LinearLayout parent = (LinearLayout) mContentView.findViewById(R.id.loadableListHolder);
		if (parent == null) {
			new NullPointerException("Please include empty_loading.xml to your content view!");
		} else {
			// 移除非空白View
			if (parent.getChildCount() > 1) {
				parent.removeViewAt(1);
			}
			if (parent.getChildAt(0) != null) {
				mimgLoading = (ImageView) parent.getChildAt(0).findViewById(R.id.loading_progressbar);
				mimgLoading.setBackgroundResource(R.drawable.loading_refresh_frame);
				AnimationDrawable anim = (AnimationDrawable) mimgLoading.getBackground();
				anim.start();
				parent.setVisibility(View.VISIBLE);
				TextView tvTitle = (TextView) parent.getChildAt(0).findViewById(R.id.loading_textView);
				tvTitle.setText(title);
				parent.getChildAt(0).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Variant that paints child 0 with normal_background. The drawing steps are skipped when the
	 * fragment is not added, because getResources needs an attached fragment; slot 1 is still
	 * cleared.
	 */
	public void setBgLoadingView() {
		LinearLayout parent = (LinearLayout) mContentView.findViewById(R.id.loadableListHolder);
		if (parent == null) {
			new NullPointerException("Please include empty_loading.xml to your content view!");
		} else {
			// 移除非空白View
			if (parent.getChildCount() > 1) {
				parent.removeViewAt(1);
			}
			if (parent.getChildAt(0) != null) {
				mimgLoading = (ImageView) parent.getChildAt(0).findViewById(R.id.loading_progressbar);
				if (isAdded()) {
					mimgLoading.setBackgroundResource(R.drawable.loading_refresh_frame);
					AnimationDrawable anim = (AnimationDrawable) mimgLoading.getBackground();
					anim.start();
					parent.setVisibility(View.VISIBLE);
					parent.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.normal_background));
					parent.getChildAt(0).setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Stops the animation if it is still running and hides the holder and child 0. Slot 1 is
	 * removed as well, so an empty view placed earlier is discarded.
	 */
	protected void removeLoadingEmptyView() {
		if (mContentView != null || getContentView() != null) {
			LinearLayout parent = (LinearLayout) mContentView.findViewById(R.id.loadableListHolder);
			if (parent == null) {
				new NullPointerException("Please include empty_loading.xml to your content view!");
			} else {
				// 移除非空白View
				if (parent.getChildCount() > 1) {
					parent.removeViewAt(1);
				}
				if (parent.getChildAt(0) != null) {
					if (mimgLoading != null) {
						AnimationDrawable animationDrawable = (AnimationDrawable) mimgLoading.getBackground();
						if (animationDrawable.isRunning()) {
							animationDrawable.stop();
						}
					}
					parent.setVisibility(View.GONE);
					parent.getChildAt(0).setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Hides the loading child and replaces slot 1 with view; a null view just clears the area.
	 */
	public void setEmptyView(View view) {
		if (mContentView != null || getContentView() != null) {
			LinearLayout parent = (LinearLayout) mContentView.findViewById(R.id.loadableListHolder);
			if (parent == null) {
				new NullPointerException("Please include empty_loading.xml to your content view!");
			} else {
				// 移除非空白View
				View cv = parent.getChildAt(0);
				if (cv != null) {
					cv.setVisibility(View.GONE);
				}
				if (parent.getChildCount() > 1) {
					parent.removeViewAt(1);
				}
				if (view != null) {
					// A view can have only one parent, so it is detached first; adding it while it
					// is attached elsewhere would throw IllegalStateException.
					android.view.ViewGroup parentViewGroup = (android.view.ViewGroup) view.getParent();
					if (parentViewGroup != null) {
						parentViewGroup.removeView(view);
					}
					parent.addView(view);
				}
			}
		}
	}

	/**
	 * Only one pending callback is kept; a second gate call made before the result arrives
	 * replaces the first.
	 */
	private ResultCallBack loginCallBack = null;

	/**
	 * Returns true at once when the stored user id is positive. Otherwise it keeps the callback,
	 * opens VerifyLoginActivity with back set to 1 and returns false. The answer arrives later
	 * through onActivityResult.
	 */
	public boolean ifLogin(ResultCallBack loginCallBack) {
		boolean isLogin = true;
		int userId = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
		if (userId <= 0) {
			this.loginCallBack = loginCallBack;
			Intent intent = new Intent();
			intent.setClass(getActivity(), VerifyLoginActivity.class);
			intent.putExtra("back", "1");
			startActivityForResult(intent, ConstantDef.REQUEST_CODE_LOGIN);
			isLogin = false;
		}
		return isLogin;
	}

	/**
	 * Same gate, but it passes tab to the login screen instead of back.
	 */
	public boolean ifLogin(ResultCallBack loginCallBack, int tab) {
		boolean isLogin = true;
		int userId = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
		if (userId <= 0) {
			this.loginCallBack = loginCallBack;
			Intent intent = new Intent();
			intent.setClass(getActivity(), VerifyLoginActivity.class);
			intent.putExtra("tab", tab);
			startActivityForResult(intent, ConstantDef.REQUEST_CODE_LOGIN);
			isLogin = false;
		}
		return isLogin;
	}

	/**
	 * Same gate, but it sends the user to registration with comeTag under the login request code,
	 * so the result is handled the same way.
	 */
	public boolean ifRegister(ResultCallBack loginCallBack, String comeTag) {
		boolean isLogin = true;
		int userId = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
		if (userId <= 0) {
			this.loginCallBack = loginCallBack;
			UserRegisterActivity.goToThisActivity(getActivity(), comeTag, ConstantDef.REQUEST_CODE_LOGIN);
			isLogin = false;
		}
		return isLogin;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// RESULT_OK shows a toast and reports true, and any other result reports false. The
		// callback is then cleared so it fires once. Other request codes go to the default
		// handling.
		if (requestCode == ConstantDef.REQUEST_CODE_LOGIN) {
			if (loginCallBack != null) {
				if (resultCode == BaseActivity.RESULT_OK) {
					ToastManager.showToast("登录成功！");
					loginCallBack.callBackResult(true);
				} else
					loginCallBack.callBackResult(false);
				loginCallBack = null;
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * The device id is the Wi-Fi MAC when on Wi-Fi, and is otherwise read through the busybox
	 * helper; a null or empty channel name is sent as an empty referer.
	 */
	protected void doUserStayInto(String types, int position) {
		String deviceId = null;
		if (ConnectityUtils.isWifiConnected(JuFunApplication.getInstance())) {
			deviceId = ConnectityUtils.getLocalMacAddressFromWifiInfo(JuFunApplication.getInstance());
		} else {
			deviceId = ConnectityUtils.getLocalMacAddressFromBusybox();
		}
		String referer = StringUtils.getChannelName(mContext);
		if (TextUtils.isEmpty(referer)) {
			referer = "";
		}
		RequestClientApi.doUserStayIntoRequest(deviceId, referer, types, position);
	}

	/**
	 * Leave counterpart of doUserStayInto, with the same device id and referer rules.
	 */
	protected void doUserStayLeave(String types, int position) {
		String deviceId = null;
		if (ConnectityUtils.isWifiConnected(JuFunApplication.getInstance())) {
			deviceId = ConnectityUtils.getLocalMacAddressFromWifiInfo(JuFunApplication.getInstance());
		} else {
			deviceId = ConnectityUtils.getLocalMacAddressFromBusybox();
		}
		String referer = StringUtils.getChannelName(JuFunApplication.getInstance());
		if (TextUtils.isEmpty(referer)) {
			referer = "";
		}
		RequestClientApi.doUserStayLeaveRequest(deviceId, referer, types, position);
	}

	/**
	 * 跳转到子Fragment
	 * 
	 * @param mContainerViewId
	 * @param fragment
	 */
	protected void replaceFragment(int mContainerViewId, Fragment fragment, String key, boolean isAddToBackStack) {
		// Any failure is printed and swallowed, leaving the transaction uncommitted; this includes
		// a fragment that is not a BaseFragment failing the cast.
		try {
			FragmentTransaction ft = getChildFragmentManager().beginTransaction();
			ft.replace(mContainerViewId, fragment, key);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			if (isAddToBackStack) {
				ft.addToBackStack(key);
			}
			// Only the first fragment cached under a key is kept; remove the key first to store
			// another.
			if (!mCachedFragments.containsKey(key)) {
				mCachedFragments.put(key, (BaseFragment) fragment);
			}
			// A plain commit throws if the host state was already saved, and that exception is
			// also caught above.
			ft.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removing and adding in one transaction lets an already added fragment be placed again in a
	 * new container or under a new tag. Unlike replaceFragment, this does not touch the cache.
	 */
	public void addFragment(int id, Fragment fragment, String tag, boolean addHistory) {
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		if (fragment.isAdded())
			ft.remove(fragment);
		ft.add(id, fragment, tag);
		if (addHistory)
			ft.addToBackStack(tag);
		ft.commit();
	}

	protected BaseFragment getCachedFragment(String key) {
		return mCachedFragments.containsKey(key) ? mCachedFragments.get(key) : null;
	}

	protected void putCachedFragment(String key, BaseFragment mFragment) {
		if (!mCachedFragments.containsKey(key)) {
			mCachedFragments.put(key, mFragment);
		}
	}

	protected void clearCachedFragments() {
		mCachedFragments.clear();
	}

	protected void removeCachedFragment(String key) {
		if (mCachedFragments.containsKey(key)) {
			mCachedFragments.remove(key);
		}
	}

	/**
	 * Shows the dialog only while it still exists and the activity is not finishing, so no window
	 * is opened on a closing activity.
	 */
	public void showLoadingDilalog() {
		if (mWaitDialog != null && mActivity != null && !mActivity.isFinishing())
			mWaitDialog.showDialog(mWaitDialog);
	}

	public void dismissLoadingDialog() {
		if (mWaitDialog != null && mWaitDialog.isShowing()) {
			mWaitDialog.dismissDialog(mWaitDialog);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();

		try {
			// Clears the support Fragment's private child manager by reflection, so the manager
			// bound to the old host is not kept after detach. If the field is absent from the
			// support library in use, onDetach throws a RuntimeException.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 友盟Button事件统计
	 * 
	 * @param btnName
	 */
	public void clickTracking(String btnName) {
		// Sends btnName as the event id, using the application context.
		MobclickAgent.onEvent(mContext, btnName);
	}

}
