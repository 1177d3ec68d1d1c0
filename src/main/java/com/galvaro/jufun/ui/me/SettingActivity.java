/*
 * Runs the settings screen: each row is wired to one click handler, the version name is shown, and
 * the combined size of the app's cache and files directories is displayed. The logout row is shown
 * only when a positive user id is stored. Clearing the cache runs on a background task and then
 * recomputes the size. Logout clears stored user data, the app's login state, the sign-in sessions
 * and the push alias, then closes every activity and opens the login screen. onDestroy clears
 * UpdateManager's static activity reference that the update check uses.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.DataCleanManager;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.UpdateManager;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.PackageUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UMLogin;
import com.galvaro.jufun.common.util.UMShare;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.ui.VerifyLoginActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class SettingActivity extends BaseActivity implements
        View.OnClickListener {
    private static final String TAG = SettingActivity.class.getSimpleName();

    private RelativeLayout mPersonalLayout;
    private RelativeLayout mCleanLayout;
    private RelativeLayout mCheckUpdateLayout;
    private RelativeLayout rl_hotline;
    private RelativeLayout mAboutUsLayout;
    private RelativeLayout mLogoutLayout;
    private TextView mTextVersion;
    private TextView mTxtCacheSie;
    private TextView mTxtLogoutLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    /**
     * Runs after setContentView in onCreate, because every findViewById below needs the inflated
     * layout.
     */
    private void ensureUi() {
        setTitleName("设置");
        setLButtonOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Closes through AppManager rather than a bare finish(), the same manager that
                // logout uses to close every activity.
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });

        mPersonalLayout = (RelativeLayout) findViewById(R.id.rl_personal_setting);
        mCleanLayout = (RelativeLayout) findViewById(R.id.rl_clean);
        mCheckUpdateLayout = (RelativeLayout) findViewById(R.id.rl_check_update);
        rl_hotline = (RelativeLayout) findViewById(R.id.rl_hotline);
        mAboutUsLayout = (RelativeLayout) findViewById(R.id.rl_aboutus);
        mLogoutLayout = (RelativeLayout) findViewById(R.id.rl_logout);
        mTextVersion = (TextView) findViewById(R.id.txt_version);
        mTxtCacheSie = (TextView) findViewById(R.id.cache_size);
        mTxtLogoutLine = (TextView) findViewById(R.id.logout_line);

        mPersonalLayout.setOnClickListener(this);
        mCleanLayout.setOnClickListener(this);
        mCheckUpdateLayout.setOnClickListener(this);
        rl_hotline.setOnClickListener(this);
        mAboutUsLayout.setOnClickListener(this);
        mLogoutLayout.setOnClickListener(this);

        mTextVersion.setText(PackageUtils.getCurrrentVersionName(mContext));

        // The size and the logout visibility are computed once here; afterwards only the cache
        // task recomputes the size.
        caculateCacheSize();
        refreshAfterLogin();
    }

    /**
     * Adds the byte sizes of getCacheDir() and getFilesDir() and formats the total. For example,
     * 1024 + 2048 gives 3072, which goes to FileUtils.formatFileSize; a total of 0 keeps the
     * literal "0KB".
     */
    private void caculateCacheSize() {
        String strCacheSize = "0KB";
        long size = 0;
        File cacheDir = getCacheDir();
        File filesDir = getFilesDir();
        size += FileUtils.getDirSize(cacheDir);
        size += FileUtils.getDirSize(filesDir);
        if (size > 0) {
            strCacheSize = FileUtils.formatFileSize(size);
        }
        mTxtCacheSie.setText(strCacheSize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 个人信息设置
            case R.id.rl_personal_setting:
                // The personal settings page opens only when ifLogin(null) returns true; otherwise
                // nothing further happens here.
                if (ifLogin(null)) {
                    PersonalSettingActivityV2.goToThisActivity(mActivity);
                }
                break;
            case R.id.rl_clean:// 清除缓存
                // A new task is created on every tap because an AsyncTask instance can be executed
                // only once.
                new ClearCacheTask().execute();
                break;

            case R.id.rl_check_update:// 检查更新
                // The return value of getInstance is discarded. The call binds this activity
                // before the static initVersion runs, and onDestroy later nulls
                // UpdateManager.mActivity.
                UpdateManager.getInstance(mActivity);
                UpdateManager.initVersion();
                break;
            case R.id.rl_hotline:
                AlertDialogUtils.showCallAlert(mActivity, "是否呼叫客服", "立即拨打", new AlertDialogUtils.AlertDialogCallback() {
                    @Override
                    public void onCallback() {
                        // ACTION_CALL places the call directly instead of opening the dialer, so
                        // the app needs the CALL_PHONE permission. The call happens only after the
                        // user confirms the dialog.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://055501230000"));
                        startActivity(intent);
                    }
                });
                break;
            case R.id.rl_aboutus:
                AboutusActivity.goToThisActivity(mActivity);
                break;
            case R.id.rl_logout:
                new AlertView.Builder(SettingActivity.this)
                        .setCancelable(true).setTitle("提示")
                        .setMessage("确定要退出账号？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("退出",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // The steps run in order: stored user data, the app's login state,
                                // both sign-in sessions and the push alias are reset first. All
                                // activities are then finished, and only after that is the login
                                // screen started, so it is the only screen left; the
                                // "party_SETTING" tag passed to it marks this caller.
                                dialog.dismiss();
                                // 清空用户信息
                                UserPreferences
                                        .getInstance(mContext)
                                        .clear();
                                JuFunApplication.getInstance()
                                        .logout(null);
                                UMShare.deleteOauth(SettingActivity.this);
                                UMLogin.deleteLoginOauth(mActivity);
                                JPushInterface.setAlias(SettingActivity.this, "user", null);
                                AppManager.getAppManager()
                                        .finishAllActivity();
                                VerifyLoginActivity.goToThisActivity(mActivity, "party_SETTING");
                            }
                        }).create().show();
                break;
        }
    }


    /**
     * A stored user id of 0 or below counts as logged out. The logout row and its divider line are
     * always hidden or shown together.
     */
    private void refreshAfterLogin() {
        int userId = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
        if (userId <= 0) {
            mLogoutLayout.setVisibility(View.GONE);
            mTxtLogoutLine.setVisibility(View.GONE);
        } else {
            mLogoutLayout.setVisibility(View.VISIBLE);
            mTxtLogoutLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so UpdateManager no longer points at this finished activity.
        UpdateManager.mActivity = null;
    }

    /**
     * Starts the settings screen from any activity with no extras.
     */
    public static void goToThisActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Being an inner class, the task can call caculateCacheSize on the activity. The toasts run on
     * the UI thread before and after the work, and the cleanup runs on a worker thread.
     */
    public class ClearCacheTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ToastManager.showToast("正在缓存清除!");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Clears the app's internal cache and then both ImageLoader caches (disk and memory),
            // so images shown elsewhere are loaded again later.
            DataCleanManager.cleanInternalCache(mContext);
            ImageLoader.getInstance().clearDiskCache();
            ImageLoader.getInstance().clearMemoryCache();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Recomputes the size after deletion so the label shows what remains in the cache and
            // files directories.
            caculateCacheSize();
            ToastManager.showToast("缓存清除成功!");
        }

    }

    /**
     * Returns the page name reported to BaseActivity, the same text as the title.
     */
    @Override
    protected String getPageName() {
        return "设置";
    }

}
