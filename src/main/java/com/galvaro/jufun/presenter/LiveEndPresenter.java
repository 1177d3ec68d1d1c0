/*
 * Drives the screen shown after a live broadcast ends, either for a viewer (VIEWER) or for the
 * broadcaster (PLAYER). initData reads the room and owner fields from the launch Bundle and picks
 * the stop-live response type for the character. It pushes the stats to the view. For viewers, it
 * also finds the owner's profile in the local Realm, or fetches it from the server and stores it
 * there. updateOwnerDataChangeListener then binds one Realm change listener to the owner record so
 * the follow button tracks the stored relation. attachView registers a back handler; detachView
 * removes it, removes the Realm listener and closes the main-thread Realm opened in initData, so
 * initData has to run before detachView.
 */
package com.galvaro.jufun.presenter;

import android.app.Dialog;
import android.os.Bundle;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveState;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.data.api.socket.response.OwnerStopLiveResponse;
import com.galvaro.jufun.data.api.socket.response.StopLiveResponse;
import com.galvaro.jufun.event.FollowEvent;
import com.galvaro.jufun.event.PopularUserOperationEvent;
import com.galvaro.jufun.event.RelationTypeChangeEvent;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.live.LiveFeedManagerFactory;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.customDialog.CustomAlertDialog;
import com.galvaro.jufun.view.impl.LiveEndViewerView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import org.greenrobot.eventbus.EventBus;

public class LiveEndPresenter extends BasePresenter<LiveEndViewerView> {

    /**
     * Says which side of the ended live this screen serves; set from the Bundle in initData and
     * read by every switch below.
     */
    public UserLiveCharacterType userLiveCharacterType;
    private boolean isPrivateLive;
    private int ownerId;
    /**
     * Raw "random_live_state" value; randomJoinToFeed maps -1 or 1 to OWNER_LIVING and 2 to
     * GAME_PLAYING, and passes a null live state for any other value.
     */
    private int isNoneman;
    private String roomId;
    private String ownerAvatar;
    private String ownerName;
    /**
     * Plain copy of the owner's Realm record, rebuilt by updateOwnerDataChangeListener and its
     * listener; while it is null, follow clicks do nothing and profile navigation falls back to
     * the owner id.
     */
    private UserDetailInfo ownerUserDetailInfo;
    private OnBackPressedListener onBackPressedListener;
    /**
     * Managed object read from mainThreadRealm, so it is usable only while that Realm is open.
     */
    private RealmUserDetailInfo ownerRealmUserDetailInfo;
    /**
     * Set optimistically on a follow click and corrected by the Realm listener or by the follow
     * failure callback.
     */
    private boolean isFollowedOwner;
    private Realm mainThreadRealm;
    /**
     * Non-null once attached; updateOwnerDataChangeListener checks it so that a second listener is
     * never added.
     */
    private RealmChangeListener realmChangeListener;
    private Feed feed;
    private boolean isOwnerSealed;
    /**
     * One slot shared by the sealed and freeze dialogs, so a new one is built only when none is
     * showing.
     */
    private Dialog ownerUserStateAlertDialog;
    private boolean isOwnerFreeze;

    /**
     * Bundle key for the serialized stop-live response, read as StopLiveResponse for viewers and
     * OwnerStopLiveResponse for the player.
     */
    private static final String ROOM_OWNER_RESPONSE = "room_owner_response";
    private static final String LIVE_USER_TYPE = "live_user_type";

