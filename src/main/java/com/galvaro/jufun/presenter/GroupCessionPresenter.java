/*
 * Loads a group's member list and lets the current user hand the group to another member before
 * leaving it. initData must run first, because both the member fetch and the confirm action read
 * the Group it takes from the launching intent. updateMemberList fetches the member map, and
 * initGroupFriendList flattens it on a pool thread into header and member rows, then publishes
 * them to the view on the UI thread. searchFriends filters those rows and showAllResult restores
 * them. A CessionGroupEvent received while the view is attached opens a confirm dialog; on success
 * the group's local Realm data is deleted and a CessionGroupExitEvent is posted.
 */
package com.galvaro.jufun.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.GroupMember;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.event.CessionGroupEvent;
import com.galvaro.jufun.event.CessionGroupExitEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.impl.GroupCessionView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupCessionPresenter extends BasePresenter<GroupCessionView> {
    /**
     * Null until initData runs; every server call and Realm query here uses its id.
     */
    private Group group;

    /**
     * One list row: PINNED rows carry only a name (the index key) and ARROW rows carry only a
     * member, so getGroupMember is null on headers.
     */
    public static class Item {
        public static final int SELECT_NORMAL = 0;
        public static final int SELECT_SELECT = 1;
        public static final int SELECT_SELECTED = 2;

        public enum Type {

            PINNED(0),
            ARROW(1);
            public final int code;

            Type(int code) {
                this.code = code;
            }
        }

        private final Type type;
        private final GroupMember member;
        private final String name;
        private int selectType = SELECT_NORMAL;

        private Item(Type type, GroupMember user, String name, int selectType) {
            this.type = type;
            this.member = user;
            this.name = name;
            this.selectType = selectType;
        }

        public Type getType() {
            return type;
        }

        public GroupMember getGroupMember() {
            return member;
        }

        public String getName() {
            return name;
        }

        public int getSelectType() {
            return selectType;
        }

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }


        /**
         * Fields left unset stay null and selectType defaults to SELECT_NORMAL.
         */
        public static class Builder {

            private Type type;
            private GroupMember member;
            private String name;
            private int selectType = SELECT_NORMAL;

            public Builder setType(Type type) {
                this.type = type;
                return this;
            }

            public Builder setGroupMember(GroupMember user) {
                this.member = user;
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
                return new Item(this.type, this.member, this.name, this.selectType);
            }
        }
    }


    /**
     * Full unfiltered list last built; it is only reassigned on the UI thread, and searches work
     * on a snapshot of it.
     */
    private List<Item> items = new ArrayList<Item>();
    /**
     * Keeps member requests from overlapping; both the success and failure callbacks clear it, so
     * a failed request does not block later refreshes.
     */
    private boolean isRefreshing = false;
    /**
     * Incremented by every search and by showAllResult, so a search result is shown only if
     * nothing newer has started since it began.
     */
    private int searchSeq = 0;

    /**
     * Events are only delivered between this registration and the unregister in detachView.
     */
    public void attachView(GroupCessionView mvpView) {
        super.attachView(mvpView);
        EventBus.getDefault().register(this);
    }

    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the group nickname when it is set and falls back to the profile nickname when it is
     * empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CessionGroupEvent item) {
        if(getMvpView() != null) {
            Item src = item.getItem();
            AlertDialog.Builder exitDialog = new AlertDialog.Builder(getMvpView().getContext());
            exitDialog.setTitle(R.string.cession_and_exit_group);
            String nickname = (TextUtils.isEmpty(src.getGroupMember().getNickname())) ? src.getGroupMember().getUserInfo().getNickName() : src.getGroupMember().getNickname();
            exitDialog.setMessage(getMvpView().getContext().getResources().getString(R.string.cession_group_hint, nickname));
            exitDialog.setNegativeButton(R.string.cancel, (dialog, which) -> {
            });
            exitDialog.setPositiveButton(R.string.confirm_ok, (dialog, which) -> {
                // On success, a single transaction deletes the group, its session detail and every
                // message with its gid. The transaction is committed before CessionGroupExitEvent
                // is posted, so subscribers already see the local data gone.
                DataClient.cessionGroup(group.getId(), src.getGroupMember().getUserInfo().getUserId(), response -> {
                    Realm mainThreadRealm = Realm.getDefaultInstance();
                    mainThreadRealm.beginTransaction();
                    RealmGroup realmGroup = mainThreadRealm.where(RealmGroup.class).equalTo("id", group.getId()).findFirst();
                    if (realmGroup != null) {
                        realmGroup.deleteFromRealm();
                    }
                    RealmSessionDetail realmSessionDetail = mainThreadRealm.where(RealmSessionDetail.class).equalTo("gid", group.getId()).findFirst();
                    if (realmSessionDetail != null) {
                        realmSessionDetail.deleteFromRealm();
                    }
                    RealmResults<RealmMessage> realmResults = mainThreadRealm.where(RealmMessage.class).beginGroup().equalTo("gid", group.getId()).endGroup().findAll();
                    if (realmResults != null) {
                        realmResults.deleteAllFromRealm();
                    }
                    mainThreadRealm.commitTransaction();
                    // Closes the instance obtained by getDefaultInstance above, balancing the
                    // open.
                    mainThreadRealm.close();
                    EventBus.getDefault().post(new CessionGroupExitEvent(group.getId()));

                    if (getMvpView() != null) {
                        getMvpView().finish();
                    }
                }, (code, errorMsg, response) -> {
                    // Failures that arrive without a code show no toast.
                    if (code != null) {
                        Toast.showShortToast(errorMsg);
                    }
                });
            });
            exitDialog.setCancelable(true);
            exitDialog.create().show();
        }
    }

    public void initData(Activity activity) {
        // Reads the Group passed as the serializable extra "group".
        group = (Group) activity.getIntent().getSerializableExtra("group");
    }

    public void updateMemberList() {
        // A call made while a request is still in flight is dropped rather than queued.
        if (!isRefreshing) {
            isRefreshing = true;
            DataClient.getGroupMemberList(group.getId(), 0, Integer.MAX_VALUE, response -> {
                isRefreshing = false;
                initGroupFriendList(response.getMap());
            }, (code, error, response) -> {
                isRefreshing = false;
            });
        }
    }

    /**
     * Header and member rows are built off the main thread, and the finished list is handed to the
     * UI thread in one assignment.
     */
    private void initGroupFriendList(Map<String, List<GroupMember>> src) {
        ThreadPool.execute(() -> {
            List<Item> requestItems = new ArrayList<>();
            // Index keys sorted alphabetically, with "#" placed last
            TreeSet<String> treeSet = new TreeSet<>((lhs, rhs) -> {
                // Any key other than "#" keeps natural String order, so keys B, #, A come out as
                // A, B, #.
                if (lhs.equals("#")) {
                    return 1;
                } else if (rhs.equals("#")) {
                    return -1;
                } else {
                    return lhs.compareTo(rhs);
                }
            });
            Set<String> strings = src.keySet();
            treeSet.addAll(strings);

            Stream.of(treeSet).forEach(key -> {
                // A key whose only member is the current user is skipped entirely, so no header
                // appears with nothing beneath it. For other keys the header is added and the
                // current user is filtered out of its rows.
                if (!(src.get(key).size() == 1 && src.get(key).get(0).getUserInfo().getUserId() == KratosApplication.getUserData().getUserId())) {
                    requestItems.add(new Item.Builder().setName(key).setType(Item.Type.PINNED).build());
                    Stream.of(src.get(key)).forEach(member -> {
                        if (member.getUserInfo().getUserId() != KratosApplication.getUserData().getUserId()) {
                            Item item = new Item.Builder().setGroupMember(member).setType(Item.Type.ARROW).build();
                            requestItems.add(item);
                        }
                    });
                }
            });
            // The view may have detached while the list was being built, so it is checked before
            // posting back.
            if (getMvpView() != null) {
                ((BaseActivity) getMvpView().getContext()).runOnUiThread(() -> {
                    items = requestItems;
                    getMvpView().updateDatas(items, false);
                });
            }
        });
    }

    public void searchFriends(String key) {
        // Every search runs; only the result of the latest one is shown.
        final int seq = ++searchSeq;
        final List<Item> source = items;
        ThreadPool.execute(() -> {
            List<Item> searchResult = new ArrayList<>();
            Stream.of(source).forEach(item -> {
                if (item.getType() == Item.Type.ARROW) {
                    // Matches case-insensitively as a substring of the group nickname, the profile
                    // nickname or the pinyin, skipping empty fields. For example, key "li" matches
                    // nickname "Lily". Header rows are never included in the results.
                    if ((!TextUtils.isEmpty(item.getGroupMember().getNickname())
                            && item.getGroupMember().getNickname().toLowerCase().contains(key.toLowerCase())
                    ) || (!TextUtils.isEmpty(item.getGroupMember().getUserInfo().getNickName())
                            && item.getGroupMember().getUserInfo().getNickName().toLowerCase().contains(key.toLowerCase())
                    ) || (!TextUtils.isEmpty(item.getGroupMember().getUserInfo().getPinyin())
                            && item.getGroupMember().getUserInfo().getPinyin().toLowerCase().contains(key.toLowerCase())
                    )) {
                        searchResult.add(item);
                    }
                }
            });

            if (getMvpView() != null) {
                ((BaseActivity) getMvpView().getContext()).runOnUiThread(() -> {
                    // If "a" (seq 1) and then "ab" (seq 2) are searched and "a" finishes last, its
                    // result is dropped. The view is re-checked because it may detach before this
                    // runnable runs.
                    if (seq == searchSeq && getMvpView() != null) {
                        getMvpView().updateDatas(searchResult, true);
                    }
                });
            }
        });
    }

    public void showAllResult() {
        // Invalidates any search still running so it cannot overwrite the full list. The view is
        // not null-checked here, so this must only be called while attached.
        searchSeq++;
        getMvpView().updateDatas(items, false);
    }

}
