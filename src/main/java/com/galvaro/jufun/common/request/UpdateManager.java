/*
 * Asks the server whether a newer app version exists and, if so, prompts the user, then downloads
 * and installs the package. The static mActivity, set by getInstance, is the context for every
 * dialog, package lookup and install intent, so getInstance must be called with the current
 * activity before initVersion. initVersion compares the server's versionCode and minVersionCode
 * with the installed version. It then routes to forceUpdate, whose prompt cannot be dismissed, or
 * to update, whose prompt can. Both lead to downloadNewApk, which fetches the file on a worker
 * thread. The file reaches installApk only after isSignedAsCurrentApp confirms that its package
 * name and signatures match the running app.
 */
package com.galvaro.jufun.common.request;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import cn.jpush.android.api.JPushInterface;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.model.AppVersionModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.DownloadManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.PackageUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UMShare;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.ui.MainActivity;
import com.galvaro.jufun.ui.me.SettingActivity;

import java.io.File;
import java.util.Arrays;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 版本更新管理类
 */
public class UpdateManager {
	public static UpdateManager instance;
	public static Activity mActivity;

	/**
	 * 获取实例
	 *
	 * @return the one instance of UpdateManager
	 */
	public static UpdateManager getInstance(Activity mActivity) {
		// The activity is replaced on every call, even when the instance already exists, so
		// dialogs attach to the most recent caller.
		UpdateManager.mActivity = mActivity;
		if (instance == null) {
			instance = new UpdateManager();
		}

		return instance;
	}

	/**
	 * 初始版本
	 */
	public static void initVersion() {
		RequestApi.doAppVersion(Settings.generateRequestUrl("/user/get_app_version.do"), new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				AppVersionModel appVersionModel = FastJsonUtil.jsonToObject(response.toString(),
						AppVersionModel.class);

				if (StringUtils.isRepsonseSuccess(appVersionModel.getResponseCode())) {
					// Example: installed version 20 with server versionCode 25 offers an update; a
					// server value of 20 or lower, or a missing body, falls to the up-to-date
					// branch.
					if (appVersionModel.getBody() != null && appVersionModel.getBody().getVersionCode() > PackageUtils.getCurrentVersion(JuFunApplication.getInstance())) {

						// 线上最低版本高于本机则强制更新，否则弹出可选更新
						if (appVersionModel.getBody().getMinVersionCode() > PackageUtils.getCurrentVersion(JuFunApplication.getInstance())) {
							// Example: installed 20 with minVersionCode 22 takes this forced path;
							// minVersionCode 18 takes the optional prompt instead.
							forceUpdate(appVersionModel.getBody().getAndroidDownloadUrl());
						} else {
							if (mActivity != null && mActivity instanceof MainActivity) {
								// On the main screen, an earlier tap on cancel suppresses the
								// optional prompt; every other screen shows it regardless of that
								// tap.
								if (!UserPreferences.getInstance(JuFunApplication.getInstance()).isClickCancel()) {
									update(appVersionModel.getBody().getAndroidDownloadUrl());
								}
							} else {
								update(appVersionModel.getBody().getAndroidDownloadUrl());
							}
						}
					} else {
						// Only the settings screen reports that no update exists, so checks
						// started from other screens stay silent.
						if (mActivity != null && mActivity instanceof SettingActivity) {
							ToastManager.showToast("已经是最新版本");
						}

					}
				}

			}
		});
	}

	/**
	 * 强制安装
	 */
	private static void forceUpdate(final String url) {
		new AlertView.Builder(mActivity).setCancelable(false).setTitle("提示").setMessage("您的app过于老久，请及时更新!").setNegativeButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Exiting from the forced prompt signs the user out fully. Stored preferences, the
				// UMShare authorization, the application session and the push alias are all
				// cleared before the app closes.
				UserPreferences.getInstance(JuFunApplication.getInstance()).clear();
				UMShare.deleteOauth(mActivity);
				JuFunApplication.getInstance().logout(null);
				// 极光推送
				JPushInterface.setAlias(mActivity, "user", null);
				AppManager.getAppManager().AppExit(mActivity);
			}
		}).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				downloadNewApk(url);
			}
		}).create().show();
	}

	/**
	 * 自主安装
	 */
	private static void update(final String url) {
		try {
			new AlertView.Builder(mActivity).setCancelable(true).setTitle("提示").setMessage("有新版本啦，快更新吧!").setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					UserPreferences.getInstance(JuFunApplication.getInstance()).setClickCancel(true);
				}
			}).setPositiveButton("更新", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					downloadNewApk(url);
				}
			}).create().show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 下载并安装最新apk
	 */
	private static void downloadNewApk(final String url) {

		final ProgressDialog dialog = new ProgressDialog(mActivity);
		dialog.setCancelable(false);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMessage("正在下载更新");
		dialog.setIndeterminate(false);
		// A null format hides the current/total count beside the bar and leaves only the
		// percentage.
		dialog.setProgressNumberFormat(null);
		dialog.show();
		new Thread() {
			public void run() {
				try {
					File file = DownloadManager.getFileFromServer(url, dialog);
					// The downloaded file is handed to the installer three seconds after the
					// download returns, while the dialog stays on screen.
					sleep(3000);
					installApk(file);
					dialog.dismiss();
					// Reset only after the download and the install step finish without an
					// exception, so a failure keeps an earlier cancel choice in place.
					UserPreferences.getInstance(JuFunApplication.getInstance()).setClickCancel(false);
				} catch (Exception e) {
					e.printStackTrace();
					dialog.dismiss();
				}
			}
		}.start();

	}

	/**
	 * 安装apk
	 *
	 * @param file
	 */
	private static void installApk(File file) {
		// A missing file, or one that fails the package and signature check, is dropped without
		// notice.
		if (file == null || !isSignedAsCurrentApp(file)) {
			return;
		}
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		mActivity.startActivity(intent);
	}

	/**
	 * 校验apk包名与签名是否与当前应用一致
	 */
	private static boolean isSignedAsCurrentApp(File file) {
		try {
			PackageManager pm = mActivity.getPackageManager();
			String packageName = mActivity.getPackageName();
			PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			PackageInfo current = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			// The archive must report the same package name and a non-empty signature set that
			// equals the installed app's, element by element and in order. Any exception during
			// the lookup counts as a mismatch.
			return archive != null && packageName.equals(archive.packageName) && archive.signatures != null
					&& archive.signatures.length > 0 && Arrays.equals(archive.signatures, current.signatures);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
