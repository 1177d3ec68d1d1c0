/*
 * Drives a profile screen that shows either the signed-in user or another user, keeping the
 * header, album, contribution list, account and follow state up to date. init chooses the mode
 * from the intent, fills the screen from a local cache first (UserService and Config for the own
 * profile, Realm for others) and then replaces that with network results. EventBus handlers,
 * registered in attachView and removed in detachView, refetch or patch the shared user,
 * userDetailInfo and userId fields; most of them act only when isMyself is true. attachView must
 * come before init, because init calls the view, and init must come before any handler relies on
 * the user fields or the main-thread Realm.
 */
package com.galvaro.jufun.presenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.UploadCallback;
import com.galvaro.jufun.data.api.UploadError;
import com.galvaro.jufun.data.api.response.Album;
import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.Gender;
import com.galvaro.jufun.data.api.response.HandselUser;
import com.galvaro.jufun.data.api.response.MyPageConfig;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.TaskInfo;
import com.galvaro.jufun.data.api.response.TaskItem;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserAccount;
import com.galvaro.jufun.data.api.response.UserCanSign;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmHandselUser;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.data.db.RealmManager;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.AddStarEvent;
import com.galvaro.jufun.event.ChangeUserDataEvent;
import com.galvaro.jufun.event.DeleteAlbumEvent;
import com.galvaro.jufun.event.FansChangeEvent;
import com.galvaro.jufun.event.FollowEvent;
import com.galvaro.jufun.event.GenderTextChangeEvent;
import com.galvaro.jufun.event.HasReceiveTaskEvent;
import com.galvaro.jufun.event.HasUpGradeEvent;
import com.galvaro.jufun.event.PreBindResultEvent;
import com.galvaro.jufun.event.RedeemEvent;
import com.galvaro.jufun.event.RelationTypeChangeEvent;
import com.galvaro.jufun.event.SelectConstellationEvent;
import com.galvaro.jufun.event.SuccessPayEvent;
import com.galvaro.jufun.event.UnReadNumEvent;
import com.galvaro.jufun.event.UpdateAvatarCoverEvent;
import com.galvaro.jufun.event.UpdateCurrentUserLevelEvent;
import com.galvaro.jufun.event.UpdateTrumpetEvent;
import com.galvaro.jufun.event.UserUpdateBonusEvent;
import com.galvaro.jufun.event.VisibilityFollowEvent;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.ActivityUtils;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.OtherUserProfileActivity;
import com.galvaro.jufun.view.activity.PreBindActivity;
import com.galvaro.jufun.view.impl.AvatarView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every network callback and event handler reads and replaces the same few fields below, so the
 * last response or event to arrive decides what the screen shows.
 */
public class AvatarFragmentPresenter extends BasePresenter<AvatarView> {
    /**
     * Basic info of the profile owner. It is passed to the view and to follow, navigation and
     * gender calls, and it can become a different object from userDetailInfo's own basic info once
     * an event replaces it.
     */
    User user;
    /**
     * Full detail of the profile owner, including the album list, the relation code and the
     * trumpet. In the USER_DETAIL branch of initOtherUserInfo this field is not assigned.
     */
    UserDetailInfo userDetailInfo;
    /**
     * Holds the contribution list from the most recent updateList response; each response clears
     * it before adding, so entries are never merged.
     */
    private List<HandselUser> users = new ArrayList();
    /**
     * Set once by init: true when the intent has no calling_type. Most handlers and actions return
     * early when it is false.
     */
    private boolean isMyself;
    /**
     * Kept in a field so that detachView can dismiss the dialog if it is still showing.
     */
    private AlertDialog userStateInvalidAlertDialog;
    /**
     * Opened in init and read synchronously by updateUserDetailFromMainThreadRealm on the calling
     * thread. Writes happen on other threads, each through its own Realm instance, and detachView
     * closes this one.
     */
    private Realm mainThreadRealm;
    /**
     * Id of the profile owner, used by updateList, sendFollow, reportUser and the FollowEvent
     * check. A missing extra_key_id leaves it at 0.
     */
    private int userId;

    @Override
    public void attachView(AvatarView mvpView) {
        // The bus subscription is made only after the base class has attached the view, and it is
        // removed again in detachView.
        super.attachView(mvpView);
        EventBus.getDefault().register(this);
    }

