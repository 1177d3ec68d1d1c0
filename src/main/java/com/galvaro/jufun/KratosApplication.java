/*
 * Sets up process-wide state when the app starts, then acts as a static holder that the rest of
 * the app reads from. onCreate() stores the context; initializes Config, Fresco, the Dagger
 * component, the live image frames and the notification view; and loads the default gender labels.
 * The static getters depend on that having run. It also counts visible activities to add or remove
 * the notification view, keeps a weak reference to the resumed activity, caches lists read from
 * Config, and posts an EventBus event when the gender labels change.
 */
package com.galvaro.jufun;

import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.galvaro.jufun.data.api.request.LatLong;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserGrade;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.di.components.ApplicationComponent;
import com.galvaro.jufun.di.components.DaggerApplicationComponent;
import com.galvaro.jufun.di.modules.ApplicationModule;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.dice.LiveImageManager;
import com.galvaro.jufun.event.GenderTextChangeEvent;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.LiveNotifyView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KratosApplication extends MultiDexApplication {

    private static Context context;

    private static List<UserGrade> userGrades;
    private static LatLong currentLatLong;
    /**
     * new Handler() with no argument binds to the looper of the thread that first initializes this
     * class.
     */
    public static Handler handler = new Handler();
    private static final String TAG = "KratosApplication";

    private ApplicationComponent applicationComponent;


    /**
     * Held weakly so that this static field does not keep a finished activity in memory; get() may
     * return null once the activity is collected.
     */
    private static WeakReference<BaseActivity> currentResumeActivity;

    private static String maleName;
    private static String femaleName;

    public static boolean isColdStart = false;

    /**
     * Net count of increaseVisibleActivity and decreaseVisibleActivity calls. It is not
     * synchronized, and it can go below zero if decreases outnumber increases.
     */
    public static int visibleActivities = 0;
    @Override
    public void onCreate() {
        try {
            // Forces AsyncTask's static initialization to happen on the main thread before any
            // worker thread can load it. Any failure is ignored.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
            // ignored.
        }

        super.onCreate();

        // Stored before the other initializers, so any of them that call getAppContext() get a
        // non-null value.
        context = this;
        isColdStart = false;
        Config.init(this);
        Fresco.initialize(this);

        this.initializeInjector();
        // The in-room game frames (dice, bet button, gift lights) are unpacked from assets once.
        LiveImageManager.getInstance(DiskImageLoader.getInstance()).init();
        
        // 初始化通知栏view
        LiveNotifyView.initNotityView(this);

        // 设置性别.
        maleName = getResources().getString(R.string.male);
        femaleName = getResources().getString(R.string.female);
    }

    /**
     * visibleActivities大于0时显示通知栏view, 小于等于0时移除通知栏view.
     */
    public static void increaseVisibleActivity() {
        // Every increase that leaves the count above zero calls addToWindow, not only the step
        // from 0 to 1. For example, going from 1 to 2 calls it again.
        visibleActivities ++;
        if (visibleActivities > 0)
            LiveNotifyView.getInstance().addToWindow();
    }

    public static void decreaseVisibleActivity() {
        // Every decrease that leaves the count at or below zero calls removeFromWindow. This
        // covers 1 to 0 and also 0 to -1.
        visibleActivities --;
        if (visibleActivities <= 0)
            LiveNotifyView.getInstance().removeFromWindow();
    }

    public static void setCurrentResumeActivity(BaseActivity activity) {
        if (activity == null) {
            currentResumeActivity = null;
        } else {
            currentResumeActivity = new WeakReference<>(activity);
        }
    }

    public static BaseActivity getCurrentResumeActivity() {
        return currentResumeActivity!=null ? currentResumeActivity.get():null;
    }

    private static List<Integer> sealedUserIds;
    public static boolean checkUserSealedState() {
        boolean isSealed = false;
        // Read from Config once and then cached, so updateUserSealedList() must be called after
        // Config's list changes, or answers keep coming from the old list. A null list or no
        // logged-in user means not sealed.
        if (sealedUserIds == null) {
            sealedUserIds = Config.getSealedUserList();
        }
        if (sealedUserIds != null) {
            User currentUser = KratosApplication.getUserData();
            if (currentUser != null && sealedUserIds.contains(currentUser.getUserId())) {
                isSealed = true;
            }
        }
        return isSealed;
    }

    public static void updateUserSealedList() {
        sealedUserIds = Config.getSealedUserList();
    }

    private void initializeInjector() {
        this.applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * Null until onCreate() has run initializeInjector().
     */
    public ApplicationComponent getApplicationComponent() {
        return this.applicationComponent;
    }
    public static Context getAppContext(){
        return context;
    }

    public static void setUserData(User userData) {
        // Null logs the user out by clearing UserService; otherwise the user is saved there, and
        // getUserData() reads it back from the same service.
        if (userData == null) {
            UserService.getInstance().clearUser();
        } else {
            UserService.getInstance().saveUser(userData);
        }
    }

    public static User getUserData() {
        return UserService.getInstance().getUser();
    }

    public static List<UserGrade> getUserGrades() {
        // Loaded lazily from Config and cached. A null result is fetched again on the next call,
        // and setUserGrades replaces the cache without writing to Config.
        if (userGrades == null) {
            userGrades = Config.getUserGradeList();
        }
        return userGrades;
    }

    public static void setUserGrades(List<UserGrade> userGrades) {
        KratosApplication.userGrades = userGrades;
    }

    public static void setCurrentLatLong(LatLong currentLatLong) {
        KratosApplication.currentLatLong = currentLatLong;
    }

    public static LatLong getCurrentLatLong() {
        return currentLatLong;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d(getClass().getName(), "WL_DEBUG onLowMemory");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.d(getClass().getName(), "WL_DEBUG onTerminate");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.d(getClass().getName(), "WL_DEBUG onTrimMemory");
    }

    public static void setGenderName(String[] gendeNames) {
        // Needs at least two entries, male first and then female; a null or shorter array is
        // ignored and the labels stay as they were.
        if (gendeNames == null || gendeNames.length < 2) {
            return;
        }
        String newMaleName = gendeNames[0];
        String newFemaleName = gendeNames[1];
        // 如果不相等, 发event通知性别文字已变化.
        if (!newMaleName.equals(maleName) || !newFemaleName.equals(femaleName)) {
            maleName = newMaleName;
            femaleName = newFemaleName;
            GenderTextChangeEvent changeEvent = new GenderTextChangeEvent();
            EventBus.getDefault().post(changeEvent);
        }
    }

    public static String getMaleName() {
        return maleName;
    }

    public static String getFemaleName() {
        return femaleName;
    }
}
