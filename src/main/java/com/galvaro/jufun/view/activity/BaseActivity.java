/*
 * Serves as the shared base for the app's screens. It injects dependencies, stays registered with
 * the default EventBus for the activity's lifetime, and reacts to app-wide events: fight
 * invitations and their results, nearby broadcasts, forced logout and finish-all requests. It also
 * applies the status bar style chosen by StatusBarType, keeps KratosApplication's resumed-activity
 * and visible-count bookkeeping in step through onResume and onPause, and passes back presses
 * through registered listeners. Static one-shot flags shared by every instance gate which events
 * are acted on. The update flow runs from a version check through a dialog to a DownloadManager
 * download whose progress is written into that dialog's button.
 */
package com.galvaro.jufun.view.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.igexin.sdk.PushManager;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.FightBeInvitedUserResponse;
import com.galvaro.jufun.data.api.response.FightInvitedResultResponse;
import com.galvaro.jufun.data.api.response.PrivateLiveInfoResponse;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.response.ResponseCode;
import com.galvaro.jufun.data.api.socket.response.ServerAlertResponse;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;
import com.galvaro.jufun.data.db.RealmManager;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.di.components.ApplicationComponent;
import com.galvaro.jufun.di.components.DaggerActivityComponent;
import com.galvaro.jufun.di.modules.ActivityModule;
import com.galvaro.jufun.event.AcceptFightingInviteEvent;
import com.galvaro.jufun.event.BroadcastEvent;
import com.galvaro.jufun.event.FightBeInvitedUserEvent;
import com.galvaro.jufun.event.FightInvitedResultEvent;
import com.galvaro.jufun.event.FinishActivityEvent;
import com.galvaro.jufun.event.ServerForceOfflineEvent;
import com.galvaro.jufun.game.versus.FightingCharacter;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.util.AlertDailogUtils;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.util.StatusBarUtil;
import com.galvaro.jufun.util.StringUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.customview.customDialog.CustomAlertDialog;
import com.galvaro.jufun.view.customview.customDialog.CustomDialog;
import com.galvaro.jufun.view.customview.customDialog.FightInvitedHandlerDialog;
import com.galvaro.jufun.view.customview.customDialog.PrivateLiveInfoDialog;
import com.galvaro.jufun.view.toast.Toast;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses inherit the theme, status bar, dialog, transition and event handling below; every
 * instance is an EventBus subscriber between onCreate and onDestroy.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Filled by applicationComponent.inject(this) in onCreate, so getNavigator() returns null
     * before that call.
     */
    @Inject
    Navigator navigator;
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * New listeners go to the front, so the most recently added listener is asked first on back
     * press.
     */
    private List<OnBackPressedListener> onBackPressedListeners = new LinkedList<>();
    /**
     * Observed with descendants included, so any change to a download row triggers a progress
     * query.
     */
    public final static Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
    private SystemBarTintManager tintManager;
    /**
     * Static across all activities; while true, both setStatusBar overloads do nothing and
     * onResume adds the fullscreen flag to the window.
     */
    public static boolean aroundBroadcaseShow = false;
    /**
     * Each of these static flags must be set true before its event arrives. The handler clears it
     * before acting, so only the first subscribed instance that receives the event handles it.
     */
    public static boolean isInviteDialogFlag = false;
    public static boolean isFightInvitedFlag = false;
    public static boolean isAroundBroadCastFlag = false;
    /**
     * Remembered with the tint color and alpha so onResume can reapply the same style after
     * another screen changed it.
     */
    private StatusBarType statusBarType;
    private int statusBarTintColor;
    private float statusBarTintColorAlpha = 1.0f;
    private CustomDialog serverForceOffDialog;
    private CustomAlertDialog upgradeVersionDialog;
    private CustomAlertDialog serverAlertDialog;
    private CustomAlertDialog userSealedAlertDialog;
    private PrivateLiveInfoDialog privateLiveInfoDialog;
    private CustomAlertDialog lostServiceAlertDialog;
    private DownloadManager downloadManager;
    private BroadcastReceiver receiver;
    private DownloadChangeObserver downloadObserver;
    private AlertDialog alertDialog;
    /**
     * Holds the invite dialog so either of its buttons can dismiss it and clear the reference.
     */
    private Dialog finghtInviteDialog;
    /**
     * Chooses the enter transition played by showStartAnimation after startActivity.
     */
    private OverridePendingType toOverridePendingType = OverridePendingType.SLIDE;


    /**
     * Each constant selects one branch of the three-argument setStatusBar; the comments give the
     * screen each style is meant for.
     */
    public enum StatusBarType {
        FILL_MAIN,//用在正常页面的全透明颜色
        MAIN,//用在正常页面的沉浸式颜色,状态栏文字为黑色
        LIVE_HOT,//用在牛牛直播间的沉浸式颜色
        SCREEN,//用在直播间,聊天列表
        NORMAL,//正常
        GAME_RULE,//填充rule颜色
        HOME_MAIN,//首页顶层背景颜色
        NONE//黑色状态栏,内容下移状态栏高度
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applies translucent status and the theme before super.onCreate, so the window is set up
        // with them from the start.
        setSystemBar();
        super.onCreate(savedInstanceState);
        final ApplicationComponent applicationComponent = getApplicationComponent();
        // This injection is what supplies navigator; the activity component built next is not used
        // to inject this instance.
        applicationComponent.inject(this);

        DaggerActivityComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(getActivityModule())
                .build();
        // Paired with the unregister in onDestroy; every @Subscribe method below only fires while
        // registered.
        EventBus.getDefault().register(this);
        //初始化realm
        initRealm();
        LogUtils.i(getClass().getSimpleName());
    }


    private void initRealm() {
        // Realm is initialised only in the app's main process; activities running in other
        // processes skip it.
        if (SystemUtils.isMainProcess((Application) getApplicationContext())) {
            RealmManager.getInstance().initRealm(getApplicationContext());
        }
    }

    @Override
    public void onBackPressed() {
        // Listeners are tried newest first, and the first one returning true consumes the press.
        // IllegalStateException is caught, because FragmentActivity can throw it when back is
        // pressed after the state was saved.
        try {
            for (OnBackPressedListener onBackPressedListener : onBackPressedListeners) {
                if (onBackPressedListener.onBack()) {
                    return;
                }
            }
            super.onBackPressed();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void addOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        // Inserting at index 0 gives last-added, first-asked order; adding the same listener twice
        // makes it appear twice.
        onBackPressedListeners.add(0, onBackPressedListener);
    }

    public void removeOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        // Removes the first matching entry only; nothing happens if the listener is absent.
        onBackPressedListeners.remove(onBackPressedListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first stops events from reaching an activity whose dialogs are being torn
        // down below.
        EventBus.getDefault().unregister(this);
        if (userSealedAlertDialog != null && userSealedAlertDialog.isShowing()) {
            userSealedAlertDialog.dismiss();
            userSealedAlertDialog = null;
        }
        if (serverForceOffDialog != null && serverForceOffDialog.isShowing()) {
            serverForceOffDialog.dismiss();
            serverForceOffDialog = null;
        }
        dismissLostServiceDialog();
        // The receiver exists only after downloadApk ran, and it is nulled so it is never
        // unregistered twice.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightBeInvitedUserEvent event) {
        // Acts only while the static invite flag is armed, and disarms it first, so one invitation
        // yields one dialog across all activities.
        if (event != null && isInviteDialogFlag) {
            isInviteDialogFlag = false;
            FightBeInvitedUserResponse beInvitedResponse = event.getBeInvitedUserResponse();
            showInviteDialog(beInvitedResponse);
        }
    }

    /**
     * The dialog is built on the currently resumed activity, which may differ from this one, while
     * the reference is stored on this instance. Nothing is shown for a null response or when no
     * activity is recorded as resumed.
     */
    public void showInviteDialog(final FightBeInvitedUserResponse beInvitedResponse) {
        if (beInvitedResponse != null) {
            BaseActivity context = KratosApplication.getCurrentResumeActivity();
            if (context != null) {
                FightInvitedHandlerDialog.Builder builder = new FightInvitedHandlerDialog.Builder(context);
                builder.setInvitedUserResponse(beInvitedResponse);
                builder.setCancelable(false);
                builder.setTitle("邀请您进行牛牛对战，可否与我一战！");
                // Accept dismisses the dialog and reports the decision with the final argument 1,
                // using the invitation's room id, token and inviter id.
                builder.setSureButton(R.string.accept_text, (dialog, which) -> {
                    if (finghtInviteDialog != null && finghtInviteDialog.isShowing()) {
                        finghtInviteDialog.dismiss();
                        finghtInviteDialog = null;
                    }
                    DataClient.fightInviteHandler(KratosApplication.getUserData().getUserId(), beInvitedResponse.getRid()
                            , beInvitedResponse.getInviteToken(), beInvitedResponse.getInviteUserId(), 1);
                });
                // Ignore follows the same path as accept but reports 0.
                builder.setCancelButton(R.string.ignore_text, (dialog, which) -> {
                    if (finghtInviteDialog != null && finghtInviteDialog.isShowing()) {
                        finghtInviteDialog.dismiss();
                        finghtInviteDialog = null;
                    }
                    DataClient.fightInviteHandler(KratosApplication.getUserData().getUserId(), beInvitedResponse.getRid()
                            , beInvitedResponse.getInviteToken(), beInvitedResponse.getInviteUserId(), 0);
                });
                // show() both displays the dialog and returns it, so the button handlers above can
                // find it through the field.
                finghtInviteDialog = builder.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActivityEvent finishActivityEvent) {
        // Every other subscribed screen closes, leaving MainActivity as the remaining activity;
        // logout posts this event.
        if (!(this instanceof MainActivity))
            finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightInvitedResultEvent event) {
        FightInvitedResultResponse invitedResultResponse = event.getInvitedResultResponse();
        // Handled once per arm of isFightInvitedFlag, like the invite dialog.
        if (invitedResultResponse != null && isFightInvitedFlag) {
            isFightInvitedFlag = false;
            //非对战邀请者
            if (KratosApplication.getUserData().getUserId() != invitedResultResponse.getInviteUserId()) {
                // Code 405 means entering the room failed: the server text is shown if present,
                // otherwise a default message.
                if (invitedResultResponse.getCode() == 405) {
                    if (!TextUtils.isEmpty(invitedResultResponse.getContent()))
                        Toast.showShortToast(invitedResultResponse.getContent());
                    else
                        Toast.showShortToast("进入房间失败!");
                } else {
                    // Otherwise this user joins as FOLLOWER with the result data, and other
                    // subscribers are told the invite was accepted.
                    getNavigator().navigateToFightActivity(this, FightingCharacter.FOLLOWER, invitedResultResponse);
                    EventBus.getDefault().post(new AcceptFightingInviteEvent());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBroadcast(BroadcastEvent broadcastEvent) {
        if (broadcastEvent != null) {
            // A response with the flag armed displays the broadcast. A missing response instead
            // resets both broadcast flags and restores this screen's status bar.
            if (broadcastEvent.getBroadcastResponse() != null && isAroundBroadCastFlag) {
                isAroundBroadCastFlag = false;
                String content = broadcastEvent.getBroadcastResponse().getContent();
                if (!TextUtils.isEmpty(content)) {
                    try {
                        //1.把消息放到集合中
                        AlertDailogUtils.addBroadcastContent(broadcastEvent.getBroadcastResponse());

                        //2.false代表显示黑色颜色的状态栏,flyme或miui更改成功时在Activity内显示,否则以窗口显示
                        if (!StatusBarUtil.FlymeSetStatusBarLightMode(getWindow(), false)
                                && !StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), false)
                                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // The window variant is used only when both vendor-specific light-mode
                            // calls fail and the device is on KitKat or newer. If either call
                            // succeeds, the broadcast is shown inside the activity.
                            AlertDailogUtils.showAroundBroadcastWindow(this);
                        } else {
                            //Activity显示弹窗
                            AlertDailogUtils.showAroundBroadcastAtActivity(this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                isAroundBroadCastFlag = false;
                aroundBroadcaseShow = false;
                // aroundBroadcaseShow was just cleared, so this call is no longer blocked and
                // reapplies the remembered style.
                setStatusBar(statusBarType);
            }
        }
    }

    public void redrawBroadcastStatusBar() {
        if (aroundBroadcaseShow) {
            int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            // ORing keeps the other visibility flags already set and only adds fullscreen, which
            // hides the status bar under the broadcast.
            systemUiVisibility |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServerForceOfflineEvent event) {
        SocketBaseResponse baseResponse = event.getResponse();
        // Reacts only to the force-offline code, and only when no force-offline dialog is already
        // showing, so repeated events do not stack dialogs.
        if (baseResponse != null && baseResponse.getCode() == ResponseCode.SERVER_FORCE_OFFLINE
                && (serverForceOffDialog == null || (serverForceOffDialog != null && !serverForceOffDialog.isShowing()))) {
            serverForceOffDialog = new CustomDialog.Builder(this)
                    .setTitle(getString(R.string.notice))
                    .setDescription(getString(R.string.log_in_on_another_device))
                    .setIcon(R.drawable.alert_block)
                    .setPositiveButton(getString(R.string.log_in_again), (dialog, which) -> {
                        // The dialog cannot be cancelled, so logging in again through logout is
                        // its only way out.
                        logout(this);
                    }).setCancelable(false).show();
        }
    }

    /**
     * Static, but the context must be a BaseActivity because of the cast used to reach the
     * navigator. The server logout result is ignored, and local state is cleared right away
     * without waiting for it.
     */
    public static void logout(Context context) {
        DataClient.logout(Config.getPushClientId(), result -> {
        }, null);
        // Clears the in-memory user, saved tokens, push id, user service caches and the socket, so
        // nothing of the old session stays in use.
        KratosApplication.setUserData(null);
        Config.saveUserSig("");
        Config.saveWeiboToken(null);
        Config.savePushClientId("");
        UserService.getInstance().clearUser();
        Config.saveUserToken("");
        DataClient.closeSocket();
        UserService.getInstance().clearUserDetail();
        UserService.getInstance().reset();
        // Realm is reset before navigating so the login screen starts from an empty local store.
        RealmManager.getInstance().resetRealm();
        ((BaseActivity) context).getNavigator().navigateToLogin(context);
        // Closes every subscribed screen except MainActivity after the login screen has been
        // requested.
        EventBus.getDefault().post(new FinishActivityEvent());
        PushManager.getInstance().stopService(KratosApplication.getAppContext());
        // Push service is stopped and all posted notifications are removed so nothing of the old
        // account is left in the tray.
        NotificationManager notificationManager = (NotificationManager) KratosApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    private void setSystemBar() {
        // LiveActivity and BigImageActivity keep their own window setup. MainActivity gets
        // MainTheme and every other screen gets AppTheme.
        if (!(this instanceof LiveActivity) && !(this instanceof BigImageActivity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setTranslucentStatus(true);
            }
            if (this instanceof MainActivity) {
                setTheme(R.style.MainTheme);
            } else {
                setTheme(R.style.AppTheme);
            }
        }
    }

    /**
     * 设置状态条
     */
    public void setStatusBar(StatusBarType statusBarType) {
        // Uses tint color 0 and alpha 1; with GAME_RULE, color 0 turns the tint off.
        if (!aroundBroadcaseShow) {
            setStatusBar(statusBarType, 0, 1f);
        }
    }

    /**
     * 设置状态条,带进颜色和alpha值
     */
    public void setStatusBar(StatusBarType statusBarType, int statusBarTintColor, float statusBarTintColorAlpha) {
        // Does nothing while a broadcast is shown or below KitKat. Otherwise it stores the color
        // and alpha for onResume and creates the tint manager once.
        if (!aroundBroadcaseShow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.statusBarTintColor = statusBarTintColor;
            this.statusBarTintColorAlpha = statusBarTintColorAlpha;
            setTranslucentStatus(true);
            if (tintManager == null) {
                tintManager = new SystemBarTintManager(this);
            }
            SystemBarTintManager.SystemBarConfig systemBarConfig = tintManager.getConfig();
            switch (statusBarType) {
                case MAIN:
                    // For one specific device model, several branches fall back to a black tint
                    // with system font color and a layout-fullscreen window instead of a light
                    // bar.
                    if (!TextUtils.isEmpty(SystemUtils.getModelVersion()) && SystemUtils.getModelVersion().equals("OPPO R9m")) {
                        StatusBarUtil.setStatusBarLightModeSysFontColor(this);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        this.statusBarType = statusBarType;
                        tintManager.setStatusBarTintEnabled(true);
                        tintManager.setStatusBarTintResource(R.color.black);
                        findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                    } else {
                        // The light-mode call decides nothing visible here: both branches store
                        // the type and apply a white tint with zero padding.
                        if (StatusBarUtil.setStatusBarLightMode(this)) {
                            this.statusBarType = statusBarType;
                            tintManager.setStatusBarTintEnabled(true);
                            tintManager.setStatusBarTintResource(R.color.white);
                            findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                        } else {
                            this.statusBarType = statusBarType;
                            tintManager.setStatusBarTintEnabled(true);
                            tintManager.setStatusBarTintResource(R.color.white);
                            findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                        }
                    }
                    break;
                case FILL_MAIN:
                    // Off that model, FILL_MAIN uses the translucent color at full alpha, so
                    // content shows through the bar.
                    if (!TextUtils.isEmpty(SystemUtils.getModelVersion()) && SystemUtils.getModelVersion().equals("OPPO R9m")) {
                        StatusBarUtil.setStatusBarLightModeSysFontColor(this);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        this.statusBarType = statusBarType;
                        tintManager.setStatusBarTintEnabled(true);
                        tintManager.setStatusBarTintResource(R.color.black);
                        findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                    } else {
                        this.statusBarType = statusBarType;
                        tintManager.setStatusBarTintEnabled(true);
                        tintManager.setStatusBarTintResource(R.color.translucent);
                        tintManager.setStatusBarAlpha(1);
                        findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                    }
                    break;
                case LIVE_HOT:
                    // Always black with system font color, regardless of device model.
                    StatusBarUtil.setStatusBarLightModeSysFontColor(this);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    this.statusBarType = statusBarType;
                    tintManager.setStatusBarTintEnabled(true);
                    tintManager.setStatusBarTintResource(R.color.black);
                    findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                    break;
                case SCREEN:
                    // On that model SCREEN leaves the bar and the stored type unchanged.
                    if (!TextUtils.isEmpty(SystemUtils.getModelVersion()) && SystemUtils.getModelVersion().equals("OPPO R9m")) {
                        // OPPO R9m 不修改状态栏
                    } else {
                        this.statusBarType = statusBarType;
                        tintManager.setStatusBarTintEnabled(true);
                        tintManager.setStatusBarTintResource(R.color.translucent);
                        findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                    }
                    break;
                case GAME_RULE:
                    if (!TextUtils.isEmpty(SystemUtils.getModelVersion()) && SystemUtils.getModelVersion().equals("OPPO R9m")) {
                        StatusBarUtil.setStatusBarLightModeSysFontColor(this);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        this.statusBarType = statusBarType;
                        tintManager.setStatusBarTintEnabled(true);
                        tintManager.setStatusBarTintResource(R.color.black);
                        findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                    } else {
                        this.statusBarType = statusBarType;
                        // Color 0 means no tint. Otherwise the given color and alpha are used,
                        // e.g. setStatusBar(GAME_RULE, 0xFF112233, 0.5f) draws that color at half
                        // opacity.
                        if (statusBarTintColor == 0) {
                            tintManager.setStatusBarTintEnabled(false);
                        } else {
                            tintManager.setStatusBarTintEnabled(true);
                            tintManager.setStatusBarTintColor(statusBarTintColor);
                            tintManager.setStatusBarAlpha(statusBarTintColorAlpha);
                            findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                        }
                    }
                    break;
                case HOME_MAIN:
                    this.statusBarType = statusBarType;
                    tintManager.setStatusBarTintEnabled(true);
                    tintManager.setStatusBarTintResource(R.color.home_titlebar_color);
                    tintManager.setStatusBarAlpha(1);
                    findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
                    break;
                // NONE does not overwrite statusBarType, so a screen forced to NONE by a newer one
                // gets its own style back on its next onResume.
                case NONE:
                    tintManager.setStatusBarTintEnabled(true);
                    tintManager.setStatusBarTintResource(R.color.black);
                    // Pads the content down by the status bar height so nothing is drawn under the
                    // black bar.
                    findViewById(android.R.id.content).setPadding(0, systemBarConfig.getStatusBarHeight(), 0, 0);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Between this pause and the next resume, getCurrentResumeActivity returns null and the
        // visible count is one lower.
        KratosApplication.decreaseVisibleActivity();
        KratosApplication.setCurrentResumeActivity(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Restores the fullscreen flag first, because setStatusBar below is skipped while a
        // broadcast is shown.
        if (aroundBroadcaseShow) {
            redrawBroadcastStatusBar();
        }
        if (statusBarType != null) {
            setStatusBar(statusBarType, statusBarTintColor, statusBarTintColorAlpha);
        }
        // 将上一个页面的状态栏设为NONE
        if (KratosApplication.getCurrentResumeActivity() != null) {
            // If another activity is still recorded as resumed, its bar is set to NONE before this
            // activity replaces it as current.
            KratosApplication.getCurrentResumeActivity().setStatusBar(StatusBarType.NONE);
        }
        KratosApplication.increaseVisibleActivity();
        KratosApplication.setCurrentResumeActivity(this);
        // A sealed account gets the sealed dialog and skips the clipboard check.
        if (KratosApplication.checkUserSealedState()) {
            showUserSealedDialog();
        } else if (KratosApplication.getCurrentResumeActivity() != null && !(KratosApplication.getCurrentResumeActivity() instanceof MainActivity)) {
            parserPrivateLiveKey();
        }
    }

    /**
     * Takes the text between the first and last occurrence of a marker in the clipboard and looks
     * up a private live room by that key.
     */
    private void parserPrivateLiveKey() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager.hasText()) {
            if (clipboardManager.getText() != null) {
                String copyString = clipboardManager.getText().toString();
                if (!TextUtils.isEmpty(copyString) && copyString.contains("\ud83d\udc6b")) {
                    int firstIndexOfKeyFlag = copyString.indexOf("\ud83d\udc6b");
                    int lastIndexOfKeyFlag = copyString.lastIndexOf("\ud83d\udc6b");
                    // Needs two separate markers. The marker is two UTF-16 chars, hence +2: for
                    // "ab"+M+"K9x"+M, first is 2 and last is 7, so the key is substring(4, 7) =
                    // "K9x".
                    if (firstIndexOfKeyFlag != lastIndexOfKeyFlag) {
                        String key = copyString.substring(firstIndexOfKeyFlag + 2, lastIndexOfKeyFlag);
                        DataClient.getPrivateLiveInfo(key, privateLiveInfoResponse -> {
                            if (KratosApplication.getCurrentResumeActivity() != null) {
                                User user = UserService.getInstance().getUser();
                                if (user != null) {
                                    // A logged-in user is shown the room unless they own it. The
                                    // clipboard is cleared first so the same key is not looked up
                                    // again on the next resume.
                                    if (user.getUserId() != privateLiveInfoResponse.getFeed().getRoomOwnerId()) {
                                        clipboardManager.setText("");
                                        privateLiveInfoResponse.setPrivateLiveKey(key);
                                        // Shown on whichever activity is resumed when the reply
                                        // arrives, not necessarily the one that started the
                                        // lookup.
                                        KratosApplication.getCurrentResumeActivity().showPrivateInfoDialog(privateLiveInfoResponse);
                                    }
                                } else {
                                    clipboardManager.setText("");
                                    privateLiveInfoResponse.setPrivateLiveKey(key);
                                    KratosApplication.getCurrentResumeActivity().showPrivateInfoDialog(privateLiveInfoResponse);
                                }
                            }
                        }, (code, errorMsg, response) -> {
                            // Only a key with no room or an ended live clears the clipboard; other
                            // errors leave it for a later retry.
                            switch (code) {
                                case UNHAVE_PRIVATE_LIVE_FROM_KEY:
                                case PRIVATE_LIVE_END:
                                    clipboardManager.setText("");
                                    break;
                            }
                        });
                    }
                }
            }
        }
    }

    public void showUserSealedDialog() {
        // Only one sealed dialog at a time. It cannot be cancelled, and its button has no extra
        // action.
        if (userSealedAlertDialog == null || !userSealedAlertDialog.isShowing()) {
            userSealedAlertDialog = new CustomAlertDialog.Builder(this)
                    .setIcon(R.drawable.user_sealed)
                    .setCancelable(false)
                    .setTitle(R.string.user_sealed_title)
                    .setDescription(R.string.user_sealed_desc)
                    .setNegativeButton(R.string.got_it, (dialog, which) -> {
                    }).show();
        }
    }

    public void showPrivateInfoDialog(PrivateLiveInfoResponse privateLiveInfoResponse) {
        // Reuses the same guard, so a second key while the room dialog is open is not shown.
        if (privateLiveInfoDialog == null || !privateLiveInfoDialog.isShowing()) {
            privateLiveInfoDialog = new PrivateLiveInfoDialog.Builder(this)
                    .setPrivateLiveInfoResponse(privateLiveInfoResponse)
                    .setCancelable(true).show();
        }
    }

    public void showLostServiceDialog() {
        // Cancelable, unlike the sealed dialog; one instance at a time.
        if (lostServiceAlertDialog == null || !lostServiceAlertDialog.isShowing()) {
            lostServiceAlertDialog = new CustomAlertDialog.Builder(this)
                    .setIcon(R.drawable.lost_service)
                    .setCancelable(true)
                    .setTitle(R.string.lost_service_title)
                    .setDescription(R.string.lost_service_des)
                    .setNegativeButton(R.string.got_it, (dialog, which) -> {
                    }).show();
        }
    }

    public void dismissUserSealedDialog() {
        // Nulling the field lets the next show call build a fresh dialog.
        if (userSealedAlertDialog != null && userSealedAlertDialog.isShowing()) {
            userSealedAlertDialog.dismiss();
            userSealedAlertDialog = null;
        }
    }

    public void dismissLostServiceDialog() {
        if (lostServiceAlertDialog != null && lostServiceAlertDialog.isShowing()) {
            lostServiceAlertDialog.dismiss();
            lostServiceAlertDialog = null;
        }
    }

    /**
     * 设置状态栏透明
     *
     * @param on
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears only the translucent-status bit, leaving other window flags as they were;
        // API 19 is required for this flag.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public ApplicationComponent getApplicationComponent() {
        // Relies on the application object being a KratosApplication.
        return ((KratosApplication) getApplicationContext()).getApplicationComponent();
    }

    public ActivityModule getActivityModule() {
        // A new module is made on every call.
        return new ActivityModule(this);
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public boolean isSuperInject() {
        return true;
    }

    /**
     * Subclasses override this to pick the exit animation used by finish; SLIDE is the default.
     */
    public OverridePendingType currentOverridePendingType() {
        return OverridePendingType.SLIDE;
    }

    public void finish() {
        super.finish();
        // overridePendingTransition is called after super.finish, as the platform requires. Values
        // with no case play the system default.
        switch (currentOverridePendingType()) {
            case SLIDE:
                super.overridePendingTransition(R.anim.slide_in_exit_left,
                        R.anim.slide_out_right);
                break;

            case SLIDE_UP_DOWN:
                super.overridePendingTransition(R.anim.zoom_exit_null,
                        R.anim.slide_out_to_bottom_no_alpha);
                break;
            case NULL:
                super.overridePendingTransition(R.anim.zoom_exit_null,
                        R.anim.zoom_exit_null);
                break;
        }
    }

    /**
     * Remembers the requested transition and plays the matching enter animation right after
     * starting.
     */
    public void startActivity(Intent intent, OverridePendingType toOverridePendingType) {
        super.startActivity(intent);
        this.toOverridePendingType = toOverridePendingType;
        showStartAnimation();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The plain overload always resets to SLIDE, so a previous custom type does not carry
        // over.
        this.toOverridePendingType = OverridePendingType.SLIDE;
        showStartAnimation();
    }

    private void showStartAnimation() {
        switch (this.toOverridePendingType) {
            case SLIDE:
                super.overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_exit_right);
                break;

            case SLIDE_UP_DOWN:
                super.overridePendingTransition(R.anim.slide_in_from_bottom_no_alpha,
                        R.anim.zoom_exit_null);
                break;
            case NULL:
                super.overridePendingTransition(R.anim.zoom_exit_null,
                        R.anim.zoom_exit_null);
                break;
        }
    }

    public void checkVersion() {
        // The dialog goes to the resumed activity if one is recorded, otherwise to this one; no
        // dialog is shown when versionData is null.
        DataClient.checkHappyHouseVersion(versionData -> {
            if (versionData != null) {
                if (KratosApplication.getCurrentResumeActivity() != null) {
                    KratosApplication.getCurrentResumeActivity().showUpdateVersionDialog(versionData.getContent(), versionData.getMarketUrl(), versionData.getDownloadUrl(), versionData.getType());
                } else if (this != null) {
                    showUpdateVersionDialog(versionData.getContent(), versionData.getMarketUrl(), versionData.getDownloadUrl(), versionData.getType());
                }
            }
        }, null);
    }

    public void checkClientVersion() {
        // No market url is passed, so the update button always takes the direct-download path.
        DataClient.checkHappyHouseClientVersion(appChannel -> {
            if (appChannel != null) {
                if (KratosApplication.getCurrentResumeActivity() != null) {
                    KratosApplication.getCurrentResumeActivity().showUpdateVersionDialog(appChannel.getContent(), "", appChannel.getUrl(), appChannel.getType());
                } else if (this != null) {
                    showUpdateVersionDialog(appChannel.getContent(), "", appChannel.getUrl(), appChannel.getType());
                }
            }
        }, null);
    }

    public void showUpdateVersionDialog(String content, String marketUrl, String downloadUrl, int type) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this)
                .setIcon(R.drawable.update_icon)
                .setTitle(R.string.update_version)
                .setDescription(content)
                .setNegativeButton(R.string.update_version, (dialog, which) -> {
                    try {
                        // Does nothing unless StringUtils allows a download. With a market value
                        // whose package is not installed, or an empty one, the APK is downloaded;
                        // otherwise the market update is opened. Exceptions are printed, not
                        // rethrown.
                        if (StringUtils.canDownloadState(this)) {
                            if (!TextUtils.isEmpty(marketUrl)) {
                                if (!SystemUtils.isPackageInstalled(this, marketUrl)) {
                                    preDownloadApk(downloadUrl);
                                } else {
                                    SystemUtils.updateVersionFromMaket(getApplicationContext(), marketUrl);
                                }
                            } else {
                                preDownloadApk(downloadUrl);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        // Type 2 makes the dialog non-cancelable, so it can only be left through its button.
        if (type == 2)
            builder.setCancelable(false);
        // Kept in a field so setDownloadState can later change its button label and state.
        upgradeVersionDialog = builder.create();
        upgradeVersionDialog.show();
    }

    private void preDownloadApk(String downloadUrl) {
        // On Wi-Fi the download starts at once; otherwise the user must confirm in a dialog first.
        if (NetworkUtils.isWifiConnected(this)) {
            downloadApk(downloadUrl);
        } else {
            alertDialog = new AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setMessage(getString(R.string.un_wifi_download_apk_message))
                    .setPositiveButton(getString(R.string.confirm), (dialogInterface, which) -> {
                        downloadApk(downloadUrl);
                        alertDialog.dismiss();
                    })
                    .setNegativeButton(getString(R.string.cancel), (dialogInterface, which) -> {
                        alertDialog.dismiss();

                    }).show();

        }
    }

    private void downloadApk(final String downloadUrl) {
        if (!TextUtils.isEmpty(downloadUrl)) {
            // Disables the update button with a "downloading..." label before anything is
            // enqueued.
            setDownloadState(false, "" + getResources().getString(R.string.downloading) + "...");
            String path = FileUtils.getApkCacheDir();
            File file = new File(path);
            // Proceeds only if the cache directory exists or can be created. Any earlier APK with
            // that name in the cache is deleted.
            if (file.exists() || file.mkdirs()) {
                String name = "qiliuwu.apk";
                String apk = path + name;
                final File apkFile = new File(apk);
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                request.setTitle(getResources().getString(R.string.app_name));
                // The download is saved under a public external directory, with the same file
                // name.
                request.setDestinationInExternalPublicDir("qiliuwu_kratos/apks", name);
                long downloadId = downloadManager.enqueue(request);
                // The id is saved in Config because the content observer reads it from there
                // instead of from the change notice.
                Config.saveDownloadId(downloadId);
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Falls back to id 0 if the broadcast carries no download id.
                        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                        queryDownloadStatus(id);
                    }
                };
                registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                // With a null handler, onChange may run off the main thread, which is why
                // setDownloadState posts to the main looper.
                downloadObserver = new DownloadChangeObserver(null);
                getContentResolver().registerContentObserver(CONTENT_URI, true, downloadObserver);
            }
        }
    }

    private void queryDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        // Reads status and byte counts for one download; the cursor is closed whether or not a row
        // was found.
        Cursor c = downloadManager.query(query);
        if (c != null && c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int fileSizeIdx =
                    c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int bytesDLIdx =
                    c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int fileSize = c.getInt(fileSizeIdx);
            int bytesDL = c.getInt(bytesDLIdx);
            StringBuilder sb = new StringBuilder();
            // Percent is bytesDL / (fileSize / 100). For example, 500000 of 2000000 bytes gives
            // 500000 / 20000.0 = 25, shown as "25/100"; an unknown or zero size shows 0.
            sb.append(fileSize > 0 ? (int) (bytesDL / (fileSize / 100.0f)) : 0).append("/100");

            switch (status) {
                // Paused, pending and running all keep the button disabled and only update the
                // progress label.
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    if (getResources() != null)
                        setDownloadState(false, "" + getResources().getString(R.string.downloading) + " " + sb.toString());
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    if (getResources() != null)
                        setDownloadState(true, "" + getResources().getString(R.string.download_suss));
                    break;
                case DownloadManager.STATUS_FAILED:
                    // A failed download is removed from the manager, and the button is re-enabled
                    // with a failure label.
                    downloadManager.remove(downloadId);
                    if (getResources() != null)
                        setDownloadState(true, "" + getResources().getString(R.string.download_fail));
                    break;
            }
        }
        if (c != null) {
            c.close();
        }
    }

    /**
     * Re-queries the id saved by downloadApk on every change under the downloads URI.
     */
    class DownloadChangeObserver extends ContentObserver {
        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            queryDownloadStatus(Config.getDownloadId());
        }
    }

    private void setDownloadState(final boolean isEnabled, final String content) {
        // Posts to the main looper so the dialog is touched only on the UI thread. Nothing happens
        // if no update dialog was created.
        Handler pHandler = new Handler(Looper.getMainLooper());
        pHandler.post(() -> {
            if (upgradeVersionDialog != null)
                upgradeVersionDialog.setNegativeButtonEnabledState(isEnabled, content);
        });
    }


    public void showSystemAlert(ServerAlertResponse serverAlertResponse) {
        User currentUser = KratosApplication.getUserData();
        // Shown when nobody is logged in or when the alert targets the current user; any alert
        // already open is dismissed first.
        if (currentUser == null || (currentUser != null && currentUser.getUserId() == serverAlertResponse.getUserId())) {
            dismissDialog(serverAlertDialog);
            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this)
                    .setCancelable(true)
                    .setTitle(serverAlertResponse.getTitle())
                    .setDescription(serverAlertResponse.getDescription())
                    .setNegativeButton(R.string.got_it, null);
            // Uses the alert's icon URL when one is given, otherwise the bundled default icon.
            if (TextUtils.isEmpty(serverAlertResponse.getIcon()))
                builder.setIcon(R.drawable.server_alert);
            else builder.setIconUrl(serverAlertResponse.getIcon());
            serverAlertDialog = builder.create();
            serverAlertDialog.show();
        }
    }

    private void dismissDialog(Dialog dialog) {
        // Safe to call with null or a dialog that is already closed; only a showing dialog is
        // dismissed.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
