/*
 * Loads the followed users and fans for a follow/fans screen, where pageCode selects the list: 0
 * own follows, 1 own fans, 2 another user's follows, 3 another user's fans. init reads the launch
 * bundle and sets the title. updateDatas first shows cached Realm rows and then calls updateFeeds,
 * which sends the request for that page. Each response writes users to Realm, builds header and
 * user rows into the shared items list and passes the whole list to the view. isRefreshing is set
 * before each request and cleared in both its callbacks. EventBus events registered in attachView
 * reload or edit the rows, and a separate paged search keeps its own counters.
 */
package com.galvaro.jufun.presenter;

import android.os.Bundle;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmFollowList;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.event.AddStarEvent;
import com.galvaro.jufun.event.FollowEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.impl.FollowAndFansView;
import com.galvaro.jufun.view.toast.Toast;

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

public class FollowAndFansFragmentPresenter extends BasePresenter<FollowAndFansView> {

    /**
     * Page size for follow and fan requests; a page of at least this many users is reported to the
     * view as possibly having more.
     */
    private static final int LIMIT = 15;
    /**
     * While true, updateFeeds and the public updateFollows return without sending a request; each
     * loader's success and error callbacks set it back to false.
     */
    private boolean isRefreshing = false;
    /**
     * userId is whose lists are loaded; pageCode picks which of the four lists this presenter
     * shows.
     */
    private int userId, pageCode;

    private String from;
    // 视频分享直播间页面来
    private boolean isShareLiveRoom;
    /**
     * Shared row list that the loaders rebuild or append to and hand to the view whole. It stays
     * null until updateDatas assigns it, so loaders and event handlers depend on updateDatas
     * having run first.
     */
    private List<Item> items;
    /**
     * Zero-based page index sent with paged requests; it moves forward only after a page comes
     * back with users.
     */
    private int pageCount = 0;
    /**
     * Set when a by-time page returns fewer than LIMIT users; until the next refresh it stops
     * load-more calls in the public updateFollows.
     */
    private boolean isLoadFinish = false;
    /**
     * Remembers the chosen ordering so that event-triggered reloads use the same mode as the last
     * user request.
     */
    private boolean isSortByChat = true;

    private User otherUser;
    /**
     * Row of the starred group that matches the user being unstarred, found during the scan in the
     * AddStarEvent handler.
     */
    private Item deleteItem;
    /**
     * Name of the most recent header passed while scanning items, which tells the scan which
     * section the current row belongs to.
     */
    private String currentPinnedTitle;

    public boolean isRefreshing() {
        return isRefreshing;
    }

    /**
     * Pages 2 and 3 take the user from the serializable "otherUser" extra, or else only the int
     * "otherUserId", in which case no nickname is known and the title shows "---". Pages 0 and 1
     * use the logged-in user, and userId stays 0 when nobody is logged in. The title calls use the
     * view without a null check, so a view must already be attached.
     */
    public void init(Bundle bundle) {
        pageCode = bundle.getInt("requestPageCode");
        from = bundle.getString("from");
        isShareLiveRoom = bundle.getBoolean("share_live_room", false);
        if (pageCode == 2 || pageCode == 3) {
            if (bundle.getSerializable("otherUser") != null) {
                otherUser = (User) bundle.getSerializable("otherUser");
                userId = otherUser.getUserId();
            } else {
                userId = bundle.getInt("otherUserId");
            }
        } else {
            User user = UserService.getInstance().getUser();
            if (user != null) {
                userId = user.getUserId();
            }
        }
        switch (pageCode) {
            case 0:
                getMvpView().setMineFollowTitle();
                break;
            case 1:
                getMvpView().setMineFansTitle();
                break;
            case 2:
                getMvpView().setOtherFollowTitle(otherUser != null ? otherUser.getNickName() : "---");
                break;
            case 3:
                getMvpView().setOtherFansTitle(otherUser != null ? otherUser.getNickName() : "---");
                break;
        }
    }