    /**
     * Every branch calls getMvpView directly, so the view must already be attached. The Realm
     * opened first is the one detachView closes. valueOf throws if the live_user_type string is
     * missing or does not name a constant.
     */
    public void initData(Bundle extras) {
        mainThreadRealm = Realm.getDefaultInstance();

        ownerId = extras.getInt("room_owner_id");
        isNoneman = extras.getInt("random_live_state");
        roomId = extras.getString("room_id");
        ownerAvatar = extras.getString("room_owner_avatar");
        ownerName = extras.getString("room_owner_name");
        isOwnerSealed = extras.getBoolean("isOwnerSealed", false);
        isOwnerFreeze = extras.getBoolean("isOwnerFreeze", false);
        isPrivateLive = extras.getBoolean("is_private_room", false);
        userLiveCharacterType = UserLiveCharacterType.valueOf(extras.getString(LIVE_USER_TYPE));

        switch (userLiveCharacterType) {
            case VIEWER:
                StopLiveResponse viewerDetail = (StopLiveResponse) extras.getSerializable(ROOM_OWNER_RESPONSE);
                feed = viewerDetail.getFeed();
                // The next-live option is enabled if the response carried a feed or the feed
                // manager reports one for this roomId; for example, a null feed with filterHasFeed
                // true still enables it.
                boolean isHasFeed = feed != null || LiveFeedManagerFactory.getInstance().filterHasFeed(roomId);
                // The game-coin section appears when either figure is positive, e.g. invested 0
                // and changed 5.
                getMvpView().initLayout(viewerDetail.getGameCoinInvested() > 0 || viewerDetail.getGameCoinChanged() > 0, isHasFeed);
                // The first render uses the Bundle's name and avatar, so the screen is filled
                // before any lookup finishes.
                getMvpView().setOwnerData(userLiveCharacterType, ownerName, ownerAvatar, viewerDetail.getAllNum(), viewerDetail.getBlueDiamondNum(), viewerDetail.getLikeNum(), viewerDetail.getDuration(), roomId, isPrivateLive);

                ownerRealmUserDetailInfo = mainThreadRealm.where(RealmUserDetailInfo.class)
                    .equalTo("id", ownerId)
                    .findFirst();
                // With a cached record, the listener is attached at once and the stored nickname
                // and avatar replace the Bundle values in a second render.
                if (ownerRealmUserDetailInfo != null) {
                    updateOwnerDataChangeListener();
                    ownerName = ownerRealmUserDetailInfo.getUserBasicInfo().getNickName();
                    ownerAvatar = ownerRealmUserDetailInfo.getUserBasicInfo().getAvatar();
                    getMvpView().setOwnerData(userLiveCharacterType, ownerName, ownerAvatar, viewerDetail.getAllNum(), viewerDetail.getBlueDiamondNum(), viewerDetail.getLikeNum(), viewerDetail.getDuration(), roomId, isPrivateLive);
                    // Both FOLLOWED and STARFRIEND count as following.
                    getMvpView().setIsFollowedOwner(ownerRealmUserDetailInfo.getRelation() == RelationType.FOLLOWED.getCode() || ownerRealmUserDetailInfo.getRelation() == RelationType.STARFRIEND.getCode());
                } else {
                    // No cached record: the owner is fetched from the server and written with
                    // copyToRealmOrUpdate, and then the listener is attached against the newly
                    // stored row.
                    DataClient.getUserDetail(ownerId, (userDetailInfo) -> {
                        if (userDetailInfo != null) {
                            RealmUserDetailInfo realmInfo = userDetailInfo.getRealmData();
                            // The write uses its own instance, closed right after commit, while
                            // mainThreadRealm stays open for the listener.
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(realmInfo);
                            realm.commitTransaction();
                            realm.close();
                            updateOwnerDataChangeListener();

                            // The reply can arrive after detach; the data is then still stored,
                            // but nothing is drawn.
                            if (getMvpView() == null) {
                                return;
                            }
                            ownerName = userDetailInfo.getUserBasicInfo().getNickName();
                            ownerAvatar = userDetailInfo.getUserBasicInfo().getAvatar();
                            getMvpView().setOwnerData(userLiveCharacterType, ownerName, ownerAvatar, viewerDetail.getAllNum(), viewerDetail.getBlueDiamondNum(), viewerDetail.getLikeNum(), viewerDetail.getDuration(), roomId, isPrivateLive);
                            getMvpView().setIsFollowedOwner(ownerRealmUserDetailInfo.getRelation() == RelationType.FOLLOWED.getCode() || ownerRealmUserDetailInfo.getRelation() == RelationType.STARFRIEND.getCode());
                        }
                    }, null);
                    // Runs right away, before the fetch replies, so the button starts in the
                    // not-followed state.
                    getMvpView().setIsFollowedOwner(false);
                }
                if (viewerDetail.getGameCoinInvested() > 0 || viewerDetail.getGameCoinChanged() > 0) {
                    // The avatar here is the logged-in user's own, shown beside their coin
                    // figures.
                    getMvpView().setMineData(UserService.getInstance().getUser().getAvatar(), viewerDetail.getGameCoinInvested(), viewerDetail.getGameCoinChanged());
                }
                // Sealed is checked before frozen, so at most one of the two dialogs opens from
                // initData.
                if (isOwnerSealed) {
                    showOwnerSealedDialog();
                } else if (isOwnerFreeze) {
                    showOwnerFreezeDialog();
                }
                break;
            case PLAYER:
                // The feed option is always enabled for the player, and the name and avatar come
                // only from the Bundle; no Realm lookup or listener is set up in this branch.
                OwnerStopLiveResponse ownerDetail = (OwnerStopLiveResponse) extras.getSerializable(ROOM_OWNER_RESPONSE);
                getMvpView().initLayout(ownerDetail.getGameCoinInvested() > 0 || ownerDetail.getGameCoinChanged() > 0, true);
                getMvpView().setOwnerData(userLiveCharacterType, ownerName, ownerAvatar, ownerDetail.getAllNum(), ownerDetail.getBlueDiamondNum(), ownerDetail.getLikeNum(), ownerDetail.getDuration(), roomId, isPrivateLive);
                if (ownerDetail.getGameCoinInvested() > 0 || ownerDetail.getGameCoinChanged() > 0) {
                    getMvpView().setMineData(UserService.getInstance().getUser().getAvatar(), ownerDetail.getGameCoinInvested(), ownerDetail.getGameCoinChanged());
                }
                break;
        }
    }

