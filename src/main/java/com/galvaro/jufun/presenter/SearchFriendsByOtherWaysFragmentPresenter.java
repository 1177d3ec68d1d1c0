/*
 * Builds the three grouped lists (followed, unfollowed and unused) for the find-friends page, from
 * either the phone's contacts or Weibo friends. init picks the source. Contacts are read on a pool
 * thread and then matched against the server. Weibo friends are fetched with a stored, unexpired
 * token, or after an SSO authorization whose result arrives through an EventBus event. Every path
 * fills the same three shared lists and hands them to the view through updataDataToView, which
 * puts a count header at the head of each nonempty group; follow and unfollow events later move
 * single items between the followed and unfollow lists.
 */
package com.galvaro.jufun.presenter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.request.MatchContactsRequest;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.SearchFriendResponse;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.SearchFriendOperationEvent;
import com.galvaro.jufun.event.WeiboSSOResultEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.activity.SearchFriendsActivity;
import com.galvaro.jufun.view.impl.SearchFriendsByOtherWaysView;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class SearchFriendsByOtherWaysFragmentPresenter extends BasePresenter<SearchFriendsByOtherWaysView> {

    /**
     * Kept so weiboActivityResult can pass the activity result back to the handler that started
     * authorization; it stays null until weiboAuthorize runs.
     */
    private SsoHandler mSsoHandler;
    /**
     * Each list holds one group's items, with a header Item at index 0 once updataDataToView has
     * run on a nonempty group; all loading paths and events share these lists.
     */
    private List<Item> itemsUnused = new ArrayList<>();
    private List<Item> itemsFollowed = new ArrayList<>();
    private List<Item> itemsUnfollow = new ArrayList<>();

    public void init(SearchFriendsActivity.SearchFriendsType pageCode) {
        switch (pageCode) {
            case ADDRESS_BOOK:
                //在线程池中执行耗时操作
                ThreadPool.execute(getContacts);
                break;
            case WEIBO:
                Oauth2AccessToken weiboToken = Config.getWeiboToken();
                // The saved token is reused only while its expiry time is still ahead of the
                // current clock; otherwise a new authorization starts and the friends load from
                // its callback.
                if (weiboToken != null && weiboToken.getExpiresTime() > System.currentTimeMillis()) {
                    getWeiboFriends(weiboToken.getUid(), weiboToken.getToken());
                } else {
                    weiboAuthorize();
                }
                break;
            default:
                break;
        }
        // Registration lets the Weibo SSO result and the follow events reach the subscribers
        // below; detachView undoes it, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    //用于处理耗时操作的Runnable
    private Runnable getContacts = () -> {
        // Reading contacts runs off the main thread, and the result is then posted to the main
        // looper because the view is updated there.
        try {
            getAllContactPhones();
            new Handler(Looper.getMainLooper()).post(() -> {
                updataDataToView(itemsFollowed, itemsUnfollow, itemsUnused);
                // After updataDataToView the unused list starts with its header, so a size above 1
                // means at least one contact, and the loop starts at 1 to skip the header. For
                // example, a header plus 3 contacts gives size 4, and 3 ids are sent for matching.
                if (itemsUnused != null && itemsUnused.size() > 1) {
                    List<String> idList = new ArrayList<>();
                    for (int i = 1; i < itemsUnused.size(); i++) {
                        idList.add(itemsUnused.get(i).getSearchFriend().getUserContact());
                    }
                    toMatchContacts(MatchContactsRequest.Type.WEIBO, idList, MatchContactsRequest.AdditionalType.ALL);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    };

    /**
     * 获取全部联系人(不重复)
     *
     * @throws JSONException
     */
    public void getAllContactPhones() throws JSONException {
        // 系统联系人电话URI
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // Only the id, display name, number and thumbnail uri columns are read, and rows come back
        // sorted by display name in locale order.
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
        };
        String sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                + " COLLATE LOCALIZED ASC";
        Cursor cursor = getMvpView().getContext().getContentResolver().query(uri,
                projection, null, null, sortOrder);

        //处理电话数字，匹配单个非数字字符
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);

        // With no cursor or no rows the method returns without adding anything, so the unused list
        // stays as it was.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }

        int idColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
        int phoneColumn = cursor
                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
        int nameColumn = cursor
                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        int photoColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI);

        // Keyed by raw name plus number, so repeated rows for the same contact and number collapse
        // into one item; a later duplicate replaces the value but keeps the first one's position
        // in the sorted order.
        Map<String, Item> tmpMap = new LinkedHashMap<>();

        while (cursor.moveToNext()) {
            //取出联系人名字
            String name = cursor.getString(nameColumn);
            //取出电话
            String phoneNum = cursor.getString(phoneColumn);
            //头像
            String photo = cursor.getString(photoColumn);

            // The key is built before the null fallbacks, so a null name puts the text null in the
            // key rather than unknown.
            String key = name + phoneNum;

            if (name == null) {
                name = "unknown";
            }

            if (phoneNum == null) {
                phoneNum = "";
            }

            //去除号码中的非数字字符
            Matcher m = p.matcher(phoneNum);
            // Every non-digit is stripped, so +86 138-0000 becomes 861380000; a number with no
            // digits becomes empty and its row is skipped.
            phoneNum = m.replaceAll("").trim();

            if (!TextUtils.isEmpty(phoneNum)) {
                // The cleaned number is stored both as contact id and as note, and every contact
                // starts in the unused group until server matching moves it.
                Item item = new Item.Builder()
                        .setType(Item.ViewType.UNUSED_ITEM)
                        .setSearchFriend(new SearchFriendResponse.Builder()
                                .setName(name)
                                .setContactId(phoneNum)
                                .setNote(phoneNum)
                                .setAvatarUri(photo)
                                .build()
                        )
                        .build();
                tmpMap.put(key, item);
            }
        }

        cursor.close();

        // Appends the deduplicated items to the shared unused list, in the map's insertion order.
        itemsUnused.addAll(tmpMap.values());
    }

    private void getWeiboFriends(String uid, String accessToken) {
        DataClient.getWeiboFriends(uid, accessToken,
                searchFriendResponses -> {
                    Stream.of(searchFriendResponses)
                            .forEach((SearchFriendResponse responses) -> {
                                        // Avatar and nick name are copied from the Weibo header
                                        // image and name, so rows in every group read the same
                                        // fields.
                                        responses.setAvatarUri(responses.getHeaderImageUrl());
                                        responses.setNickName(responses.getName());
                                        // A userId of 0 sends the response to the unused group;
                                        // nonzero ids go to followed or unfollow by relation code,
                                        // and any other relation is left out of every list.
                                        if (responses.getUserId() != 0) {
                                            if (responses.getRelation() == RelationType.FOLLOWED.getCode()) {
                                                itemsFollowed.add(new Item.Builder().setSearchFriend(responses).setType(Item.ViewType.FOLLOWED_ITEM).build());
                                            } else if (responses.getRelation() == RelationType.UNFOLLOW.getCode()) {
                                                itemsUnfollow.add(new Item.Builder().setSearchFriend(responses).setType(Item.ViewType.UNFOLLOW_ITEM).build());
                                            }
                                        } else {
                                            itemsUnused.add(new Item.Builder().setSearchFriend(responses).setType(Item.ViewType.UNUSED_ITEM).build());
                                        }
                                    }
                            );
                    updataDataToView(itemsFollowed, itemsUnfollow, itemsUnused);
                },
                (code, error, response) -> {
                    // Failures are only logged; the lists and the view stay unchanged.
                    Log.e("SearchFriendsPresenter", code + "  " + error + "  " + response);
                }
        );
    }

    private void toMatchContacts(MatchContactsRequest.Type type, List<String> contacts, MatchContactsRequest.AdditionalType additionalType) {
        DataClient.toMatchContacts(
                new MatchContactsRequest(type, contacts, additionalType),
                matchContactsResponses -> {
                    // A null or empty match result leaves the lists and the view untouched.
                    if (matchContactsResponses != null && matchContactsResponses.size() > 0) {
                        // Header items have no SearchFriend, so the null checks skip them; matched
                        // items are removed through the iterator so the walk over the same list
                        // can go on.
                        for (Iterator<SearchFriendsByOtherWaysFragmentPresenter.Item> itemIterator = itemsUnused.listIterator(); itemIterator.hasNext(); ) {
                            SearchFriendsByOtherWaysFragmentPresenter.Item item = itemIterator.next();
                            if (item.getSearchFriend() != null) {
                                // Every non-header unused item gets its current nick name as
                                // contact name, whether or not it is matched.
                                item.getSearchFriend().setContactName(item.getSearchFriend().getNickName());
                            }
                            for (SearchFriendResponse response : matchContactsResponses) {
                                if (item.getSearchFriend() != null && item.getSearchFriend().getUserContact().equals(response.getUserContact())) {
                                    item.getSearchFriend().setUserId(response.getUserId());
                                    if (!TextUtils.isEmpty(response.getNickName())) {
                                        item.getSearchFriend().setNickName(response.getNickName());
                                    }
                                    item.getSearchFriend().setAvatarUri(response.getAvatarUri());
                                    item.getSearchFriend().setGrade(response.getGrade());
                                    item.getSearchFriend().setVip(response.getVip());
                                    item.getSearchFriend().setRelation(response.getRelation());
                                    item.getSearchFriend().setUserStatus(response.getUserStatus());
                                    itemIterator.remove();
                                    // Both FOLLOWED and STARFRIEND relations count as followed,
                                    // and any other relation goes to the unfollow list.
                                    if (item.getSearchFriend().getRelation() == RelationType.FOLLOWED.getCode() || item.getSearchFriend().getRelation() == RelationType.STARFRIEND.getCode()) {
                                        itemsFollowed.add(item);
                                    } else {
                                        itemsUnfollow.add(item);
                                    }
                                    // Only the first matching response is applied to an item.
                                    break;
                                }
                            }
                        }
                        // The refresh drops the stale unused header and recounts, since matched
                        // items have left that list.
                        updataDataToView(itemsFollowed, itemsUnfollow, itemsUnused);
                    }
                }, (code, msg, data) -> {
                }
        );
    }

    /**
     * Header titles use the sizes read before the header is inserted, so a group of 3 items gets a
     * title with 3 and ends up with 4 entries. Nothing is pushed when the view is detached or has
     * no context.
     */
    private void updataDataToView(List<Item> itemsFollowed, List<Item> itemsUnfollow, List<Item> itemsUnused) {
        if (getMvpView() != null && getMvpView().getContext() != null) {
            int followedSize = itemsFollowed.size();
            int unfollowSize = itemsUnfollow.size();
            if (!itemsUnused.isEmpty() && itemsUnused.get(0).getType() == Item.ViewType.UNUSED_HEAD) {
                itemsUnused.remove(0);
            }
            int unusedSize = itemsUnused.size();
            if (followedSize > 0) {
                itemsFollowed.add(0, new Item.Builder().setType(Item.ViewType.FOLLOWED_HEAD).setTitle(getMvpView().getContext().getString(R.string.followed_user) + followedSize + getMvpView().getContext().getString(R.string.persion)).build());
            }
            if (unfollowSize > 0) {
                itemsUnfollow.add(0, new Item.Builder().setType(Item.ViewType.UNFOLLOW_HEAD).setTitle(getMvpView().getContext().getString(R.string.unfollow_user) + unfollowSize + getMvpView().getContext().getString(R.string.persion)).build());

            }
            // Only the unused group drops its old header first, because its list is refreshed
            // again after contact matching. The title count is taken before the header is added.
            if (unusedSize > 0) {
                itemsUnused.add(0, new Item.Builder().setType(Item.ViewType.UNUSED_HEAD).setTitle(getMvpView().getContext().getString(R.string.un_used_user) + unusedSize + getMvpView().getContext().getString(R.string.persion)).build());

            }
            getMvpView().init(itemsFollowed, itemsUnfollow, itemsUnused);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops events from reaching this presenter once its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMAIN(SearchFriendOperationEvent searchFriendOperationEvent) {
        int userId = searchFriendOperationEvent.getUserId();
        SearchFriendOperationEvent.OperationStatus status = searchFriendOperationEvent.getStatus();
        try {
            if (status == SearchFriendOperationEvent.OperationStatus.FOLLOWED) {
                // Finds the first unfollow item with the event's user id; a miss leaves the lists
                // as they are, and they are only pushed to the view again.
                Item i = Stream.of(itemsUnfollow).filter(item -> item.getSearchFriend() != null && item.getSearchFriend().getUserId() == userId).findFirst().orElseGet(() -> null);
                if (i != null) {
                    itemsUnfollow.remove(i);
                    // A size of 1 after removal means only the header is left, so the group is
                    // cleared rather than showing a header over nothing.
                    if (itemsUnfollow.size() == 1) {
                        itemsUnfollow.clear();
                    }
                    i.getSearchFriend().setRelation(RelationType.FOLLOWED.getCode());
                    // An empty followed list has no header, so one with a fixed single-person
                    // title is added first; an existing header keeps its old count text.
                    if (itemsFollowed.size() == 0) {
                        itemsFollowed.add(0, new Item.Builder().setType(Item.ViewType.FOLLOWED_HEAD).setTitle(getMvpView().getContext().getString(R.string.follow_one_persion)).build());
                    }
                    itemsFollowed.add(i);
                }
            } else if (status == SearchFriendOperationEvent.OperationStatus.UNFOLLOWED) {
                // Same steps as the follow case, moving the item from followed to unfollow with
                // the same header handling.
                Item i = Stream.of(itemsFollowed).filter(item -> item.getSearchFriend() != null && item.getSearchFriend().getUserId() == userId).findFirst().orElseGet(() -> null);
                if (i != null) {
                    itemsFollowed.remove(i);
                    if (itemsFollowed.size() == 1) {
                        itemsFollowed.clear();
                    }
                    i.getSearchFriend().setRelation(RelationType.UNFOLLOW.getCode());
                    if (itemsUnfollow.size() == 0) {
                        itemsUnfollow.add(0, new Item.Builder().setType(Item.ViewType.UNFOLLOW_HEAD).setTitle(getMvpView().getContext().getString(R.string.unfollow_one_persion)).build());
                    }
                    itemsUnfollow.add(i);
                }
            }
        } catch (Exception e) {
            // Any failure is only printed, and the view is still refreshed with the lists in
            // whatever state they reached.
            e.printStackTrace();
        }
        getMvpView().init(itemsFollowed, itemsUnfollow, itemsUnused);
    }

    public void weiboAuthorize() {
        //创建微博授权信息
        AuthInfo mAuthInfo = new AuthInfo(getMvpView().getContext(), "YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback", "email,direct_messages_read,direct_messages_write," +
                "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                "follow_app_official_microblog," + "invitation_write");
        // SsoHandler needs an Activity, so the view's context must be one; the handler is kept for
        // weiboActivityResult.
        mSsoHandler = new SsoHandler((Activity) getMvpView().getContext(), mAuthInfo);
        mSsoHandler.authorize(new AuthListener());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMAIN(WeiboSSOResultEvent weiboSSOResultEvent) {
        // The activity result is relayed here through EventBus and forwarded to the SSO handler,
        // which then calls AuthListener.
        weiboActivityResult(weiboSSOResultEvent.getRequestCode(), weiboSSOResultEvent.getResultCode(), weiboSSOResultEvent.getData());
    }

    /**
     * 微博认证授权回调类。
     * SSO 授权时，在 {@link SearchFriendsByOtherWaysFragmentPresenter#weiboActivityResult} 中调用
     * {@link SsoHandler#authorizeCallBack} 后，该回调才会被执行。
     * 授权成功后保存 Token 并获取微博好友。
     */
    private class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // An invalid session ends here, with nothing saved or fetched.
            if (mAccessToken.isSessionValid()) {
                // 保存 Token 到 SharedPreferences
                Config.saveWeiboToken(mAccessToken);
                // The token is saved either way, but friends are fetched only while a view is
                // still attached.
                if (getMvpView() != null) {
                    getWeiboFriends(mAccessToken.getUid(), mAccessToken.getToken());
                }
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWeiboException(WeiboException e) {

        }
    }

    /**
     * 微博授权回调
     *
     * @param requestCode 传递给第三方的请求码
     * @param resultCode  第三方返回的操作结果
     * @param data        第三方返回的数据
     */
    public void weiboActivityResult(int requestCode, int resultCode, Intent data) {
        // Without an earlier weiboAuthorize call there is no handler, and the result is ignored.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * One list row: either a header with a type and title only, or a friend row with a type and a
     * SearchFriendResponse.
     */
    public static class Item {
        private ViewType type;
        private String title;
        private SearchFriendResponse searchFriend;

        public Item(ViewType type, String title, SearchFriendResponse searchFriend) {
            this.type = type;
            this.title = title;
            this.searchFriend = searchFriend;
        }

        public String getTitle() {
            return title;
        }

        public SearchFriendResponse getSearchFriend() {
            return searchFriend;
        }

        public ViewType getType() {
            return type;
        }

        /**
         * Codes run from 0 to 5 and equal the declaration order.
         */
        public enum ViewType {
            UNUSED_ITEM(0),
            UNUSED_HEAD(1),
            UNFOLLOW_ITEM(2),
            UNFOLLOW_HEAD(3),
            FOLLOWED_ITEM(4),
            FOLLOWED_HEAD(5);
            public final int code;

            ViewType(int code) {
                this.code = code;
            }
        }

        /**
         * Fields left unset stay null in the built Item, which is how headers come out with no
         * SearchFriend.
         */
        public static class Builder {
            public ViewType type;
            public String title;
            public SearchFriendResponse searchFriend;

            public Builder setType(ViewType type) {
                this.type = type;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setSearchFriend(SearchFriendResponse searchFriend) {
                this.searchFriend = searchFriend;
                return this;
            }

            public Item build() {
                return new Item(type, title, searchFriend);
            }
        }
    }
}