    /**
     * Starts a fresh load: it replaces items, shows cached rows for the own pages (follows are
     * looked up by followId, fans by relationId), then asks the server for page 0. Pages 2 and 3
     * have no cache step, so they stay empty until the response arrives.
     */
    public void updateDatas(int pageCode, int userId, String from) {
        this.pageCode = pageCode;
        this.userId = userId;
        items = new ArrayList<>();
        switch (pageCode) {
            case 0:
                getLocalUserData(userId, "followId", true);
                break;
            case 1:
                getLocalUserData(userId, "relationId", false);
                break;
        }
        updateFeeds(pageCode, userId, true);
    }

    /**
     * Each list resets paging in a different place: pages 2 and 3 here, page 1 inside updateFans,
     * and page 0 loads all groups in one request with no paging.
     */
    public synchronized void updateFeeds(int pageCode, int userId, boolean isRefresh) {
        if (isRefreshing) return;
        isRefreshing = true;
        if (isRefresh && pageCode >= 2) pageCount = 0;
        switch (pageCode) {
            case 0:
                updateFollows(pageCode, userId);
                break;
            case 1:
                updateFans(pageCode, isRefresh, userId);
                break;
            case 2:
                updateUserFollows(pageCode, userId);
                break;
            case 3:
                updateUserFans(pageCode, userId);
                break;
        }
    }

    /**
     * Entry for the own follows list that also chooses the ordering. A refresh always restarts at
     * page 0, while a load-more after the last by-time page returns at once; chat ordering loads
     * every group at once, and time ordering pages.
     */
    public synchronized void updateFollows(int pageCode, int userId, boolean isRefresh, boolean isSortByChat) {
        if (!isRefresh && isLoadFinish) return;
        if (isRefreshing) return;
        isRefreshing = true;
        if (isRefresh) {
            pageCount = 0;
        }
        this.isSortByChat = isSortByChat;
        if (isSortByChat) {
            updateFollows(pageCode, userId);
        } else {
            getFollowsByTime(pageCode, userId, isRefresh);
        }
    }

    /**
     * Reads cached rows on the calling thread from the default Realm and closes it once the rows
     * are built. For fans, each RealmUser whose field equals userId becomes one user row. For
     * follows, each stored RealmFollowList becomes a header named by its key, followed by its
     * users. The view is told there is no more to load.
     */
    private void getLocalUserData(int userId, String fieldName, boolean isFollow) {
        if (!isFollow) {
            Realm mainThreadRealm = Realm.getDefaultInstance();
            RealmResults<RealmUser> fansIds = mainThreadRealm.where(RealmUser.class)
                    .equalTo(fieldName, userId)
                    .findAll();
            Stream.of(fansIds)
                    .forEach(value -> {
                        items.add(new Item.Builder().setUserInfo(User.realmValueOf(value)).setType(Item.Type.ARROW).build());
                    });
            mainThreadRealm.close();
            if (getMvpView() != null) {
                getMvpView().updateDatas(items, pageCode, false);
            }
        } else {
            Realm mainThreadRealm = Realm.getDefaultInstance();
            RealmResults<RealmFollowList> fansIds = mainThreadRealm.where(RealmFollowList.class)
                    .equalTo(fieldName, userId)
                    .findAll();
            Stream.of(fansIds).forEach(value -> {
                items.add(new Item.Builder().setName(value.getKey()).setType(Item.Type.PINNED).build());
                Stream.of(value.getDataList()).forEach(realmUser -> {
                    items.add(new Item.Builder().setUserInfo(User.realmValueOf(realmUser)).setType(Item.Type.ARROW).build());
                });
            });
            mainThreadRealm.close();
            if (getMvpView() != null) {
                getMvpView().updateDatas(items, pageCode, false);
            }
        }
    }

