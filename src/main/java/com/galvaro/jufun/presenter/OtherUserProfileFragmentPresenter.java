/*
 * Backs the screen that shows another user's profile. init reads the calling type from the intent
 * and fills the view in up to two passes: first from the Realm cache, then from a network request
 * for the user's detail followed by one for their album. The fields userId, user and
 * userDetailInfo are shared by the async callbacks and the later follow, report and navigation
 * calls. init calls the view without a null check, so a view must be attached first; attachView
 * registers for EventBus events, and detachView unregisters, closes the Realm opened in init and
 * dismisses any dialog.
 */
package com.galvaro.jufun.presenter;

import android.app.AlertDialog;
import android.content.Intent;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.data.db.RealmManager;
import com.galvaro.jufun.event.ContentEmptyEvent;
import com.galvaro.jufun.event.FollowEvent;
import com.galvaro.jufun.event.PopularUserOperationEvent;
import com.galvaro.jufun.event.RelationTypeChangeEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.OtherUserProfileActivity;
import com.galvaro.jufun.view.fragment.FollowAndFansFragment;
import com.galvaro.jufun.view.fragment.LiveDetailListFragment;
import com.galvaro.jufun.view.impl.OtherProfileView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherUserProfileFragmentPresenter extends BasePresenter<OtherProfileView> {
    private User user;
    private int userId;
    /**
     * Tracks the three pager pages, indexed by ContentEmptyEvent.pageIndex: 0 means not yet
     * reported, 1 empty, 2 has content. A pageIndex outside 0 to 2 throws.
     */
    private int[] emptyIndex = new int[3];
    private UserDetailInfo userDetailInfo;

    /**
     * Opened in init and closed in detachView; used only for the synchronous cache read on the
     * main thread.
     */
    private Realm mainThreadRealm;

    public void init(Intent intent) {
        // If the default instance cannot be obtained, Realm is initialised with the app context
        // and the call is retried once; a second failure propagates.
        try {
            mainThreadRealm = Realm.getDefaultInstance();
        } catch (Exception e) {
            RealmManager.getInstance().initRealm(KratosApplication.getAppContext());
            mainThreadRealm = Realm.getDefaultInstance();
        }
        // valueOf throws if the extra is missing or is not the name of a constant.
        OtherUserProfileActivity.CallingOtherUserProfileType type = OtherUserProfileActivity.CallingOtherUserProfileType.valueOf(intent.getStringExtra("calling_type"));

        switch (type) {
            case ID:
                // Falls back to 0 if the extra is absent.
                userId = intent.getIntExtra("extra_key_id", 0);
                getMvpView().setUserId(userId);

                //update user detail by local db
                updateUserDetailFromMainThreadRealm(userId);
                //update user detail by network delay
                updateUserDetailFromNet();
                break;

            case USER:
                user = (User) intent.getSerializableExtra("extra_key_user");
                userId = user.getUserId();
                getMvpView().setUserId(userId);

                // Cached data shows at once; the network pass later replaces it.
                updateUserDetailFromMainThreadRealm(userId);
                updateUserDetailFromNet();
                break;

            case USER_DETAIL:
                UserDetailInfo userDetail = (UserDetailInfo) intent.getSerializableExtra("extra_key_user_detail");
                //save user detail to db
                saveUserDetailOnIo(userDetail);

                // This path skips the cache read and the detail request; only the album is fetched
                // for the detail that was passed in.
                getMvpView().setOtherUserButtonState(true);
                //update user album detail by network delay
                try {
                    // If the detail or its basic info is null, the exception is printed and
                    // nothing is shown.
                    userId = userDetail.getUserBasicInfo().getUserId();
                    getMvpView().setUserId(userId);
                    // Both the success and the error callback end in setOtherUser, so the profile
                    // is shown with or without the album.
                    DataClient.getOtherUserPhoto(userId, userAlbum -> {
                        //save album data and update view
                        userDetail.setUserAlbum(userAlbum);
                        user = userDetail.getUserBasicInfo();

                        setOtherUser(userDetail);
                    }, ((errorType, errorMsg, callback) -> {
                        user = userDetail.getUserBasicInfo();
                        setOtherUser(userDetail);
                    }));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Chains two requests: the detail, then the album for the same userId. The view changes only
     * after the album call returns. On a detail error only USER_STATE_INVALID is handled; other
     * errors are ignored.
     */
    private void updateUserDetailFromNet() {
        DataClient.getUserDetail(userId, userDetailInfo -> {
                    // This parameter shadows the field. The field is assigned only after the album
                    // request completes.
                    //save user detail data, then load the album
                    saveUserDetailOnIo(userDetailInfo);
                    DataClient.getOtherUserPhoto(userId, userAlbum -> {
                        //save user album data and update view
                        userDetailInfo.setUserAlbum(userAlbum);

                        this.userDetailInfo = userDetailInfo;
                        // The detail was already saved once without the album; this saves it again
                        // with the album attached.
                        saveUserDetailOnIo(this.userDetailInfo);
                        user = this.userDetailInfo.getUserBasicInfo();
                        // The view is updated from the album callbacks.
                        if(getMvpView() != null) {
                            getMvpView().setOtherUserButtonState(true);
                            getMvpView().setUserDetail(userId, user, this.userDetailInfo);
                            getMvpView().initFragmentPager(Arrays.asList(LiveDetailListFragment.getCallingFragment(false, user), FollowAndFansFragment.getCallingFragment(2, userId), FollowAndFansFragment.getCallingFragment(3, userId)));
                        }
                    }, ((albumErrorType, albumErrorMsg, albumCallback) -> {
                        this.userDetailInfo = userDetailInfo;
                        user = userDetailInfo.getUserBasicInfo();
                        if(getMvpView() != null) {
                            getMvpView().setOtherUserButtonState(true);
                        }
                        setOtherUser(userDetailInfo);
                    }));
                },
                ((errorType, errorMsg, callback) -> {
                    // Skipping a null errorType matters, because a switch on a null enum throws.
                    if(errorType != null)
                    switch (errorType) {
                        case USER_STATE_INVALID:
                            if(getMvpView() != null){
                                getMvpView().setOtherUserButtonState(false);
                                // Kept in a field so detachView can dismiss it. It cannot be
                                // cancelled, so the only way out is confirm, which finishes the
                                // screen.
                                userStateInvalidAlertDialog = new AlertDialog.Builder(getMvpView().getContext())
                                        .setCancelable(false)
                                        .setTitle(getMvpView().getContext().getResources().getString(R.string.user_state_invalid))
                                        .setPositiveButton(getMvpView().getContext().getResources().getString(R.string.confirm),
                                                (dialog, which) -> {
                                                    userStateInvalidAlertDialog.dismiss();
                                                    if(getMvpView() != null){
                                                        getMvpView().finish();
                                                    }
                                                })
                                        .show();
                            }
                            break;
                    }
                }));
    }

    /**
     * Reads the user field rather than taking it as a parameter, so callers assign user before
     * calling.
     */
    private void setOtherUser(UserDetailInfo userDetail) {
        saveUserDetailOnIo(userDetail);
        if(getMvpView() != null){
            getMvpView().setUserDetail(userId, user, userDetail);
            getMvpView().initFragmentPager(Arrays.asList(LiveDetailListFragment.getCallingFragment(false, user), FollowAndFansFragment.getCallingFragment(2, userId), FollowAndFansFragment.getCallingFragment(3, userId)));
        }
    }

    /**
     * Applies follow changes posted elsewhere, but only when the event is for the user on this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PopularUserOperationEvent event) {
        if (event != null) {
            if (getMvpView() != null && event.getUserId() == userId) {
                getMvpView().changeFollow(event.getStatus());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reportIsEmpty(ContentEmptyEvent event) {
        // Nothing happens until all three pages have reported. For example, pages 0 and 1 empty
        // with page 2 full selects page 2; page 0 empty with page 1 full selects page 1; if page 0
        // has content, or all three are empty, the page is left as is. Once all three are set,
        // every later event re-runs the check.
        emptyIndex[event.pageIndex] = event.isEmpty ? 1 : 2;
        LogUtils.i("reportIsEmpty event index=" + event.pageIndex + " event isEmpty=" + event.isEmpty);
        for (int i : emptyIndex) {
            if (i == 0) return;
        }
        if (emptyIndex[0] == 1) {
            if (emptyIndex[1] == 1) {
                if (emptyIndex[2] == 2) {
                    getMvpView().changePageShow(2);
                }
            } else {
                if(getMvpView() != null)
                getMvpView().changePageShow(1);
            }
        }
    }

    @Override
    public void attachView(OtherProfileView mvpView) {
        super.attachView(mvpView);
        // Paired with the unregister in detachView, so subscribers receive events only while a
        // view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        // Dismissed here so the dialog does not outlive the view it was built from.
        if(userStateInvalidAlertDialog!=null && userStateInvalidAlertDialog.isShowing()){
            userStateInvalidAlertDialog.dismiss();
            userStateInvalidAlertDialog=null;
        }
        EventBus.getDefault().unregister(this);
        if (mainThreadRealm != null && !mainThreadRealm.isClosed()) {
            // Commits any open transaction before closing.
            if (mainThreadRealm.isInTransaction()) {
                mainThreadRealm.commitTransaction();
            }
            mainThreadRealm.close();
        }
        super.detachView();
    }

    private void updateUserDetailFromMainThreadRealm(int userId) {
        // Looks up the cached row by its "id" field; if there is none, the view is left for the
        // network pass to fill.
        RealmUserDetailInfo realmUserDetailInfo = mainThreadRealm.where(RealmUserDetailInfo.class)
                .equalTo("id", userId)
                .findFirst();
        if (realmUserDetailInfo != null) {
            userDetailInfo = UserDetailInfo.realmValueOf(realmUserDetailInfo);
            if (getMvpView() != null) {
                user = userDetailInfo.getUserBasicInfo();
                getMvpView().setUserDetail(userId, user, userDetailInfo);
                // Unlike the other pager builds, this one passes the account's diamond count, or 0
                // when the account is missing.
                getMvpView().initFragmentPager(Arrays.asList(LiveDetailListFragment.getCallingFragment(false, user,
                        userDetailInfo.getUserAccount()!=null? userDetailInfo.getUserAccount().getDiamondCurrNum():0),
                        FollowAndFansFragment.getCallingFragment(2, userId), FollowAndFansFragment.getCallingFragment(3, userId)));
            }
        }
    }

    private void saveUserDetailOnIo(UserDetailInfo userDetailInfo) {
        // Writes on a pool thread with its own Realm instance, since Realm instances are confined
        // to the thread that opened them. copyToRealmOrUpdate inserts the row or overwrites the
        // one with the same primary key.
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(userDetailInfo.getRealmData());
                realm.commitTransaction();
            } finally {
                if (realm != null && !realm.isClosed()) {
                    // Reached only if the copy threw after beginTransaction; the transaction is
                    // committed anyway and the instance is always closed.
                    if (realm.isInTransaction()) {
                        realm.commitTransaction();
                    }
                    realm.close();
                }
            }
        });
    }

    private AlertDialog userStateInvalidAlertDialog;

    public void sendFollow(boolean isFollow) {
        // The boolean becomes a RelationType code. On success it shows a toast when a view is
        // attached; the FollowEvent and the cached relation update happen whether or not a view is
        // attached. Errors are ignored.
        DataClient.toFollowUser(userId, isFollow ? RelationType.FOLLOWED.getCode() : RelationType.UNFOLLOW.getCode(), user, response -> {
            if (getMvpView() != null) {
                if (isFollow) {
                    EventUtils.getInstance().setFollow_add_success(getMvpView().getContext());
                    Toast.showShortToast(R.string.follow_success);
                } else {
                    EventUtils.getInstance().setFollow_cancel_success(getMvpView().getContext());
                    Toast.showShortToast(R.string.unfollow_success);
                }
            }
            EventBus.getDefault().post(new FollowEvent(0, userId));
            ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(userId, (isFollow ? RelationType.FOLLOWED : RelationType.UNFOLLOW)));
        }, ((errorType, errorMsg, callback) -> {

        }));

    }

    public void reportUser() {
        // The second argument is passed as null. The toast shows only when a view is attached, and
        // failures are silent.
        DataClient.reportUser(userId, null, response -> {
                    if (getMvpView() != null) {
                        Toast.showShortToast(R.string.reported);
                    }
                },
                ((errorType, errorMsg, callback) -> {

                }));
    }

    public void goConstellstionAnchorActivity(String constellstion) {
        // Resolves the name to a discover id, then opens the explore list with that id and the
        // name as the title. The cast requires the view's context to be a BaseActivity.
        DataClient.getDiscoverIdByName(constellstion, discoverId -> {
            if (getMvpView() != null) {
                ExploreTab exploreTab = new ExploreTab();
                exploreTab.setDiscoverId(discoverId);
                exploreTab.setTitle(constellstion);
                ((BaseActivity)getMvpView().getContext()).getNavigator().navigateToExploreAnchorListActivity(getMvpView().getContext(), exploreTab);
            }
        }, ((errorType, errorMsg, callback) -> {
            // Shows the server's message only when an error type is present.
            if(errorType != null)
                Toast.showShortToast(errorMsg);
        }));
    }
}
