package com.galvaro.jufun.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Story;
import com.galvaro.jufun.data.api.response.StoryModle;
import com.galvaro.jufun.data.api.response.realm.RealmAttitudeIcon;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.CleanScreenEvent;
import com.galvaro.jufun.event.DownloadedStoryEvent;
import com.galvaro.jufun.event.PraiseEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.activity.StoryActivity;
import com.galvaro.jufun.view.impl.StoryView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoryPresenter extends BasePresenter<StoryView> {

    private String preStoryId = "";

    private int offset = 0;

    private StoryModle storyModle;

    private final List<Story> systemStroy = new ArrayList<>();

    private Realm realm;

    private String storyId;

    private StoryActivity.Type type;

    private RealmResults<RealmAttitudeIcon> realmAttitudeIcons;

    private RealmAttitudeIcon realmAttitudeIcon;

    private enum PraiseType {
        IDLE, LOADING, SUCCESS
    }

    private PraiseType praiseType = PraiseType.IDLE;

     @Override
    public void attachView(StoryView mvpView) {
        super.attachView(mvpView);
        // Paired with unregister in detachView; every attach must be followed by a detach so no
        // handlers are left registered.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadedStoryEvent downloadedStoryEvent) {
         // Records the current story's id once its download finishes; later loads, read marks,
         // reports and deletes all send this id.
         if (storyModle!=null) {
             preStoryId = storyModle.getStory().getStoryId();
         }
         if (getMvpView()!=null) {
             getMvpView().downloadDataSuccess();
         }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanScreenEvent cleanScreenEvent) {
        if (getMvpView()!=null) {
            getMvpView().cleanScreen(cleanScreenEvent.isCleanScreen());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseEvent praiseEvent) {
        // Praise only starts from IDLE: LOADING blocks repeat taps while a request is in flight,
        // and SUCCESS blocks further praise until a newly loaded other-user story resets the state
        // to IDLE.
        if (getMvpView()!=null && praiseType==PraiseType.IDLE) {
          praiseType = PraiseType.LOADING;
          realmAttitudeIcon = praiseEvent.getRealmAttitudeIcon();
          if (NetworkUtils.isNetworkConnected(KratosApplication.getAppContext())) {
              // Needs a loaded story: storyModle must be non-null when a praise event arrives.
              DataClient.praiseStory(storyModle.getStory().getStoryId(), realmAttitudeIcon.getIconId(), aVoid -> {
                  if (getMvpView()!=null) {
                      getMvpView().praiseStory(realmAttitudeIcon);
                      Toast.showShortToast(R.string.praise_success);
                      praiseType = PraiseType.SUCCESS;
                  }
              }, (code, errorMsg, response) -> {
                  if (getMvpView()!=null) {
                      Toast.showShortToast(R.string.praise_failed);
                      praiseType = PraiseType.IDLE;
                  }
              });
              // The view shows the praise right away, before the server answers; the success
              // callback calls praiseStory again and adds the toast.
              getMvpView().praiseStory(realmAttitudeIcon);
          } else {
              Toast.showShortToast(R.string.net_connect_error_title);
              praiseType = PraiseType.IDLE;
          }
        }
    }

    public PraiseType getPraiseType() {
        return praiseType;
    }

    /**
     * Requires a loaded story; storyModle is null after a failed load.
     */
    public boolean isPraise() {
       return storyModle.isAttitudeStatus();
    }

    public void init(Bundle bundle) {
        realm = Realm.getDefaultInstance();
        // The Bundle must carry "story_type"; its int code picks the mode.
        type = StoryActivity.Type.valueOfCode(bundle.getInt("story_type"));
        if (type == StoryActivity.Type.ATTITUDE) {
            storyId = bundle.getString("story_id");
            getStoryInfo(storyId);
        } else {
            getSystemStorys();
            if (systemStroy.size() > 0) {
                StoryModle storyModle = new StoryModle(systemStroy.get(offset));
                getMvpView().receiveLiveStory(storyModle);
                // Matches the 3 - offset rule in getStory for offset 0.
                storyModle.setUnread(3);
                this.storyModle = storyModle;
                offset++;
            } else getStory();
            realmAttitudeIcons = realm.where(RealmAttitudeIcon.class).findAll();
            getMvpView().getAttitudeIcons(realmAttitudeIcons);
            // The server's reaction icons go into the local store, and the view is handed them again.
            DataClient.getAttitudeIcon(icons -> {
                if (getMvpView() != null) {
                    realm.beginTransaction();
                    Stream.of(icons).forEach(icon -> realm.copyToRealmOrUpdate(new RealmAttitudeIcon(icon.getIconId(), icon.getUrl())));
                    realm.commitTransaction();
                    getMvpView().getAttitudeIcons(realmAttitudeIcons);
                }
            }, null);
        }
    }

    public void getStoryInfo(String storyId) {
        if (NetworkUtils.isNetworkConnected(KratosApplication.getAppContext())) {
            DataClient.getLiveStoryInfo(storyId, storyModle -> {
                if (getMvpView() != null) {
                    // The result is stored only while a view is attached, so a late response after
                    // detach leaves the state unchanged.
                    this.storyModle = storyModle;
                    getMvpView().receiveLiveStoryInfo(storyModle);
                }
            }, (code, errorMsg, response) -> {
                if (getMvpView() != null) {
                    storyModle = null;
                    getMvpView().receiveLiveStory(null);
                }
            });
        } else getMvpView().networkError();
    }

    public void getStory() {
        // Local system stories are shown first, then stories are loaded from the server
        if (systemStroy.size() > 0 && offset < 3) {
            StoryModle storyModle = new StoryModle(systemStroy.get(offset));
            getMvpView().receiveLiveStory(storyModle);
            // Unread counts down as the local stories are used: offset 0, 1, 2 gives 3, 2, 1. Only
            // the first three local stories are shown before server loading takes over.
            storyModle.setUnread(3 - offset);
            this.storyModle = storyModle;
            offset++;
        } else {
            // ATTITUDE has no branch here, so for that type nothing more is loaded once the local
            // stories run out.
            if (type == StoryActivity.Type.OTHER) {
                getOtherLiveStory();
            } else if (type == StoryActivity.Type.MINE) {
                getMineLiveStory();
            }
        }
    }

    public boolean isGetMineStory() {
         return type == StoryActivity.Type.MINE;
     }

    private void getOtherLiveStory() {
        if (NetworkUtils.isNetworkConnected(KratosApplication.getAppContext())) {
            DataClient.getLiveStory(preStoryId, storyModle -> {
                if (getMvpView() != null) {
                    this.storyModle = storyModle;
                    praiseType = PraiseType.IDLE;
                    getMvpView().receiveLiveStory(storyModle);
                }
            }, (code, errorMsg, response) -> {
                if (getMvpView() != null) {
                    storyModle = null;
                    praiseType = PraiseType.IDLE;
                    getMvpView().receiveLiveStory(null);
                }
            });
        } else {
            storyModle = null;
            getMvpView().networkError();
        }
    }

    private void getMineLiveStory() {
        if (NetworkUtils.isNetworkConnected(KratosApplication.getAppContext())) {
            DataClient.getMineLiveStory(preStoryId, storyModle -> {
                if (getMvpView() != null) {
                    this.storyModle = storyModle;
                    getMvpView().receiveLiveStory(storyModle);
                }
            }, (code, errorMsg, response) -> {
                if (getMvpView() != null) {
                    storyModle = null;
                    getMvpView().receiveLiveStory(null);
                }
            });
        } else {
            storyModle = null;
            getMvpView().networkError();
        }
    }

    public void getSystemStorys() {
        // The flag is set before posting, so the message view is shown at most once even across
        // repeated calls.
        if (!Config.hasStorySystemShown()) {
            Config.setStorySystemShown(true);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(() -> {
                // The view may have been detached during the 200 ms delay.
                if (getMvpView() != null) {
                    getMvpView().showMessageView();
                }
            }, 200);
        }
    }

    public void savePhoth() {
        getMvpView().saved();
        if (storyModle != null)
            ThreadPool.execute(() -> {
                // Runs on a pool thread and reads the storyModle field when the task runs, not
                // when it is queued.
                FileUtils.saveStoryPath(DataClient.IMAGE_HOST + storyModle.getStory().getPicUrl());
        });
    }

    public void liveStoryReaded() {
        // Skipped silently until a story id has been recorded, or when offline.
        if (!TextUtils.isEmpty(preStoryId) && NetworkUtils.isNetworkConnected(KratosApplication.getAppContext())) {
            DataClient.liveStoryReaded(preStoryId, aVoid -> {
            }, (code, errorMsg, response) -> {
            });
        }
    }

    public void report() {
        if (!TextUtils.isEmpty(preStoryId) && NetworkUtils.isNetworkConnected(KratosApplication.getAppContext())) {
            DataClient.reportLiveStory(preStoryId, aVoid -> {
                if (getMvpView() != null) {
                    getMvpView().reported();
                    Toast.showShortToast(R.string.report_succ);
                }
            }, (code, errorMsg, response) -> {
                if (getMvpView() != null) {
                    getMvpView().reported();
                    Toast.showShortToast(R.string.report_failed);
                }
            });
        }
    }

    public void delLiveStory() {
        if (NetworkUtils.isNetworkConnected(KratosApplication.getAppContext())) {
            DataClient.delLiveStory(preStoryId, aVoid -> {
                if (getMvpView() != null) {
                    getMvpView().delLiveStory();
                }
            }, (code, errorMsg, response) -> {
            });
        } else {
            Toast.showShortToast(R.string.net_connect_error_title);
        }
    }

    public void fragmentStop() {
        liveStoryReaded();
        updateUnreadCount();
    }

    public void updateUnreadCount() {
        int unreadCount = 0;
        if (storyModle!=null) {
            // One less than the current story's unread count, never below zero: unread 3 stores 2,
            // unread 0 stores 0, and no story stores 0.
            unreadCount = storyModle.getUnread() - 1;
        }
        ChangeRealmUserStateService.updateLiveStorySessionDetailOnIo(Math.max(0, unreadCount));
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
        // Clears the local messages of the story opened in ATTITUDE mode. This must happen before
        // realm is closed below.
        if (type==StoryActivity.Type.ATTITUDE && !TextUtils.isEmpty(storyId)) {
         RealmResults<RealmMessage> realmMessages = realm.where(RealmMessage.class).equalTo("storyId", storyId).findAll();
         if (!realmMessages.isEmpty()) {
             realm.beginTransaction();
             realmMessages.deleteAllFromRealm();
             realm.commitTransaction();
         }
        }
        if (realm!=null) realm.close();
    }
}