    public void init(Intent intent) {
        // If getDefaultInstance throws, Realm is initialised with the application context and the
        // call is tried once more; the retry has no catch of its own.
        try {
            mainThreadRealm = Realm.getDefaultInstance();
        } catch (Exception e) {
            RealmManager.getInstance().initRealm(KratosApplication.getAppContext());
            mainThreadRealm = Realm.getDefaultInstance();
        }


        // An absent or empty calling_type means the own profile. Any other value is passed to the
        // enum's valueOf, and a name that isn't a constant throws IllegalArgumentException.
        String keyType = intent.getStringExtra("calling_type");
        if (TextUtils.isEmpty(keyType)) {
            initMySelfInfo();
        } else {
            initOtherUserInfo(intent, keyType);
        }
        // Runs after the branch because it reads userId, which both branches set first.
        updateList();
    }


    /**
     * Shows the function banners cached in Config right away; a null or empty cache, or a detached
     * view, leaves the view as it is.
     */
    private void updateCacheList() {
        List<Banner> bannerList = Config.getUserFuncList();
        if (bannerList != null && !bannerList.isEmpty() && getMvpView() != null) {
            getMvpView().initFuncView(bannerList);
        }
    }

    /**
     * Fetches the banners, caches them in Config before drawing them, and ignores failures, so the
     * cached banners shown by updateCacheList stay on screen.
     */
    public void updateFuncList() {
        DataClient.getUserFuncList(banners -> {
            Config.saveUserFuncList(banners);
            if (getMvpView() != null) {
                getMvpView().initFuncView(banners);
            }
        }, (code, error, response) -> {

        });
    }

    private void initMySelfInfo() {
        // Cached banners are drawn before the network request starts, so the screen isn't empty
        // while the request is in flight.
        isMyself = true;
        updateCacheList();
        updateFuncList();
        getMvpView().initViewVisible(true);
        // The cached detail is shown at once. Without one, the basic user from the application is
        // used, and the header waits for the network detail.
        userDetailInfo = UserService.getInstance().getUserDetailInfo();
        if (userDetailInfo != null) {
            user = userDetailInfo.getUserBasicInfo();
            getMvpView().setUserDetail(user, userDetailInfo);
        } else {
            user = KratosApplication.getUserData();
        }
        userId = user.getUserId();
        getMvpView().setUserId(user.getUserId());
        // The unread marker is the negation of the clicked flag: it shows until the invite page
        // has been opened.
        getMvpView().changeInviteUnReadState(Config.isClickInvitePage() ? false : true);
        // The id -1 is passed for the own profile here and in every handler below. setData runs
        // twice: first with the detail alone, then again once the album list from the photo
        // request has been attached. A failure of either request is ignored.
        DataClient.getUserDetail(-1, userDetail -> {
            setData(userDetail);
            DataClient.getUserPhoto(albums -> {
                userDetail.setUserAlbum(albums);
                setData(userDetail);
            }, (code1, error1, response1) -> {

            });
        }, (code, error, response) -> {

        });

    }

    /**
     * Asks for entries 0 to 15 of the contribution list for userId. A null response or an error
     * changes nothing.
     */
    public void updateList() {
        DataClient.getHandselList(0, 15, userId, response -> {
            if (response != null) {
                // A Realm instance is opened for this write and closed inside the callback,
                // separate from mainThreadRealm.
                Realm mRealm = Realm.getDefaultInstance();
                mRealm.beginTransaction();
                // Inside one transaction, the rows cached for this userId are deleted and the new
                // ones are written, so the cache for this owner is replaced rather than merged
                // with earlier responses.
                users.clear();
                //把对应的删除掉
                RealmResults<RealmHandselUser> realmHandselUsers = mRealm.where(RealmHandselUser.class).equalTo("handselUserId", userId).findAll();
                realmHandselUsers.deleteAllFromRealm();
                //存起来
                mRealm.copyToRealmOrUpdate(Stream.of(response).map(handselUser -> handselUser.getRealmData(userId)).collect(Collectors.toList()));
                mRealm.commitTransaction();
                mRealm.close();

                // The in-memory list is refilled only after the commit, then pushed to the view if
                // it is still attached.
                users.addAll(response);
                if (getMvpView() != null) {
                    getMvpView().updateContributionList(users);
                }
            }
        }, (code, error, response) -> {

        });
    }

