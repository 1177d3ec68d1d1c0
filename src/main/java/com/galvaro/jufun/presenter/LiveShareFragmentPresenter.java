/*
 * Builds the lists of people, groups and recent conversations that a live broadcast can be shared
 * to, and turns a send request into a share event that carries the typed text and, for screenshot
 * shares, the image path. init reads the share type, the live user and the screenshot path from
 * the bundle. It then fills the main list from the local Realm store: the live owner first (unless
 * that is the current user), then specially focused users, then recent contacts. Group and follow
 * lists are loaded on a background thread and cached, while keyword search goes through
 * DataClient. attachView registers for bus events; detachView unregisters, closes the Realm opened
 * in init and clears the static selection ids shared with SpecialAndLaststItemView.
 */
package com.galvaro.jufun.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.ShareTargetModel;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmFollowList;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.event.SendShareLiveEvent;
import com.galvaro.jufun.event.ShareLiveEvent;
import com.galvaro.jufun.event.ShareStorySuccessEvent;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.customview.SpecialAndLaststItemView;
import com.galvaro.jufun.view.impl.LiveShareView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveShareFragmentPresenter extends BasePresenter<LiveShareView> {
    /**
     * Either SHARE_SCREENSHOTS (1) or NORMAL (2); when a send request arrives it decides whether
     * the outgoing event is IMAGE or TEXT.
     */
    private int shareType;
    public static final String SHARE_TYPE = "share_type";
    public static final int NORMAL = 2;
    public static final int SHARE_SCREENSHOTS = 1;
    private String screenshotsPath;
    private User liveUser;
    /**
     * Main list; each section is a PINNED header item followed by its ARROW entries, in the order
     * init appends them.
     */
    private List<Item> items = new ArrayList<>();
    private List<Item> searchItems;
    /**
     * Set while a remote search is in flight so that further calls are dropped; it is cleared
     * again in both the success and the error callback.
     */
    private boolean isSearching = false;
    /**
     * Cache for getGroupMessage; an empty result is not treated as cached, so the query runs again
     * on the next call.
     */
    private List<Item> groupItems;
    private List<Item> followItems;
    /**
     * Opened in init and closed in detachView. The session entries in items hold the managed
     * RealmSessionDetail objects from this instance, so it has to stay open while the list is
     * shown.
     */
    private Realm realm;

    /**
     * The bundle must contain "liveUser", because init dereferences it right away to compare ids
     * and build the selection id.
     */
    public void init(Bundle bundle) {
        shareType = bundle.getInt(SHARE_TYPE);

        liveUser = (User) bundle.getSerializable("liveUser");

        screenshotsPath = bundle.getString("screen_path");

        // The live-owner section is skipped when the current user is watching their own broadcast.
        if (liveUser.getUserId() != KratosApplication.getUserData().getUserId()) {
            items.add(new Item.Builder().setName(KratosApplication.getAppContext().getResources().getString(R.string.live_owner)).setType(Item.Type.PINNED).build());
            items.add(new Item.Builder().setUserInfo(liveUser).setType(Item.Type.ARROW).build());
        }

        // Preselects the live owner; for example, user id 42 gives the selection id "user42".
        initSelectId();

        realm = Realm.getDefaultInstance();
        // Users whose specialFocus equals 1 form the star-friend section; each one is converted to
        // a plain User for its row.
        RealmResults<RealmUser> userRealmResults = realm.where(RealmUser.class).equalTo("specialFocus", 1).findAll();
        if (userRealmResults != null && userRealmResults.size() > 0) {
            items.add(new Item.Builder().setName(KratosApplication.getAppContext().getResources().getString(R.string.follows_star_friend)).setType(Item.Type.PINNED).build());
            Stream.of(userRealmResults).forEach(realmUser -> {
                items.add(new Item.Builder().setUserInfo(User.realmValueOf(realmUser)).setType(Item.Type.ARROW).build());
            });
        }

        // Collects followed sessions that are not with the system user, star-friend sessions,
        // sessions flagged reply and group sessions (non-zero gid), newest createTime first.
        RealmResults<RealmSessionDetail> realmSessionDetails = realm.where(RealmSessionDetail.class)
                .beginGroup().equalTo("friendState", RelationType.FOLLOWED.getCode())
                .notEqualTo("otherUserId", ChangeRealmUserStateService.SYSTEM_USER_ID)
                .or().equalTo("friendState", RelationType.STARFRIEND.getCode())
                .or().equalTo("reply", true)
                .or().notEqualTo("gid", 0).endGroup()
                .findAllSorted("createTime", Sort.DESCENDING);

        if (realmSessionDetails != null && realmSessionDetails.size() > 0) {
            items.add(new Item.Builder().setName(KratosApplication.getAppContext().getResources().getString(R.string.recent_contact)).setType(Item.Type.PINNED).build());
            Stream.of(realmSessionDetails).forEach(realmSessionDetail -> items.add(new Item.Builder().setRealmSessionDetail(realmSessionDetail).setType(Item.Type.ARROW).build()));
        }

        // The adapter is updated once, after every section has been appended.
        getMvpView().updateAdapter(items);
    }

    public User getLiveUser() {
        return liveUser;
    }

    public String getScreenshotsPath() {
        return screenshotsPath;
    }

    public void saveFile() {
        FileUtils.renameFile(screenshotsPath);
    }

    public int getShareType() {
        return shareType;
    }


    @Override
    public void attachView(LiveShareView mvpView) {
        super.attachView(mvpView);
        // Registration comes after super.attachView, so the view is already set when a bus event
        // is handled.
        EventBus.getDefault().register(this);
    }


    @Override
    public void detachView() {
        super.detachView();
        // The guard lets detach run without a prior init, and it skips closing an instance that is
        // already closed.
        if (realm != null && !realm.isClosed())
            realm.close();
        EventBus.getDefault().unregister(this);
        // These selection ids are static and shared across screens, so they are reset to keep the
        // next share screen from starting with a stale selection.
        SpecialAndLaststItemView.selectId = "";
        SpecialAndLaststItemView.selectGroupId = "";
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendShareLiveEvent event) {
        // The trimmed input replaces the event content only when it is non-empty; otherwise
        // whatever content the event already carries is kept.
        String content = getMvpView().getInputContent().toString().trim();
        if (TextUtils.isEmpty(content) == false)
            event.getShareLiveEvent().setContent(content);
        // Screenshot shares send an IMAGE with the stored path; any other share type sends TEXT.
        if (shareType == SHARE_SCREENSHOTS) {
            event.getShareLiveEvent().setContentType(ShareLiveEvent.ContentType.IMAGE);
            event.getShareLiveEvent().setImagePath(screenshotsPath);
        } else
            event.getShareLiveEvent().setContentType(ShareLiveEvent.ContentType.TEXT);
        // The inner ShareLiveEvent is reposted for whichever subscriber performs the actual send.
        EventBus.getDefault().post(event.getShareLiveEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareStorySuccessEvent event) {
        // The view may already be detached when the success event arrives, so the call is skipped
        // in that case.
        if (getMvpView() != null)
            getMvpView().shareStorySuccess();
    }

    /**
     * Selection ids for users take the form "user" followed by the numeric id.
     */
    public void initSelectId() {
        SpecialAndLaststItemView.selectId = "user" + liveUser.getUserId();
    }


    /**
     * Calls made while a search is running are dropped, not queued. For example, typing "a" and
     * then "ab" quickly only searches for "a".
     */
    public void getShareTargetModelList(String keyWord) {
        if (isSearching == false) {
            isSearching = true;
            DataClient.getShareTargetModelList(keyWord, shareTargetModels -> {
                // Results are kept and shown only if a view is still attached; the list is rebuilt
                // as ARROW items that wrap each share target.
                if (getMvpView() != null) {
                    List<Item> itemList = new ArrayList<>();
                    Stream.of(shareTargetModels).forEach(shareTargetModel -> itemList.add(new Item.Builder().setShareTargetModel(shareTargetModel).setType(Item.Type.ARROW).build()));
                    searchItems = itemList;
                    isSearching = false;
                    getMvpView().updateSearchAdapter(searchItems, keyWord);
                }
            }, (code, errorMsg, response) -> {
                isSearching = false;
            });
        }
    }

    /**
     * synchronized only covers the cache check and the dispatch. The cache itself is written later
     * on the main thread, so two calls made before the first load finishes can both start a load.
     */
    public synchronized void getGroupMessage() {
        if (groupItems != null && !groupItems.isEmpty()) {
            getMvpView().updateGroupAdapter(groupItems);
        } else {
            ThreadPool.execute(() -> {
                List<Item> itemList = new ArrayList<>();
                // The worker thread opens its own Realm instance, because Realm instances are
                // confined to the thread that opened them; it is closed before the results are
                // posted.
                Realm realm = Realm.getDefaultInstance();
                RealmResults<RealmGroup> realmGroups = realm.where(RealmGroup.class).beginGroup().equalTo("invalid", false).endGroup().findAll();
                if (realmGroups.size() > 0) {
                    Stream.of(realmGroups).forEach(realmGroup -> {
                        // Groups marked invalid are excluded; each row holds a plain Group copy
                        // made by realmValueOf, not the managed object.
                        itemList.add(new Item.Builder().setGroup(Group.realmValueOf(realmGroup)).setType(Item.Type.ARROW).build());
                    });
                }
                realm.close();
                // The cache and the view are updated on the main thread once the background query
                // is done.
                new Handler(Looper.getMainLooper()).post(() -> {
                    groupItems = itemList;
                    getMvpView().updateGroupAdapter(groupItems);
                });
            });
        }
    }

    public synchronized void getFollowFriend() {
        if (followItems != null && !followItems.isEmpty()) {
            getMvpView().updateFollowAdapter(followItems);
        } else {
            ThreadPool.execute(() -> {
                List<Item> itemList = new ArrayList<>();
                Realm realm = Realm.getDefaultInstance();
                // Reads the follow lists whose followId matches the current user; each list
                // becomes a header named by its key, followed by one ARROW row per user in it.
                RealmResults<RealmFollowList> fansIds = realm.where(RealmFollowList.class).equalTo("followId", KratosApplication.getUserData().getUserId()).findAll();
                Stream.of(fansIds).forEach(realmFollowList -> {
                    itemList.add(new Item.Builder().setName(realmFollowList.getKey()).setType(Item.Type.PINNED).build());
                    Stream.of(realmFollowList.getDataList()).forEach(realmUser -> {
                        itemList.add(new Item.Builder().setUserInfo(User.realmValueOf(realmUser)).setType(Item.Type.ARROW).build());
                    });
                });
                realm.close();
                new Handler(Looper.getMainLooper()).post(() -> {
                    followItems = itemList;
                    // The cache is assigned even when the list is empty, but because the cache
                    // check treats an empty list as not loaded, the query runs again next time.
                    getMvpView().updateFollowAdapter(followItems);
                });
            });
        }
    }

    public void toLiveStoryEditActivity(Activity context) {
        // The editor receives the screenshot path and the live owner's id.
        Navigator.navigateToLiveStoryEditActivity(context, screenshotsPath, liveUser.getUserId());
    }


    /**
     * Row model for every list here. PINNED rows use name as a section title, and ARROW rows carry
     * one of a user, a session, a share target or a group.
     */
    public static class Item {
        private final Type type;
        private User user;
        private String name;
        private RealmSessionDetail realmSessionDetail;
        private ShareTargetModel shareTargetModel;
        private Group group;

        private Item(Type type, User user, String name, RealmSessionDetail realmSessionDetail, ShareTargetModel shareTargetModel, Group group) {
            this.type = type;
            this.user = user;
            this.name = name;
            this.realmSessionDetail = realmSessionDetail;
            this.shareTargetModel = shareTargetModel;
            this.group = group;
        }

        public Type getType() {
            return type;
        }

        public User getUserInfo() {
            return user;
        }

        public String getName() {
            return name;
        }

        public RealmSessionDetail getRealmSessionDetail() {
            return realmSessionDetail;
        }

        public ShareTargetModel getShareTargetModel() {
            return shareTargetModel;
        }

        public Group getGroup() {
            return group;
        }

        public enum Type {
            /**
             * Each type carries a fixed int code, 0 for PINNED and 1 for ARROW.
             */
            PINNED(0), ARROW(1);

            public final int code;

            Type(int code) {
                this.code = code;
            }
        }

        public static class Builder {
            private Type type;
            private User user;
            private String name;
            private RealmSessionDetail realmSessionDetail;
            private ShareTargetModel shareTargetModel;
            private Group group;

            public Builder setType(Type type) {
                this.type = type;
                return this;
            }

            public Builder setUserInfo(User user) {
                this.user = user;
                return this;
            }

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder setRealmSessionDetail(RealmSessionDetail realmSessionDetail) {
                this.realmSessionDetail = realmSessionDetail;
                return this;
            }

            public Builder setShareTargetModel(ShareTargetModel shareTargetModel) {
                this.shareTargetModel = shareTargetModel;
                return this;
            }

            public Builder setGroup(Group group) {
                this.group = group;
                return this;
            }

            /**
             * Nothing is validated; any field that was not set stays null in the built Item,
             * including type.
             */
            public Item build() {
                return new Item(type, user, name, realmSessionDetail, shareTargetModel, group);
            }
        }
    }
}
