/*
 * Runs a chat screen for either a one-to-one conversation or a group. It loads messages from Realm
 * and sends text, emoji, photo, audio, gift, live-theme and share messages through
 * ChatMessageSendService. initData must run first: it picks a setup path from the calling type,
 * opens the main-thread Realm, attaches change listeners to the message, kick-message and group
 * queries, and starts background loads of gifts, emoji packets, photos and account data. Most
 * later behaviour branches on whether group is null. EventBus events feed in selections, payments
 * and exits, and detachView reports read state, removes the Realm listeners and unregisters.
 */
package com.galvaro.jufun.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.animation.ProcessEmojiUtils;
import com.galvaro.jufun.animation.ShowGiftsQuery;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.chat.ChatMessageSendService;
import com.galvaro.jufun.chat.emoji.type.Emojicon;
import com.galvaro.jufun.chat.manager.ChatAudioRecordMp3Manager;
import com.galvaro.jufun.chat.manager.ChatAudioService;
import com.galvaro.jufun.chat.manager.ChatSelectPhotoManager;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.request.LocalPhotoData;
import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.data.api.response.EmojiPacketResponse;
import com.galvaro.jufun.data.api.response.EmojiType;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.GroupUnReadMessage;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmEmojiPacket;
import com.galvaro.jufun.data.api.response.realm.RealmGift;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;
import com.galvaro.jufun.data.api.response.realm.RealmKickMessage;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.response.realm.RealmProp;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.data.api.socket.response.UnReadMessage;
import com.galvaro.jufun.data.lcoal.PhotoDirectory;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.CessionGroupExitEvent;
import com.galvaro.jufun.event.ChatSelectGiftEvent;
import com.galvaro.jufun.event.ChatSendDefaultEmojiEvent;
import com.galvaro.jufun.event.ChatSendGiftFailEvent;
import com.galvaro.jufun.event.ChatStatusEvent;
import com.galvaro.jufun.event.DownEmojiPacketFinish;
import com.galvaro.jufun.event.ExitGroupEvent;
import com.galvaro.jufun.event.FinishGroupEvent;
import com.galvaro.jufun.event.KickGiftInvalidEvent;
import com.galvaro.jufun.event.NetworkChangedEvent;
import com.galvaro.jufun.event.RechargeEvent;
import com.galvaro.jufun.event.RelationTypeChangeEvent;
import com.galvaro.jufun.event.SelectPhotoEvent;
import com.galvaro.jufun.event.SendKickPresentEvent;
import com.galvaro.jufun.event.SocketConnectionEvent;
import com.galvaro.jufun.event.SuccessPayEvent;
import com.galvaro.jufun.event.WechatPayEvent;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.MediaStoreHelper;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.ChatDetailActivity;
import com.galvaro.jufun.view.adapter.MessageAdapter;
import com.galvaro.jufun.view.customview.customDialog.RechargeCenterDialog;
import com.galvaro.jufun.view.customview.customDialog.ShoatAlertDialog;
import com.galvaro.jufun.view.fragment.EmojiListFragment;
import com.galvaro.jufun.view.fragment.V4BaseFragment;
import com.galvaro.jufun.view.impl.ChatDetailView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatDetailPresenter extends BasePresenter<ChatDetailView> {
    /**
     * Peer user id of the direct chat on show. The three one-to-one setup paths set it, group
     * setup leaves it alone, and detachView resets it to 0.
     */
    public static int currentId = 0;
    /**
     * Width budget for the group title, in the units of getNameLength. A character whose UTF-8
     * form is three bytes counts as 2 and any other counts as 1.
     */
    private final static int GROUP_NAME_MAX_LENGTH = 20;
    private static final ChatType DEFAULT_CHAT_TYPE = ChatType.TEXT;
    private static final String CHAT_TYPE = "chat_type";
    /**
     * Static id of the message whose audio is playing; initData and fragmentStop reset it to an
     * empty string.
     */
    public static String playMessageId = "";
    /**
     * Realm opened on the main thread in initData. Every live query result and listener here
     * belongs to it, so they are read on that thread.
     */
    private Realm mainThreadRealm;
    private RealmSessionDetail realmSessionDetail;
    private User user;
    private User currentUser;
    private ChatDetailActivity.CallingChatDetailType callingChatDetailType;
    private Group group;
    /**
     * Live query on this group's row; its listener refreshes group and the title whenever the row
     * changes.
     */
    private RealmResults<RealmGroup> realmGroups;
    /**
     * Relation to the peer, passed with every direct send. It stays FOLLOWED until a setup path
     * reads it from a session, a cached detail or a server reply.
     */
    private RelationType relationType = RelationType.FOLLOWED;
    /**
     * Input panel on show. It is restored from saved state in initData, and showChatType compares
     * against it to decide which panel to clear.
     */
    private ChatType currentChatType = DEFAULT_CHAT_TYPE;
    private ChatAudioRecordMp3Manager chatAudioRecordManager;
    /**
     * Upward finger travel in pixels beyond which the recording counts as cancelled.
     * startAudioRecord sets it to two thirds of the record button size.
     */
    private int maxRecordMoveY;
    private int recordStartTouchY;
    /**
     * True between the recorder's start or progress callbacks and its stop, cancel or too-short
     * callbacks. recordActionMove and stopAudioRecord act only while it is set.
     */
    private boolean isRecording;
    /**
     * Photos of the first media directory, refilled by getImage and shown in the photo panel.
     */
    private final List<LocalPhotoData> photoPathList = new ArrayList<>();
    /**
     * Gifts offered in the gift panel, appended by getDefaultGifts once they pass the filter in
     * addGift.
     */
    private final List<GiftNow> realmGifts = new ArrayList<>();
    private ChatSelectPhotoManager chatSelectPhotoManager;
    private UserDetailInfo currentUserDetailInfo;
    /**
     * Gift the GIFT panel sends. It defaults to the first gift when the panel opens and changes on
     * ChatSelectGiftEvent.
     */
    private GiftNow selectedGift;
    private boolean fromLiveFragment = false;
    private boolean loadingPhotoOver = false;
    /**
     * Keeps a second group unread request from starting while one is outstanding; the success
     * callback clears it after saving.
     */
    private boolean getUnreadMessage = false;
    /**
     * Key for events aimed at this screen: the group id for group chats, otherwise the peer user
     * id. SelectPhotoEvent and ChatSendDefaultEmojiEvent are acted on only when their id matches,
     * and the emoji fragments are built with it.
     */
    private int eventId = 0;
    private RealmResults<RealmKickMessage> realmKickMessages;
    private RealmResults<RealmMessage> commentList;
    private RealmChangeListener realmCommentListChangeListener;
    private RealmChangeListener realmKickMessageChangeListener;
    private RealmChangeListener realmGroupChangeListener;
    /**
     * Count of messages the user has already seen; the list size minus this count is shown as the
     * new-message tip.
     */
    private int showCommentCount = 0;
    private ShoatAlertDialog shoatAlertDialog;
    private RechargeCenterDialog rechargeCenterDialog;
    private List<PhotoDirectory> photoDirectoryList;
    /**
     * Peer user id; it stays 0 in group chats, which turns off the unread-chat requests and
     * cancelUnReadState.
     */
    private int userId;
    /**
     * 1 when the peer is a system account, which hides the profile button; the value also goes
     * with every direct send.
     */
    private int fromSystem = 0;
    /**
     * Set when fetching account or peer detail fails with an invalid-user state; sendMessage then
     * only shows a toast.
     */
    private boolean userStateInvalid;
    /**
     * True for the first 2500 ms after setup, so incoming history scrolls the list to the bottom.
     * After that, only the user's own new messages scroll it.
     */
    private boolean scrollToBottom = true;

    /**
     * Sets the presenter up from the calling type stored in the intent or, when the intent is
     * null, in savedInstanceState. EventBus registration and clearing audio listeners happen
     * before the view check. The setup switch must finish before the group test below, because
     * only the GROUP and GID paths set group. After that the method picks the gift or group layout
     * and shows the text panel, or the follow control when opened from the live fragment. It then
     * starts the photo, emoji and account loads.
     */
    public void initData(Intent intent, Bundle savedInstanceState, String parentName) {
        // Restores the panel type written by saveInstanceState under the same key; without saved
        // state the type stays TEXT.
        if (savedInstanceState != null) {
            int chatTypeCode = savedInstanceState.getInt(CHAT_TYPE, ChatType.TEXT.getCode());
            currentChatType = ChatType.valueOfFromCode(chatTypeCode);
        }

        EventBus.getDefault().register(this);
        ChatAudioService.getInstance().clearListener();
        if (getMvpView() == null) return;
        mainThreadRealm = Realm.getDefaultInstance();
        if (intent == null) {
            // A recreated screen has no intent, so the calling type is read back from the saved
            // bundle.
            callingChatDetailType = ChatDetailActivity.CallingChatDetailType.valueOf(savedInstanceState.getString("calling_chat_detail_type"));
        } else {
            callingChatDetailType = ChatDetailActivity.CallingChatDetailType.valueOf(intent.getStringExtra("calling_chat_detail_type"));
        }
        currentUser = KratosApplication.getUserData();
        playMessageId = "";
        switch (callingChatDetailType) {
            case USER:
                initDataFromUser(intent, savedInstanceState);
                // The direct user paths pass -1; the session path instead passes the session's own
                // fromSystem value.
                getMvpView().setSystemMessage(-1);
                break;
            case USER_ID:
                initDataFromUserId(intent, savedInstanceState);
                getMvpView().setSystemMessage(-1);
                break;
            case CHAT:
                initDataFromSessionDetail(intent, savedInstanceState);
                break;
            case GROUP:
                group = (Group) intent.getSerializableExtra("calling_chat_group");
                initDataFromGroup();
                break;
            case GID:
                int gid;
                if (intent != null) {
                    gid = intent.getIntExtra("calling_chat_gid", 0);
                } else {
                    gid = savedInstanceState.getInt("gid", 0);
                }
                // A group opened by id is read from the local Realm row, not from the server.
                RealmGroup realmGroup = mainThreadRealm.where(RealmGroup.class).equalTo("id", gid).findFirst();
                group = Group.realmValueOf(realmGroup);

                initDataFromGroup();
                break;
        }
        // Gifts exist only in direct chats: a group hides the gift panel, while a direct chat
        // starts loading gift data.
        if (group != null) {
            getMvpView().hideGiftView();
        } else {
            updateGifts();
        }
        // Live-fragment mode applies only when the caller passed exactly liveFragment as parent
        // name. That mode skips the photo load and shows a follow control.
        fromLiveFragment = !TextUtils.isEmpty(parentName) && parentName.equals("liveFragment");
        getMvpView().initView(fromLiveFragment);
        if (group != null) {
            getMvpView().setChatProfileButtonVisibility(View.VISIBLE);
        }
        if (fromLiveFragment) {
            initFollowView();
        } else {
            // Outside the live fragment the screen always opens on the text panel, with NONE as
            // the old type so no panel state is cleared first.
            showChatType(true, ChatType.TEXT, ChatType.NONE, true);
        }
        if (!fromLiveFragment) getImage();
        upDataEmoji();
        updateUserDetail();
        // The sends mark their messages by the private-message permission kept in the
        // preferences: this screen asks for it, as the room's chat list does, and keeps the answer.
        DataClient.getPrivatePermission(answer -> DefaultValuePreferences.getInstance(KratosApplication.getAppContext())
                .setChatPrivatePermission(answer.isHasPermission()), null);

    }

    /**
     * Group setup. It keys events by group id and cancels the group's notification, which is
     * posted under the group id. It watches the group row for title changes and keeps a live,
     * time-sorted list of the group's messages, then fetches unread messages from the server. The
     * message listener scrolls to the end when the newest message is the current user's or during
     * the first 2500 ms; otherwise it shows a tip with the unseen count.
     */
    private void initDataFromGroup() {
        eventId = group.getId();

        NotificationManager manager = (NotificationManager) KratosApplication.getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(group.getId());
        realmGroups = mainThreadRealm.where(RealmGroup.class).beginGroup()
                .equalTo("id", group.getId()).endGroup().findAll();
        realmGroups.addChangeListener(realmGroupChangeListener = element -> {
            if (realmGroups != null && realmGroups.size() > 0) {
                LogUtils.e(realmGroups.get(0).toString());
                group = Group.realmValueOf(realmGroups.get(0));
                if (getMvpView() != null && !TextUtils.isEmpty(group.getName())) {
                    setGroupTitle();
                }
            }
        });

        // The session row is kept so fragmentStop can mark it read and zero its unread count; it
        // may be null.
        realmSessionDetail = mainThreadRealm.where(RealmSessionDetail.class)
                .equalTo("gid", group.getId()).findFirst();
        if (!TextUtils.isEmpty(group.getName())) {
            setGroupTitle();
        }
        commentList = mainThreadRealm.where(RealmMessage.class).beginGroup()
                .equalTo("gid", group.getId()).endGroup()
                .findAllSorted("createTime");
        // Everything loaded at open counts as seen, so the tip only counts later arrivals.
        showCommentCount = commentList.size();
        commentList.addChangeListener(realmCommentListChangeListener = element -> {
            if (getMvpView() != null) {
                LogUtils.e("commentList change");
                getMvpView().updateCommentData(commentList, user, MessageAdapter.UserChatType.GROUP);
                int size = commentList.size();
                // Example: 20 seen, 25 after a change, last from another user after the first 2500
                // ms, so no scroll and a tip of 5. A list with a single message never scrolls
                // here.
                if (size > 1 && (commentList.get(size - 1).getUserFromId() == currentUser.getUserId() || scrollToBottom)) {
                    getMvpView().messageListScrollToPosition(commentList.size() >= 1 ? commentList.size() - 1 : 0);
                    showCommentCount = size;
                } else {
                    showMessageTip(size);
                }

            }
        });

        // First render: the listener fires only on later changes, so the loaded list is pushed and
        // scrolled once here.
        if (getMvpView() != null) {
            getMvpView().updateCommentData(commentList, user, MessageAdapter.UserChatType.GROUP);
            getMvpView().messageListScrollToPosition(commentList.size() >= 1 ? commentList.size() - 1 : 0);
        }
        getGroupUnReadMessage();
        // Ends the initial auto-scroll window 2500 ms after setup.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            scrollToBottom = false;
        }, 2500);
    }

    /**
     * Fetches this group's unread messages only when online and with no request already pending.
     * The reply is a map whose keys are ignored; each value with a non-empty chat list is saved to
     * Realm in the background.
     */
    private void getGroupUnReadMessage() {
        if (NetworkUtils.isNetworkConnected(getMvpView().getContext())) {
            if (!getUnreadMessage) {
                getUnreadMessage = true;
                DataClient.getGroupUnReadMessage(group.getId(),
                        groupUnReadMessageMap -> {
                            Set<String> keys = groupUnReadMessageMap.keySet();
                            for (String key : keys) {
                                GroupUnReadMessage unreadMessage = groupUnReadMessageMap.get(key);
                                if (unreadMessage.getChats() != null && !unreadMessage.getChats().isEmpty()) {
                                    saveUnReadMessageToDb(unreadMessage.getChats());
                                }
                            }
                            getUnreadMessage = false;

                        },
                        (code, s, unReadMessages) -> getUnreadMessage = true);
            }

        }
    }

    /**
     * Inserts or refreshes the local group row from a notice message; the caller must hold an open
     * transaction on realm. A new row gets 0 for its other counters and an empty string field, and
     * either way the row ends with invalid set to false.
     */
    private void createOrUpdateGroup(Realm realm, UnReadMessage unReadMessage) {
        int gid = unReadMessage.getGid();
        RealmGroup realmGroup = realm.where(RealmGroup.class).equalTo("id", gid)
                .findFirst();
        if (realmGroup == null) {
            realmGroup = new RealmGroup(gid, unReadMessage.getGroupName(),
                    unReadMessage.getAvatarUri(), unReadMessage.getGroupMemberCount(),
                    0, unReadMessage.getCreateTime(),
                    0, "", unReadMessage.getLevel(),
                    unReadMessage.getUseAvatar(),unReadMessage.getUseName(),false);
        } else {
            realmGroup.setUseName(unReadMessage.getUseName());
            realmGroup.setLevel(unReadMessage.getLevel());
            realmGroup.setAvatar(unReadMessage.getGroupAvatar());
            realmGroup.setUseAvatar(unReadMessage.getUseAvatar());
            realmGroup.setCount(unReadMessage.getGroupMemberCount());
            realmGroup.setName(unReadMessage.getGroupName());
            realmGroup.setInvalid(false);
        }
        realm.copyToRealmOrUpdate(realmGroup);
    }

    /**
     * Stores a batch of server messages on a pool thread with its own Realm instance, because
     * Realm instances are tied to their thread. Group notices also refresh the group row. A
     * message already stored is not rewritten: notices match by chatId, others by localId, and a
     * missing or literal "null" localId always counts as new. The commit sits in finally, so rows
     * written before an exception are still committed and the instance is closed.
     */
    private void saveUnReadMessageToDb(List<UnReadMessage> unReadMessages) {
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            try {
                Stream.of(unReadMessages)
                        .forEach(unReadMessage -> {
                            Message message = unReadMessage.getMessage();
                            if (unReadMessage.getChatType() == ChatType.GROUP_NOTICE.getCode()) {
                                createOrUpdateGroup(realm, unReadMessage);
                            }

                            RealmMessage oldRealmMessage;
                            if (unReadMessage.getChatType() == ChatType.GROUP_NOTICE.getCode()) {
                                oldRealmMessage = realm.where(RealmMessage.class)
                                        .equalTo("chatId", unReadMessage.getChatId()).findFirst();
                            } else {
                                if (TextUtils.isEmpty(message.getLocalId()) || "null".equals(message.getLocalId())) {
                                    oldRealmMessage = null;
                                } else {
                                    oldRealmMessage = realm.where(RealmMessage.class)
                                            .equalTo("localId", message.getLocalId()).findFirst();
                                }

                            }

                            RealmUser realmUser = realm.where(RealmUser.class).equalTo("userId", userId).findFirst();
                            if (realmUser == null) {
                                realmUser = new RealmUser.Builder().setUserId(userId).setAvatar(unReadMessage.getAvatarUri())
                                        .setNickName(unReadMessage.getFromUserNickName()).build();
                                realm.copyToRealmOrUpdate(realmUser);
                            }

                            if (oldRealmMessage == null) {
                                RealmMessage realmMessage = realm.copyToRealmOrUpdate(message.getRealmData());
                            }

                            // The read mark sent to the server is the chatId of the batch's last
                            // message; a value of 0 or less sends nothing.
                            int recordId = 0;
                            if (unReadMessages.size() > 0) {
                                recordId = unReadMessages.get(unReadMessages.size() - 1).getChatId();
                            }

                            if (recordId > 0) {
                                try {
                                    DataClient.groupChatRead(group.getId(), recordId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } finally {
                if (realm != null && !realm.isClosed()) {
                    if (realm.isInTransaction()) {
                        realm.commitTransaction();
                    }
                    realm.close();
                }
            }

        });

    }

    /**
     * Loads emoji packets on a pool thread. Cached packets are shown first; then the full list and
     * the user's owned list are fetched and replace the RealmEmojiPacket table in one transaction.
     * The list from queryAllEmojiList starts with the built-in default packet, so a size above 2
     * means at least two stored packets. Only when the cache had fewer are the freshly stored
     * packets posted after the refresh. View updates are posted to the main looper.
     */
    private void upDataEmoji() {
        ThreadPool.execute(() -> {
            List<EmojiPacketResponse> emojiPacketList = queryAllEmojiList();
            if (emojiPacketList != null && emojiPacketList.size() > 2) {
                new Handler(Looper.getMainLooper()).post(() -> addEmojiPackets(emojiPacketList));
            }

            DataClient.getAllEmojiList((allEmojiList) -> {
                User user = UserService.getInstance().getUser();
                if (user != null) {
                    DataClient.getUserEmojiList(user.getUserName(), (userEmojiList) -> {
                        ThreadPool.execute(() -> {
                            Realm realm;
                            if (userEmojiList != null) {
                                realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                // The table is emptied first, so packets the server no longer
                                // lists disappear from the tabs.
                                realm.delete(RealmEmojiPacket.class);
                                realm.copyToRealmOrUpdate(Stream.of(allEmojiList)
                                        .map(it -> mapEmojiPacket(userEmojiList, user, it)).collect(Collectors
                                                .toList()));
                                realm.commitTransaction();
                                realm.close();

                                if (emojiPacketList == null || emojiPacketList.size() <= 2) {
                                    List<EmojiPacketResponse> emojiPacketResponses = queryAllEmojiList();
                                    if (emojiPacketResponses != null && emojiPacketResponses.size() > 2) {
                                        new Handler(Looper.getMainLooper()).post(() -> addEmojiPacketsFromQuery(emojiPacketResponses));
                                    }

                                }

                            }

                        });

                    }, null);
                }
            }, null);
        });
    }

    private static RealmEmojiPacket mapEmojiPacket(List<EmojiPacketResponse> userEmojiList, User user,
                                                   EmojiPacketResponse it) {
        // Packets the user owns are stamped with the user's name and payStatus 1, which puts them
        // ahead of the rest in queryAllEmojiList's sort.
        RealmEmojiPacket realmEmojiPacket = it.getRealmData();
        for (EmojiPacketResponse emojiPacketResponse : userEmojiList) {
            if (it.getId() == emojiPacketResponse.getId() && realmEmojiPacket != null) {
                realmEmojiPacket.setUserId(user.getUserName());
                realmEmojiPacket.setPayStatus(1);
            }
        }
        return realmEmojiPacket;
    }

    /**
     * Reads stored packets sorted by payStatus, then updateTime, both descending, and converts
     * them to plain responses before closing the instance. Realm objects cannot be read after
     * close, so the conversion has to finish first. With a view attached it inserts the default
     * packet at index 0 and posts a rebuild of the emoji fragments, so every call also refreshes
     * the tabs.
     */
    private List<EmojiPacketResponse> queryAllEmojiList() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmEmojiPacket> realmResults = realm.where(RealmEmojiPacket.class)
                .findAllSorted("payStatus", Sort.DESCENDING, "updateTime", Sort.DESCENDING);
        List<EmojiPacketResponse> emojiPacketList = Stream.of(realmResults).
                map(ChatDetailPresenter::toEmojiPacketResponse)
                .collect(Collectors.toList());
        realm.close();

        if (getMvpView() != null && emojiPacketList != null) {
            EmojiPacketResponse defaultEmojiPacket = new EmojiPacketResponse();
            defaultEmojiPacket.id = 0;
            defaultEmojiPacket.name = "默认";
            defaultEmojiPacket.type = EmojiType.DEFAULT.getCode();
            // The default tab shows the emoji for this fixed code point as its icon.
            defaultEmojiPacket.code = Emojicon.fromCodePoint(0x1F618).getEmoji();
            emojiPacketList.add(0, defaultEmojiPacket);
            new Handler(Looper.getMainLooper()).post(() -> setEmojiGroupFragments(emojiPacketList));

        }
        return emojiPacketList;
    }

    /**
     * Flags whether a packet's files are on disk: the name is keyed with hashKeyForDisk, that key
     * is MD5-hashed, and the result is looked up under the emoji directory.
     */
    private static EmojiPacketResponse toEmojiPacketResponse(RealmEmojiPacket it) {
        EmojiPacketResponse emojiPacketResponse = it.getEmojiList();
        emojiPacketResponse.setGrade(it.getGrade());

        //判断路径+文件是否存在
        String oldName = DiskImageLoader.getInstance().hashKeyForDisk(it.getName());
        String md5Name = SystemUtils.getMD5(oldName);
        String filePath = FileUtils.EMOJI_DIR + File.separator;
        boolean isExist = ProcessEmojiUtils.getInstance().isExists(filePath, md5Name);
        emojiPacketResponse.setExists(isExist);

        return emojiPacketResponse;
    }

    /**
     * Hands the packet list to the view. The cache path uses this helper and the post-refresh path
     * uses the identical one below.
     */
    private void addEmojiPackets(List<EmojiPacketResponse> emojiPacketList) {
        if (getMvpView() != null) {
            getMvpView().addEmojiPacket(emojiPacketList);
        }
    }

    private void addEmojiPacketsFromQuery(List<EmojiPacketResponse> emojiPacketList) {
        if (getMvpView() != null) {
            getMvpView().addEmojiPacket(emojiPacketList);
        }
    }

    /**
     * Rebuilds the shared fragment list in place, one EmojiListFragment per packet, then tells the
     * view to refresh. Downloadable packets get the packet itself and its position in mList, where
     * index 0 is the default packet; other types get only their type. Reusing the same list object
     * keeps the reference from getEmojiGroupFragments current.
     */
    private void setEmojiGroupFragments(List<EmojiPacketResponse> mList) {
        if (getMvpView() != null) {
            if (emojiGroupFragments == null) {
                emojiGroupFragments = new ArrayList<>();
            } else {
                emojiGroupFragments.clear();
            }
            for (int i = 0; i < mList.size(); i++) {
                EmojiPacketResponse emojiPacketResponse = mList.get(i);
                if (emojiPacketResponse.type == EmojiType.DOWN_LOAD.getCode()) {
                    emojiGroupFragments.add(EmojiListFragment.getCallingData(EmojiType.codeNumOf(emojiPacketResponse.type),
                            emojiPacketResponse, i, eventId));
                } else {
                    emojiGroupFragments.add(EmojiListFragment.getCallingData(EmojiType.codeNumOf(emojiPacketResponse.type), eventId));
                }

            }

            getMvpView().notifyEmojiView();
        }
    }

    /**
     * Reopens the chat from saved state through the navigator. Only USER, CHAT and GID are
     * handled, other types do nothing, and a GID of 0 or less is ignored. The USER and CHAT cases
     * also restore user.
     */
    public void navigatorToChatDetail(Bundle savedInstanceState) {
        callingChatDetailType = ChatDetailActivity.CallingChatDetailType.valueOf(savedInstanceState.getString("calling_chat_detail_type"));
        switch (callingChatDetailType) {
            case USER:
                user = (User) savedInstanceState.getSerializable("extra_key_user");
                ((BaseActivity) getMvpView().getContext()).getNavigator().
                        navigateToChatDetailFromUser(getMvpView().getContext(), user);
                break;
            case CHAT:
                SessionDetail sessionDetail = (SessionDetail) savedInstanceState.getSerializable("extra_key_session_detail");
                user = (User) savedInstanceState.getSerializable("extra_key_user");
                ((BaseActivity) getMvpView().getContext()).getNavigator().
                        navigateToChatDetailFromChat(getMvpView().getContext(), sessionDetail);
                break;
            case GID:
                int gid = savedInstanceState.getInt("gid");
                if (gid > 0)
                    ((BaseActivity) getMvpView().getContext()).getNavigator().
                            navigateToGroupChatDetailFromChat(getMvpView().getContext(), gid);
                break;
        }
    }

    /**
     * Starts from the cached account detail so balances are known at once, then fetches a fresh
     * one with -1 as the id. Success stores it, saves it on a pool thread, refreshes the coin
     * display and only then sends a pending live theme, so the price comes off the fresh detail.
     * Failure sets userStateInvalid, which blocks sendMessage.
     */
    private void updateUserDetail() {
        currentUserDetailInfo = Config.getUserDetail();
        DataClient.getUserDetail(-1,
                userDetailInfo -> {
                    currentUserDetailInfo = userDetailInfo;
                    ThreadPool.execute(() -> Config.saveUserDetail(userDetailInfo));
                    updateUserDiamondNum();
                    sendLiveTheme();
                },
                (e, s, userDetailInfo) -> userStateInvalid = true);
    }

    /**
     * Shows the game coin balance, and only while the gift panel is open; for other panel types
     * nothing is updated.
     */
    private void updateUserDiamondNum() {
        if (getMvpView() != null) {
            if (currentChatType == ChatType.GIFT) {
                getMvpView().updateUserGameCoinNum(currentUserDetailInfo.getUserAccount().getGameCoinCurrNum());
            }
        }
    }

    /**
     * Direct-chat setup from a session. It posts FinishGroupEvent so an open group chat screen
     * closes itself, and hides the profile button for system sessions. It reads the relation from
     * the stored session row, which must exist for this user. For an unfollowed peer it also
     * recomputes the unread total of the aggregate unfollowed session row.
     */
    private void initDataFromSessionDetail(Intent intent, Bundle savedInstanceState) {
        SessionDetail sessionDetail;
        if (intent == null) {
            sessionDetail = (SessionDetail) savedInstanceState.getSerializable("extra_key_session_detail");
        } else {
            sessionDetail = (SessionDetail) intent.getSerializableExtra("extra_key_session_detail");
        }
        EventBus.getDefault().post(new FinishGroupEvent());
        fromSystem = sessionDetail.getFromSystem();
        if (fromSystem == 1) {
            getMvpView().setChatProfileButtonVisibility(View.GONE);
        } else {
            getMvpView().setChatProfileButtonVisibility(View.VISIBLE);
        }
        getMvpView().setSystemMessage(fromSystem);
        user = sessionDetail.getUser();
        userId = user.getUserId();
        currentId = userId;
        eventId = userId;
        realmSessionDetail = mainThreadRealm.where(RealmSessionDetail.class)
                .equalTo("otherUserId", user.getUserId()).findFirst();
        relationType = RelationType.codeNumOf(realmSessionDetail.getFriendState());
        if (relationType == RelationType.UNFOLLOW) {
            RealmSessionDetail unfollowRealmSessionDetail = mainThreadRealm.where(RealmSessionDetail.class)
                    .equalTo("otherUserId", ChangeRealmUserStateService.UN_FOLLOW_USER_ID).findFirst();
            if (unfollowRealmSessionDetail != null) {
                unFollowSessionDetails = mainThreadRealm.where(RealmSessionDetail.class)
                        .equalTo("friendState", RelationType.UNFOLLOW.getCode()).findAll();
                // Example: three unfollowed sessions with 2, 0 and 5 unread give the aggregate row
                // 7.
                int unReadCount = 0;
                for (int i = 0; i < unFollowSessionDetails.size(); i++) {
                    unReadCount += unFollowSessionDetails.get(i).getUnreadCount();
                }
                mainThreadRealm.beginTransaction();
                unfollowRealmSessionDetail.setUnreadCount(unReadCount);
                mainThreadRealm.commitTransaction();
            }
        }

        initNormalChatViewData();
    }

    /**
     * Direct-chat setup from a bare user id, with three paths. A stored session supplies user and
     * relation at once. Without one, a cached user lets the view load at once while a missing
     * relation is fetched and filled in later. With neither, the view loads only after the server
     * reply. A USER_STATE_INVALID error marks the user invalid and shows a toast.
     */
    private void initDataFromUserId(Intent intent, Bundle savedInstanceState) {
        if (intent == null) {
            // The id falls back to -1 and fromSystem to 0 when not passed.
            userId = savedInstanceState.getInt("extra_key_user_id", -1);
            fromSystem = savedInstanceState.getInt("extra_key_fs", 0);
        } else {
            userId = intent.getIntExtra("extra_key_user_id", -1);
            fromSystem = intent.getIntExtra("extra_key_fs", 0);
        }
        EventBus.getDefault().post(new FinishGroupEvent());
        currentId = userId;
        eventId = userId;
        if (fromSystem == 1) {
            getMvpView().setChatProfileButtonVisibility(View.GONE);
        } else {
            getMvpView().setChatProfileButtonVisibility(View.VISIBLE);
        }

        realmSessionDetail = mainThreadRealm.where(RealmSessionDetail.class)
                .equalTo("otherUserId", userId).findFirst();
        if (realmSessionDetail == null) {
            RealmUser realmUser = mainThreadRealm.where(RealmUser.class).equalTo("userId", userId).findFirst();
            if (realmUser != null) {
                user = User.realmValueOf(realmUser);
                RealmUserDetailInfo realmUserDetailInfo = mainThreadRealm.where(RealmUserDetailInfo.class).equalTo("id", user.getUserId()).findFirst();
                if (realmUserDetailInfo != null) {
                    relationType = RelationType.codeNumOf(realmUserDetailInfo.getRelation());
                } else {
                    DataClient.getUserDetail(userId,
                            userDetailInfo -> {
                                // The reply is cached in Realm first, so a later open of this chat
                                // finds the detail locally.
                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(userDetailInfo.getRealmData());
                                realm.commitTransaction();
                                realm.close();

                                if (getMvpView() != null) {
                                    user = userDetailInfo.getUserBasicInfo();
                                    relationType = RelationType.codeNumOf(userDetailInfo.getRelation());
                                }
                            },
                            (code, s, userDetailInfo) -> {
                                if (code != null) {
                                    if (code == DataClient.Code.USER_STATE_INVALID) {
                                        userStateInvalid = true;
                                        Toast.showShortToast(R.string.user_state_invalid);
                                    }
                                }
                            });

                }
                // The view loads now with the cached user, while the relation request may still be
                // running.
                initNormalChatViewData();
            } else {
                DataClient.getUserDetail(userId,
                        userDetailInfo -> {
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(userDetailInfo.getRealmData());
                            realm.commitTransaction();
                            realm.close();

                            if (getMvpView() != null) {
                                user = userDetailInfo.getUserBasicInfo();
                                relationType = RelationType.codeNumOf(userDetailInfo.getRelation());
                                // Here the view cannot load before the reply, because no user is
                                // known yet.
                                initNormalChatViewData();
                            }
                        },
                        (code, s, userDetailInfo) -> {
                            if (code != null) {
                                if (code == DataClient.Code.USER_STATE_INVALID) {
                                    userStateInvalid = true;
                                    Toast.showShortToast(R.string.user_state_invalid);
                                }
                            }
                        });
            }
        } else {
            user = User.realmValueOf(realmSessionDetail.getUser());
            relationType = RelationType.codeNumOf(realmSessionDetail.getFriendState());
            initNormalChatViewData();
        }
    }

    /**
     * Direct-chat setup from a user object, optionally carrying a live theme that is sent once the
     * account detail arrives. The relation comes from the stored session, else from a cached user
     * detail, else stays FOLLOWED. With no user nothing is loaded.
     */
    private void initDataFromUser(Intent intent, Bundle savedInstanceState) {
        if (intent == null) {
            user = (User) savedInstanceState.getSerializable("extra_key_user");
        } else {
            user = (User) intent.getSerializableExtra("extra_key_user");
            liveTheme = (LiveTheme) intent.getSerializableExtra("extra_live_theme");

        }
        EventBus.getDefault().post(new FinishGroupEvent());
        getMvpView().setChatProfileButtonVisibility(View.VISIBLE);
        if (user != null) {
            userId = user.getUserId();
            currentId = userId;
            eventId = userId;
            realmSessionDetail = mainThreadRealm.where(RealmSessionDetail.class)
                    .equalTo("otherUserId", user.getUserId()).findFirst();

            if (realmSessionDetail != null) {
                relationType = RelationType.codeNumOf(realmSessionDetail.getFriendState());
            } else {
                RealmUserDetailInfo realmUserDetailInfo = mainThreadRealm.where(RealmUserDetailInfo.class)
                        .equalTo("id", user.getUserId()).findFirst();
                if (realmUserDetailInfo != null) {
                    relationType = RelationType.codeNumOf(realmUserDetailInfo.getRelation());
                }
            }
            initNormalChatViewData();
        }
    }

    /**
     * Pending live theme from the intent; sendLiveTheme sends it once and clears it.
     */
    private LiveTheme liveTheme;

    /**
     * Unfollowed sessions whose unread counts are summed into the aggregate row in
     * initDataFromSessionDetail.
     */
    private RealmResults<RealmSessionDetail> unFollowSessionDetails;

    /**
     * Loads the direct conversation. It titles the screen with the peer's nickname and cancels the
     * peer's notification, which is posted under the user id. It keeps a live, time-sorted list of
     * non-group messages sent to or from the peer. It watches the kick messages between the two
     * users to show or clear the no-permission banner, requests unread chats and opens the 2500 ms
     * auto-scroll window. Precondition: user is set.
     */
    private void initNormalChatViewData() {
        if (getMvpView() != null && user != null) {
            getMvpView().setName(user.getNickName());
        }
        NotificationManager manager = (NotificationManager) KratosApplication.getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(user.getUserId());

        if (realmSessionDetail != null) {
            commentList = mainThreadRealm.where(RealmMessage.class).beginGroup()
                    .equalTo("userFromId", user.getUserId()).equalTo("gid", 0).
                            or().equalTo("userToId", user.getUserId()).equalTo("gid", 0)
                    .endGroup().findAllSorted("createTime");

        } else {
            commentList = mainThreadRealm.where(RealmMessage.class).beginGroup()
                    .equalTo("userFromId", user.getUserId()).equalTo("gid", 0).
                            or().equalTo("userToId", user.getUserId()).equalTo("gid", 0)
                    .endGroup().findAllSorted("createTime");
        }
        showCommentCount = commentList.size();
        commentList.addChangeListener(
                realmCommentListChangeListener = element -> {
                    if (getMvpView() != null) {
                        LogUtils.e("commentList change");
                        getMvpView().updateCommentData(commentList, user, MessageAdapter.UserChatType.NORMAL);
                        int size = commentList.size();
                        if (size > 1 && (commentList.get(size - 1).getUserFromId() == currentUser.getUserId() || scrollToBottom)) {
                            getMvpView().messageListScrollToPosition(commentList.size() >= 1 ?
                                    commentList.size() - 1 : 0);
                            showCommentCount = size;
                        } else {
                            showMessageTip(size);
                        }

                    }
                });
        // Kick messages are keyed by both ids joined with an underscore, in either order; current
        // user 12 and peer 34 give 12_34 or 34_12.
        String firstKickMessageId = currentUser.getUserId() + "_" + user.getUserId();
        String secondKickMessageId = user.getUserId() + "_" + currentUser.getUserId();
        realmKickMessages = mainThreadRealm.where(RealmKickMessage.class)
                .equalTo("id", firstKickMessageId).or().equalTo("id", secondKickMessageId)
                .findAll();
        realmKickMessages.addChangeListener(
                realmKickMessageChangeListener = element -> {
                    if (!realmKickMessages.isEmpty()) {
                        getMvpView().setNoPermissionMessage(realmKickMessages.first());
                    } else {
                        getMvpView().setNoPermissionMessage(null);
                    }
                });
        if (getMvpView() != null) {
            getMvpView().updateCommentData(commentList,
                    user, MessageAdapter.UserChatType.NORMAL);
            getMvpView().messageListScrollToPosition(commentList.size() >= 1 ? commentList.size() - 1 : 0);
        }
        // Group chats and unknown peers keep userId at 0, so no unread request goes out for them.
        if (userId != 0) {
            DataClient.getUnReadChat(userId);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            scrollToBottom = false;
        }, 2500);
        // Applies a kick message that is already stored, since the listener fires only on later
        // changes.
        if (!realmKickMessages.isEmpty()) {
            getMvpView().setNoPermissionMessage(realmKickMessages.first());
        }
    }

    /**
     * Shows how many messages arrived since the seen count; nothing happens when the count did not
     * grow.
     */
    private void showMessageTip(int commentListSize) {
        int tipCount = commentListSize - showCommentCount;
        if (tipCount > 0) {
            getMvpView().showMessageTip(tipCount);
        }
    }

    /**
     * Send-button action for the current panel. The audio and emoji panels send the typed text,
     * because recordings go out from the recorder callback. The photo and gift panels send their
     * selection and fall back to the typed text when nothing is selected.
     */
    public void sendMessage() {
        if (userStateInvalid) {
            Toast.showShortToast(R.string.user_state_invalid);
        } else {
            switch (currentChatType) {
                case TEXT:
                case EMOJI:
                    sendText();
                    break;
                case AUDIO:
                    sendText();
                    break;
                case PHOTO:
                    if (!preSendPhotoMessages())
                        sendText();
                    break;
                case GIFT:
                    if (!sendGift())
                        sendText();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Sends the view's typed text; empty input sends nothing.
     */
    private void sendText() {
        if (getMvpView() != null) {
            String content = getMvpView().getPreSendTextMessage();
            if (!TextUtils.isEmpty(content)) {
                sendTextMessageOnMain(content, ChatType.TEXT);
            }
        }
    }

    /**
     * Public form used for emoji text and for the message attached to a shared live room.
     */
    public void sendText(String emojiText) {
        if (getMvpView() != null) {
            if (!TextUtils.isEmpty(emojiText)) {
                sendTextMessageOnMain(emojiText, ChatType.TEXT);
            }
        }
    }

    /**
     * Sends a downloaded emoji as its own message. It is skipped inside the live fragment; a group
     * the user was removed from gets a toast instead.
     */
    private void sendCustomEmoji(EmojiEntity emojiEntity) {
        if (!fromLiveFragment && getMvpView() != null) {
            if (emojiEntity != null) {
                if (group == null) {
                    ChatMessageSendService.sendCustomEmojiMessageIon(user, currentUser,
                            relationType, ChatType.CUSTOM_EMOJI, emojiEntity, fromSystem, getPreMessageTime());
                } else {
                    if (group.isInvalid()) {
                        Toast.showShortToast(R.string.remove_group_by_owner);
                    } else {
                        ChatMessageSendService.sendGroupCustomEmojiMessageIon(currentUser, ChatType.CUSTOM_EMOJI,
                                emojiEntity, getPreMessageTime(), group);
                    }
                }
            }
        }
    }

    /**
     * Returns true whenever a gift was selected and passed on, even if the balance check then
     * refuses it.
     */
    private boolean sendGift() {
        boolean sended = false;
        if (selectedGift != null) {
            sendGiftMessage(selectedGift, ChatType.GIFT);
            sended = true;
        }
        return sended;
    }

    private void sendLiveTheme() {
        if (liveTheme != null) {
            sendLiveThemeGift(liveTheme);
            liveTheme = null;
        }
    }

    /**
     * Sends a gift only when the cached game coin balance covers its price. It then deducts the
     * price locally, saves the detail on a pool thread and refreshes the display. Example: balance
     * 100 and gift 30 sends and leaves 70; gift 150 opens the short-coin alert. Server-side
     * failures come back as ChatSendGiftFailEvent.
     */
    private void sendGiftMessage(GiftNow gift, ChatType chatType) {
        if (currentUserDetailInfo != null && currentUserDetailInfo.getUserAccount().getGameCoinCurrNum() >= gift.getGameCoin()) {
            ChatMessageSendService.sendGiftMessageOnIo(gift, chatType, user, currentUser,
                    relationType, fromSystem, getPreMessageTime());
            if (currentUserDetailInfo != null) {
                currentUserDetailInfo.getUserAccount().
                        setGameCoinCurrNum(currentUserDetailInfo.getUserAccount().getGameCoinCurrNum() - gift.getGameCoin());
                ThreadPool.execute(() -> Config.saveUserDetail(currentUserDetailInfo));
                updateUserDiamondNum();
            }
        } else {
            showCoinShoatAlert();
        }
    }

    private boolean sendLiveThemeGift(LiveTheme liveTheme) {
        boolean isBuy = false;
        if (liveTheme != null) {
            sendLiveThemeGiftMessage(liveTheme, ChatType.LIVE_THEME);
            isBuy = true;
        }
        return isBuy;
    }

    /**
     * Sends a live theme and deducts its price from the matching balance. COIN takes game coins
     * and then posts SuccessPayEvent; DIAMOND takes diamonds and refreshes the display. Other
     * purchase types send nothing.
     */
    private void sendLiveThemeGiftMessage(LiveTheme theme, ChatType chatType) {
        switch (theme.getPurchaseType()) {
            case COIN:
                ChatMessageSendService.sendLiveThemeGiftMessageOnIo(theme, user, currentUser,
                        relationType, getPreMessageTime());
                if (currentUserDetailInfo != null) {
                    currentUserDetailInfo.getUserAccount().
                            setGameCoinCurrNum(currentUserDetailInfo.getUserAccount().getGameCoinCurrNum() - theme.getPrice());
                    ThreadPool.execute(() -> Config.saveUserDetail(currentUserDetailInfo));
                    EventBus.getDefault().post(new SuccessPayEvent());
                }
                break;
            case DIAMOND:
                ChatMessageSendService.sendLiveThemeGiftMessageOnIo(theme, user, currentUser,
                        relationType, getPreMessageTime());
                if (currentUserDetailInfo != null) {
                    currentUserDetailInfo.getUserAccount().
                            setDiamondCurrNum(currentUserDetailInfo.getUserAccount().getDiamondCurrNum() - theme.getPrice());
                    ThreadPool.execute(() -> Config.saveUserDetail(currentUserDetailInfo));
                    updateUserDiamondNum();
                }
                break;
        }
    }

    /**
     * Sends the props attached to a kick message, only when online. It needs the cached detail,
     * otherwise it shows the short-coin alert. The props' diamond cost is deducted locally.
     */
    private void sendKickGiftMessage(RealmKickMessage kickMessage, ChatType chatType) {
        if (NetworkUtils.isNetworkConnected(getMvpView().getContext())) {
            if (currentUserDetailInfo != null) {
                ChatMessageSendService.sendKickGiftMessageOnIo(kickMessage.getProps(),
                        kickMessage.getLocalId(), chatType, user);
                if (currentUserDetailInfo != null) {
                    currentUserDetailInfo.getUserAccount().
                            setDiamondCurrNum(currentUserDetailInfo.getUserAccount().getDiamondCurrNum() - kickMessage.getPropsDiamondNum());
                    ThreadPool.execute(() -> Config.saveUserDetail(currentUserDetailInfo));
                    updateUserDiamondNum();
                }
            } else {
                showCoinShoatAlert();
            }

        }

    }

    /**
     * Fetches the server account, saves it, and copies the diamond balance into the first kick
     * message, whose listener then redraws the banner. Failures are ignored.
     */
    public void syncServerDiamond() {
        DataClient.getUserDetail(-1,
                userDetailInfo -> {
                    Config.saveUserDetail(userDetailInfo);
                    if (getMvpView() != null) {
                        if (realmKickMessages != null && !realmKickMessages.isEmpty()) {
                            mainThreadRealm.beginTransaction();
                            realmKickMessages.first().setUserDiamondNum(userDetailInfo.getUserAccount().getDiamondCurrNum());
                            mainThreadRealm.commitTransaction();
                        }

                    }
                }, (e, s, userDetailInfo) -> {

                });
    }

    /**
     * Routes text: direct chats pass relation and fromSystem, and groups marked invalid only
     * toast. Every send passes the last message's time from getPreMessageTime.
     */
    private void sendTextMessageOnMain(String content, ChatType type) {
        if (group == null) {
            ChatMessageSendService.sendTextMessageOnIo(content, user, currentUser,
                    relationType, type, fromSystem, getPreMessageTime());
        } else {
            if (group.isInvalid()) {
                Toast.showShortToast(R.string.remove_group_by_owner);
            } else {
                ChatMessageSendService.sendGroupTextMessageOnIo(content, currentUser, type,
                        getPreMessageTime(), group);
            }
        }
    }

    /**
     * Same routing as text, for a shared live-room card.
     */
    public void sendShareLiveRoomOnMain(String title, String avatarUrl, String linkUrl, String description) {
        if (group == null) {
            ChatMessageSendService.sendShareMessageOnIo(description, user, currentUser,
                    relationType, fromSystem, title, avatarUrl, linkUrl, getPreMessageTime());
        } else {
            if (group.isInvalid()) {
                Toast.showShortToast(R.string.remove_group_by_owner);
            } else {
                ChatMessageSendService.sendGroupShareMessageOnIo(group, description, currentUser
                        , title, avatarUrl, linkUrl, getPreMessageTime());
            }
        }
    }

    /**
     * Sends the selected photos and returns true when any were selected, even if a removed group
     * only gets a toast. chatSelectPhotoManager must exist; the photo panel or shareLive creates
     * it.
     */
    private boolean preSendPhotoMessages() {
        boolean sended = false;
        if (chatSelectPhotoManager.size() > 0) {
            if (group == null) {
                ChatMessageSendService.sendPhotoMessagesOnIo(
                        chatSelectPhotoManager.getSelectLocalPhotoDatas(), user, currentUser, relationType, fromSystem, getPreMessageTime());
            } else {
                if (group.isInvalid()) {
                    Toast.showShortToast(R.string.remove_group_by_owner);
                } else {
                    ChatMessageSendService.sendGroupPhotoMessagesOnIo(
                            chatSelectPhotoManager.getSelectLocalPhotoDatas()
                            , currentUser, getPreMessageTime(), group);
                }
            }
            sended = true;
        }
        return sended;
    }

    /**
     * Called from the recorder's onStop with the finished file and its duration.
     */
    private void preSendAudioMessages(String audioPath, int duration) {
        if (group == null) {
            ChatMessageSendService.sendAudioMessageOnIo(audioPath, duration,
                    user, currentUser, relationType, fromSystem, getPreMessageTime());
        } else {
            if (group.isInvalid()) {
                Toast.showShortToast(R.string.remove_group_by_owner);
            } else {
                ChatMessageSendService.sendGroupAudioMessageOnIo(audioPath, duration,
                        currentUser, getPreMessageTime(), group);
            }
        }
    }

    /**
     * Retries the group unread fetch when connectivity changes; direct chats ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkChangedEvent networkChangedEvent) {
        if (group != null) {
            getGroupUnReadMessage();
        }
    }

    /**
     * After a socket reconnect, asks again for the peer's unread messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SocketConnectionEvent socketConnectionEvent) {
        if (userId != 0) {
            DataClient.getUnReadChat(userId);
        }
    }

    /**
     * Swaps the tab icon at the downloaded packet's index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiDownFinish(DownEmojiPacketFinish event) {
        if (getMvpView() != null) {
            getMvpView().changeEmojiShowIcon(event.index);
        }
    }

    /**
     * On stop, stops audio and, in one transaction, marks the session read and zeroes its unread
     * count; audio sessions keep their read flag. For a direct session it also marks the matching
     * aggregate unfollowed row read. Any IllegalStateException from these Realm calls is printed
     * and dropped.
     */
    public void fragmentStop() {
        try {
            playMessageId = "";
            stopPlayAudio();
            mainThreadRealm.beginTransaction();
            if (realmSessionDetail != null) {
                if (realmSessionDetail.getType() != ChatType.AUDIO.getCode()) {
                    realmSessionDetail.setReaded(true);
                }
                realmSessionDetail.setUnreadCount(0);
            }
            if (realmSessionDetail != null && realmSessionDetail.getGid() <= 0) {
                RealmSessionDetail unfollowRealmSessionDetail = mainThreadRealm.where(RealmSessionDetail.class)
                        .equalTo("localId", realmSessionDetail.getLocalId())
                        .equalTo("otherUserId", ChangeRealmUserStateService.UN_FOLLOW_USER_ID).findFirst();
                if (unfollowRealmSessionDetail != null) {
                    if (unfollowRealmSessionDetail.getType() != ChatType.AUDIO.getCode()) {
                        unfollowRealmSessionDetail.setReaded(true);
                    }
                }
            }
            mainThreadRealm.commitTransaction();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void stopPlayAudio() {
        ChatAudioService.getInstance().stop();
    }

    /**
     * Sends photos chosen in the picker, only on the screen whose eventId matches the event, so a
     * selection made for another chat is not sent here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectPhotoEvent event) {
        if (!fromLiveFragment) {
            if (event.getId() == eventId) {
                if (group == null) {
                    ChatMessageSendService.sendPhotoMessagesOnIo(
                            event.getChatSelectPhotoManager().getSelectLocalPhotoDatas(),
                            user, currentUser, relationType, fromSystem, getPreMessageTime());
                } else {
                    if (group.isInvalid()) {
                        Toast.showShortToast(R.string.remove_group_by_owner);
                    } else {
                        ChatMessageSendService.sendGroupPhotoMessagesOnIo(
                                event.getChatSelectPhotoManager().getSelectLocalPhotoDatas(),
                                currentUser, getPreMessageTime(), group);
                    }
                }
            }


        }
    }

    /**
     * Maps the server's gift failure codes to toasts or to the short-coin alert; other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatSendGiftFailEvent event) {
        if (getMvpView() != null) {
            switch (event.getMessageResponse().getCode()) {
                case USER_ACCOUNT_ERROR:
                    Toast.showToast(getMvpView().getContext(), getMvpView().getContext().
                            getString(R.string.user_account_error), android.widget.Toast.LENGTH_SHORT);
                    break;
                case USER_ACCOUNT_WRITE_ERROR:
                    Toast.showToast(getMvpView().getContext(), getMvpView().getContext().
                            getString(R.string.user_account_write_error), android.widget.Toast.LENGTH_SHORT);
                    break;
                case ENTER_GAME_COIN_SHOAT:
                    showCoinShoatAlert();
                    break;
                case PROP_ERROR:
                    Toast.showToast(getMvpView().getContext(), getMvpView().getContext().
                            getString(R.string.prop_error), android.widget.Toast.LENGTH_SHORT);
                    break;
            }
        }
    }

    /**
     * Turns an expired kick message into a local KICK_GIFT message with INVALID send state. Its id
     * is the current time followed by the kick message's creation time. The stored kick messages
     * are deleted in the same transaction, so the kick listener clears the banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KickGiftInvalidEvent event) {
        if (!fromLiveFragment) {
            RealmKickMessage realmKickMessage = event.getRealmKickMessage();
            mainThreadRealm.beginTransaction();
            RealmMessage kickGiftRealmMessage = new RealmMessage.Builder().
                    setUserFromId(currentUser.getUserId()).
                    setCreateTime(System.currentTimeMillis()).
                    setId(System.currentTimeMillis() + "" + realmKickMessage.getCreateTime()).
                    setType(ChatType.KICK_GIFT).setSendState(SendState.INVALID).
                    setUserToId(user.getUserId()).
                    setGiftBigPhotoName(realmKickMessage.getGiftBigPhotoName()).
                    setText(realmKickMessage.getText()).
                    setTitle(realmKickMessage.getTitle()).build();
            mainThreadRealm.copyToRealmOrUpdate(kickGiftRealmMessage);

            if (realmKickMessages != null && !realmKickMessages.isEmpty()) {
                realmKickMessages.deleteAllFromRealm();
            }
            mainThreadRealm.commitTransaction();

        }

    }

    /**
     * Opens the recharge dialog when the stored recharge flag is 1; otherwise it shows the stored
     * failure text or a built-in fallback. The keyboard is hidden either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RechargeEvent event) {
        if (DefaultValuePreferences.getInstance(getMvpView().getContext()).getPrefsKeyRechargeFlag() == 1) {
            gotoPayDiamond();
        } else {
            String rechargeFailDesc = DefaultValuePreferences.getInstance(getMvpView().getContext()).getPrefsKeyRechargeFailDesc();
            rechargeFailDesc = TextUtils.isEmpty(rechargeFailDesc) ? "平台暂时关闭了充值功能，请关注小喇叭玩家间交易信息" : rechargeFailDesc;
            Toast.showLongToast(rechargeFailDesc);
        }

        getMvpView().hideKeyboard();
    }

    /**
     * Reloads the cached detail after a payment so the coin display matches it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SuccessPayEvent event) {
        currentUserDetailInfo = Config.getUserDetail();
        updateUserDiamondNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendKickPresentEvent event) {
        RealmKickMessage realmKickMessage = event.getRealmKickMessage();
        sendKickGiftMessage(realmKickMessage, ChatType.KICK_GIFT);
    }

    /**
     * Closes this screen only when the exited group is the one shown, with the event's text as a
     * toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitGroupEvent event) {
        if (group != null && group.getId() == event.getGid()) {
            getMvpView().exitActivity();
            Toast.showShortToast(event.getContent());
        }
    }

    /**
     * Refreshes balances after a pay event: buy type 0 with code 0 or 100, or buy type 1 with code
     * 9000; every other combination is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatPayEvent event) {
        if (event.getBuyType() == 0) {
            switch (event.getErrorCode()) {
                case 0:
                    updateAccounts();
                    break;
                case 100:
                    updateAccounts();
                    break;
            }
        } else if (event.getBuyType() == 1) {
            switch (event.getErrorCode()) {
                case 9000:
                    updateAccounts();
                    break;
            }
        }

    }

    /**
     * Closes the screen when the matching group's exit event arrives, without a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CessionGroupExitEvent event) {
        if (getMvpView() != null) {
            if (group != null && event.getGid() == group.getId()) {
                getMvpView().exitActivity();
            }
        }
    }

    /**
     * Fetches the account, merges it into the cached detail, saves it and refreshes the display;
     * failures are ignored.
     */
    public void updateAccounts() {
        DataClient.getUseAccount(useAccount -> {
                    currentUserDetailInfo = Config.getUserDetail();
                    if (currentUserDetailInfo != null) {
                        currentUserDetailInfo.setUserAccount(useAccount);
                    }
                    Config.saveUserDetail(currentUserDetailInfo);
                    if (getMvpView() != null) {
                        updateUserDiamondNum();
                    }
                }
                , (code, s, userAccount) -> {

                });
    }

    /**
     * Priority 1 delivers this event here before default-priority subscribers. Only the screen
     * with the matching eventId acts: downloaded emoji are sent as messages, other emoji are
     * inserted into the text input.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onSendDefaultEmoji(ChatSendDefaultEmojiEvent event) {
        if (getMvpView() != null && eventId == event.getId()) {
            EmojiEntity emojiEntity = event.getEmoji();
            LogUtils.i("emojiEntity=" + emojiEntity.toString());
            if (emojiEntity.getType() == EmojiType.DOWN_LOAD.getCode()) {
                sendCustomEmoji(emojiEntity);
            } else {
                getMvpView().updateEmojiText(emojiEntity.getEmoij());
            }
        }
    }


    /**
     * Teardown. It releases the media loader, clears the peer's unread state and reports the group
     * as read up to the newest message with a nonzero chatId. It then removes the three Realm
     * listeners, stops audio, unregisters from EventBus and resets currentId.
     */
    @Override
    public void detachView() {
        MediaStoreHelper.setActivityRelease(true);
        if (userId != 0) {
            DataClient.cancelUnReadState(userId);
        }
        if (group != null) {
            // A local list, separate from the field, limited to messages that carry a server
            // chatId.
            RealmResults<RealmMessage> commentList = mainThreadRealm.where(RealmMessage.class).beginGroup()
                    .equalTo("gid", group.getId()).notEqualTo("chatId", 0).endGroup()
                    .findAllSorted("createTime");
            if (commentList != null && commentList.size() > 0) {
                int chatId = commentList.get(commentList.size() - 1).getChatId();
                DataClient.groupChatRead(group.getId(), chatId);
            }
        }
        super.detachView();
        if (commentList != null && realmCommentListChangeListener != null) {
            commentList.removeChangeListener(realmCommentListChangeListener);
        }
        if (realmKickMessages != null && realmKickMessageChangeListener != null) {
            realmKickMessages.removeChangeListener(realmKickMessageChangeListener);
        }
        if (realmGroupChangeListener != null && realmGroups != null) {
            realmGroups.removeChangeListener(realmGroupChangeListener);
        }
        ChatAudioService.getInstance().stop();
        EventBus.getDefault().unregister(this);
        currentId = 0;
        ChatAudioService.getInstance().clearListener();

    }

    /**
     * -1 while no peer user is loaded, which includes group chats.
     */
    public int getCurrentChatUserId() {
        return user != null ? user.getUserId() : -1;
    }

    /**
     * 0 for direct chats.
     */
    public int getCurrentGid() {
        return group == null ? 0 : group.getId();
    }

    /**
     * Marks no panel as open without clearing any panel state.
     */
    public void noneChatType() {
        currentChatType = ChatType.NONE;
    }

    public void touchEdit() {
        if (currentChatType != ChatType.TEXT) {
            changeChatType(ChatType.TEXT);
        }
    }

    /**
     * showChatType runs before currentChatType changes because it needs the old type to clear that
     * panel; this form always opens the keyboard for text.
     */
    public void changeChatType(ChatType chatType) {
        if (currentChatType != chatType) {
            showChatType(false, chatType, currentChatType, true);
            currentChatType = chatType;
        }
    }

    public void changeChatType(ChatType chatType, boolean isOpenKeyboard) {
        if (currentChatType != chatType) {
            showChatType(false, chatType, currentChatType, isOpenKeyboard);
            currentChatType = chatType;
        }
    }

    /**
     * Pairs with the restore at the start of initData.
     */
    public void saveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt(CHAT_TYPE, currentChatType.getCode());
    }

    /**
     * Clears the UI state of the panel being left; leaving the photo panel also drops the selected
     * photos.
     */
    public void clearOldChatState(ChatType oldChatType) {
        if (getMvpView() != null) {
            switch (oldChatType) {
                case TEXT:
                    getMvpView().clearTextChatState();
                    break;
                case EMOJI:
                    getMvpView().clearEmotionChatState();
                    break;
                case AUDIO:
                    getMvpView().clearMicChatState();
                    break;
                case PHOTO:
                    if (chatSelectPhotoManager != null) {
                        chatSelectPhotoManager.clear();
                    }
                    getMvpView().clearPhotoChatState();
                    break;
                case GIFT:
                    getMvpView().clearGiftChatState();
                    break;
            }
        }
    }

    /**
     * Sends typing state in direct chats only; before user loads, the stored userId is used as the
     * recipient.
     */
    public void sendInputStatus(boolean isInput) {
        if (group == null) {
            DataClient.sendInputStaus(isInput, user == null ? userId : user.getUserId(),
                    currentUser.getUserId());
        }
    }

    /**
     * Shows the typing text in the title for any non-zero status and the nickname for 0; group
     * chats ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatStatusEvent event) {
        if (group == null && user != null) {
            String status;
            if (event.status == 0) {
                status = user.getNickName();
            } else {
                status = KratosApplication.getAppContext().getResources().getString(R.string.input_now);
            }

            if (getMvpView() != null) {

                getMvpView().setName(status);
            }
        }

    }

    /**
     * Switches panels. Leaving TEXT for another panel delays the new panel by 300 ms, other
     * switches show it at once, and TEXT itself appears after 100 ms. The delayed helpers recheck
     * the view because it can detach meanwhile. Between TEXT and EMOJI only the other one's state
     * is cleared; other moves clear the old panel fully.
     */
    private void showChatType(final boolean isInit, ChatType chatType, ChatType oldChatType, final boolean isOpenKeyboard) {
        switch (chatType) {
            case TEXT:
                if (oldChatType == ChatType.EMOJI) {
                    getMvpView().clearEmotionChatState();
                } else {
                    clearOldChatState(oldChatType);
                }

                // new Handler() binds to the calling thread's looper, unlike the main-looper
                // handlers in the other cases.
                new Handler().postDelayed(() -> showTextChatTypeDelayed(isOpenKeyboard), 100);
                break;
            case EMOJI:
                if (oldChatType == ChatType.TEXT) {
                    getMvpView().clearTextChatState();
                    new Handler(Looper.getMainLooper()).postDelayed(() -> showEmotionChatTypeDelayed(isInit), 300);
                } else {
                    clearOldChatState(oldChatType);
                    getMvpView().showEmotionChatType(isInit, getEmojiGroupFragments());
                }
                break;
            case AUDIO:
                clearOldChatState(oldChatType);
                if (oldChatType == ChatType.TEXT) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> showMicChatTypeDelayed(isInit), 300);
                } else {
                    getMvpView().showMicChatType(isInit);
                }
                break;
            case PHOTO:
                clearOldChatState(oldChatType);
                if (chatSelectPhotoManager == null) {
                    chatSelectPhotoManager = new ChatSelectPhotoManager();
                }

                // Every entry to the photo panel starts with no photos selected.
                chatSelectPhotoManager.clear();
                if (oldChatType == ChatType.TEXT) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> showPhotoChatTypeDelayed(isInit), 300);
                } else {
                    getMvpView().showPhotoChatType(isInit, photoPathList, chatSelectPhotoManager);
                }
                // The send button is enabled exactly while at least one photo is selected.
                chatSelectPhotoManager.setOnChatPhotoSelectSizeChangeListener(size -> {
                    getMvpView().setSendButtonState(size > 0);

                });
                break;
            case GIFT:
                clearOldChatState(oldChatType);
                // Keeps an earlier choice; otherwise takes the first gift, or null when no gifts
                // are loaded.
                selectedGift = selectedGift == null ? realmGifts.size() > 0 ? realmGifts.get(0) :
                        null : selectedGift;
                if (oldChatType == ChatType.TEXT) {

                    new Handler(Looper.getMainLooper()).postDelayed(() -> showGiftChatTypeDelayed(isInit), 300);
                } else {
                    getMvpView().showGiftChatType(isInit, realmGifts,
                            currentUserDetailInfo != null ? currentUserDetailInfo.getUserAccount().getGameCoinCurrNum() : 0, selectedGift);
                }
                break;
        }
    }

    /**
     * Delayed targets of showChatType; each does nothing when the view has gone.
     */
    private void showTextChatTypeDelayed(boolean isOpenKeyboard) {
        if (getMvpView() != null) {
            getMvpView().showTextChatType(isOpenKeyboard);
        }
    }

    private void showMicChatTypeDelayed(boolean isInit) {
        if (getMvpView() != null) {
            getMvpView().showMicChatType(isInit);
        }
    }

    private void showEmotionChatTypeDelayed(boolean isInit) {
        if (getMvpView() != null) {
            getMvpView().showEmotionChatType(isInit, getEmojiGroupFragments());
        }
    }

    private void showPhotoChatTypeDelayed(boolean isInit) {
        if (getMvpView() != null) {
            getMvpView().showPhotoChatType(isInit, photoPathList, chatSelectPhotoManager);
        }
    }

    private void showGiftChatTypeDelayed(boolean isInit) {
        if (getMvpView() != null) {
            getMvpView().showGiftChatType(isInit, realmGifts,
                    currentUserDetailInfo != null ? currentUserDetailInfo.getUserAccount().getGameCoinCurrNum() : 0, selectedGift);
        }
    }

    /**
     * Loads media directories, with a separate loader for groups, and makes the first directory's
     * photos the panel list. The panel is notified only while it is open, and loadingPhotoOver
     * records that a load finished.
     */
    private void getImage() {
        if (group == null) {
            MediaStoreHelper.getPhotoDirs(((V4BaseFragment) getMvpView()).getActivity(),
                    photoDirs -> {
                        if (getMvpView() != null) {
                            loadingPhotoOver = true;
                            photoPathList.clear();
                            photoPathList.addAll(photoDirs.get(0).getLocalPhotoDataList());
                            photoDirectoryList = photoDirs;
                            if (photoDirs.size() > 0 && currentChatType == ChatType.PHOTO) {
                                getMvpView().notifyChatPhotoChanged();
                            }
                        }
                    });
        } else {
            MediaStoreHelper.getGroupPhotoDirs(((V4BaseFragment) getMvpView()).getActivity(),
                    photoDirs -> {
                        if (getMvpView() != null) {
                            loadingPhotoOver = true;
                            photoPathList.clear();
                            photoPathList.addAll(photoDirs.get(0).getLocalPhotoDataList());
                            photoDirectoryList = photoDirs;
                            if (photoDirs.size() > 0 && currentChatType == ChatType.PHOTO) {
                                getMvpView().notifyChatPhotoChanged();
                            }
                        }
                    });
        }
    }

    public boolean isLoadingPhotoOver() {
        return loadingPhotoOver;
    }

    /**
     * When online, replaces the stored props with the server's in one transaction, then reads
     * gifts on the main looper because getDefaultGifts uses mainThreadRealm. A failed request or
     * no network falls back to the stored props.
     */
    private void updateGifts() {
        Context context = KratosApplication.getAppContext();
        if (NetworkUtils.isNetworkConnected(context)) {
            DataClient.getAllProps(0, succProps -> {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                realm.delete(RealmProp.class);
                Stream.of(succProps).forEach(prop -> realm.copyToRealmOrUpdate(prop.getRealmData()));
                realm.commitTransaction();
                realm.close();
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (getMvpView() != null) {
                        getDefaultGifts();
                    }
                });

            }, (code, s, props) -> {
                if (getMvpView() != null) {
                    getDefaultGifts();
                }
            });
        } else {
           getDefaultGifts();
        }
    }

    /**
     * Adds every prop's gifts that pass addGift and pushes them to an open gift panel; nothing
     * happens once the main Realm is closed.
     */
    private void getDefaultGifts() {
        if (mainThreadRealm != null && !mainThreadRealm.isClosed()) {
            List<RealmProp> realmProps = mainThreadRealm.where(RealmProp.class).findAll();
            Stream.of(realmProps).forEach(props -> Stream.of(props.getProps()).forEach(this::addGift));
            setGifts();
        }
    }

    /**
     * Leaves out two gifts by name and any gift with the king-gift animation type.
     */
    private void addGift(RealmGift gift) {
        if (!gift.getName().equals("红宝箱") && !gift.getName().equals("金宝箱") &&
                gift.getSpecialType() != ShowGiftsQuery.GiftAnimType.KING_GIFT.getValue()) {
            realmGifts.add(gift.getGift());
        }

    }

    /**
     * Only an open gift panel is refreshed; otherwise the list waits for showChatType.
     */
    private void setGifts() {
        if (getMvpView() != null && currentChatType == ChatType.GIFT) {
            getMvpView().updateGiftChatType(realmGifts, selectedGift);

        }
    }

    /**
     * Records the gift picked in the panel so the next send uses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatSelectGiftEvent event) {
        GiftNow realmGift = event.getRealmGift();
        selectedGift = realmGift;
        getMvpView().updateSelectGift(realmGift);
    }

    /**
     * While recording, switches the hint to cancel once the finger is more than maxRecordMoveY
     * above where it started. Example: a 90 px button gives 60; a start at 800 and a move to 730
     * is 70 up, so the hint reads cancel.
     */
    public void recordActionMove(int currentMoveY) {
        if (isRecording) {
            if (recordStartTouchY - currentMoveY > maxRecordMoveY) {
                getMvpView().setRecordStateText(getMvpView().getContext().getString(R.string.cancel_record_audio));
            } else {
                getMvpView().setRecordStateText(getMvpView().getContext().getString(R.string.recording_des));
            }
        }
    }

    /**
     * Starts recording from the touch-down point. The listener keeps isRecording and the hint and
     * progress texts in step, and onStop sends the file. A start that returns EXCEPTION or
     * MIN_RECORD_INTERVAL shows a toast; other states show nothing here.
     */
    public void startAudioRecord(int startTouchY) {
        maxRecordMoveY = getMvpView().getContext().getResources().
                getDimensionPixelSize(R.dimen.audio_record_button_size) / 3 * 2;
        recordStartTouchY = startTouchY;
        if (chatAudioRecordManager == null) chatAudioRecordManager = new ChatAudioRecordMp3Manager();
        ChatAudioRecordMp3Manager.RecordStateType startRecordState = chatAudioRecordManager.startRecord(new ChatAudioRecordMp3Manager.OnRecordAudioStateChangeListener() {
            @Override
            public void onStart() {
                getMvpView().setRecordStateText(getMvpView().getContext().getString(R.string.recording_des));
                isRecording = true;
            }

            // A finished recording is sent even if the view has detached; the view check only
            // guards the text updates.
            @Override
            public void onStop(String audioPath, int duration) {
                if (getMvpView() != null) {
                    getMvpView().setRecordStateText(getMvpView().getContext().getString(R.string.hold_record));
                    getMvpView().setRecordProgressText(false, UnitUtils.getChatAudioRecordProgressString(0));
                }

                preSendAudioMessages(audioPath, duration);
                isRecording = false;
            }

            @Override
            public void onCancel() {
                getMvpView().setRecordStateText(getMvpView().getContext().getString(R.string.hold_record));
                getMvpView().setRecordProgressText(false, UnitUtils.getChatAudioRecordProgressString(0));
                isRecording = false;

            }

            // Called for a recording shorter than the minimum; the toast names that minimum
            // duration.
            @Override
            public void onAudioSizeShoat(int minRecordDuration) {
                Toast.showToast(getMvpView().getContext(), String.format(getMvpView().getContext().getString(R.string.audio_min_record_duration_s), minRecordDuration), android.widget.Toast.LENGTH_SHORT);
                getMvpView().setRecordStateText(getMvpView().getContext().getString(R.string.hold_record));
                getMvpView().setRecordProgressText(false, UnitUtils.getChatAudioRecordProgressString(0));
                isRecording = false;
            }

            @Override
            public void onProgress(int progress) {
                if (getMvpView() != null) {
                    getMvpView().setRecordProgressText(true, UnitUtils.getChatAudioRecordProgressString(progress));
                }
                isRecording = true;

            }
        });
        switch (startRecordState) {
            case EXCEPTION:
                Toast.showToast(getMvpView().getContext(), String.format(getMvpView().getContext().getString(R.string.audio_min_record_interval), chatAudioRecordManager.getMinRecordInterval()), android.widget.Toast.LENGTH_SHORT);
                break;
            case MIN_RECORD_INTERVAL:
                Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.audio_record_fail), android.widget.Toast.LENGTH_SHORT);
                break;
        }
    }

    public void cancelAudioRecord() {
        if (chatAudioRecordManager != null) chatAudioRecordManager.cancelRecord();
    }

    /**
     * On release, past the threshold the recording is cancelled; otherwise it is stopped, which
     * leads to onStop and the send.
     */
    public void stopAudioRecord(int currentMoveY) {
        if (isRecording) {
            if (recordStartTouchY - currentMoveY > maxRecordMoveY) {
                cancelAudioRecord();
            } else {
                if (chatAudioRecordManager != null) chatAudioRecordManager.stopRecord();
            }
        }
    }


    /******************************素材表情包下载相关**************************************/

    /**
     * 表情包分类
     */
    private List<Fragment> emojiGroupFragments;

    /**
     * Returns the list that setEmojiGroupFragments fills in place, creating it empty on first use.
     */
    public List<Fragment> getEmojiGroupFragments() {
        if (emojiGroupFragments == null) {
            emojiGroupFragments = new ArrayList<>();
        }
        return emojiGroupFragments;
    }


    /**
     * Dismisses a showing short-coin alert before building a new one, so at most one from this
     * presenter is visible.
     */
    public void showCoinShoatAlert() {
        dismissDialog(shoatAlertDialog);
        shoatAlertDialog = new ShoatAlertDialog.Builder(getMvpView().getContext()).
                setCancelable(true).setIconResId(R.drawable.iv_bull_coin).
                setType(ShoatAlertDialog.Type.ALERT).
                setTag(ShoatAlertDialog.Tag.COIN_SHOAT).
                setTitle(getMvpView().getContext().getString(R.string.coin_shoat)).
                setDes(getMvpView().getContext().getString(R.string.coin_shoat_des)).
                show();
    }

    /**
     * Opens the recharge dialog with the cached diamond balance, or 0 when unknown; the view's
     * context must be an Activity.
     */
    public void gotoPayDiamond() {
        dismissDialog(rechargeCenterDialog);
        rechargeCenterDialog = new RechargeCenterDialog.Builder((Activity) getMvpView().getContext())
                .setCoinNum(currentUserDetailInfo != null ? currentUserDetailInfo.getUserAccount().getDiamondCurrNum() : 0).show();
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Direct chats open user settings; groups open group settings unless the user was removed,
     * which shows a toast.
     */
    public void clickSetting() {
        if (group == null) {
            ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToChatUserSetActivity(getMvpView().getContext(),
                    user);
        } else {
            if (group.isInvalid()) {
                Toast.showShortToast(R.string.remove_group_by_owner);
            } else {
                Navigator.toChatGroupSetActivity(getMvpView().getContext(), group);
                EventUtils.getInstance().setClickGroupSettingButton(getMvpView().getContext());

            }

        }
    }

    /**
     * From the live fragment and for non-system peers, asks the server for the relation. FOLLOWED
     * or STARFRIEND shows the user as followed, anything else as not followed.
     */
    public void initFollowView() {
        if (fromLiveFragment) {
            if (fromSystem != 1) {
                DataClient.getUserDetail(userId, userDetailInfo -> {
                    if (getMvpView() != null) {
                        if (userDetailInfo.getRelation() == RelationType.FOLLOWED.getCode() ||
                                userDetailInfo.getRelation() == RelationType.STARFRIEND.getCode()) {
                            getMvpView().setFocusView(true);
                        } else {
                            getMvpView().setFocusView(false);
                        }
                    }

                }, (code, s, userDetailInfo) -> {
                });
            }
        }
    }

    /**
     * Follows the peer. On success it updates the follow control and shows a toast when a view
     * exists, and always updates the stored relation; failures are ignored.
     */
    public void followUser() {
        DataClient.toFollowUser(userId, RelationType.FOLLOWED.getCode(), user, s -> {
            if (getMvpView() != null) {
                getMvpView().setFocusView(true);
                EventUtils.getInstance().setFollow_add_success(getMvpView().getContext());
                Toast.showShortToast(R.string.follow_success);
            }
            ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(userId, RelationType.FOLLOWED));
        }, (code, s, followResponse) -> {
        });
    }

    public List<PhotoDirectory> getPhotoDirectoryList() {
        return photoDirectoryList;
    }

    /**
     * Creation time of the last loaded message, or the current time when none is loaded; every
     * send passes it on.
     */
    private long getPreMessageTime() {
        long time = System.currentTimeMillis();
        if (commentList != null && commentList.size() > 0) {
            time = commentList.get(commentList.size() - 1).getCreateTime();
        }
        return time;
    }

    /**
     * The title is the name plus the member count in brackets, and names wider than 20 units are
     * cut by getMaxLengthStr and end with dots. Example: a 22-letter ASCII name with 5 members
     * shows its first 20 letters, then ..., then (5).
     */
    private void setGroupTitle() {
        int len = getNameLength(group.getName());
        String name = group.getName();
        if (len > GROUP_NAME_MAX_LENGTH) {
            name = getMaxLengthStr(name) + "...";
        }
        name = name + "(" + group.getCount() + ")";

        getMvpView().setName(name);
    }

    /**
     * Width in units, one character at a time: 2 when its UTF-8 form is 3 bytes, such as most CJK
     * characters, else 1. Example: two ASCII letters plus two CJK characters give 1+1+2+2 = 6.
     */
    private static int getNameLength(String key) {
        int orignLen = key.length();
        int realLen = 0;
        for (int i = 0; i < orignLen; i++) {
            String temp = key.substring(i, i + 1);
            try {
                if (temp.getBytes("utf-8").length == 3) {
                    realLen += 2;
                } else {
                    realLen += 1;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return realLen;
    }

    /**
     * Keeps characters until the width reaches 20 units, so a final wide character can take it to
     * 21. Example: eleven CJK characters stop after ten, at exactly 20.
     */
    private static String getMaxLengthStr(String key) {
        String name = "";
        int orignLen = key.length();
        int realLen = 0;
        for (int i = 0; i < orignLen; i++) {
            String temp = key.substring(i, i + 1);
            try {
                if (temp.getBytes("utf-8").length == 3) {
                    realLen += 2;
                    name += temp;

                } else {
                    realLen += 1;
                    name += temp;
                }

                if (realLen >= GROUP_NAME_MAX_LENGTH) {
                    break;
                } else {
                    continue;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return name;
    }

    public int getEventId() {
        return eventId;
    }

    /**
     * A direct chat opening posts this event, and a group chat screen closes in response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishGroupEvent event) {
        if (group != null) {
            getMvpView().exitActivity();
        }
    }

    /**
     * Only raises the seen count; a smaller value is ignored.
     */
    public void setShowCommentCount(int showCommentCount) {
        if (this.showCommentCount < showCommentCount) {
            this.showCommentCount = showCommentCount;
        }
    }

    /**
     * Shares a live room from a bundle. Without an image it sends a share card; with one it sends
     * the image as a photo message instead, sized half the screen width and height. Either way a
     * non-empty message text follows as a separate text message.
     */
    public void shareLive(Bundle bundle) {
        String avatarUrl = bundle.getString("avatar_url");
        String linkUrl = bundle.getString("link_url");

        String title = bundle.getString("title");
        String description = bundle.getString("description");
        String message = bundle.getString("message");
        String imagePath = bundle.getString("image_path");
        if (TextUtils.isEmpty(imagePath)) {
            sendShareLiveRoomOnMain(title, avatarUrl, linkUrl, description);
            if (!TextUtils.isEmpty(message)) {
                sendText(message);
            }


        } else {
            if (chatSelectPhotoManager == null)
                chatSelectPhotoManager = new ChatSelectPhotoManager();
            LocalPhotoData localPhotoData = new LocalPhotoData(FileUtils.getLocalFileKey(imagePath),
                    imagePath, "", "", SystemUtils.getScreenWidthPx() / 2, SystemUtils.getScreenHeightPx() / 2);
            // The image joins the current photo selection, and preSendPhotoMessages sends the
            // whole selection.
            chatSelectPhotoManager.select(localPhotoData);
            preSendPhotoMessages();
            if (!TextUtils.isEmpty(message)) {
                sendText(message);
            }
        }
    }
}