    /**
     * Requests page pageCount of another user's fans. On page 0 it clears items so a refresh
     * replaces the rows, while later pages append. Users are saved to Realm in one transaction,
     * and pageCount advances only for a non-empty page while a view is attached. For example, 15
     * users report more to load and 9 do not. A null result re-sends the current rows, and on
     * error only the flag is cleared.
     */
    private void updateUserFans(int pageCode, int userId) {
        DataClient.getOtherFans(userId, pageCount, LIMIT, users -> {
            isRefreshing = false;
            if (users != null) {
                if (pageCount == 0) items.clear();
                Realm mainThreadRealm = Realm.getDefaultInstance();
                mainThreadRealm.beginTransaction();
                Stream.of(users).forEach(value -> {
                    mainThreadRealm.copyToRealmOrUpdate(value.getRealmData());
                    items.add(new Item.Builder().setUserInfo(value).setType(Item.Type.ARROW).build());
                });
                mainThreadRealm.commitTransaction();
                mainThreadRealm.close();
                if (getMvpView() != null) {
                    if (!users.isEmpty()) pageCount++;
                    getMvpView().updateDatas(items, pageCode, users.size() >= LIMIT);
                }
            } else {
                if (getMvpView() != null) {
                    getMvpView().updateDatas(items, pageCode, false);
                }
            }
        }, (code, error, response) -> {
            isRefreshing = false;
        });
    }