    /**
     * A null detail is ignored. Otherwise the detail is persisted through UserService, and user
     * plus the application-wide user are replaced only when the detail has basic info. When it has
     * none, the previous user is kept and drawn next to the new detail.
     */
    final void setData(UserDetailInfo userDetail) {
        if (userDetail != null) {
            this.userDetailInfo = userDetail;
            UserService.getInstance().saveUserDetail(userDetail);
            if (userDetail.getUserBasicInfo() != null) {
                user = userDetail.getUserBasicInfo();
                KratosApplication.setUserData(user);
            }
            if (getMvpView() != null) {
                getMvpView().setUserDetail(user, userDetail);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateAvatarCoverEvent event) {
        if (isMyself) {
            // Both copies are set because user and the detail's basic info can be separate
            // objects, for example after ChangeUserDataEvent replaced user. Only the detail is
            // persisted.
            user.setAvatar(event.getAvatarFilePath());
            userDetailInfo.getUserBasicInfo().setAvatar(event.getAvatarFilePath());
            UserService.getInstance().saveUserDetail(userDetailInfo);
            getMvpView().setUserDetail(user, userDetailInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeUserDataEvent event) {
        if (isMyself) {
            // Replaces only the in-memory user; userDetailInfo and the caches keep their earlier
            // values.
            user = event.getUser();
            getMvpView().setUserDetail(user, userDetailInfo);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEvent event) {
        // Trace: on another user's profile for user 42, sendFollow posts FollowEvent(0, 42). The
        // first branch fails because isMyself is false, and the second matches 42 == userId, so
        // user 42's detail is fetched and drawn. On the own profile, page code 0 refetches the own
        // detail, saves it and keeps the current user. Neither request has an error callback.
        if (event.getPageCode() == 0 && getMvpView() != null && isMyself) {
            DataClient.getUserDetail(-1, userDetail -> {
                this.userDetailInfo = userDetail;
                UserService.getInstance().saveUserDetail(userDetail);
                if (getMvpView() != null) {
                    getMvpView().setUserDetail(user, userDetailInfo);
                }
            }, null);
        } else if (getMvpView() != null && !isMyself && event.getUserId() == userId) {
            DataClient.getUserDetail(event.getUserId(), userDetail -> {
                this.userDetailInfo = userDetail;
                // In this branch the fetched detail replaces both fields and is not written to any
                // cache.
                this.user = userDetailInfo.getUserBasicInfo();
                if (getMvpView() != null) {
                    getMvpView().setUserDetail(user, userDetailInfo);
                }
            }, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddStarEvent event) {
        // Failed star events are ignored. On another user's profile the detail fetched is the one
        // for the user carried in the event, and it is shown here.
        if (event.isSuccess()) {
            if (isMyself) {
                DataClient.getUserDetail(-1, userDetail -> {
                    this.userDetailInfo = userDetail;
                    UserService.getInstance().saveUserDetail(userDetail);
                    if (getMvpView() != null) {
                        getMvpView().setUserDetail(user, userDetailInfo);
                    }

                }, null);
            } else {
                DataClient.getUserDetail(event.getUser().getUserId(), userDetail -> {
                    this.userDetailInfo = userDetail;
                    this.user = userDetailInfo.getUserBasicInfo();
                    if (getMvpView() != null) {
                        getMvpView().setUserDetail(user, userDetailInfo);
                    }
                }, null);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateTrumpetEvent event) {
        if (isMyself) {
            // setData covers the null check, persisting and redrawing.
            DataClient.getUserDetail(-1, this::setData, (code, error, response) -> {

            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCurrentUserLevelEvent event) {
        if (isMyself) {
            // No network call: user and detail are reloaded from the application user and from
            // Config.
            user = KratosApplication.getUserData();
            userDetailInfo = Config.getUserDetail();
            getMvpView().setUserDetail(user, userDetailInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteAlbumEvent event) {
        if (isMyself) {
            // The matching albums are gathered into a separate list first and then removed, so the
            // album list isn't changed while it is being iterated. Every album with that id is
            // removed, duplicates included, and an unknown id removes none.
            userDetailInfo.getUserAlbum().removeAll(Stream.of(userDetailInfo.getUserAlbum()).filter(album -> album.getAlbumId() == event.getAlbumId()).collect(Collectors.toList()));
            UserService.getInstance().saveUserDetail(userDetailInfo);
            if (getMvpView() != null) {
                getMvpView().setUserDetail(user, userDetailInfo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansChangeEvent event) {
        if (getMvpView() != null && isMyself) {
            getMvpView().setFansCount(event.fansCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PreBindResultEvent event) {

        // Only a successful WEIBO bind on the own profile triggers a refetch. Unlike the other
        // refetches, this one also updates the application-wide user.
        if (event.getType() == PreBindActivity.BindType.WEIBO.code
                && event.isSuccess() && isMyself) {
            DataClient.getUserDetail(-1, userDetail -> {
                this.userDetailInfo = userDetail;
                this.user = userDetailInfo.getUserBasicInfo();
                KratosApplication.setUserData(user);
                UserService.getInstance().saveUserDetail(userDetail);
                if (getMvpView() != null) {
                    getMvpView().setUserDetail(user, userDetail);
                }
            }, null);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnReadNumEvent event) {
        if (getMvpView() != null && isMyself) {
            // The count arrives ready in the event and is passed on as it is.
            getMvpView().changeUnReadNum(event.unReadNum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedeemEvent event) {
        if (getMvpView() != null && isMyself) {
            getMvpView().changeSignedUnReadState(event.getSigned());
            // The signed state is drawn first, then the account balance is refreshed from the
            // network.
            updateAccounts();
        }
    }

    public void updateAccounts() {
        if (isMyself) {
            // The fetched account is stored into the detail cached in UserService, not into the
            // userDetailInfo field. When nothing is cached, the result is dropped and the view
            // isn't updated.
            DataClient.getUseAccount(userAccount -> {
                UserDetailInfo userDetail = UserService.getInstance().getUserDetailInfo();
                if (userDetail != null) {
                    userDetail.setUserAccount(userAccount);
                    UserService.getInstance().saveUserDetail(userDetail);
                    if (getMvpView() != null) {
                        getMvpView().updateUserAccount(userDetail);
                    }
                }
            }, (code, error, response) -> {

            });
        }
    }

    public void getConfig() {
        if (isMyself) {
            DataClient.getMyPageConfig(myPageConfig -> {
                // The context is checked as well as the view before the config is applied.
                if (getMvpView() != null && getMvpView().getContext() != null) {
                    getMvpView().updateViewByConfig(myPageConfig);
                }
            }, (code, error, response) -> {

            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SuccessPayEvent event) {
        if (isMyself) {
            // Draws the account from the detail cached in UserService; no request is made here.
            getMvpView().updateUserAccount(UserService.getInstance().getUserDetailInfo());
        }
    }

    @Override
    public void detachView() {
        // Unregistering first means no handler can run while the view is being detached.
        EventBus.getDefault().unregister(this);

        if (userStateInvalidAlertDialog != null && userStateInvalidAlertDialog.isShowing()) {
            userStateInvalidAlertDialog.dismiss();
            userStateInvalidAlertDialog = null;
        }
        // Closes the instance opened in init. A transaction still open is committed before close,
        // and an instance that is already closed is left alone.
        if (mainThreadRealm != null) {
            if (!mainThreadRealm.isClosed()) {
                if (mainThreadRealm.isInTransaction()) {
                    mainThreadRealm.commitTransaction();
                }
                mainThreadRealm.close();
            }
        }
        super.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectConstellationEvent event) {
        if (getMvpView() != null && isMyself) {
            // The view receives the item's name id, not its text.
            getMvpView().setConstellation(event.getItem().getNameId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasReceiveTaskEvent event) {
        if (getMvpView() != null && isMyself) {
            getMvpView().setUserHasTaskReceive(event.isHasTaskReceive());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasUpGradeEvent event) {
        // Unlike its neighbours, this handler also runs on another user's profile.
        if (getMvpView() != null) {
            getMvpView().setHasUpGrade(event.isHasUpGrade());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GenderTextChangeEvent event) {
        // The view reads the gender from user itself; the event adds no data.
        if (user != null) {
            getMvpView().updateGender(user);
        }
    }

    public void goConstellstionAnchorActivity(String constellation) {
        // The constellation name is resolved to a discover id, and the explore list opens with a
        // tab carrying that id and the name as title.
        DataClient.getDiscoverIdByName(constellation, discoverId -> {
            if (getMvpView() != null) {
                ExploreTab exploreTab = new ExploreTab();
                exploreTab.setDiscoverId(discoverId);
                exploreTab.setTitle(constellation);
                ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToExploreAnchorListActivity(getMvpView().getContext(), exploreTab);
            }
        }, (code, error, response) -> {
            // Errors without a code produce no toast.
            if (code != null) {
                Toast.showShortToast(error);
            }
        });
    }

    public void getUserCanSign() {
        if (isMyself) {
            // Passes only the boolean can-sign flag to the view; failures are ignored.
            DataClient.getUserCanSign(userCanSign -> {
                if (getMvpView() != null) {
                    getMvpView().setUserCanSign(userCanSign.isCanSign());
                }
            }, (code, error, response) -> {

            });
        }
    }

    public void getUserHasTaskReceive() {
        if (isMyself) {
            DataClient.getTaskList(taskInfo -> {
                if (getMvpView() != null) {
                    // True as soon as any task of type 2 or 3 has status 2; the loop stops at the
                    // first match. Trace: [type 1 status 2, type 3 status 1, type 2 status 2]
                    // skips the first on type, the second on status, and sets true at the third.
                    // An empty list gives false.
                    boolean hasTaskReceive = false;
                    for (TaskItem taskItem : taskInfo.getList()) {
                        if (taskItem.getTaskType() == 2 || taskItem.getTaskType() == 3) {
                            if (taskItem.getStatus() == 2) {
                                hasTaskReceive = true;
                                break;
                            }
                        }
                    }
                    getMvpView().setUserHasTaskReceive(hasTaskReceive);
                }
            }, (code, error, response) -> {

            });
        }

    }

    /**
     * The chain runs: pick a file, get a token, upload, register the photo, then update the local
     * avatar and album list and persist them. Every failure path dismisses the progress indicator.
     */
    public void showPhoto(Intent data) {
        // Nothing happens on another user's profile or when no path comes back from the picker;
        // the progress indicator is shown only once a path exists.
        if (isMyself) {
            String filePath = ActivityUtils.showPhoto(data);
            if (!TextUtils.isEmpty(filePath)) {
                if (getMvpView() != null) {
                    getMvpView().showProgress();
                }
                DataClient.getUploadToken(token -> {
                    DataClient.uploadMedia(filePath, token, new UploadCallback<String>() {
                        @Override
                        public void success(String qiniuKey) {
                            // The uploaded key is registered as a photo; local state changes only
                            // after that request succeeds.
                            DataClient.uploadPhoto(qiniuKey, uploadPhotoResponse -> {
                                // An id of -1 means no photo was created, so the album and avatar
                                // stay unchanged. The progress is dismissed and the event fires
                                // below either way.
                                if (uploadPhotoResponse.getId() != -1) {
                                    // The new photo goes to index 0 of the album, ahead of older
                                    // ones, stamped with the current time in milliseconds as a
                                    // string. The same URL becomes the avatar in both user copies,
                                    // and the detail is saved through Config.
                                    userDetailInfo.getUserAlbum().add(0, new Album(uploadPhotoResponse.getId(), user.getUserId(), uploadPhotoResponse.getPhotoUrl(), String.valueOf(System.currentTimeMillis()), ""));
                                    user.setAvatar(uploadPhotoResponse.getPhotoUrl());
                                    userDetailInfo.getUserBasicInfo().setAvatar(uploadPhotoResponse.getPhotoUrl());
                                    Config.saveUserDetail(userDetailInfo);
                                    if (getMvpView() != null) {
                                        getMvpView().dismissProgress();
                                        getMvpView().setUserDetail(user, userDetailInfo);
                                        // The key is sent here, not the photo URL.
                                        DataClient.bindUserInfo((new User.Builder()).setAvatar(qiniuKey).build(), false, (aVoid) -> {
                                            // Runs only when the bind call succeeds, and saves
                                            // user, which by now holds the new photo URL as
                                            // avatar.
                                            Config.saveUser(user);
                                        }, null);
                                    }
                                }
                                if (getMvpView() != null) {
                                    getMvpView().dismissProgress();
                                    EventUtils.getInstance().setUploadPicSuccessInPersonalPage(getMvpView().getContext());
                                }
                            }, (code, error, response) -> {
                                if (getMvpView() != null) {
                                    getMvpView().dismissProgress();
                                }
                            });
                        }

                        @Override
                        public void failure(UploadError error) {
                            if (getMvpView() != null) {
                                getMvpView().dismissProgress();
                            }
                        }
                    });
                }, (code, error, response) -> {
                    // A failure to get an upload token ends the chain here, before any upload.
                    if (getMvpView() != null) {
                        getMvpView().dismissProgress();
                    }

                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserUpdateBonusEvent event) {
        if (isMyself) {
            // The own detail is refetched and applied through setData; failures are ignored.
            DataClient.getUserDetail(-1, userDetail -> setData(userDetail), (code, error, response) -> {

            });
        }
    }

    private void initOtherUserInfo(Intent intent, String keyType) {
        isMyself = false;
        // ID and USER start with the action buttons disabled; they are enabled once a cached or
        // network detail is drawn. USER_DETAIL enables them at once because the caller supplies
        // the detail.
        getMvpView().initViewVisible(false);
        OtherUserProfileActivity.CallingOtherUserProfileType callingOtherUserProfileType =
                OtherUserProfileActivity.CallingOtherUserProfileType.valueOf(keyType);
        switch (callingOtherUserProfileType) {
            case ID:
                // With no extra, the id defaults to 0 and both the cache read and the request use
                // 0.
                int requiredId = intent.getIntExtra("extra_key_id", 0);
                userId = requiredId;
                getMvpView().setOtherUserButtonState(false);
                getMvpView().setUserId(requiredId);
                // A Realm cache hit draws the page at once; the network request then replaces it.
                updateUserDetailFromMainThreadRealm(requiredId);
                updateUserDetailFromNet();
                break;
            case USER:
                try {
                    // A missing user extra makes user null, and the NullPointerException from
                    // getUserId is caught here, leaving userId and the screen unset.
                    user = (User) intent.getSerializableExtra("extra_key_user");
                    userId = user.getUserId();
                    getMvpView().setOtherUserButtonState(false);
                    getMvpView().setUserId(userId);
                    updateUserDetailFromMainThreadRealm(userId);
                    updateUserDetailFromNet();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case USER_DETAIL:

                UserDetailInfo detailInfo = (UserDetailInfo) intent.getSerializableExtra("extra_key_user_detail");
                // The supplied detail is written to Realm at once. The photo request then attaches
                // albums, and setOtherUser draws and saves it again whether the request succeeds
                // or fails.
                saveUserDetailOnIo(detailInfo);
                getMvpView().setOtherUserButtonState(true);
                try {
                    userId = detailInfo.getUserBasicInfo().getUserId();
                    getMvpView().setUserId(userId);
                    DataClient.getOtherUserPhoto(userId, albums -> {
                        detailInfo.setUserAlbum(albums);
                        this.user = detailInfo.getUserBasicInfo();
                        this.setOtherUser(detailInfo);
                    }, (code, error, response) -> {
                        this.user = detailInfo.getUserBasicInfo();
                        this.setOtherUser(detailInfo);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void updateUserDetailFromNet() {
        // The detail is saved to Realm twice, first without and then with the photo-request
        // albums. The view is updated only after the photos arrive, and a photo failure has no
        // callback, so the page keeps its cached state.
        DataClient.getUserDetail(userId, userDetail -> {
            saveUserDetailOnIo(userDetail);
            DataClient.getOtherUserPhoto(userId, albums -> {
                userDetail.setUserAlbum(albums);
                this.userDetailInfo = userDetail;
                saveUserDetailOnIo(userDetailInfo);
                this.user = userDetailInfo.getUserBasicInfo();
                if (getMvpView() != null) {
                    getMvpView().setUserDetail(user, userDetailInfo);
                    getMvpView().setOtherUserButtonState(true);
                }
            }, null);
        }, (code, error, response) -> {
            if (code != null) {
                switch (code) {
                    // A USER_STATE_INVALID error shows a non-cancelable dialog whose confirm
                    // button closes the screen; any other error is ignored.
                    case USER_STATE_INVALID:
                        if (getMvpView() != null) {
                            getMvpView().setOtherUserButtonState(false);
                            userStateInvalidAlertDialog = new AlertDialog.Builder(getMvpView().getContext()).setCancelable(false).setTitle(getMvpView().getContext().getResources().getString(R.string.user_state_invalid)).setPositiveButton(getMvpView().getContext().getResources().getString(R.string.confirm), (dialog, which) -> {
                                userStateInvalidAlertDialog.dismiss();
                                if (getMvpView() != null) {
                                    getMvpView().finish();
                                }
                            }).show();
                        }
                        break;
                }
            }

        });
    }

    /**
     * Saves before drawing, so the Realm cache matches what the screen shows.
     */
    private void setOtherUser(UserDetailInfo detailInfo) {
        saveUserDetailOnIo(detailInfo);
        if (getMvpView() != null) {
            getMvpView().setUserDetail(user, detailInfo);
        }
    }

    private void updateUserDetailFromMainThreadRealm(int id) {
        // This query runs synchronously on the calling thread through mainThreadRealm, which init
        // must already have opened. No row means nothing is drawn until the network answers.
        RealmUserDetailInfo realmDetailInfo = mainThreadRealm.where(RealmUserDetailInfo.class).equalTo("id", id).findFirst();
        if (realmDetailInfo != null) {
            userDetailInfo = UserDetailInfo.realmValueOf(realmDetailInfo);
            if (getMvpView() != null) {
                // user is replaced only when a view is attached, while userDetailInfo is replaced
                // either way.
                user = userDetailInfo.getUserBasicInfo();
                getMvpView().setUserDetail(user, userDetailInfo);
                getMvpView().setOtherUserButtonState(true);
            }
        }
    }

    private void saveUserDetailOnIo(UserDetailInfo detailInfo) {
        // The write runs on a pool thread with its own Realm instance, because Realm instances are
        // confined to the thread that opened them. getRealmData is also called on that thread.
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                RealmUserDetailInfo realmDetailInfo = detailInfo.getRealmData();
                realm.copyToRealmOrUpdate(realmDetailInfo);
                realm.commitTransaction();
            } finally {
                // Whatever happens in the write, the instance is closed; a transaction still open
                // at that point is committed first.
                if (realm != null) {
                    if (!realm.isClosed()) {
                        if (realm.isInTransaction()) {
                            realm.commitTransaction();
                        }
                        realm.close();
                    }
                }
            }
        });
    }


    public void sendFollow(boolean isFollow, boolean isChangeUser) {
        // With no user loaded this does nothing, not even an error toast.
        if (user != null) {
            DataClient.toFollowUser(userId, isFollow ? RelationType.FOLLOWED.getCode() : RelationType.UNFOLLOW.getCode(), user, response -> {
                if (getMvpView() != null) {
                    // After success, the cached relation code is set to match the new state. A
                    // VisibilityFollowEvent carries GONE after a follow and VISIBLE after an
                    // unfollow.
                    getMvpView().changeFollowState(isFollow, isChangeUser);
                    if (isFollow) {
                        EventUtils.getInstance().setFollow_add_success(getMvpView().getContext());
                        Toast.showShortToast(R.string.follow_success);
                        if (userDetailInfo != null) {
                            userDetailInfo.setRelation(RelationType.FOLLOWED.getCode());
                        }
                        EventBus.getDefault().post(new VisibilityFollowEvent(View.GONE, userId));
                    } else {
                        EventUtils.getInstance().setFollow_cancel_success(getMvpView().getContext());
                        Toast.showShortToast(R.string.unfollow_success);
                        if (userDetailInfo != null) {
                            userDetailInfo.setRelation(RelationType.UNFOLLOW.getCode());
                        }
                        EventBus.getDefault().post(new VisibilityFollowEvent(View.VISIBLE, userId));
                    }

                }
                // Posted even when the view is gone. This presenter receives it too, and the
                // FollowEvent handler then refetches the detail. The Realm relation is updated
                // through the service with the same new state.
                EventBus.getDefault().post(new FollowEvent(0, userId));
                ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(userId, isFollow ? RelationType.FOLLOWED : RelationType.UNFOLLOW));

            }, (code, error, response) -> {
                // Only errors with a code show a toast with the message.
                if (code != null) {
                    Toast.showShortToast(error);
                }
            });
        }
    }

    public void reportUser() {
        // The second argument is passed as null; the confirmation toast shows only while a view is
        // attached.
        DataClient.reportUser(userId, null, response -> {
            if (getMvpView() != null) {
                Toast.showShortToast(R.string.reported);
            }
        }, (code, error, response) -> {

        });
    }

    public void gotoLiveDetailList() {
        if (isMyself) {
            // Own profile: the analytics event is logged and null is passed instead of a user;
            // another profile passes the current user.
            EventUtils.getInstance().setClickMyStreamInPersonalPage(getMvpView().getContext());
            ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToLiveDetailList(getMvpView().getContext(), isMyself, null);
        } else {
            ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToLiveDetailList(getMvpView().getContext(), isMyself, user);
        }
    }

    public void gotoLiveTrumpet() {
        // Any exception, such as a null userDetailInfo, is printed, and no navigation happens.
        try {
            ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToLiveTrumpet(getMvpView().getContext(), userDetailInfo.getTrumpet());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void gotoUserSetting() {
        if (isMyself) {
            EventUtils.getInstance().setClickSettingButtonInPersonalPage(getMvpView().getContext());
            ((BaseActivity) getMvpView().getContext()).getNavigator();
            // When no detail is loaded, the settings page gets the UNFOLLOW code as the relation.
            // The own profile passes a null user.
            Navigator.navigateToSettingsPages(getMvpView().getContext(), null, userDetailInfo != null ? userDetailInfo.getRelation() : RelationType.UNFOLLOW.getCode());
        } else {
            Navigator.navigateToSettingsPages(getMvpView().getContext(), user, userDetailInfo != null ? userDetailInfo.getRelation() : RelationType.UNFOLLOW.getCode());
        }
    }

    public void gotoUserFollowList() {
        // The own list opens with index 0. Another user's list gets 2, together with the full user
        // when one is loaded or with just userId when none is.
        if (isMyself) {
            EventUtils.getInstance().setClickFollowingListInPersonalPage(getMvpView().getContext());
            ((BaseActivity) getMvpView().getContext()).getNavigator()
                    .navigateToFollowAndFansPages(getMvpView().getContext(), 0);
        } else if (user == null) {
            ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToOtherUserFollowAndFansPages(getMvpView().getContext(), 2, userId);
        } else {
            ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToOtherUserFollowAndFansPagesFromUser(getMvpView().getContext(), 2, user);
        }
    }

    public void gotoUserFansList(int fansCount) {
        // The fans unread state is cleared in the view before navigation. The own list opens with
        // index 1 and the known count, another user's with 3.
        if (isMyself) {
            getMvpView().updateUnread();
            EventUtils.getInstance().setClickFollowedListInPersonalPage(getMvpView().getContext());
            ((BaseActivity) getMvpView().getContext()).getNavigator()
                    .navigateToFollowAndFansPages(getMvpView().getContext(), 1, fansCount);
        } else if (user == null) {
            ((BaseActivity) getMvpView().getContext()).getNavigator()
                    .navigateToOtherUserFollowAndFansPages(getMvpView().getContext(), 3, userId);
        } else {
            ((BaseActivity) getMvpView().getContext())
                    .getNavigator().navigateToOtherUserFollowAndFansPagesFromUser(getMvpView().getContext(),
                            3, user);
        }
    }

    public void gotoGenderSetting() {
        if (isMyself) {
            ((BaseActivity) getMvpView().getContext()).getNavigator();
            // The note shows the female name only when the gender equals Gender.FEMALE's code;
            // every other value, an unset one included, shows the male name.
            Navigator.navigateToSettingsEdit(getMvpView().getContext(), new SettingFragmentPresenter.Item.Builder().setName(getMvpView().getContext().getString(R.string.gender)).setNote(user.getGender() == Gender.FEMALE.code ? KratosApplication.getFemaleName() : KratosApplication.getMaleName()).setContentType(SettingFragmentPresenter.Item.ContentType.GENDER).setGroupType(SettingFragmentPresenter.Item.GroupType.ARROW).build());

        }
    }

    public void gotoLiveTheme() {
        // Opens the live theme page on the view's context for any profile, with no isMyself check.
        Navigator.navigateToLiveTheme(getMvpView().getContext());
    }

    public void gotoEditDescription() {
        Navigator.navigateToEditDescription(getMvpView().getContext());
    }


}
