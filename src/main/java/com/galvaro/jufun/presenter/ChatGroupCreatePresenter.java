/*
 * Backs a screen where the user picks friends to start a new group chat or, when the launching
 * intent carries a group, to invite friends into it. Rows are first built from the Realm cache and
 * then refreshed from the server. The list is a flat run of header rows (PINNED), each followed by
 * its user rows (ARROW). Selection events arrive over EventBus and keep a "selected" section at
 * the top of that list. Searches run on a pool thread. Submitting either invites the picks or
 * creates the group, uploading the avatar first if needed, then stores the result in Realm.
 * attachView must run before initData, because initData posts an event that this presenter itself
 * handles.
 */
package com.galvaro.jufun.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.UploadCallback;
import com.galvaro.jufun.data.api.UploadError;
import com.galvaro.jufun.data.api.response.CreateGroupResult;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.GroupMember;
import com.galvaro.jufun.data.api.response.InviteGroupResult;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;
import com.galvaro.jufun.data.api.response.realm.RealmGroupFollowList;
import com.galvaro.jufun.data.api.response.realm.RealmGroupMember;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.event.InviteGroupMembersEvent;
import com.galvaro.jufun.event.SelectGroupFriendEvent;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.ActivityUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.impl.ChatGroupCreateView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatGroupCreatePresenter extends BasePresenter<ChatGroupCreateView> {
    /**
     * The full list the view shows. While anything is picked, index 0 is the "selected" header and
     * the picks follow it, newest first. A server refresh with isShow true swaps in a new list.
     */
    private List<Item> items = new ArrayList<>();
    private boolean isRefreshing = false;
    /**
     * Raised by each search and by showAllResult. A finished search is shown only if its number
     * still equals this value.
     */
    private int searchSeq = 0;
    /**
     * Picks in the order they were made. The event handler caps it at 200.
     */
    private List<Item> selectItems = new ArrayList<>();
    /**
     * -1 means not counted yet. initSelectInfo counts the user rows once and keeps that number for
     * the rest of the screen's life.
     */
    private int totalSize = -1;
    private User presetSelectedUser;
    private List<GroupMember> groupMemberList = new ArrayList<>();
    private Group group;
    private int gid;
    /**
     * The header title most recently passed during the removal scan. It keeps its value between
     * events.
     */
    private String currentPinnedTitle;
    /**
     * Server key of the uploaded avatar. Once set, creating the group skips a second upload.
     */
    private String headImageKey;
    private String avatarFilePath;
    /**
     * True when the intent supplied a group. It switches invite mode against create mode in every
     * flow below.
     */
    private boolean isAddMember = false;

    @Override
    public void attachView(ChatGroupCreateView mvpView) {
        super.attachView(mvpView);
        // Registering here lets initData's preset-user event reach this presenter, so attachView
        // has to come first.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Scratch index for the removal scan, put back to -1 after each use.
     */
    private int deleteIndex = -1;

    /**
     * Toggles one row. A row that is SELECT_SELECT and present in selectItems (identity match,
     * since Item has no equals) is unpicked. Any other row counts as an addition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectGroupFriendEvent event) {
        Item selectItem = event.getItem();
        boolean isAdd;
        if (selectItem.getSelectType() == Item.SELECT_SELECT && selectItems.contains(selectItem)) {
            selectItems.remove(selectItem);
            isAdd = false;
        } else {
            // At 200 picks the toast shows and the method returns before any state changes.
            if (selectItems.size() >= 200) {
                Toast.showShortToast(R.string.create_group_count_hint);
                return;
            } else {
                selectItems.add(selectItem);
                isAdd = true;
            }
        }
        // Runs before the new pick joins items, so on the first event totalSize counts only the
        // list's own user rows.
        initSelectInfo();
        selectItem.setSelectType(selectItem.getSelectType() == Item.SELECT_NORMAL ? Item.SELECT_SELECT : Item.SELECT_NORMAL);
        //如果从搜索展示点item 只单纯马上改变
        if (event.isSearch()) {
            getMvpView().notifyView();
        }
        // Unpicking walks items while tracking the latest header. The first row with the same user
        // id that sits under the "selected" header is the copy to drop. Rows with that id in the
        // alphabetic sections are skipped because their header differs.
        if (!isAdd) {
            for (int i = 0; i < items.size(); i++) {
                //找到已选字样添加标志
                Item value = items.get(i);
                if (value.getType().code == Item.Type.PINNED.code) {
                    currentPinnedTitle = value.getName();
                }
                if (value.getUser() != null && value.getUser().getUserId() == selectItem.getUser().getUserId() && KratosApplication
                        .getAppContext().getResources().getString(R.string.selected).equals(currentPinnedTitle)) {
                    deleteIndex = i;
                    break;
                }
            }
            if (deleteIndex != -1) {
                items.remove(deleteIndex);
                deleteIndex = -1;
            }
            // If the selected section is now empty, the "selected" header is directly followed by
            // another header, so it is removed. For example, [selected, A, Alice…] becomes [A,
            // Alice…]. This needs at least two rows in items.
            if (items.get(0).getType().code == Item.Type.PINNED.code && items.get(1).getType().code == Item.Type.PINNED.code) {
                items.remove(0);
            }
        } else if (selectItem.isPresetSelectedState()) {
            Item tempItem = tryToGetSameUserIdItemOrReferItem(selectItem);
            if (tempItem != selectItem) {
                selectItems.remove(selectItem);
                tempItem.setPresetSelectedState(true);
                EventBus.getDefault().post(new SelectGroupFriendEvent(tempItem, false));
                return;
            } else if (itemNotInItems(selectItem)) {
                selectItems.remove(selectItem);
                return;
            }
        }
        // New picks go to index 1, just under the "selected" header, which is created at index 0
        // if missing. items.get(0) assumes the list is not empty.
        if (isAdd) {
            Item item = items.get(0);
            if (KratosApplication.getAppContext().getResources().getString(R.string.selected).equals(item.getName())) {
                items.add(1, selectItem);
            } else {
                items.add(0, new Item.Builder().setName(KratosApplication.getAppContext().getResources().getString(R.string.selected)).setType(Item.Type.PINNED).build());
                items.add(1, selectItem);
            }
        }
        // Search results were already refreshed through notifyView, so only the normal list is
        // pushed here.
        if (!event.isSearch()) {
            getMvpView().updateDatas(items, false);
        }

    }

    /**
     * 如果在items中有相等但内存地址不一样的情况就返回items中的item
     */
    private Item tryToGetSameUserIdItemOrReferItem(Item referItem) {
        // Header rows have no user and are never matched. The refer item itself is excluded by
        // reference, so the result is either a different object or referItem.
        Iterator<Item> iterator = items.iterator();
        Item item;
        while (iterator.hasNext()) {
            item = iterator.next();
            if (itemsUserIdIsEqual(referItem, item)) {
                return item;
            }
        }
        return referItem;
    }

    private boolean itemsUserIdIsEqual(Item compareItem, Item comparedItem) {
        return comparedItem.getUser() != null && comparedItem != compareItem && comparedItem.getUser().getUserId() == compareItem
                .getUser().getUserId();
    }

    /**
     * Item does not override equals, so this is a reference check.
     */
    private boolean itemNotInItems(@NonNull Item item) {
        return !items.contains(item);
    }

    /**
     * Loading the cache before the preset user matters: the preset event looks for a matching row
     * in items, and if the cache is empty that pick is dropped.
     */
    public void initData(Activity activity) {
        group = (Group) activity.getIntent().getSerializableExtra("group");
        isAddMember = group != null;
        getMvpView().initView(isAddMember);
        getCacheList();
        presetSelectedUser = (User) activity.getIntent().getSerializableExtra("user");
        tryToAddPresetSelectedUser();
    }

    private void tryToAddPresetSelectedUser() {
        // The row is marked preset so the handler swaps it for the list's own row for that user.
        // When this is posted from the main thread, the MAIN-mode subscriber handles it before the
        // post returns.
        if (presetSelectedUser != null) {
            Item item = new Item.Builder().setUserInfo(presetSelectedUser).setName(presetSelectedUser.getNickName()).setType(Item
                    .Type.ARROW).setSelectType(Item.SELECT_NORMAL).build();
            item.setPresetSelectedState(true);
            EventBus.getDefault().post(new SelectGroupFriendEvent(item, false));
        }
    }

    /**
     * isRefreshing drops calls while a request is running. Both callbacks clear it.
     * isShow false means cached rows are already shown, so only the database is refreshed.
     */
    public void updateFriendList(final boolean isShow) {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        DataClient.getCreateGroupFriendList(gid, new DataSuccessCallback<Map<String, List<User>>>() {
            @Override
            public void success(Map<String, List<User>> data) {
                isRefreshing = false;
                initGroupFriendList(data, isShow);
            }
        }, new DataFailureCallback() {
            @Override
            public void failure(DataClient.Code code, String errorMsg, Object data) {
                isRefreshing = false;
            }
        });
    }

    /**
     * Runs on a pool thread with its own Realm instance, opened and closed there. One transaction
     * replaces every cached section with the server data, and rows are built only when isShow is
     * true.
     */
    private void initGroupFriendList(Map<String, List<User>> listMap, final boolean isShow) {
        ThreadPool.execute(() -> {
            Realm mainThreadRealm = Realm.getDefaultInstance();
            mainThreadRealm.beginTransaction();
            // Clearing all sections first drops sections that no longer come back from the server.
            // RealmUser records are upserted, not deleted.
            mainThreadRealm.delete(RealmGroupFollowList.class);
            List<Item> requestItems = new ArrayList<>();
            // Keys sort by compareTo, except that "#" always sorts after every other key.
            TreeSet<String> keys = new TreeSet<>((lhs, rhs) -> lhs.equals(rhs) ? 0 : lhs.equals("#") ? 1 : rhs.equals("#") ? -1 :
                    lhs.compareTo(rhs));
            Set<String> strings = listMap.keySet();
            keys.addAll(strings);
            Stream.of(keys).forEach(key -> {
                if (isShow) {
                    requestItems.add(new Item.Builder().setName(key).setType(Item.Type.PINNED).build());
                }
                RealmList<RealmUser> rl = new RealmList<>();
                Stream.of(listMap.get(key)).forEach(user -> {
                    RealmUser realmData = user.getRealmData();
                    mainThreadRealm.copyToRealmOrUpdate(realmData);
                    boolean isSelected = false;
                    // In invite mode, friends already in the group get SELECT_SELECTED.
                    // groupMemberList is filled by getCacheList before any refresh starts.
                    if (isAddMember && groupMemberList != null && !groupMemberList.isEmpty()) {
                        for (GroupMember member : groupMemberList) {
                            if (member.getUserInfo().getUserId() == realmData.getUserId()) {
                                isSelected = true;
                                break;
                            }
                        }
                    }
                    if (isShow) {
                        requestItems.add(new Item.Builder().setUserInfo(user).setType(Item.Type.ARROW).setSelectType(isSelected ?
                                Item.SELECT_SELECTED : Item.SELECT_NORMAL).build());
                    }
                    rl.add(realmData);
                });
                RealmGroupFollowList list = new RealmGroupFollowList();
                list.setKey(key);
                list.setDataList(rl);
                // One cached record per section key, holding that section's users in server order.
                mainThreadRealm.copyToRealmOrUpdate(list);
            });
            mainThreadRealm.commitTransaction();
            mainThreadRealm.close();
            // items is replaced on the UI thread so the worker never touches the live list. The
            // context must be a BaseActivity for the cast.
            if (getMvpView() != null && isShow) {
                ((BaseActivity) getMvpView().getContext()).runOnUiThread(() -> {
                    items = requestItems;
                    if (getMvpView() != null) {
                        getMvpView().updateDatas(items, false);
                    }
                });
            }
        });

    }

    /**
     * Matches rows whose nickname or pinyin contains the text, ignoring case. Rows under the
     * "selected" header are skipped so a chosen user is listed only once. searchContent must be
     * non-null. Every search runs; only the result of the latest one is shown.
     */
    public void searchFriends(final String searchContent) {
        // The snapshot is taken on the calling thread so later edits to items cannot disturb the
        // background pass.
        final int seq = ++searchSeq;
        final List<Item> snapshot = new ArrayList<>(items);
        // A one-slot array, because the lambda cannot assign a local variable.
        final String[] pinnedTitle = new String[1];
        ThreadPool.execute(() -> {
            List<Item> searchItems = new ArrayList<>();
            Stream.of(snapshot).forEach(item -> {
                if (item.getType() == Item.Type.PINNED) {
                    pinnedTitle[0] = item.getName();
                }
                if (item.getType() == Item.Type.ARROW && !KratosApplication.getAppContext().getResources().getString(R.string
                        .selected).equals(pinnedTitle[0])) {
                    // Both sides are lower-cased, so "LI" matches the nickname "Alice". A null or
                    // empty nickname or pinyin is skipped rather than dereferenced.
                    if ((!TextUtils.isEmpty(item.getUser().getNickName()) && item.getUser().getNickName().toLowerCase().contains
                            (searchContent.toLowerCase())) || !TextUtils.isEmpty(item.getUser().getPinyin()) && item.getUser()
                            .getPinyin().toLowerCase().contains(searchContent.toLowerCase())) {
                        searchItems.add(item);
                    }
                }
            });
            if (getMvpView() != null) {
                ((BaseActivity) getMvpView().getContext()).runOnUiThread(() -> {
                    // Checked on the UI thread. If search 1 finishes after search 2 started, 1 no
                    // longer equals searchSeq, so its result is dropped.
                    if (seq == searchSeq && getMvpView() != null) {
                        getMvpView().updateDatas(searchItems, true);
                    }
                });
            }
        });
    }

    public void showAllResult() {
        // Bumping the counter makes any search still running discard its result instead of
        // overwriting the full list.
        searchSeq++;
        getMvpView().updateDatas(items, false);
    }

    public void initChatGroup(String groupName, List<Item> selectItems) {
        // Invite mode refuses an empty pick list. Create mode sends whatever list it is given.
        if (isAddMember) {
            if (selectItems.isEmpty()) {
                Toast.showShortToast(R.string.please_select_friend);
                return;
            }
            if (getMvpView() != null) {
                getMvpView().showProgress();
            }
            // Member ids go to the server as one comma-joined string built by getUserIds.
            DataClient.groupInvite(group.getId(), getUserIds(selectItems), new DataSuccessCallback<InviteGroupResult>() {
                @Override
                public void success(final InviteGroupResult inviteGroupResult) {
                    saveInviteGroupMemberData(inviteGroupResult);
                    if (getMvpView() != null) {
                        getMvpView().dismissProgress();
                    }
                    if (getMvpView() != null) {
                        // A non-empty bad-id list means some users were not added. The dialog
                        // names them and closes the screen from its button.
                        if (inviteGroupResult.getBadIdList() != null && inviteGroupResult.getBadIdList().length != 0) {
                            showCreateMemberFailedDialog(inviteGroupResult.getGroup(), inviteGroupResult.getBadIdList());
                        } else {
                            Toast.showShortToast(R.string.invite_success);
                            getMvpView().finish();
                        }
                    }
                }
            }, new DataFailureCallback() {
                @Override
                public void failure(DataClient.Code code, String errorMsg, Object data) {
                    if (getMvpView() != null) {
                        getMvpView().dismissProgress();
                    }
                    // A null code shows no toast, only hides the progress.
                    if (code != null) {
                        Toast.showShortToast(errorMsg);
                    }
                }
            });
        } else {
            if (getMvpView() != null) {
                getMvpView().showProgress();
            }
            // Reached when an avatar was chosen but showPhoto's upload has not yet returned a key,
            // or failed. The upload is redone before creating; with no avatar, headImageKey goes
            // to the server as it stands.
            if (TextUtils.isEmpty(headImageKey) && !TextUtils.isEmpty(avatarFilePath)) {
                DataClient.getUploadToken(new DataSuccessCallback<String>() {
                    @Override
                    public void success(String token) {
                        DataClient.uploadMedia(avatarFilePath, token, new UploadCallback<String>() {
                            @Override
                            public void success(String qiniuKey) {
                                // Stored so a retry after a create failure does not upload again.
                                headImageKey = qiniuKey;
                                if (getMvpView() != null) {
                                    getMvpView().dismissProgress();
                                }
                                createChatGroup(groupName, selectItems);
                            }

                            @Override
                            public void failure(UploadError error) {
                                if (getMvpView() != null) {
                                    getMvpView().dismissProgress();
                                }
                            }
                        });
                    }
                }, new DataFailureCallback() {
                    @Override
                    public void failure(DataClient.Code code, String errorMsg, Object data) {
                        if (code != null) {
                            Toast.showShortToast(errorMsg);
                        }
                        if (getMvpView() != null) {
                            getMvpView().dismissProgress();
                        }
                    }
                });
            } else {
                createChatGroup(groupName, selectItems);
            }
        }
    }

    /**
     * Writes every non-empty member list from the result as group members keyed by the intent
     * group's id, then the returned group, in one transaction. It then posts all invited members
     * in one event.
     */
    private void saveInviteGroupMemberData(final InviteGroupResult inviteGroupResult) {
        if (inviteGroupResult != null) {
            Group inviteGroup = inviteGroupResult.getGroup();
            if (inviteGroup != null) {
                final List<GroupMember> inviteGroupMembers = new ArrayList<>();
                Realm mainThreadRealm = Realm.getDefaultInstance();
                mainThreadRealm.beginTransaction();
                // Each map entry is visited, and null or empty member lists are skipped.
                Stream.of(inviteGroupResult.getGroupMemberMap()).forEach(value -> {
                    if ((value.getValue() != null && !value.getValue().isEmpty())) {
                        mainThreadRealm.copyToRealmOrUpdate(Stream.of(value.getValue()).map(groupMember -> {
                            return groupMember.getRealmData(group.getId());
                        }).collect(Collectors.toList()));
                        inviteGroupMembers.addAll(value.getValue());
                    }
                });
                mainThreadRealm.copyToRealmOrUpdate(inviteGroupResult.getGroup().getRealmData());
                mainThreadRealm.commitTransaction();
                mainThreadRealm.close();
                EventBus.getDefault().post(new InviteGroupMembersEvent(inviteGroupResult.getGroup(), inviteGroupMembers));
            }
        }
    }

    /**
     * On success the new group is upserted into Realm before the UI reacts. Then either the bad-id
     * dialog shows, or the app opens the new chat and closes this activity.
     */
    private void createChatGroup(String groupName, List<Item> selectItems) {
        DataClient.createGroupChat(groupName, getUserIds(selectItems), headImageKey, new DataSuccessCallback<CreateGroupResult>() {
            @Override
            public void success(CreateGroupResult createGroupResult) {
                //保存群组到数据库
                Realm mainThreadRealm = Realm.getDefaultInstance();
                mainThreadRealm.beginTransaction();
                RealmGroup realmData = createGroupResult.getGroup().getRealmData();
                mainThreadRealm.copyToRealmOrUpdate(realmData);
                mainThreadRealm.commitTransaction();
                mainThreadRealm.close();
                if (getMvpView() != null) {
                    getMvpView().dismissProgress();
                    if (createGroupResult.getBadIdList() != null && createGroupResult.getBadIdList().length != 0) {
                        showCreateMemberFailedDialog(createGroupResult.getGroup(), createGroupResult.getBadIdList());
                    } else {
                        Navigator.navigateToChatDetailFromChat(getMvpView().getContext(), createGroupResult.getGroup());
                        ((BaseActivity) getMvpView().getContext()).finish();
                    }
                }
            }
        }, new DataFailureCallback() {
            @Override
            public void failure(DataClient.Code code, String errorMsg, Object data) {
                if (code != null) {
                    Toast.showShortToast(errorMsg);
                }
                if (getMvpView() != null) {
                    getMvpView().dismissProgress();
                }
            }
        });
    }

    /**
     * Bad ids are resolved to names through the local user cache. Ids with no cached user are left
     * out of both the names and the count.
     */
    private void showCreateMemberFailedDialog(Group newGroup, Integer[] badIdList) {
        Realm defaultInstance = Realm.getDefaultInstance();
        final List<User> userList = new ArrayList<>();
        Stream.of(badIdList).forEach(userId -> {
            RealmUser user = defaultInstance.where(RealmUser.class).equalTo("userId", userId).findFirst();
            if (user != null) {
                userList.add(User.realmValueOf(user));
            }
        });
        defaultInstance.close();

        AlertDialog.Builder builder = new AlertDialog.Builder(getMvpView().getContext());
        if (isAddMember) {
            builder.setTitle(R.string.add_member_success);
        } else {
            builder.setTitle(R.string.create_success);
        }
        String message = "";
        // With more than two names only the first two are shown, followed by count_omit formatted
        // with the total. For five users that is "A，B" plus count_omit(5). With two names it is
        // "A，B", and with none it is empty.
        if (userList.size() > 2) {
            message = userList.get(0).getNickName() + "，" + userList.get(1).getNickName() + KratosApplication
                    .getAppContext().getString(R.string.count_omit, userList.size());
        } else if (userList.size() == 2) {
            message = userList.get(0).getNickName() + "，" + userList.get(1).getNickName();
        } else if (userList.size() == 1) {
            message = userList.get(0).getNickName();
        }
        if (isAddMember) {
            builder.setMessage(KratosApplication.getAppContext().getString(R.string.add_member_success_hint, message));
        } else {
            builder.setMessage(KratosApplication.getAppContext().getString(R.string.create_group_success_hint, message));
        }
        // Closing the dialog finishes invite mode, or opens the new group's chat and closes the
        // screen in create mode.
        builder.setPositiveButton(R.string.know, (dialog, which) -> {
            dialog.dismiss();
            if (isAddMember) {
                getMvpView().finish();
            } else {
                Navigator.navigateToChatDetailFromChat(getMvpView().getContext(), newGroup);
                ((BaseActivity) getMvpView().getContext()).finish();
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    @NonNull
    private String getUserIds(List<Item> selectItems) {
        StringBuilder builder = new StringBuilder();
        Stream.of(selectItems).forEach(item -> builder.append(item.getUser().getUserId() + ","));
        String userIds = builder.toString();
        if (!TextUtils.isEmpty(userIds)) {
            userIds = userIds.substring(0, userIds.length() - 1);
        }
        return userIds;
    }

    public void initSelectInfo() {
        // Both branches count every user row, including rows already marked SELECT_SELECTED.
        if (totalSize == -1) {
            totalSize = 0;
            if (isAddMember) {
                for (Item item : items) {
                    if (item.getType() == Item.Type.ARROW) {
                        totalSize = totalSize + 1;
                    }
                }
            } else {
                for (Item item : items) {
                    if (item.getType() == Item.Type.ARROW) {
                        totalSize = totalSize + 1;
                    }
                }
            }
        }
        getMvpView().setSelectInfo(selectItems.size(), totalSize);
    }

    /**
     * Returns the live field, so a caller's changes alter the presenter's selection.
     */
    public List<Item> getSelectItems() {
        return selectItems;
    }

    /**
     * Builds rows from the cached sections and shows them, then asks the server for fresh data.
     * With a non-empty cache the refresh only rewrites the cache (isShow false). With an empty
     * cache the refresh builds and shows the rows itself.
     */
    private void getCacheList() {
        Realm mainThreadRealm = Realm.getDefaultInstance();
        RealmResults<RealmGroupFollowList> list = mainThreadRealm.where(RealmGroupFollowList.class).findAll();
        if (isAddMember) {
            RealmResults<RealmGroupMember> realmGroupMembers = mainThreadRealm.where(RealmGroupMember.class).equalTo("groupId",
                    group.getId()).findAll();
            if (!realmGroupMembers.isEmpty()) {
                // Loaded before building rows so existing members can be marked.
                // initGroupFriendList reads this same list later.
                groupMemberList.addAll(Stream.of(realmGroupMembers).map(realmGroupMember -> GroupMember.valueOfRealm(realmGroupMember))
                        .collect(Collectors.toList()));
            }
        }
        if (list != null && !list.isEmpty()) {
            Stream.of(list).forEach(itemList -> {
                items.add(new Item.Builder().setName(itemList.getKey()).setType(Item.Type.PINNED).build());
                Stream.of(itemList.getDataList()).forEach(user -> {
                    boolean isSelected = false;
                    if (isAddMember && groupMemberList != null && !groupMemberList.isEmpty()) {
                        for (GroupMember member : groupMemberList) {
                            if (member.getUserInfo().getUserId() == user.getUserId()) {
                                isSelected = true;
                                break;
                            }
                        }
                    }
                    // Users are copied out through User.realmValueOf while the Realm is still
                    // open, since it is closed just below.
                    items.add(new Item.Builder().setUserInfo(User.realmValueOf(user)).setType(Item.Type.ARROW).setSelectType(isSelected
                            ? Item.SELECT_SELECTED : Item.SELECT_NORMAL).build());
                });
            });
            LogUtils.e("ChatGroupCreatePresenter    get cache from db");

            mainThreadRealm.close();
            if (getMvpView() != null) {
                getMvpView().updateDatas(items, false);
            }

            updateFriendList(false);
        } else {
            mainThreadRealm.close();
            updateFriendList(true);
        }
    }

    /**
     * One list row. PINNED rows carry only a name and serve as section headers. ARROW rows carry a
     * user. type, user and name are fixed, while the select state and preset flag change as the
     * user taps.
     */
    public static class Item {
        @NonNull
        private final Type type;
        @Nullable
        private final User user;

        @Nullable
        private final String name;

        /**
         * NORMAL is unpicked, SELECT is picked on this screen, and SELECTED marks a user already
         * in the group being edited.
         */
        public static final int SELECT_NORMAL = 0x00;
        public static final int SELECT_SELECT = 0x01;
        public static final int SELECT_SELECTED = 0x02;

        private int selectType = SELECT_NORMAL;
        /**
         * Set on rows that stand for the intent's preset user. It makes the handler look up the
         * list's own row for that user.
         */
        private boolean isPresetSelectedState = false;

        private Item(@NonNull Type type, @Nullable User user, @Nullable String name, int selectType) {
            this.type = type;
            this.user = user;
            this.name = name;
            this.selectType = selectType;
        }

        @NonNull
        public Type getType() {
            return type;
        }

        @Nullable
        public User getUser() {
            return user;
        }

        @Nullable
        public String getName() {
            return name;
        }

        public int getSelectType() {
            return selectType;
        }

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }

        public boolean isPresetSelectedState() {
            return isPresetSelectedState;
        }

        public void setPresetSelectedState(boolean presetSelectedState) {
            isPresetSelectedState = presetSelectedState;
        }

        /**
         * Unset fields stay null, and selectType stays 0 (SELECT_NORMAL). A header therefore needs
         * only a name and a type.
         */
        public static class Builder {
            private Type type;
            private User user;
            private String name;
            private int selectType;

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

            public Builder setSelectType(int selectType) {
                this.selectType = selectType;
                return this;
            }

            public Item build() {
                return new Item(type, user, name, selectType);
            }
        }

        /**
         * Only code is compared by the presenter's header checks. PINNED is a header and ARROW is
         * a user row.
         */
        public enum Type {
            PINNED(0), ARROW(1);
            public final int code;

            Type(int code) {
                this.code = code;
            }
        }
    }

    /**
     * Shows the picked image and starts its upload at once, so a later submit can skip the upload
     * if the key is already back. Upload and token failures are ignored here, which leaves
     * headImageKey empty so initChatGroup uploads again. avatarFilePath is kept only while a view
     * is attached.
     */
    public void showPhoto(Intent data) {
        final String filePath = ActivityUtils.showPhoto(data);
        if (!TextUtils.isEmpty(filePath)) {
            if (getMvpView() != null) {
                avatarFilePath = filePath;
                getMvpView().showHeadImage(filePath);
            }
            DataClient.getUploadToken(new DataSuccessCallback<String>() {
                @Override
                public void success(String token) {
                    DataClient.uploadMedia(filePath, token, new UploadCallback<String>() {
                        @Override
                        public void success(String qiniuKey) {
                            headImageKey = qiniuKey;
                        }

                        @Override
                        public void failure(UploadError error) {
                        }
                    });
                }
            }, (code, errorMsg, data1) -> {
            });
        }
    }
}
