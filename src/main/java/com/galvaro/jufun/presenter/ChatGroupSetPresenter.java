/*
 * Runs the group settings screen. initData reads the Group passed in the launching Intent and
 * shows the members cached in Realm. It then fetches the full member list from the server, shows
 * it, and rewrites the cache on a worker thread. The EventBus handlers read the shared group and
 * groupMembers fields, so attachView (which registers on the bus) and initData must both run
 * before events arrive. Other methods toggle message reminders, upload a new group avatar, and
 * quit the group, which also deletes the group, its session and its messages locally.
 */
package com.galvaro.jufun.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.UploadCallback;
import com.galvaro.jufun.data.api.UploadError;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.GroupMember;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;
import com.galvaro.jufun.data.api.response.realm.RealmGroupMember;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.event.CessionGroupExitEvent;
import com.galvaro.jufun.event.ChangeGroupInfoEvent;
import com.galvaro.jufun.event.ExitGroupEvent;
import com.galvaro.jufun.event.InviteGroupMembersEvent;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.ActivityUtils;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.impl.ChatGroupSetView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatGroupSetPresenter extends BasePresenter<ChatGroupSetView> {
    /**
     * Current group state. After a settings call succeeds it is replaced by the group the server
     * returns, and every event handler compares its id against incoming events.
     */
    Group group;
    /**
     * Copy of the group id taken in initData. It is passed to the view with each member list and
     * used in the message deletion query.
     */
    private int gid;
    private String avatarFilePath;
    String headImageKey;
    /**
     * Passed to the view with every member list update. showAllMember sets it to true, and
     * setShowAll can set either value.
     */
    private boolean isShowAll;
    private boolean isRefreshing = false;
    /**
     * Rebuilt from Realm by initGroupMemberData, cleared and refilled by updateData, and appended
     * to by the invite handler.
     */
    private List<GroupMember> groupMembers;

    @Override
    public void attachView(ChatGroupSetView mvpView) {
        super.attachView(mvpView);
        // Events reach the handlers below only between attachView and detachView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeGroupInfoEvent event) {
        if (getMvpView() != null) {
            // A name change only edits the in-memory Group. A nickname change also persists to the
            // current user's cached member row and reloads members from Realm so the list shows
            // the new nickname.
            if (event.isGroupName()) {
                group.setName(event.getChangeData());
            } else {
                group.setNickname(event.getChangeData());
                Realm mainThreadRealm = Realm.getDefaultInstance();
                mainThreadRealm.beginTransaction();
                // If the current user's row is not cached, findFirst returns null and the
                // transaction commits with no change.
                RealmGroupMember realmGroupMember = mainThreadRealm.where(RealmGroupMember.class).equalTo("userInfo.userId", KratosApplication.getUserData().getUserId()).equalTo("groupId", group.getId()).findFirst();
                if (realmGroupMember != null) {
                    realmGroupMember.setNickname(event.getChangeData());
                    mainThreadRealm.copyToRealmOrUpdate(realmGroupMember);
                }
                mainThreadRealm.commitTransaction();
                mainThreadRealm.close();
                initGroupMemberData();
            }
            getMvpView().updateGroupInfo(event.getChangeData(), event.isGroupName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CessionGroupExitEvent event) {
        // Comparing ids means exit events for other groups are ignored.
        if (getMvpView() != null && event.getGid() == group.getId()) {
            getMvpView().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InviteGroupMembersEvent inviteGroupMembersEvent) {
        // Members are matched by userId. For example, if users 5 and 7 are invited and 5 is
        // already listed, only 7 is appended, after the existing members.
        if (inviteGroupMembersEvent.getGroup().getId() == group.getId() && inviteGroupMembersEvent.getInviteGroupMembers() != null && !inviteGroupMembersEvent.getInviteGroupMembers().isEmpty()) {
            // Only add invited users that are not already members
            groupMembers.addAll(Stream.of(inviteGroupMembersEvent.getInviteGroupMembers()).filter(groupMember -> Stream.of(groupMembers).noneMatch(oldGroupMember -> oldGroupMember.getUserInfo().getUserId() == groupMember.getUserInfo().getUserId())).collect(Collectors.toList()));
            getMvpView().updateData(gid, groupMembers, isShowAll);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitGroupEvent event) {
        if (getMvpView() != null && event.getGid() == group.getId()) {
            Toast.showShortToast(event.getContent());
            getMvpView().finish();
        }
    }

    public void initData() {
        // The view's context must be an Activity whose Intent carries a Group under this key, or
        // the casts and getId fail.
        group = (Group) ((Activity) getMvpView().getContext()).getIntent().getSerializableExtra("EXTRA_GROUP_INFO");
        gid = group.getId();
        getMvpView().setGroupData(group);
        // Showing the cache first fills the screen at once; updateData then replaces it with
        // server data.
        initGroupMemberData();
        updateData();
    }

    private void initGroupMemberData() {
        Realm mainThreadRealm = Realm.getDefaultInstance();
        RealmResults<RealmGroupMember> realmGroupMembers = mainThreadRealm.where(RealmGroupMember.class).equalTo("groupId", group.getId()).findAll();
        groupMembers = Stream.of(realmGroupMembers).map(GroupMember::valueOfRealm).collect(Collectors.toList());
        // Move the member with level 1 to the front of the list
        Stream<GroupMember> filter = Stream.of(groupMembers).filter(value -> value.getLevel() == 1);
        Optional<GroupMember> first = filter.findFirst();
        if (first.isPresent()) {
            GroupMember groupMember = first.get();
            // Only the first level-1 member is moved. For example, [A(level 2), B(level 1), C]
            // becomes [B, A, C].
            groupMembers.remove(groupMember);
            groupMembers.add(0, groupMember);
        }
        mainThreadRealm.close();
        // An empty cache skips the view update, so the screen waits for the server list.
        if (!groupMembers.isEmpty()) {
            getMvpView().updateData(gid, groupMembers, isShowAll);
        }
    }

    private void updateData() {
        // Page 0 with Integer.MAX_VALUE as the size asks for every member in one call. The error
        // callback is empty, so on failure the cached list stays on screen.
        DataClient.getGroupMemberList(group.getId(), 0, Integer.MAX_VALUE, groupMemberList -> {
            groupMembers.clear();
            // Flattens the map's lists in the map's iteration order before the level-1 member is
            // moved to the front.
            Stream.of(groupMemberList.getMap()).forEach(entry -> groupMembers.addAll(entry.getValue()));
            Stream<GroupMember> filter = Stream.of(groupMembers).filter(value -> value.getLevel() == 1);
            Optional<GroupMember> first = filter.findFirst();
            if (first.isPresent()) {
                GroupMember groupMember = first.get();
                groupMembers.remove(groupMember);
                groupMembers.add(0, groupMember);
            }
            // The response can arrive after detachView, when there is no view to update.
            if (getMvpView() != null) {
                getMvpView().updateData(gid, groupMembers, isShowAll);
            }
            saveDataToDbOnIo(groupMemberList.getMap());
        }, (code, error, response) -> {
        });
    }

    private void saveDataToDbOnIo(Map<String, List<GroupMember>> map) {
        ThreadPool.execute(() -> {
            // A null or empty response leaves the cache as it was instead of deleting every cached
            // member.
            if (map != null && !map.isEmpty()) {
                Realm mainThreadRealm = Realm.getDefaultInstance();
                mainThreadRealm.beginTransaction();
                // Deleting and reinserting in one transaction drops members who are no longer in
                // the group.
                mainThreadRealm.where(RealmGroupMember.class).equalTo("groupId", group.getId()).findAll().deleteAllFromRealm();
                Stream.of(map).forEach(o -> {
                    Map.Entry value = (Map.Entry) o;
                    if (value.getValue() != null && !((List) value.getValue()).isEmpty()) {
                        // getRealmData is given the group id so each row carries the groupId that
                        // the queries in this class filter on.
                        mainThreadRealm.copyToRealmOrUpdate((Iterable) Stream.of((List<GroupMember>) value.getValue()).map(groupMember -> groupMember.getRealmData(group.getId())).collect(Collectors.toList()));
                    }
                });
                mainThreadRealm.commitTransaction();
                mainThreadRealm.close();
            }
        });
    }

    public void messageRemind(boolean on) {
        // on maps to 0 and off to 1. The current nickname is sent back unchanged alongside the
        // setting.
        DataClient.groupSetting(group.getId(), group.getNickname(), on ? 0 : 1, createGroupResult -> {
            group = createGroupResult.getGroup();
            saveGroupInfo(createGroupResult.getGroup());
        }, (code, error, response) -> Toast.showShortToast(R.string.exchange_server_disconnected));
    }

    /**
     * Runs synchronously on the calling thread. It writes the group row and also updates the
     * session detail with the matching gid, so both cached copies carry the new group data.
     */
    final void saveGroupInfo(Group group) {
        Realm mainThreadRealm = Realm.getDefaultInstance();
        mainThreadRealm.beginTransaction();
        RealmGroup realmData = group.getRealmData();
        mainThreadRealm.copyToRealmOrUpdate(realmData);
        RealmSessionDetail realmSessionDetail = mainThreadRealm.where(RealmSessionDetail.class).equalTo("gid", group.getId()).findFirst();
        if (realmSessionDetail != null) {
            realmSessionDetail.setGroup(group);
            mainThreadRealm.copyToRealmOrUpdate(realmSessionDetail);
        }
        mainThreadRealm.commitTransaction();
        mainThreadRealm.close();
    }

    public void showExitGroupDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getMvpView().getContext());
        builder.setTitle(R.string.exit_group);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
        });
        builder.setPositiveButton(R.string.exit_confim, (dialog, which) -> exitGroup());
        builder.setCancelable(true);
        builder.create().show();
    }

    private void exitGroup() {
        // Going offline and a failed request show the same toast.
        if (NetworkUtils.isNetworkConnected(KratosApplication.getAppContext())) {
            DataClient.quitGroup(group.getId(), o -> {
                // A level-1 group posts the group-deleted message; any other level posts the
                // already-exited message.
                if (group.getLevel() == 1) {
                    // This presenter's own ExitGroupEvent handler also receives the event and
                    // shows its toast if a view is still attached.
                    EventBus.getDefault().post(new ExitGroupEvent(group.getId(), R.string.delete_group_success));
                } else {
                    EventBus.getDefault().post(new ExitGroupEvent(group.getId(), R.string.already_exit_group));
                }
                if (getMvpView() != null) {
                    getMvpView().finish();
                }
                // Remove the group, its session and its messages from the local database
                ThreadPool.execute(() -> {
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    // The finally block commits whatever deletions ran and always closes the
                    // Realm, even if a query throws.
                    try {
                        RealmGroup realmGroup = realm.where(RealmGroup.class).equalTo("id", group.getId()).findFirst();
                        if (realmGroup != null) {
                            realmGroup.deleteFromRealm();
                        }
                        RealmSessionDetail realmSessionDetail = realm.where(RealmSessionDetail.class).equalTo("gid", group.getId()).findFirst();
                        if (realmSessionDetail != null) {
                            realmSessionDetail.deleteFromRealm();
                        }
                        // The gid field holds the same id as group.getId().
                        RealmResults<RealmMessage> realmMessages = realm.where(RealmMessage.class).beginGroup().equalTo("gid", gid).endGroup().findAll();
                        if (realmMessages != null) {
                            realmMessages.deleteAllFromRealm();
                        }
                    } finally {
                        if (realm != null && !realm.isClosed()) {
                            if (realm.isInTransaction()) {
                                realm.commitTransaction();
                            }
                            realm.close();
                        }

                    }
                });
            }, (code, errorMsg, response) -> Toast.showShortToast(R.string.exchange_server_disconnected));
        } else {
            Toast.showShortToast(R.string.exchange_server_disconnected);
        }
    }

    public void showAllMember() {
        isShowAll = true;
        getMvpView().showAllMember();
    }

    /**
     * Only stores the flag; the view is not refreshed until the next member list update.
     */
    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    public void eixtGroupCessionHolder() {
        // Opens the group transfer screen only when the network is connected.
        if (NetworkUtils.isNetworkConnected(getMvpView().getContext())) {
            Navigator.toGroupCessionActivity(getMvpView().getContext(), group);
        } else {
            Toast.showShortToast(R.string.net_connect_error_title);
        }
    }

    public void showPhoto(Intent data) {
        // An empty path means no photo was picked, so nothing is shown or uploaded.
        String filePath = ActivityUtils.showPhoto(data);
        if (!TextUtils.isEmpty(filePath)) {
            if (getMvpView() != null) {
                avatarFilePath = filePath;
                getMvpView().showHeadImage(filePath);
            }
            // Chains three calls: fetch an upload token, upload the file, then send the returned
            // key as the group avatar. The token, upload and setting failures are all ignored, so
            // the locally shown image stays.
            DataClient.getUploadToken(token -> DataClient.uploadMedia(filePath, token, new UploadCallback<String>() {
                @Override
                public void success(String qiniuKey) {
                    headImageKey = qiniuKey;
                    DataClient.groupSettingByHolder(group.getId(), "", headImageKey, createGroupResult -> {
                        // As in messageRemind, the returned group replaces the field and is saved
                        // to Realm.
                        group = createGroupResult.getGroup();
                        saveGroupInfo(createGroupResult.getGroup());
                    }, (code, errorMsg, response) -> {
                    });
                }

                @Override
                public void failure(UploadError error) {
                }
            }), (code, error, response) -> {
            });
        }
    }
}
