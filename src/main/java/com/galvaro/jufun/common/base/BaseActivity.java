/*
 * Base class for the app's screens: onCreate registers the activity with AppManager, builds an
 * empty view whose retry click calls doRetryAction, and creates a wait dialog. Lifecycle overrides
 * keep Umeng page statistics, JPush, Easemob chat and ToastManager's static contexts in step with
 * the foreground activity, and send a stay-into or stay-leave report on each resume and pause.
 * ifLogin stores a callback that onActivityResult runs once the login screen returns. Title
 * helpers need a view with id titlebar in the layout. Loading and empty helpers manage the
 * loadableListHolder container, whose child 0 is the loading view and optional child 1 is the
 * empty view.
 */
package com.galvaro.jufun.common.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.custom.view.ViewAdaptation;
import com.easemob.chat.EMChatManager;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.bean.KeyValuePair;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.iface.ResultCallBack;
import com.galvaro.jufun.common.model.AppBasePartyCity;
import com.galvaro.jufun.common.model.PartyCityListModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.LocationPerference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.TitleView;
import com.galvaro.jufun.common.view.WaitDialog;
import com.galvaro.jufun.ui.VerifyLoginActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends FragmentActivity {
	/**
	 * Holds the application instance, not this activity, so it outlives the screen; preferences,
	 * network checks and analytics use it, while dialogs and views use mActivity.
	 */
	protected Context mContext;
	protected BaseActivity mActivity;
	private TitleView mTitleView; 
	/* empty loading */
	protected EmptyView mEmptyView;
	/**
	 * Reassigned by every loading and empty helper except the no-argument setLoadingView, which
	 * uses a local of the same name.
	 */
	protected LinearLayout parent;
	/**
	 * Stays null until a loading helper runs; removeLoadingEmptyView stops its frame animation
	 * only when it has been set.
	 */
	private ImageView mimgLoading;
	private WaitDialog mWaitDialog;
	
	/**
	 * Subclasses set this to false to turn off the swipe-right gesture that finishes the screen in
	 * dispatchTouchEvent.
	 */
	public boolean swipeBackFlag = true;
	/**
	 * Pointer position at ACTION_DOWN, compared with the ACTION_UP position to detect the swipe.
	 */
	public float startX;
	public float startY;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewAdaptation.InitDisplayMetrics(this, R.string.app_name);
		// Registration lets the finishActivity calls here and elsewhere find and close this
		// activity.
		AppManager.getAppManager().addActivity(this);
		mContext = JuFunApplication.getInstance();
		mActivity = this;
		
		/* empty loading */
		mEmptyView = new EmptyView(mContext, LayoutInflater.from(mActivity), new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				doRetryAction();				
			}			
		});
		mWaitDialog = new WaitDialog(mActivity, R.style.dialog_transparent);

		MobclickAgent.setDebugMode(false);
		// Automatic activity tracking is turned off, so page statistics come only from onPageStart
		// and onPageEnd with getPageName in onResume and onPause.
		MobclickAgent.openActivityDurationTrack(false);
		AppLog.i("BaseActivity", this.getClass().getSimpleName());
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event){
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			startX = event.getX();
			startY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			float disX = event.getX() - startX;
			float disY = event.getY() - startY;
			// Example: down at (50, 200) and up at (180, 230) give disX 130 > 100 and 130 > 30 *
			// 2, so the screen finishes and the up event is consumed; a leftward or mostly
			// vertical move is passed on normally.
			if( disX > 100 && Math.abs(disX) > Math.abs(disY) * 2 && swipeBackFlag){
				AppManager.getAppManager().finishActivity(this);
				return true;
			}			
			break;		
		}
		return super.dispatchTouchEvent(event);
	}
	
	
	protected void setNoNetworkView(){
		// Acts only when there is no connection: it first prepares the holder with the loading
		// view, then replaces it with the no-network empty view.
		if (!ConnectityUtils.isNetworkConnected(mContext)){
			if(mEmptyView != null){
    			setLoadingView();
				mEmptyView.setNoNetWork();
				setEmptyView(mEmptyView.getView());
			}
		}
	}
	
	protected void setStatusColor(){
		// Below KitKat the translucent flag is skipped, but the tint manager is still created and
		// set to main_red.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.main_red);
	}
	
	@TargetApi(19) 
	private void setTranslucentStatus(boolean on) {
	    Window win = getWindow();
	    WindowManager.LayoutParams winParams = win.getAttributes();
	    final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
	    // Only the translucent-status bit is set or cleared; other window flags are kept.
	    if (on) {
	        winParams.flags |= bits;
	    } else {
	        winParams.flags &= ~bits;
	    }
	    win.setAttributes(winParams);
	}
	
	/** Empty View Loading View retry **/	
	protected void doRetryAction(){
		
	}
	
	/**
	 * Only one pending login callback is kept; a second ifLogin call before the result arrives
	 * replaces the first.
	 */
	private ResultCallBack loginCallBack = null;
	
	public boolean ifLogin(ResultCallBack cb) {
		int userId = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
		// A stored user id of zero or less counts as logged out. The login screen then opens on
		// tab 1 and false is returned, so callers continue only on true or inside the callback.
		// The callback is not run when the user is already logged in.
		if(userId <= 0){
			loginCallBack = cb;
			Intent intent = new Intent();
			intent.setClass(this, VerifyLoginActivity.class);
			intent.putExtra("tab", 1);
			startActivityForResult(intent, ConstantDef.REQUEST_CODE_LOGIN);
			return false;
		}
		return true;
	}
	
	public boolean ifLogin(ResultCallBack cb, int tab)
	{
		int userId = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
		if(userId <= 0){
			loginCallBack = cb;
			Intent intent = new Intent();
			intent.setClass(this, VerifyLoginActivity.class);
			// Same as the one-argument form, except the caller chooses the login tab.
			intent.putExtra("tab", tab);
			startActivityForResult(intent, ConstantDef.REQUEST_CODE_LOGIN);
			return false;
		}
		return true;
	}
	
	/**
	 * 带页面来源参数的登录界面回调
	 * @param cb
	 * @param tag 页面来源
	 * @return
	 */
	public boolean ifLogin(ResultCallBack cb, String tag)
	{
		int userId = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
		if(userId <= 0){
			loginCallBack = cb;
			Intent intent = new Intent();
			intent.setClass(this, VerifyLoginActivity.class);
			// Sends the calling page's tag under this key instead of a tab number.
			intent.putExtra("intent_extra_from_tag", tag);
			startActivityForResult(intent, ConstantDef.REQUEST_CODE_LOGIN);
			return false;
		}
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The login request code is never passed to super. RESULT_OK gives true and any other
		// code, such as a back press, gives false. The callback is cleared so it runs only once;
		// when no callback is pending, the result is dropped.
		if (requestCode == ConstantDef.REQUEST_CODE_LOGIN) {			
			if(loginCallBack != null){
				if(resultCode == RESULT_OK){
					loginCallBack.callBackResult(true);
				}else{
					loginCallBack.callBackResult(false);
				}			
				loginCallBack = null;
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Points ToastManager's static contexts at whichever activity is now in front.
		ToastManager.currcontext = this;
		ToastManager.context = this;
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart(getPageName());	
		JPushInterface.onResume(this);
		EMChatManager.getInstance().activityResumed();
		// Type "1" with position 0 is reported on every resume, and onPause sends the matching
		// leave, so each visible period yields one pair of requests.
		doUserStayInto("1", 0);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(getPageName());
		JPushInterface.onPause(this);
		doUserStayLeave("1", 0);
	}
	
	@Override
	protected void onStop() {
		// Cleared only if it still points here, because a newer activity's onResume may already
		// have replaced it.
		if(ToastManager.currcontext !=null && ToastManager.currcontext== this)
		{
			ToastManager.currcontext = null;
		}
		super.onStop();
	}
	
	@Override
	public void onBackPressed() {
		// super is not called; the screen is closed through AppManager and HTTP requests tied to
		// the application context are cancelled.
		AppManager.getAppManager().finishActivity(this);
		HttpHelper.cancelPressed(mContext);
	}

	private TitleView getTitleView() {
		// The lookup result is cached. A layout without titlebar makes every title setter below
		// throw NullPointerException.
		if (mTitleView == null) {
			mTitleView = (TitleView) findViewById(R.id.titlebar);
		}
		if (mTitleView == null) {
			throw new NullPointerException("Please include titleview.xml to your activity content view!");
		}
		return mTitleView;
	}
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	/**
	 * 启动APP请求
	 */
	protected void doAppStartUp(){
		String mac;
		// The MAC address is read from the Wi-Fi info when Wi-Fi is connected, and otherwise by
		// the busybox route.
		if(ConnectityUtils.isWifiConnected(JuFunApplication.getInstance()))
			mac = ConnectityUtils.getLocalMacAddressFromWifiInfo(JuFunApplication.getInstance());
		else
			mac = ConnectityUtils.getLocalMacAddressFromBusybox();
		
		String channelName = StringUtils.getChannelName(mContext);
		// A null or empty channel name is sent as "".
		if(TextUtils.isEmpty(channelName)) channelName = "";
		int cityId = LocationPerference.getInstance(JuFunApplication.getInstance())
				.getCityId();
		// A stored city id of 0 means no city is saved, so id 3 is used, and its name is looked up
		// in the cached city list.
		if(cityId == 0) cityId = 3;
		String cityName = getCityName(cityId);
		RequestClientApi.doAppStartUpRequest(mac, channelName, cityId, cityName);
	}
	
	/**
	 * 上报活动信息
	 * @param types
	 * @param position
	 */
	protected void doUserStayInto(String types, int position){
		// Gathers the same device and channel values as doAppStartUp before sending the enter
		// report.
		String mac;
		if(ConnectityUtils.isWifiConnected(JuFunApplication.getInstance()))
			mac = ConnectityUtils.getLocalMacAddressFromWifiInfo(JuFunApplication.getInstance());
		else
			mac = ConnectityUtils.getLocalMacAddressFromBusybox();
		
		String channelName = StringUtils.getChannelName(mContext);
		if(TextUtils.isEmpty(channelName)) channelName = "";
		RequestClientApi.doUserStayIntoRequest(mac, channelName, types, position);
	}
	
	/**
	 * 上报活动信息
	 * @param types
	 * @param position
	 */
	protected void doUserStayLeave(String types, int position){
		// Mirror of doUserStayInto that sends the leave report, called from onPause with the same
		// type and position.
		String mac;
		if(ConnectityUtils.isWifiConnected(JuFunApplication.getInstance()))
			mac = ConnectityUtils.getLocalMacAddressFromWifiInfo(JuFunApplication.getInstance());
		else
			mac = ConnectityUtils.getLocalMacAddressFromBusybox();
		
		String channelName = StringUtils.getChannelName(mContext);
		if(TextUtils.isEmpty(channelName)) channelName = "";
		RequestClientApi.doUserStayLeaveRequest(mac, channelName, types, position);
	}
    
    /**
	 * 获取城市名称
	 * @param id
	 * @return
	 */
	private String getCityName(int id){
		// The cached city list JSON is parsed on every call and scanned in order for the first
		// entry whose id matches; "" is returned when the list is null or has no match.
		String cityName = "";
		String cityListJson = DataCachePreference.getInstance(mContext).getCityList();
		PartyCityListModel model = FastJsonUtil.jsonToObject(cityListJson.toString(),
				PartyCityListModel.class);
		List<AppBasePartyCity> list = model.getBody().getCityList();
		
		if(list != null){
			for(AppBasePartyCity p: list){
				if(id == p.getId()){
					cityName = p.getName();
					break;
				}
			}
		}
		
		return cityName;
	}
	
	public void setTitleVisibility(int visibility) {
		getTitleView().setVisibility(visibility);
	}

	public void setTitleName(String name) {
		getTitleView().setTitle(name);
	}

	public void setTitleBarColor(int colorId) {
		getTitleView().setTitleColor(colorId);
	}

	public void setLButtonText(String text) {
		getTitleView().setLButtonText(text);
	}
	
	public void setButtonGone(){
		// TITLE_NONE hides both title buttons, while setRButtonGone and setRButtonVisible switch
		// between the left-only and both-button styles.
		getTitleView().setTitleStyle(TitleView.TITLE_NONE);
	}

	public void setRTitleText(String text) {
		getTitleView().setRTitleText(text);
	}
	
	public void setRTitleText(int stringId) {
		getTitleView().setRTitleText(getResources().getString(stringId));
	}
	
	public void setRTitleColor(int colorId) {
		getTitleView().setRTitleColor(getResources().getColor(colorId));
	}
	
	public void setRBackground(int drawableId) {
		getTitleView().setRBackground(drawableId);
	}
	
	public void setLBackground(int drawableId) {
		getTitleView().setLButtonBackground(drawableId);
	}

	public void setTitleName(int stringId) {
		getTitleView().setTitle(getString(stringId));
	}

	public void setLButtonOnClickListener(View.OnClickListener onClickListener) {
		getTitleView().setLButtonOnClickListener(onClickListener);
	}

	public void setRButtonOnClickListener(View.OnClickListener onClickListener) {
		getTitleView().setRButtonOnClickListener(onClickListener);
	}
	
	public void setRButtonGone() {
		getTitleView().setTitleStyle(TitleView.TITLE_WITH_LEFT_BUTTON);
	}
	
	public void setRButtonVisible(){
		getTitleView().setTitleStyle(TitleView.TITLE_WITH_BOTH_BUTTONS);
	}
	
	public void setRButtonEnable(boolean enable){
		getTitleView().setRButtonEnable(enable);
	}
	

	/**
	 * Ready-made listener for back buttons; it closes the screen through AppManager, as
	 * onBackPressed does.
	 */
	public View.OnClickListener finishActivityClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			AppManager.getAppManager().finishActivity(mActivity);
		}
		
	};
	/**
	 * Each pair becomes an intent extra in list order, so a repeated key keeps its last value. The
	 * new screen starts before this one is optionally finished. A custom transition is applied
	 * only when both animation ids are above 0; passing 0 keeps the default animation.
	 */
	public void skipPage(Class<?> cls,boolean finish,ArrayList<KeyValuePair> data,int enterAnim,int outExit) {
		Intent intent = new Intent(this, cls);
		if(data!=null)
		{       
			
			for (int i = 0; i < data.size(); i++) {
				intent.putExtra(data.get(i).getKey(),
						data.get(i).getValue());	
			}
		}
		startActivity(intent);
		if(finish)
			AppManager.getAppManager().finishActivity(this);
		
		if(enterAnim > 0 && outExit > 0)
			overridePendingTransition(enterAnim, outExit);
	}
	
	
	/**
	 * Same steps as skipPage, but the new screen is started for a result under the given request
	 * code.
	 */
	public void skipPageForReForResult(Class<?> cls,boolean finish,int requestCode,ArrayList<KeyValuePair> data,int enterAnim,int outExit) {
		Intent intent = new Intent(this, cls);
		if(data!=null)
		{       
			
			for (int i = 0; i < data.size(); i++) {
				intent.putExtra(data.get(i).getKey(),
						data.get(i).getValue());	
			}
		}
		startActivityForResult(intent, requestCode);
		if(finish)
			AppManager.getAppManager().finishActivity(this);
		
		if(enterAnim > 0 && outExit > 0)
			overridePendingTransition(enterAnim, outExit);
		
	}
	

	public void setLoadingView() {
		LinearLayout parent = (LinearLayout) findViewById(R.id.loadableListHolder);
		mimgLoading = (ImageView) parent.getChildAt(0).findViewById(R.id.loading_progressbar);
		if (parent == null) {
			new NullPointerException("Please include empty_loading.xml to your content view!");
			return;
		}
		// Removing child 1 drops any empty view so that only the loading view is left in the
		// holder.
		if (parent.getChildCount() > 1) {
			parent.removeViewAt(1);
		}
		if (parent.getChildAt(0) != null) {
			parent.setVisibility(View.VISIBLE);
			
			mimgLoading.setBackgroundResource(R.drawable.loading_refresh_frame);
			AnimationDrawable anim = (AnimationDrawable) mimgLoading.getBackground();
			anim.start();
			
			parent.getChildAt(0).setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Same as setLoadingView, but the loading child also gets the normal_background color.
	 */
	public void setBgLoadingView(){
		parent = (LinearLayout) findViewById(R.id.loadableListHolder);
		mimgLoading = (ImageView) parent.getChildAt(0).findViewById(R.id.loading_progressbar);
		if (parent == null) {
			new NullPointerException("Please include empty_loading.xml to your content view!");
			return;
		}
		if (parent.getChildCount() > 1) {
			parent.removeViewAt(1);
		}
		if (parent.getChildAt(0) != null) {
			parent.setVisibility(View.VISIBLE);
			
			mimgLoading.setBackgroundResource(R.drawable.loading_refresh_frame);
			AnimationDrawable anim = (AnimationDrawable) mimgLoading.getBackground();
			anim.start();
			
			parent.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.normal_background));
			parent.getChildAt(0).setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Also writes the given text into the loading view's loading_textView before showing it.
	 */
	public void setLoadingView(String content){
		parent = (LinearLayout) findViewById(R.id.loadableListHolder);
		mimgLoading = (ImageView) parent.getChildAt(0).findViewById(R.id.loading_progressbar);
		if (parent == null) {
			new NullPointerException("Please include empty_loading.xml to your content view!");
			return;
		}
		if (parent.getChildCount() > 1) {
			parent.removeViewAt(1);
		}
		if (parent.getChildAt(0) != null) {
			parent.setVisibility(View.VISIBLE);
			
			mimgLoading.setBackgroundResource(R.drawable.loading_refresh_frame);
			AnimationDrawable anim = (AnimationDrawable) mimgLoading.getBackground();
			anim.start();
			((TextView) parent.getChildAt(0).findViewById(R.id.loading_textView)).setText(content);
			parent.getChildAt(0).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The loading child is hidden and any earlier empty view is removed before the new one is
	 * added, so the holder has at most two children.
	 */
	public void setEmptyView(View emptyView) {
		parent = (LinearLayout) findViewById(R.id.loadableListHolder);
		if (parent == null) {
			new NullPointerException("Please include empty_loading.xml to your content view!");
			return;
		}
		
		View cv = parent.getChildAt(0);
		if(cv!=null){
		cv.setVisibility(View.GONE);
		}
		// just keep loading and empty view
		if (parent.getChildCount() > 1) {
			parent.removeViewAt(1);
		}
		parent.addView(emptyView);
	}

	/**
	 * Removes the empty view, stops the loading animation if it is running, and hides both the
	 * holder and its loading child.
	 */
	public void removeLoadingEmptyView() {
		parent = (LinearLayout) findViewById(R.id.loadableListHolder);
		if (parent == null) {
			new NullPointerException("Please include empty_loading.xml to your content view!");
			return;
		}

		if (parent.getChildCount() > 1) {
			parent.removeViewAt(1);
		}

		if (parent.getChildAt(0) != null) {
			if (null != mimgLoading) {
				AnimationDrawable animationDrawable = (AnimationDrawable) mimgLoading.getBackground();  
				if(animationDrawable.isRunning()){  
		        	animationDrawable.stop();  
		        } 				
			}
				
			parent.setVisibility(View.GONE);
			parent.getChildAt(0).setVisibility(View.GONE);
		}
	}

	// for http loading
	public void showLoadingDilalog() {
		// Does nothing when no activity is set or when the activity is finishing.
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}
		mWaitDialog.showDialog(mWaitDialog);
	}

	public void dismissLoadingDialog() {
		// The null check allows a call after onDestroy has cleared the dialog.
		if (null != mWaitDialog) {
			if (mWaitDialog.isShowing()) {
				mWaitDialog.dismissDialog(mWaitDialog);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (null != mWaitDialog) {
			dismissLoadingDialog();
			mWaitDialog = null;
		}
		// The static context is cleared only if it still refers to this activity.
		if (ToastManager.context == this) {
			ToastManager.context = null;
		}
	}

	public void clickTracking(String btnName) {
		// The button name is sent as the Umeng event id, using the application context.
		MobclickAgent.onEvent(mContext, btnName);
	}
	
	/*
	 * Override this method to log your page
	 */
	protected String getPageName() {
		// The empty default is what onPageStart and onPageEnd receive; subclasses return their own
		// page name for statistics.
		return "";
	}
}