    @Override
    public void attachView(LiveEndViewerView mvpView) {
        // The super call must come first so that getMvpView returns the view whose activity gets
        // the back listener; that listener finishes the screen and returns true to consume the
        // press.
        super.attachView(mvpView);

        ((BaseActivity)getMvpView().getContext()).addOnBackPressedListener(
                 onBackPressedListener = () -> { getMvpView().finish(); return true; });
    }

    @Override
    public void detachView() {
        // The Realm listener is removed before mainThreadRealm is closed, while the managed object
        // is still usable.
        if (onBackPressedListener != null) {
            ((BaseActivity)getMvpView().getContext()).removeOnBackPressedListener(onBackPressedListener);
        }
        if (ownerRealmUserDetailInfo != null && realmChangeListener != null) {
            ownerRealmUserDetailInfo.removeChangeListener(realmChangeListener);
        }
        super.detachView();

        // Closes the instance opened in initData; ownerRealmUserDetailInfo and any other object
        // read from it can no longer be used.
        mainThreadRealm.close();
    }


    public void showOwnerSealedDialog() {
        // Not cancelable, so the only way out is the button, which finishes the screen.
        if (ownerUserStateAlertDialog == null || !ownerUserStateAlertDialog.isShowing()) {
            ownerUserStateAlertDialog = new CustomAlertDialog.Builder(getMvpView().getContext())
                .setIcon(R.drawable.user_sealed)
                .setCancelable(false)
                .setTitle(R.string.owner_user_sealed_title)
                .setDescription(R.string.owner_user_sealed_desc)
                .setNegativeButton(R.string.got_it, (dialog, which) -> getMvpView().finish()).show();
        }
    }

