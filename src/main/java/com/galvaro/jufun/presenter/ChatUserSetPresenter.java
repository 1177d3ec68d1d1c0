/*
 * Presenter for a chat user's settings screen: it loads the user's details from the server, caches
 * them in Realm and sets the view's follow, block and do-not-disturb controls from them. It also
 * sends follow, block, report and do-not-disturb changes and checks whether a group may be
 * created. initData must run first, because it sets the user and userId fields that these requests
 * read. Results arrive through DataClient callbacks, which mostly check getMvpView() for null
 * before touching the view. Local changes are written on ThreadPool threads, each with its own
 * Realm instance, and other screens learn of them through EventBus posts.
 */
package com.galvaro.jufun.presenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.DataResultCallback;
import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.BaseSingleResponse;
import com.galvaro.jufun.data.api.response.CheckCreateGroup;
import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.PushSettingKey;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.event.BlackUserRelationEvent;
import com.galvaro.jufun.event.FollowEvent;
import com.galvaro.jufun.event.PopularUserOperationEvent;
import com.galvaro.jufun.event.RelationTypeChangeEvent;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.customview.customDialog.UserExitAlertDialog;
import com.galvaro.jufun.view.impl.ChatUserSetView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class ChatUserSetPresenter extends BasePresenter<ChatUserSetView>{


    /**
     * Taken from the launching Intent in initData; passed along with follow requests and to group
     * creation.
     */
    private User user;
    /**
     * Copy of user.getUserId() made once in initData, used by the detail, follow and
     * do-not-disturb requests.
     */
    private int userId;
    /**
     * Built lazily on the first invalid-state failure and reused afterwards, so repeated failures
     * show the same dialog instead of stacking new ones.
     */
    private AlertDialog userStateInvalidDialog;

    /**
     * Holds the "cannot create group" dialog so dismissExitDialog can close it; reset to null once
     * dismissed.
     */
    private Dialog cantCreateGroupDialog;

    @Override
    public void attachView(ChatUserSetView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Only unregisters from EventBus when this presenter is registered, so detaching works whether
     * or not registration happened.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Precondition: the Intent carries a Serializable User under "user"; without it the cast
     * yields null and getUserId throws NullPointerException. The detail request fires immediately.
     */
    public void initData(Intent intent) {
        user = (User) intent.getSerializableExtra("user");
        userId = user.getUserId();
        getUserDetailFromNet();
    }

    /**
     * On success the details go to updateLocalUserDetailInfo; on failure only the error code is
     * looked at, and only USER_STATE_INVALID produces any visible effect.
     */
    private void getUserDetailFromNet() {
        DataClient.getUserDetail(userId,
                (DataSuccessCallback<UserDetailInfo>) this::updateLocalUserDetailInfo,
                (DataFailureCallback<UserDetailInfo>) (code, errorMsg, t) -> dealInvalidUserState(code));
    }

    /**
     * The Realm save is queued on a pool thread while the view is updated at once, so the buttons
     * do not wait for the cache write.
     */
    final void updateLocalUserDetailInfo(@NonNull UserDetailInfo userDetailInfo) {
        saveUserDetailToRealm(userDetailInfo);
        changeButtonState(userDetailInfo);
    }

    /**
     * The same relation code drives both the follow and the block buttons; the remind flag drives
     * the do-not-disturb switch.
     */
    private void changeButtonState(UserDetailInfo userDetailInfo) {
        if (getMvpView() != null) {
            getMvpView().changeFocusButtonState(userDetailInfo.getRelation());
            getMvpView().changeBlackButtonState(userDetailInfo.getRelation());
            getMvpView().setDndButtonState(userDetailInfo.getRemind());
            getMvpView().setUserDetailInfo(userDetailInfo);
        }
    }

    private void saveUserDetailToRealm(UserDetailInfo userDetailInfo) {
        // A fresh default Realm is opened on the worker thread because Realm instances are
        // confined to the thread that opened them; the finally block closes it even if the copy
        // throws.
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(userDetailInfo.getRealmData());
                realm.commitTransaction();
            } finally {
                safeCloseRealm(realm);
            }
        });
    }

    /**
     * Any transaction still open at this point, for example after an exception mid-write, is
     * committed before closing; an already closed instance is left alone.
     */
    private void safeCloseRealm(@NonNull Realm realm) {
        if (!realm.isClosed()) {
            makeSureRealmCommitTransaction(realm);
            realm.close();
        }
    }

    private void makeSureRealmCommitTransaction(@NonNull Realm realm) {
        if (realm.isInTransaction()) realm.commitTransaction();
    }

    /**
     * Any other failure code is dropped silently, leaving the view as it was.
     */
    private void dealInvalidUserState(@NonNull DataClient.Code code) {
        if (code == DataClient.Code.USER_STATE_INVALID)
            showUserStateInvalidDialog();
    }

    private void showUserStateInvalidDialog() {
        if (getMvpView() != null) {
            if (userStateInvalidDialog == null) {
                createUserStateInvalidDialogAndShow();
            } else
                userStateInvalidDialog.show();
        }
    }

    /**
     * The dialog is not cancelable, so the confirm button is the only way out, and it finishes the
     * screen; Builder.show() both displays the dialog and returns it for reuse.
     */
    private void createUserStateInvalidDialogAndShow() {
        String dialogTitle = getStringFromRes(R.string.user_state_invalid);
        userStateInvalidDialog = new AlertDialog.Builder(getMvpView().getContext())
                .setCancelable(false)
                .setTitle(dialogTitle)
                .setPositiveButton(getStringFromRes(R.string.confirm), createOnClickListener())
                .show();
    }

    private DialogInterface.OnClickListener createOnClickListener() {
        return (dialog, which) -> {
            userStateInvalidDialog.dismiss();
            getMvpView().finish();
        };
    }

    /**
     * Requires an attached view, since the string is read through its Context.
     */
    private String getStringFromRes(int resId) {
        return getMvpView().getContext().getResources().getString(resId);
    }

    /**
     * On success a FollowEvent is posted, a toast shown and the cached relation updated. On
     * failure the details are fetched again, so the buttons fall back to the server's current
     * state.
     */
    public void sendFollowState(boolean isFollow) {
        DataClient.toFollowUser(userId, getRelationTypeCode(isFollow), user,
                (DataSuccessCallback<FollowResponse>) data -> {
                    EventBus.getDefault().post(new FollowEvent(0, userId));
                    showRelationChangeToast(isFollow);
                    updateUserRelationType(isFollow);
                }, (DataFailureCallback<FollowResponse>) (code, errorMsg, followResponse) -> {
                    Toast.showShortToast(R.string.set_fiald);
                    getUserDetailFromNet();
                });
    }

    /**
     * true sends STARFRIEND's code and false sends FOLLOWED's code to the server.
     */
    private int getRelationTypeCode(boolean isFollow) {
        return isFollow ? RelationType.STARFRIEND.getCode() : RelationType.FOLLOWED.getCode();
    }

    private void showRelationChangeToast(boolean isFollow) {
        if (getMvpView() != null) {
            if (isFollow) {
                EventUtils.getInstance().setFollow_add_success(getMvpView().getContext());
                Toast.showShortToast(R.string.add_follows_star_success);
            } else {
                EventUtils.getInstance().setFollow_cancel_success(getMvpView().getContext());
                Toast.showShortToast(R.string.remove_follows_star_success);
            }
        }
    }

    /**
     * The local cache gets STARFRIEND for true but UNFOLLOW for false, passed through
     * ChangeRealmUserStateService.
     */
    private void updateUserRelationType(boolean isFollow) {
        ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(userId, 
                isFollow? RelationType.STARFRIEND:RelationType.UNFOLLOW));
    }

    /**
     * Blocks a second group check while one is in flight; both callbacks clear it, so a failed
     * check does not lock the button.
     */
    private boolean isCheckGroupInProgress = false;

    /**
     * Without a network connection the call does nothing and shows nothing.
     */
    public void checkCreateGroup(){
        if (NetworkUtils.isNetworkConnected(KratosApplication.getAppContext())) {
            requestCheckCreateGroup();
        }
    }

    private void requestCheckCreateGroup() {
        if (!isCheckGroupInProgress) {
            isCheckGroupInProgress = true;
            DataClient.checkCreateGroup(
                    new DataResultCallback<BaseSingleResponse<CheckCreateGroup>>() {
                        @Override
                        public void success(BaseSingleResponse<CheckCreateGroup> checkCreateGroupBaseSingleResponse) {
                            onCheckCreateGroupSuccess(checkCreateGroupBaseSingleResponse);
                            // Cleared only after the result is handled, so taps made while
                            // navigation or the dialog is being set up are ignored.
                            isCheckGroupInProgress = false;
                        }

                        @Override
                        public void failure(DataClient.Code code, String errorMsg, BaseSingleResponse<CheckCreateGroup> checkCreateGroupBaseSingleResponse) {
                            isCheckGroupInProgress = false;
                        }
                    });
        }
    }

    private void onCheckCreateGroupSuccess(BaseSingleResponse<CheckCreateGroup> response) {
        if (getMvpView() != null) {
            if (createGroupSuccess(response))
                dealCreateGroupSuccessTransaction();
            else
                dealCreateGroupFailedTransaction(response);
        }
    }

    /**
     * Compares the numeric codes of the response and DataClient.Code.SUCCESS; any other code
     * counts as refused, and the response data then carries the reason.
     */
    private boolean createGroupSuccess(BaseSingleResponse<CheckCreateGroup> response) {
        return response.getCode().code == DataClient.Code.SUCCESS.code;
    }

    private void dealCreateGroupSuccessTransaction() {
        EventUtils.getInstance().setCreateGroupSuccess(getMvpView().getContext());
        Navigator.carryUserToChatGroupCreateActivityCarryUser(getMvpView().getContext(), user);
    }

    /**
     * Requires response.getData() to be non-null; its title and content fill the dialog, and the
     * title also picks the reported reason.
     */
    private void dealCreateGroupFailedTransaction(@NonNull BaseSingleResponse<CheckCreateGroup> response) {
        String dialogTitle = response.getData().getTitle();
        String dialogContent = response.getData().getContent();
        showUserExitDialog(dialogTitle, dialogContent);
        reportCreateGroupFailedEvent(dialogTitle);
    }

    /**
     * The title is matched against two fixed phrases, which report "1" or "2" to EventUtils; a
     * title containing neither reports nothing.
     */
    private void reportCreateGroupFailedEvent(String reason) {
        if (reason.contains("等级不足"))
            EventUtils.getInstance().setShowCannotCreateGroupAlert(getMvpView().getContext(), "1");
        else if (reason.contains("名额已满"))
            EventUtils.getInstance().setShowCannotCreateGroupAlert(getMvpView().getContext(), "2");
    }

    /**
     * singleButtonShow() both displays the dialog and returns it, and the field keeps it for
     * dismissExitDialog.
     */
    public void showUserExitDialog(String title, String subtitle) {
        cantCreateGroupDialog = new UserExitAlertDialog.Builder(getMvpView().getContext())
                .setIcon(R.drawable.alert_create_group_error)
                .setCancelable(true)
                .setTitle(title)
                .setSubtitle(subtitle)
                .setOkButtn(R.string.know, (dialog, which) -> dismissExitDialog()).singleButtonShow();
    }

    /**
     * Clearing the field after dismissal makes a second call a no-op.
     */
    private void dismissExitDialog() {
        if (cantCreateGroupDialog != null && cantCreateGroupDialog.isShowing()) {
            cantCreateGroupDialog.dismiss();
            cantCreateGroupDialog = null;
        }
    }

    /**
     * on maps to BLACK and off to UNFOLLOW; the code is converted back to a RelationType so the
     * success callback can switch on it. A null user skips the request, and failures are ignored.
     */
    public void blackUserOption(boolean on) {
        if (user != null) {
            int code;
            if (on) code = RelationType.BLACK.getCode();
            else code = RelationType.UNFOLLOW.getCode();
            RelationType relationType = RelationType.codeNumOf(code);
            DataClient.toFollowUser(user.getUserId(), code, user,
                    (DataSuccessCallback<FollowResponse>) data -> dealBlackUserOption(relationType),
                    (DataFailureCallback<FollowResponse>) (c, m, d) -> {});
        }
    }

    /**
     * Whatever the type, the view receives the new relation; only UNFOLLOW and BLACK trigger
     * toasts, events and cache writes.
     */
    private void dealBlackUserOption(RelationType relationType) {
        if (getMvpView() != null && getMvpView().getContext() != null) {
            switch (relationType) {
                case UNFOLLOW:
                    dealOnUnfollowCase();
                    break;
                case BLACK:
                    dealOnBlackCase();
                    break;
                default:
                    break;
            }
            getMvpView().setUserRelationType(relationType);
        }
    }

    /**
     * Order: toast, notify other screens, update both caches, then the block button.
     */
    private void dealOnUnfollowCase() {
        Toast.showLongToast(R.string.remove_from_black);
        sendFollowStateChangedEvent(PopularUserOperationEvent.OperationStatus.unFollowed);
        saveRelationStateToLocal(RelationType.UNFOLLOW);
        getMvpView().changeBlackButtonState(RelationType.UNFOLLOW.getCode());
    }

    /**
     * Posts two events: PopularUserOperationEvent with the given status and a FollowEvent for the
     * same user id.
     */
    private void sendFollowStateChangedEvent(@NonNull PopularUserOperationEvent.OperationStatus status) {
        EventBus.getDefault().post(new PopularUserOperationEvent(user.getUserId(), status));
        EventBus.getDefault().post(new FollowEvent(0, user.getUserId()));
    }

    /**
     * The relation is written twice, directly to RealmUserDetailInfo on a worker thread and
     * through ChangeRealmUserStateService.
     */
    private void saveRelationStateToLocal(RelationType relationType) {
        changeFollowStateOnIo(user.getUserId(), relationType);
        ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(user.getUserId(),relationType));
    }

    /**
     * Blocking also reports the user as unfollowed, and additionally posts a
     * BlackUserRelationEvent for that user.
     */
    private void dealOnBlackCase() {
        Toast.showLongToast(R.string.blacked);
        sendFollowStateChangedEvent(PopularUserOperationEvent.OperationStatus.unFollowed);
        saveRelationStateToLocal(RelationType.BLACK);
        EventBus.getDefault().post(new BlackUserRelationEvent(user.getUserId()));
        getMvpView().changeBlackButtonState(RelationType.BLACK.getCode());
    }

    /**
     * Only updates an existing RealmUserDetailInfo row matched on "id"; if none is cached, nothing
     * is inserted and no transaction opens.
     */
    private void changeFollowStateOnIo(int userId, @NonNull RelationType relationType) {
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                RealmUserDetailInfo realmUserDetailInfo = realm.where(RealmUserDetailInfo.class)
                        .equalTo("id", userId).findFirst();
                if (realmUserDetailInfo != null) {
                    realm.beginTransaction();
                    realmUserDetailInfo.setRelation(relationType.getCode());
                    realm.commitTransaction();
                }
            } finally {
                safeCloseRealm(realm);
            }
        });
    }

    /**
     * Sends a report with null as the second argument; failures are ignored, and the success toast
     * only appears while a view is attached.
     */
    public void reportUser() {
        DataClient.reportUser(user.getUserId(), null,
                (DataSuccessCallback<Void>) aVoid -> {
                    if (getMvpView() != null)
                        android.widget.Toast.makeText(getMvpView().getContext(), R.string.reported,
                                android.widget.Toast.LENGTH_SHORT).show();
                },
                (DataFailureCallback<Void>) (code, errorMsg, aVoid) -> {});
    }
    /**
     * The toast shows on success even without a view. The view's remind flag is set to the inverse
     * of isOpen: passing true leads to setUserRemind(false).
     */
    public void updateDndState(boolean isOpen) {
        DataClient.updatePushSettingItem(PushSettingKey.MESSAGE_NOTIFY, isOpen, userId,
                (DataSuccessCallback<Void>) aVoid -> {
            Toast.showShortToast(R.string.set_suss);
            if (getMvpView() != null)
                getMvpView().setUserRemind(!isOpen);
        },
                (DataFailureCallback<Void>) (code, errorMsg, aVoid) -> {Toast.showShortToast(R.string.set_fiald);});
    }
}
