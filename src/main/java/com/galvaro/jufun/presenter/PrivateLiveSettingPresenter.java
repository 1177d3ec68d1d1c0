/*
 * Builds the flat list of section headers and selectable group and user rows behind the private
 * live invite screen, and turns the final selection into create or update events. `init` first
 * fills the list from the Realm cache, then requests the group list and the friend list from
 * `DataClient`. Each network result rebuilds the list and is written back to Realm on
 * `ThreadPool`. `searchFriends` filters a snapshot of the list off the main thread and posts the
 * matches back to the UI thread. EventBus registration in `attachView` must be paired with
 * `detachView`, which unregisters before the base detach.
 */
package com.galvaro.jufun.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataResultCallback;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.Groups;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;
import com.galvaro.jufun.data.api.response.realm.RealmGroupFollowList;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.event.CreatePrivateLiveSettingEvent;
import com.galvaro.jufun.event.PrivateLiveInviteEvent;
import com.galvaro.jufun.event.UpdatePrivateLiveSettingEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.impl.PrivateLiveSettingView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivateLiveSettingPresenter extends BasePresenter<PrivateLiveSettingView> {
    /**
     * Each PINNED header in this list is followed by its ARROW rows. The list is refilled from the
     * cache, then from the network, and `showAllResult` shows it again after a search.
     */
    private List<Item> items = new ArrayList<>();
    private String roomId;
    private String password;

    @Override
    public void attachView(PrivateLiveSettingView mvpView) {
        super.attachView(mvpView);
        // Registration lets `onInvetePrivateChangeEvent` receive selection events while the view
        // is attached; `detachView` undoes it.
        EventBus.getDefault().register(this);
    }

    public void init() {
        // The cache is read first so the view gets stored data at once; `updateData` later
        // replaces it when the network callbacks arrive.
        getCacheList();
        updateData();
    }

    public void init (Bundle bundle) {
        // Both values are read from the bundle keys "room_id" and "password". The password is
        // passed to the view only as a hint before the lists load.
        roomId = bundle.getString("room_id");
        password = bundle.getString("password");
        getMvpView().setPasswordHint(password);
        init();
    }

    /**
     * Reads Realm synchronously on the calling thread and appends to `items` without clearing it,
     * so it relies on `items` being empty, as on first `init`.
     */
    private void getCacheList() {
        Realm mainThreadRealm = Realm.getDefaultInstance();

        // Only groups whose invalid flag is false are shown.
        RealmResults<RealmGroup> realmResults = mainThreadRealm.where(RealmGroup.class).beginGroup()
                .equalTo("invalid", false)
                .endGroup()
                .findAll();

        // The group header is added only when at least one valid group exists, so an empty cache
        // adds no heading.
        if (!realmResults.isEmpty()) {
            items.add(new Item.Builder().setName(getMvpView().getContext().getString(R.string.group)).setType(Item.Type.PINNED).build());
            Stream.of(realmResults)
                    .forEach(value -> {
                        items.add(new Item.Builder().setGroup(Group.realmValueOf(value)).setType(Item.Type.ARROW).build());
                    });
        }

        RealmResults<RealmGroupFollowList> followLists = mainThreadRealm.where(RealmGroupFollowList.class).findAll();
        // Each stored follow list becomes a header named by its key, followed by one row per user
        // in its data list.
        if (!followLists.isEmpty()) {
            Stream.of(followLists).forEach(itemList -> {
                items.add(new Item.Builder()
                                .setName(itemList.getKey())
                                .setType(Item.Type.PINNED)
                                .build()
                );
                Stream.of(itemList.getDataList())
                        .forEach(user -> {
                            items.add(new Item.Builder().setUserInfo(User.realmValueOf(user)).setType(Item.Type.ARROW).build());
                        });
            });

        }

        // The view may have detached by now, so the list is only pushed while one is attached.
        if (getMvpView() != null) {
            getMvpView().updateDatas(items, false);
        }
        // The instance is closed only after every row has been converted from the Realm results.
        mainThreadRealm.close();
    }

    private void updateData() {
        // Requests are chained: the friend list is always asked for after the group request
        // finishes, whether it succeeded or failed. If groups succeed but friends fail, only
        // groups are shown. If both fail, nothing is rebuilt and the cached list stays.
        DataClient.getGroupList(new DataResultCallback<Groups>() {
            @Override
            public void success(Groups data) {
                // The Realm write is queued on the thread pool before the friend list request
                // starts, so caching does not wait for the second call.
                updateGroupListOnIo(data.getGroups());
                DataClient.getCreateGroupFriendList(null, userMap -> {
                    updateBothFollowListOnIo(userMap);

                    if (getMvpView() != null) {
                        updateViewFromNet(data.getGroups(), userMap);
                    }
                }, (code, msg, response) -> {
                    if (getMvpView() != null) {
                        updateViewFromNet(data.getGroups(), null);
                    }
                });
            }

            @Override
            public void failure(DataClient.Code code, String msg, Groups response) {
                DataClient.getCreateGroupFriendList(null, userMap -> {
                    updateBothFollowListOnIo(userMap);

                    if (getMvpView() != null) {
                        updateViewFromNet(null, userMap);
                    }
                }, (code1, msg1, response1) -> {

                });
            }
        });
    }

    /**
     * When both arguments are null the current list is left untouched. Otherwise the list is
     * cleared and a null side drops its section. For example, groups with a null map leave only
     * the group header and its rows.
     */
    void updateViewFromNet(List<Group> groups, Map<String, List<User>> userMap) {
        if (groups != null || userMap != null) {
            items.clear();
            if (groups != null && !groups.isEmpty()) {
                items.add(new Item.Builder().setName(getMvpView().getContext().getString(R.string.group)).setType(Item.Type.PINNED).build());
                Stream.of(groups).forEach(value -> {
                    items.add(new Item.Builder().setGroup(value).setType(Item.Type.ARROW).build());
                });
            }

            if (userMap != null && !userMap.isEmpty()) {
                // the "#" section is sorted last
                TreeSet<String> sortedKey = new TreeSet<>((s, s2) -> {
                    if (s.equals(s2)) {
                        return 0;
                    }
                    if (s.equals("#")) {
                        return 1;
                    }
                    if (s2.equals("#")) {
                        return -1;
                    }
                    return s.compareTo(s2);
                });
                Set<String> keys = userMap.keySet();
                sortedKey.addAll(keys);

                Stream.of(sortedKey).forEach(s -> {
                    items.add(new Item.Builder().setName(s).setType(Item.Type.PINNED).build());
                    // Every key comes from the map's own key set, so each lookup finds a user
                    // list.
                    Stream.of(userMap.get(s))
                            .forEach(user -> {
                                items.add(new Item.Builder().setUserInfo(user).setType(Item.Type.ARROW).build());
                            });
                });
            }

            // Unlike the cache path, this call has no null check of its own; both callers check
            // that a view is attached first.
            getMvpView().updateDatas(items, false);
        }
    }

    // will run on io thread
    void updateGroupListOnIo(List<Group> data) {
        // Everything runs in one transaction. A null or empty list commits with no changes, and
        // groups already stored are upserted, never deleted here.
        ThreadPool.execute(() -> {
            Realm mainThreadRealm = Realm.getDefaultInstance();
            mainThreadRealm.beginTransaction();
            if (data != null && !data.isEmpty()) {
                Stream.of(data).forEach(group -> {
                    RealmGroup realmGroup = group.getRealmData();
                    mainThreadRealm.copyToRealmOrUpdate(realmGroup);
                });
            }
            mainThreadRealm.commitTransaction();
            mainThreadRealm.close();
        });
    }

    // will run on IO thread
    void updateBothFollowListOnIo(Map<String, List<User>> data) {

        ThreadPool.execute(() -> {
            Realm mainThreadRealm = Realm.getDefaultInstance();
            mainThreadRealm.beginTransaction();
            // All stored follow lists are deleted first, so keys missing from the new map
            // disappear from the cache.
            mainThreadRealm.delete(RealmGroupFollowList.class);
            // the "#" section is sorted last
            TreeSet<String> sortedKey = new TreeSet<>((s, s2) -> {
                if (s.equals(s2)) {
                    return 0;
                }
                if (s.equals("#")) {
                    return 1;
                }
                if (s2.equals("#")) {
                    return -1;
                }
                return s.compareTo(s2);
            });
            Set<String> keys = data.keySet();
            sortedKey.addAll(keys);


            Stream.of(sortedKey).forEach(s -> {
                RealmList<RealmUser> realmUsers = new RealmList<RealmUser>();
                // Each user is upserted on its own and also collected into the list saved under
                // its key.
                Stream.of(data.get(s))
                        .forEach(user -> {
                            RealmUser realmUser = user.getRealmData();
                            mainThreadRealm.copyToRealmOrUpdate(realmUser);
                            realmUsers.add(realmUser);
                        });
                RealmGroupFollowList realmGroupList = new RealmGroupFollowList();
                realmGroupList.setKey(s);
                realmGroupList.setDataList(realmUsers);

                // The list is saved in sorted key order, inside the same transaction as the delete
                // above.
                mainThreadRealm.copyToRealmOrUpdate(realmGroupList);
            });
            mainThreadRealm.commitTransaction();
            mainThreadRealm.close();
        });
    }

    /**
     * The worker in `searchFriends` writes this field while scanning; it holds the text of the
     * last header seen before the current row.
     */
    private String currentPinnedTitle;

    public void searchFriends(String searchContent) {
        // The copy keeps the worker's iteration independent of `updateViewFromNet`, which may
        // clear and refill `items` while the search runs.
        final List<Item> itemsSnapshot = new ArrayList<>(items);
        ThreadPool.execute(() -> {
            List<Item> searchItems = new ArrayList<>();
            Stream.of(itemsSnapshot).forEach(item -> {
                if (item.getType() == Item.Type.PINNED) {
                    currentPinnedTitle = item.getName();
                }

                if (item.getType() == Item.Type.ARROW) {
                    // Rows under a header whose text equals the "selected" string resource are
                    // left out of the results.
                    if (!KratosApplication.getAppContext().getResources().getString(R.string.selected).equals(currentPinnedTitle)) {
                        if (item.getContentType() == Item.ContentType.USER) {
                            // Because && binds tighter than ||, a user matches if either a
                            // non-empty nickname or a non-empty pinyin contains the search text,
                            // ignoring case. For example, "li" matches nickname "Li Ming" or
                            // pinyin "liming".
                            if (!TextUtils.isEmpty(item.getUser().getNickName()) &&
                                    item.getUser().getNickName().toLowerCase().contains(searchContent.toLowerCase())||
                                    !TextUtils.isEmpty(item.getUser().getPinyin()) &&
                                            item.getUser().getPinyin().toLowerCase().contains(searchContent.toLowerCase())
                                            ) {
                                searchItems.add(item);
                            }
                        } else {
                            // Rows that are not users are group rows, matched on the group name
                            // only.
                            if (!TextUtils.isEmpty(item.getGroup().getName()) && item.getGroup().getName().toLowerCase().contains(searchContent.toLowerCase())) {
                                searchItems.add(item);
                            }
                        }
                    }
                }
            });
            if (getMvpView() != null) {
                ((BaseActivity) getMvpView().getContext()).runOnUiThread(() -> {
                    getMvpView().updateDatas(searchItems, true);
                });
            }
        });
    }

    public void showAllResult() {
        getMvpView().updateDatas(items, false);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvetePrivateChangeEvent(PrivateLiveInviteEvent privateLiveInviteEvent) {
        // MAIN thread mode delivers this on the UI thread, so the view can be updated directly.
        getMvpView().updateSelectDatas(privateLiveInviteEvent.getSelectItems());
    }

    /**
     * Headers have no content type, so the filters keep only user and group rows. Because the
     * reduce starts from an empty string, users 7 and 9 give ",7,9". Both ID strings stay null
     * when the selection is null or empty. The screen closes right after posting.
     */
    public void createPrivateLive(List<Item> selectItem, String password) {
        String inviteUserIds = null, inviteGroupIds = null;
        if (selectItem != null && !selectItem.isEmpty()) {
            inviteUserIds = Stream.of(selectItem)
                    .filter(value -> value.getContentType() == Item.ContentType.USER)
                    .reduce("", (ids, item) -> {
                        return ids + "," + item.getUser().getUserId();
                    });

            inviteGroupIds = Stream.of(selectItem)
                    .filter(value -> value.getContentType() == Item.ContentType.GROUP)
                    .reduce("", (ids, item) -> {
                        return ids + "," + item.getGroup().getId();
                    });
        }
        EventBus.getDefault().post(new CreatePrivateLiveSettingEvent(inviteUserIds, inviteGroupIds, password));
        getMvpView().finish();
    }

    /**
     * Builds the same comma-joined ID strings as `createPrivateLive`, but posts an update event
     * instead.
     */
    public void updatePrivateLive( List<Item> selectItem, String password) {
        String inviteUserIds = null, inviteGroupIds = null;
        if (selectItem != null && !selectItem.isEmpty()) {
            inviteUserIds = Stream.of(selectItem)
                    .filter(value -> value.getContentType() == Item.ContentType.USER)
                    .reduce("", (ids, item) -> {
                        return ids + "," + item.getUser().getUserId();
                    });

            inviteGroupIds = Stream.of(selectItem)
                    .filter(value -> value.getContentType() == Item.ContentType.GROUP)
                    .reduce("", (ids, item) -> {
                        return ids + "," + item.getGroup().getId();
                    });
        }
        EventBus.getDefault().post(new UpdatePrivateLiveSettingEvent(inviteUserIds, inviteGroupIds, password));
        getMvpView().finish();
    }

    /**
     * Immutable row model: a header carries only a name, while a row carries either a user or a
     * group.
     */
    public static class Item {
        public enum Type {
            /**
             * Each constant carries a fixed int code, 0 for PINNED and 1 for ARROW.
             */
            PINNED(0), ARROW(1);

            public final int code;

            Type(int code) {
                this.code = code;
            }
        }

        public enum ContentType {
            GROUP, USER
        }

        private final Type type;
        /**
         * Stays null for headers built with `setName` only, which is how the search and ID filters
         * tell headers apart.
         */
        private final ContentType contentType;
        private final User user;
        private final String name;
        private final Group group;

        /**
         * Starts at 0, and this class has no setter for it.
         */
        private int selectType = 0;

        private Item(Type type, ContentType contentType, User user, String name, Group group) {
            this.type = type;
            this.contentType = contentType;
            this.user = user;
            this.name = name;
            this.group = group;
        }

        public Type getType() {
            return type;
        }

        public ContentType getContentType() {
            return contentType;
        }

        public User getUser() {
            return user;
        }

        public Group getGroup() {
            return group;
        }

        public String getName() {
            return name;
        }

        public int getSelectType() {
            return selectType;
        }

        public static class Builder {
            private Type type;
            private User user;
            private String name;
            private Group group;
            private ContentType contentType;

            public Builder setType(Type type) {
                this.type = type;
                return this;
            }

            /**
             * Also sets the content type to USER; if `setGroup` is called afterwards, the last
             * call decides the type.
             */
            public Builder setUserInfo(User userInfo) {
                this.user = userInfo;
                this.contentType = ContentType.USER;
                return this;
            }

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            /**
             * Also sets the content type to GROUP, overriding an earlier `setUserInfo` call.
             */
            public Builder setGroup(Group group) {
                this.group = group;
                this.contentType = ContentType.GROUP;
                return this;
            }

            public Item build() {
                // No field is required, so an unset type or content type reaches the `Item` as
                // null.
                return new Item(type, contentType, user, name, group);
            }
        }


    }
}