    /**
     * Same pattern as the sealed dialog, with the freeze icon and texts, using the same dialog
     * slot.
     */
    public void showOwnerFreezeDialog() {
        if (ownerUserStateAlertDialog == null || !ownerUserStateAlertDialog.isShowing()) {
            ownerUserStateAlertDialog = new CustomAlertDialog.Builder(getMvpView().getContext())
                .setIcon(R.drawable.user_freeze)
                .setCancelable(false)
                .setTitle(R.string.user_freeze_title)
                .setDescription(R.string.user_freeze_desc)
                .setNegativeButton(R.string.got_it, (dialog, which) -> getMvpView().finish()).show();
        }
    }

    /**
     * The player is always sent to their own profile. A viewer who already follows the owner opens
     * the owner's profile; otherwise a follow request is sent.
     */
    public void clickOwnerRelationButton() {
        switch (userLiveCharacterType) {
            case PLAYER:
                gotoOwnerProfile();
                break;
            case VIEWER:
                try {
                    if (ownerUserDetailInfo != null && ownerUserDetailInfo.getUserBasicInfo() != null) {
                        if (isFollowedOwner) {
                            gotoOwnerProfile();
                        } else {
                            // The flag and button flip before the request returns; the failure
                            // callback turns both back to not followed.
                            isFollowedOwner = true;
                            getMvpView().setIsFollowedOwner(true);
                            // On success, the relation is set to FOLLOWED in the stored record (if
                            // one exists) and in the plain copy, and other screens are told
                            // through the state service and two EventBus posts.
                            DataClient.toFollowUser(ownerId, RelationType.FOLLOWED.getCode(), ownerUserDetailInfo.getUserBasicInfo(), s -> {
                                // The analytics event and toast run only when an application
                                // context is available.
                                if (KratosApplication.getAppContext() != null) {
                                    EventUtils.getInstance().setFollow_add_success(KratosApplication.getAppContext());
                                    Toast.showShortToast(R.string.follow_success);
                                }
                                Realm realm = Realm.getDefaultInstance();
                                RealmUserDetailInfo realmUserDetailInfo = realm.where(RealmUserDetailInfo.class)
                                    .equalTo("id", ownerId)
                                    .findFirst();
                                if (realmUserDetailInfo != null) {
                                    realm.beginTransaction();
                                    realmUserDetailInfo.setRelation(RelationType.FOLLOWED.getCode());
                                    realm.commitTransaction();
                                }
                                if (ownerUserDetailInfo != null) {
                                    ownerUserDetailInfo.setRelation(RelationType.FOLLOWED.getCode());
                                }
                                // This callback's own instance is closed once the stored record
                                // has been updated.
                                realm.close();
                                ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(ownerId, RelationType.FOLLOWED));
                                EventBus.getDefault().post(new FollowEvent(0, ownerId));
                                EventBus.getDefault().post(new PopularUserOperationEvent(ownerId, PopularUserOperationEvent.OperationStatus.Followed));
                            }, (c, msg, o) -> {
                                isFollowedOwner = false;
                                if (getMvpView() != null) {
                                    getMvpView().setIsFollowedOwner(false);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown while starting the request are printed and swallowed, so
                    // the screen stays open.
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * The player opens their own profile. A viewer opens the owner's profile, using the full
     * detail object when it is loaded and only the id otherwise.
     */
    public void gotoOwnerProfile() {
        if (getMvpView() == null) {
            return;
        }
        switch (userLiveCharacterType) {
            case PLAYER:
                ((BaseActivity)getMvpView().getContext()).getNavigator().navigateToProfile(getMvpView().getContext());
                break;
            case VIEWER:
                if (ownerUserDetailInfo == null) {
                    ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToOtherProfileFromId(getMvpView().getContext(), ownerId);
                    return;
                }
                ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToOtherProfileFromUserDetail(getMvpView().getContext(), ownerUserDetailInfo);
                break;
        }
    }


    /**
     * Returns early if the Realm is closed, the view is gone, no stored record exists, or a
     * listener is already attached. Otherwise, it first syncs the button with the current
     * relation: FOLLOWED or STARFRIEND sets the flag and view to true, UNFOLLOW or BLACK sets only
     * the view to false, and any other relation leaves both as they are.
     */
    private void updateOwnerDataChangeListener() {
        if (mainThreadRealm == null || mainThreadRealm.isClosed()) {
            return;
        }
        if (getMvpView() == null) {
            return;
        }

        if (ownerRealmUserDetailInfo == null) {
            ownerRealmUserDetailInfo = mainThreadRealm.where(RealmUserDetailInfo.class)
                .equalTo("id", ownerId)
                .findFirst();
        }

        if (ownerRealmUserDetailInfo == null || realmChangeListener != null) {
            return;
        }

        // Snapshot used by navigation and by the follow request.
        ownerUserDetailInfo = UserDetailInfo.realmValueOf(ownerRealmUserDetailInfo);
        switch (RelationType.codeNumOf(ownerRealmUserDetailInfo.getRelation())) {
            case FOLLOWED:
            case STARFRIEND:
                isFollowedOwner = true;
                getMvpView().setIsFollowedOwner(true);
                break;
            case UNFOLLOW:
            case BLACK:
                getMvpView().setIsFollowedOwner(false);
                break;
        }


        // Runs whenever the stored owner record changes. It rebuilds the copy and treats every
        // relation other than FOLLOWED or STARFRIEND as not followed.
        ownerRealmUserDetailInfo.addChangeListener(realmChangeListener = localUserDetailInfo -> {
            if (getMvpView() == null || ownerUserDetailInfo == null) {
                return;
            }
            ownerUserDetailInfo = UserDetailInfo.realmValueOf(ownerRealmUserDetailInfo);
            if (RelationType.codeNumOf(ownerRealmUserDetailInfo.getRelation()) != RelationType.FOLLOWED &&
                RelationType.codeNumOf(ownerRealmUserDetailInfo.getRelation()) != RelationType.STARFRIEND) {
                isFollowedOwner = false;
                getMvpView().setIsFollowedOwner(isFollowedOwner);
            } else {
                isFollowedOwner = true;
                getMvpView().setIsFollowedOwner(isFollowedOwner);
            }
        });
    }

    /**
     * A viewer uses the response's feed or asks the feed manager for one by roomId. If a feed is
     * found, this screen finishes and that live opens; if not, the option is hidden. The player is
     * returned to cover selection in the LiveActivity for the same room.
     */
    public void randomJoinToFeed() {
        switch (userLiveCharacterType) {
            case VIEWER:
                if (feed == null) {
                    feed = LiveFeedManagerFactory.getInstance().filterRandom(roomId);
                }
                if (feed != null) {
                    // finish runs before navigating, and the view's context is still used to start
                    // the next live.
                    getMvpView().finish();
                    LiveState liveState = null;
                    if (isNoneman == -1 || isNoneman == 1) {
                        liveState = LiveState.OWNER_LIVING;
                    } else if(isNoneman == 2) {
                        liveState = LiveState.GAME_PLAYING;
                    }
                    ((BaseActivity)getMvpView().getContext()).getNavigator().navigateJoinToLive(getMvpView().getContext(), feed, liveState);
                } else {
                    getMvpView().setIsHasFeed(false);
                }
                break;
            case PLAYER:
                if (getMvpView() != null && getMvpView().getContext() != null) {
                    ((LiveActivity)getMvpView().getContext()).showLiveSelectCoverPage(roomId);
                }
                break;
        }
    }

    /**
     * Works from the roomId argument rather than the field; the outcome is shown only as a toast.
     */
    public void deleteRoomHistory(String roomId) {
        DataClient.deleteRoomLiveHistory(String.valueOf(roomId),
            (o) -> {
                Toast.showShortToast(R.string.live_delete_toast);
            },
            (c, msg, o) -> {
                Toast.showShortToast(R.string.live_delete_fail_toast);
            }
        );
    }

}
