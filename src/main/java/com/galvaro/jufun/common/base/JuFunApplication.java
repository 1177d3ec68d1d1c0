/*
 * Sets up process-wide services when the app starts: push, the Easemob chat helper, the image
 * loader and the typefaces. It then exposes the instance through getInstance, which returns null
 * until onCreate has run. When mHandler receives the connection-conflict message, it logs out of
 * chat and shows a dialog over the activity that ToastManager records as current. That dialog
 * either clears the push alias and stored preferences before going to login, or logs back in with
 * the stored user id. It also keeps comments keyed by event id and string flags in memory, shared
 * by every caller of the instance.
 */
package com.galvaro.jufun.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.typeface.TypefaceCollection;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.MD5Util;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UMShare;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.common.view.WaitDialog;
import com.galvaro.jufun.huanxin.JFHXSDKHelper;
import com.galvaro.jufun.ui.VerifyLoginActivity;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class JuFunApplication extends Application {
	
	/**
	 * Static, so every component uses the same chat helper; it is initialised in onCreate.
	 */
	public static JFHXSDKHelper mHxSDKHelper = new JFHXSDKHelper();

	public static int mUserId;
	
	/**
	 * Assigned in onCreate and never cleared, so it stays valid for the life of the process once
	 * set.
	 */
	private static JuFunApplication mInstance;

    /**
     * Filled by putComment and handed out as-is by getCommentMap.
     */
    private Map<Integer, String> dataCaches = new HashMap<Integer, String>();

    public boolean leadPageShowed = false;

    //flag map
    public Map<String,String> flags = new HashMap<String,String>();
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first so that getInstance returns this object for the setup below and for any
		// later caller.
		mInstance = this;

		JPushInterface.setDebugMode(false); 	//正式版时，设置关闭调试
		JPushInterface.init(this);
		
		//环信初始化
		mHxSDKHelper.onInit(mInstance);
		
		//imageLoader 
		File cacheDir = StorageUtils.getOwnCacheDirectory(mInstance, "imageloader/Cache");
		// Loads run two steps below normal thread priority and newest request first (LIFO).
		// Bitmaps sit in a weak memory cache the garbage collector can reclaim. Files go to an
		// unbounded disk cache in the app's own cache directory, named by the MD5 of the image
		// URI.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mInstance)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.memoryCache(new WeakMemoryCache())
				.diskCache(new UnlimitedDiskCache(cacheDir))
				.denyCacheImageMultipleSizesInMemory()
				.build();
		// Must run before any other code calls ImageLoader.getInstance() to load images.
		ImageLoader.getInstance().init(config);

        // Registers the same asset font under each of the slots 0 to 3.
        TypefaceHelper.init(new TypefaceCollection.Builder()
                .set(0, Typeface.createFromAsset(getAssets(), "fonts/ltxh.ttf"))
                .set(1, Typeface.createFromAsset(getAssets(), "fonts/ltxh.ttf"))
                .set(2, Typeface.createFromAsset(getAssets(), "fonts/ltxh.ttf"))
                .set(3, Typeface.createFromAsset(getAssets(), "fonts/ltxh.ttf"))
                .create());
	}

    @Override
    protected void attachBaseContext(android.content.Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can load before
        // onCreate uses them.
        MultiDex.install(this);
    }

	public static JuFunApplication getInstance() {
		return mInstance;
	}
	
	
	/**
     * 退出环信登录
     */
    public void logout(EMCallBack emCallBack) {
        // The callback is passed straight through and may be null, as in
        // showConnectionConflictDialog.
        mHxSDKHelper.logout(emCallBack);
    }

    /**
     * 显示帐号在别处登录dialog
     */
    private void showConnectionConflictDialog() {
    	// Any exception is printed here instead of escaping into mHandler.
    	try {
			AppLog.i("application.onConnectionConflict");
	        // The chat session is ended before the user chooses, so both buttons start from a
	        // logged-out state.
	        JuFunApplication.getInstance().logout(null);
	        // If no activity is current, only the logout above happens and no dialog appears.
	        final Activity tContext = ToastManager.currcontext;
	        if(null != tContext){
	        	UMShare.deleteOauth(tContext);
	        	// Not cancelable, so the user must pick one of the two buttons.
	        	new AlertView.Builder(tContext).setCancelable(false)
				.setTitle("下线通知")
				.setMessage(String.format(tContext.getResources().getString(R.string.connect_conflict), DateUtils.getCurrentDate("HH:mm")))
				.setNegativeButton("退出", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						//清除推送记录
				    	JPushInterface.setAlias(mInstance, "user", null);
				    	//清除用户记录
				    	UserPreferences.getInstance(mInstance).clear();
				    	// Reads ToastManager.currcontext again at click time rather than reusing
				    	// tContext.
				    	VerifyLoginActivity.goToThisActivity(ToastManager.currcontext, "party_SETTING");
				    	AppManager.getAppManager().finishAllActivityExceptLogin();
					}
				}).setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						try {
					    	// The stored user id serves as the chat user name and its MD5 as the
					    	// password; for example, id 42 logs in as "42" with md5("42").
					    	int userId = UserPreferences.getInstance(mInstance).getUserId();
					    	final WaitDialog waitDialog = new WaitDialog(tContext, R.style.dialog_transparent);
					    	waitDialog.show();
					    	waitDialog.setLoadingValue("正在登录");
					        // The wait dialog closes on both success and error; the error itself
					        // is not reported further.
					        EMChatManager.getInstance().login(String.valueOf(userId), MD5Util.md5(String
									.valueOf(userId)), new EMCallBack() {//回调
										@Override
										public void onSuccess() {
											waitDialog.dismiss();
										}
										@Override
										public void onProgress(int progress, String status) {}
										@Override
										public void onError(int code, String message) {
											waitDialog.dismiss();
										}
									});
						} catch (Exception e) {
							e.printStackTrace();
						}
				    	
					}
				}).create().show();
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    
    /**
     * Created while the Application is constructed on the main thread, so messages are handled
     * there, where dialogs can be shown.
     */
    public Handler mHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			try {
				// Only the connection-conflict code does anything; other codes are ignored.
				switch (msg.what) {
				//当前登录账号在其它设备登录
				case ConstantDef.Handler_ConnectionConflict:
					showConnectionConflictDialog();
					break;

				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		};
	};

    public void putComment(Integer eventId,String text)
    {
        // Null or empty text is ignored and leaves any earlier entry for that id in place;
        // non-empty text replaces it.
        if (!TextUtils.isEmpty(text))
        {
            dataCaches.put(eventId, text);
        }
    }

    public Map<Integer,String> getCommentMap()
    {
        // Returns the live map, so changes made by callers alter the cache itself.
        return dataCaches;
    }

    public void removeFlag(String key)
    {
        if (flags.containsKey(key))
        {
            flags.remove(key);
        }
    }

    public void setFlag(String key,String flag)
    {
        flags.put(key,flag);
    }

    public String getFlag(String key)
    {
        // Returns null both for a missing key and for a key stored with a null value.
        return flags.containsKey(key) ? flags.get(key) : null;
    }

    public void clearFlags()
    {
        // Removes every flag at once; getFlag returns null for all keys afterwards.
        flags.clear();
    }

}