    /**
     * Same flow as updateUserFans for another user's follows, with any exception inside the
     * success callback caught and printed so that it does not propagate.
     */
    private void updateUserFollows(int pageCode, int userId) {
        DataClient.getUserFollows(userId, pageCount, LIMIT, users -> {
            try {
                isRefreshing = false;
                if (users != null) {
                    if (pageCount == 0) items.clear();
                    Realm mainThreadRealm = Realm.getDefaultInstance();
                    mainThreadRealm.beginTransaction();
                    Stream.of(users).forEach(value -> {
                        mainThreadRealm.copyToRealmOrUpdate(value.getRealmData());
                        items.add(new Item.Builder().setUserInfo(value).setType(Item.Type.ARROW).build());
                    });
                    mainThreadRealm.commitTransaction();
                    mainThreadRealm.close();
                    if (getMvpView() != null) {
                        if (!users.isEmpty()) pageCount++;
                        getMvpView().updateDatas(items, pageCode, users.size() >= LIMIT);
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().updateDatas(items, pageCode, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, (code, error, response) -> {
            isRefreshing = false;
        });
    }

    /**
     * Own fans, paged. pageCount advances before the rows are written, and only for a non-empty
     * page. A null result leaves the view unchanged.
     */
    private void updateFans(int pageCode, boolean isRefresh, int userId) {
        if (isRefresh) {
            pageCount = 0;
        }
        DataClient.getFans(pageCount, LIMIT, users -> {
            isRefreshing = false;
            if (users != null) {
                try {
                    if (isRefresh) items.clear();
                    if (users.size() > 0) pageCount++;
                    Realm mainThreadRealm = Realm.getDefaultInstance();
                    mainThreadRealm.beginTransaction();
                    Stream.of(users).forEach(value -> {
                        RealmUser realmData = value.getRealmData();
                        // Tagging each fan with relationId equal to userId is what lets
                        // getLocalUserData find these rows as the fans cache on the next start.
                        realmData.setRelationId(userId);
                        mainThreadRealm.copyToRealmOrUpdate(realmData);
                        items.add(new Item.Builder().setUserInfo(User.realmValueOf(realmData)).setType(Item.Type.ARROW).build());
                    });
                    mainThreadRealm.commitTransaction();
                    mainThreadRealm.close();
                    if (getMvpView() != null)
                        getMvpView().updateDatas(items, pageCode, users.size() >= LIMIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, (code, error, response) -> {
            isRefreshing = false;
        });
    }

    /**
     * Loads every followed user as a map from group key to users and rebuilds both items and the
     * Realm cache from it. Groups with no users get no header, and the "special" key is shown and
     * stored under the star-friend string. The view is always told there is more to load.
     */
    private void updateFollows(int pageCode, int userId) {
        DataClient.getFollows(follows -> {
            isRefreshing = false;
            if (follows != null) {
                items.clear();
                try {
                    Realm mainThreadRealm = Realm.getDefaultInstance();
                    mainThreadRealm.beginTransaction();
                    // Removes every stored RealmFollowList before the groups are rewritten, so
                    // groups that are missing from this response do not stay in the cache.
                    mainThreadRealm.delete(RealmFollowList.class);
                    // "special" always compares as smaller and "#" as larger, on either side; any
                    // other pair compares as plain strings. With this, the starred group leads
                    // and the "#" group trails the pinned sections.
                    TreeSet<String> keys = new TreeSet<>(((lhs, rhs) -> lhs.equals(rhs) ? 0 : lhs.equals("special") ? -1 : rhs.equals("special") ? 1 : lhs.equals("#") ? 1 : rhs.equals("#") ? -1 : lhs.compareTo(rhs)));
                    Set<String> strings = follows.keySet();
                    keys.addAll(strings);
                    Stream.of(keys).forEach(value -> {
                        if (follows.get(value).size() > 0) {
                            items.add(new Item.Builder()
                                    .setName(value.equals("special") ? KratosApplication.getAppContext().getResources().getString(R.string.follows_star_friend) : value)
                                    .setType(Item.Type.PINNED).build());
                            RealmList rl = new RealmList<>();
                            Stream.of(follows.get(value)).forEach(user -> {
                                RealmUser realmData = user.getRealmData();
                                // followId is the field getLocalUserData queries with, so this tag
                                // ties the cached users to this user's follows.
                                realmData.setFollowId(userId);
                                mainThreadRealm.copyToRealmOrUpdate(realmData);
                                items.add(new Item.Builder().setUserInfo(User.realmValueOf(realmData)).setType(Item.Type.ARROW).build());
                                rl.add(realmData);
                            });
                            RealmFollowList list = new RealmFollowList();
                            list.setKey(value.equals("special") ? KratosApplication.getAppContext().getResources().getString(R.string.follows_star_friend) : value);
                            list.setDataList(rl);
                            list.setFollowId(userId);
                            mainThreadRealm.copyToRealmOrUpdate(list);
                        }
                    });
                    mainThreadRealm.commitTransaction();
                    mainThreadRealm.close();
                    if (getMvpView() != null) getMvpView().updateDatas(items, pageCode, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, (code, error, response) -> {
            isRefreshing = false;
        });
    }

    /**
     * Time-ordered follows, paged. The users are under the "list" key, and a full page advances
     * pageCount. For example, 15 users mean the next call asks for the next page, while 7 users
     * set isLoadFinish. On a refresh, items is cleared only when the response arrives, so the old
     * rows stay visible until then.
     */
    private void getFollowsByTime(int pageCode, int userId, boolean isRefresh) {
        isLoadFinish = false;
        DataClient.getFollowsByTime(pageCount, LIMIT, follows -> {
            isRefreshing = false;
            if (follows != null) {
                if (isRefresh) items.clear();
                List<User> list = follows.get("list");
                if (list.size() >= LIMIT) {
                    pageCount++;
                } else {
                    isLoadFinish = true;
                }
                updateFollowList(pageCode, userId, follows, isRefresh);
            }
        }, (code, error, response) -> {
            isRefreshing = false;
        });
    }

    /**
     * Turns a by-time response into rows. The "special" group gets the star-friend header, the
     * "list" group gets the recently-followed header, and any other group gets an empty header
     * name. Each user is tagged with followId before its row is added.
     */
    private void updateFollowList(int pageCode, int userId, Map<String, List<User>> follows, boolean isRefresh) {
        try {
            // Only the left-hand key is checked: "special" sorts before whatever it meets and
            // "list" after, and any other pair compares as plain strings.
            TreeSet<String> keys = new TreeSet<>(((lhs, rhs) -> lhs.equals("special") ? -1 : lhs.equals("list") ? 1 : lhs.compareTo(rhs)));
            Set<String> strings = follows.keySet();
            keys.addAll(strings);
            Stream.of(keys).forEach(value -> {
                // Headers and other groups are added only on a refresh; a load-more response
                // appends the next users of the "list" group.
                if (follows.get(value).size() > 0 && (isRefresh || value.equals("list"))) {
                    if (isRefresh) items.add(new Item.Builder()
                            .setName(value.equals("special") ? KratosApplication.getAppContext().getResources().getString(R.string.follows_star_friend) : value.equals("list") ?
                                    KratosApplication.getAppContext().getResources().getString(R.string.follow_lately) : "")
                            .setType(Item.Type.PINNED).build());
                    RealmList rl = new RealmList<>();
                    Stream.of(follows.get(value)).forEach(user -> {
                        RealmUser realmData = user.getRealmData();
                        realmData.setFollowId(userId);
                        items.add(new Item.Builder().setUserInfo(User.realmValueOf(realmData)).setType(Item.Type.ARROW).build());
                        rl.add(realmData);
                    });
                    RealmFollowList list = new RealmFollowList();
                    list.setKey(value.equals("special") ? KratosApplication.getAppContext().getResources().getString(R.string.follows_star_friend) : value.equals("list") ?
                            KratosApplication.getAppContext().getResources().getString(R.string.follow_lately) : "");
                    list.setDataList(rl);
                    list.setFollowId(userId);
                }
            });
            // The view is always told there may be more rows here; the paging stop is tracked
            // separately in isLoadFinish.
            if (getMvpView() != null) getMvpView().updateDatas(items, pageCode, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on events for the list currently shown, and reloads it as a refresh in the current
     * ordering, using the user id carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEvent followEvent) {
        if (followEvent.getPageCode() == pageCode) {
            updateFollows(followEvent.getPageCode(), followEvent.getUserId(), true, isSortByChat);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddStarEvent event) {
        // On the own follows page a refresh request reloads the follow list from the server
        // instead of editing items in place.
        if (event.isRefresh()) {
            if (pageCode == 0) updateFollows(pageCode, userId, true, isSortByChat);
        } else {
            // When adding a star, the user goes to index 1. If the first row is already the
            // star-friend header, the user joins the top of that group; otherwise a new header is
            // inserted at index 0 above the user. The user is added as a clone of the event's
            // user.
            if (event.isSuccess()) {
                User user = event.getUser();
                if (event.isAdd()) {
                    Item item = items.get(0);
                    if (KratosApplication.getAppContext().getResources().getString(R.string.follows_star_friend).equals(item.getName())) {
                        items.add(1, new Item.Builder().setUserInfo(user.clone()).setType(Item.Type.ARROW).build());
                    } else {
                        items.add(0, new Item.Builder().setName(KratosApplication.getAppContext().getResources().getString(R.string.follows_star_friend)).setType(Item.Type.PINNED).build());
                        items.add(1, new Item.Builder().setUserInfo(user.clone()).setType(Item.Type.ARROW).build());
                    }
                } else {
                    // When removing a star, the scan notes the section of each row. The match
                    // under the star-friend header is removed, and the same user under any other
                    // header stays but has its special-focus flag set to 0.
                    Stream.of(items).forEach(value -> {
                        if (value.getType().code == Item.Type.PINNED.code) {
                            currentPinnedTitle = value.getName();
                        }
                        if (value.getUserInfo() != null) {
                            if (value.getUserInfo().getUserId() == event.getUser().getUserId()) {
                                if (KratosApplication.getAppContext().getResources().getString(R.string.follows_star_friend).equals(currentPinnedTitle)) {
                                    deleteItem = value;
                                } else {
                                    value.getUserInfo().setSpecialFocus(0);
                                }
                            }
                        }
                    });
                    if (deleteItem != null) items.remove(deleteItem);
                    // Drop a section header that no longer has entries below it
                    if (items.size() > 1 && items.get(0).getType().code == Item.Type.PINNED.code) {
                        if (items.get(1).getType().code == Item.Type.PINNED.code) {
                            items.remove(0);
                        }
                    }
                }
                if (getMvpView() != null) getMvpView().updateDatas(items, pageCode, true);
                // The toast is shown only after a successful event has updated the rows.
                Toast.showShortToast(event.isAdd() ? R.string.add_follows_star_success : R.string.remove_follows_star_success);
            }
        }
    }


    /**
     * Registration is paired with unregistration in detachView, and unregistration happens before
     * the view is dropped, so no event handler runs after that.
     */
    @Override
    public void attachView(FollowAndFansView mvpView) {
        super.attachView(mvpView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    /**
     * Search keeps its own page index, page size of 20 and busy flag, separate from the follow and
     * fan paging above; otherUserId is sent with every search request.
     */
    private int page = 0;
    private static final int PAGE_SIZE = 20;
    private int otherUserId = 0;
    private boolean isSearchRefreshing = false;
    private boolean searchHasMore = true;
    /**
     * Accumulated search results; the whole list is passed to the view on each response.
     */
    private final List<User> searchFollowUsers = new ArrayList<>();

    /**
     * A new search restarts at page 0 and empties the results. The response clears them again
     * before filling, and reports more results when 20 or more users arrive.
     */
    public void searchFollows(String content) {
        if (isSearchRefreshing) return;
        isSearchRefreshing = true;
        page = 0;
        searchFollowUsers.clear();
        DataClient.getSearchFollows(page, PAGE_SIZE, content, otherUserId, follows -> {
            if (getMvpView() == null) return;
            searchFollowUsers.clear();
            searchFollowUsers.addAll(follows);
            searchHasMore = follows.size() >= PAGE_SIZE;
            getMvpView().searchFollowsResult(searchFollowUsers, content, searchHasMore);
            isSearchRefreshing = false;
        }, (code, error, response) -> {
            if (getMvpView() == null) return;
            isSearchRefreshing = false;
        });
    }

    /**
     * The page is advanced before the request and moved back on error, so a retry asks for the
     * same page. For example, if page 2 fails, page returns to 1 and the next call requests 2
     * again. Successful results are appended to the earlier pages.
     */
    public void loadMoreFollows(String content) {
        if (isSearchRefreshing) return;
        isSearchRefreshing = true;
        page++;
        DataClient.getSearchFollows(page, PAGE_SIZE, content, otherUserId, follows -> {
            if (getMvpView() == null) return;
            searchFollowUsers.addAll(follows);
            searchHasMore = follows.size() >= PAGE_SIZE;
            getMvpView().loadMoreSearchFollowsResult(searchFollowUsers, content, searchHasMore);
            isSearchRefreshing = false;
        }, (code, error, response) -> {
            if (getMvpView() == null) return;
            page--;
            isSearchRefreshing = false;
        });
    }


    /**
     * One row of the list: a PINNED row is a section header carrying only a name, and an ARROW row
     * carries a user. Rows are compared by Type.code in the star-event handler.
     */
    public static class Item {

        public enum Type {
            PINNED(0),
            ARROW(1);

            public final int code;

            Type(int code) {
                this.code = code;
            }
        }

        private final Type type;
        private final String name;
        private User user;

        /**
         * Only the Builder creates rows, and fields it did not set stay null, so a header has no
         * user and a user row has no name.
         */
        private Item(Type type, User user, String name) {
            this.type = type;
            this.user = user;
            this.name = name;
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

        /**
         * The loaders use setName with PINNED for headers and setUserInfo with ARROW for user
         * rows; the star-event scan uses a null user to recognise headers.
         */
        public static class Builder {
            private Type type;
            private java.lang.String name;
            private User user;

            public Builder setType(Type type) {
                this.type = type;
                return this;
            }

            public Builder setUserInfo(User user) {
                this.user = user;
                return this;
            }

            public Builder setName(java.lang.String name) {
                this.name = name;
                return this;
            }

            public Item build() {
                return new Item(type, user, name);
            }
        }
    }
}
