/*
 * Builds the ordered rows of a settings screen from the user's profile and from locally stored
 * preferences, hands them to the attached view and keeps them in sync. init fills the list from
 * the application's cached user, then asks DataClient for five server-side push settings. Each
 * reply that differs from the local Config value is written to Config and patched into its row,
 * and the view is told which index changed. While a view is attached, the presenter is registered
 * on the default EventBus, so profile and constellation events rebuild the whole list on the main
 * thread. init must run after attachView, because building the rows reads the view's Context.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Gender;
import com.galvaro.jufun.data.api.response.PushSettingKey;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.ChangeUserDataEvent;
import com.galvaro.jufun.event.SelectConstellationEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.impl.SettingView;
import com.galvaro.jufun.view.toast.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragmentPresenter extends BasePresenter<SettingView> {

    /**
     * Number of taps in the current run, where each tap came within 1500 ms of the one before.
     * clickBonus sets it to 0 after showing the toast and to 1 after a slow tap.
     */
    private int bonusClickCount = 0;
    /**
     * Time of the last tap in epoch milliseconds. It starts at 0, so the first tap (now minus 0,
     * far above 1500) always starts a new run at 1.
     */
    private long bonusOldClickTime = 0;

    /**
     * The current rows in display order. Every updateUserData call replaces it with a new list,
     * and the push callbacks search whichever list is current when they run.
     */
    private List<Item> items;

    /**
     * Fills the view at once from the cached user, then starts the push requests. Their callbacks
     * look rows up in items, so the list has to exist before any of them can patch a row.
     */
    public void init() {
        User userData = KratosApplication.getUserData();
        updateUserData(userData);
        updatePushSetting();
    }

    /**
     * Registers on the default EventBus only after the base class has stored the view, so an event
     * delivered straight away can already reach getMvpView. detachView undoes this in reverse
     * order.
     */
    @Override
    public void attachView(SettingView mvpView) {
        super.attachView(mvpView);
        EventBus.getDefault().register(this);
    }

    /*
        根据用户信息刷新视图
     */
    private void updateUserData(User userData) {
        // Builds a new list each time instead of editing rows, so rows appear exactly in the order
        // they are added: a PINNED header followed by its ARROW or SWITCH rows, down to a LOGOUT
        // row and a centred version footer. For the gender row, any code other than
        // Gender.FEMALE.code is shown with the male name.
        items = new ArrayList<>();
        //一般设置
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.normal_setting))
                .setContentType(Item.ContentType.NORMAL_SETTING)
                .setGroupType(Item.GroupType.PINNED)
                .build());
        //AIR ID
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.air_id))
                .setNote(userData.getUserName())
                .setContentType(Item.ContentType.AIR_ID)
                .setGroupType(Item.GroupType.ARROW)
                .build());
        //昵称
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.user_name))
                .setNote(userData.getNickName())
                .setContentType(Item.ContentType.NICK_NAME)
                .setGroupType(Item.GroupType.ARROW)
                .build());
        //性别
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.gender))
                .setNote(userData.getGender() == Gender.FEMALE.code ? KratosApplication.getFemaleName() : KratosApplication.getMaleName())
                .setContentType(Item.ContentType.GENDER)
                .setGroupType(Item.GroupType.ARROW)
                .build());
        //城市
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.address))
                .setNote(userData.getAddress())
                .setContentType(Item.ContentType.CITY)
                .setGroupType(Item.GroupType.ARROW)
                .build());
        //星座
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.constellation))
                .setNote(userData.getStarSign())
                .setContentType(Item.ContentType.CONSTELLATION)
                .setGroupType(Item.GroupType.ARROW)
                .build());
        //个人描述
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.des))
                .setNote(userData.getDescription())
                .setContentType(Item.ContentType.DESCRIPTION)
                .setGroupType(Item.GroupType.ARROW)
                .build());

        //功能设置
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.function_setting))
                .setContentType(Item.ContentType.FUNCTION_SETTING)
                .setGroupType(Item.GroupType.PINNED)
                .build());

        /**
         * 礼物现金入账
         */
        items.add(new Item.Builder()
            .setName(getMvpView().getContext().getString(R.string.gift_cash))
            .setContentType(Item.ContentType.GIFT_CASH)
            .setGroupType(Item.GroupType.ARROW)
            .build());
        // Rows built without setNote keep a null note and a noteColorResId of 0, because the
        // Builder's fields start at Java defaults and nothing in this method sets a colour.
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.live_story_setting))
                .setContentType(Item.ContentType.LIVE_STORY_SETTING)
                .setGroupType(Item.GroupType.ARROW)
                .build());

        //直播设置
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.live_setting))
                .setContentType(Item.ContentType.LIVE_SETTING)
                .setGroupType(Item.GroupType.PINNED)
                .build());
        //直播绑定时暂停播放开播音
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.live_setting_des))
                .setContentType(Item.ContentType.LIVE_VIEWER_PAUSE_SOUND_PLAY)
                .setGroupType(Item.GroupType.SWITCH)
                .setIsSelected(Config.hasOpenViewerActivityPausePlaySound())
                .build());

        //消息推送设置
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.message_push_setting))
                .setContentType(Item.ContentType.SOUND_SETTING)
                .setGroupType(Item.GroupType.PINNED)
                .build());


        //不接收非关注的聊天推送
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.un_rec_unfollow_chatpush))
                .setContentType(Item.ContentType.UN_REC_UN_FOLLOW_CHAT_PUS)
                .setGroupType(Item.GroupType.SWITCH)
                .setIsSelected(Config.isUnRecUnfollowChatpush())
                .build());

        //群组消息通知开关
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.group_message_notify_switch))
                .setContentType(Item.ContentType.GROUP_MESSAGE_NOTIFY)
                .setGroupType(Item.GroupType.SWITCH)
                .setIsSelected(Config.isHideGroupMeesageNotify())
                .build());

        //只接收关注的人的直播推送
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.only_rec_follow_push))
                .setContentType(Item.ContentType.ONLY_REC_FOLLOW_PUSH)
                .setGroupType(Item.GroupType.SWITCH)
                .setIsSelected(Config.isOnlyRecFollowPush())
                .build());

        //关闭应用内声音
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.close_app_sound))
                .setContentType(Item.ContentType.CLOSE_APP_SOUND)
                .setGroupType(Item.GroupType.SWITCH)
                .setIsSelected(Config.hasClosedAppSound())
                .build());

        //隐藏聊天消息详情推送
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.hide_message_detail))
                .setContentType(Item.ContentType.HIDE_MESSAGE_DETAIL)
                .setGroupType(Item.GroupType.SWITCH)
                .setIsSelected(Config.isHidePushChatDetail())
                .build());

        //其他设置
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.other_setting))
                .setContentType(Item.ContentType.OTHER_SETTING)
                .setGroupType(Item.GroupType.PINNED)
                .build());
        //跟朋友分享
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.share_to_friend))
                .setContentType(Item.ContentType.SHARE_TO_FRIEND)
                .setGroupType(Item.GroupType.ARROW)
                .build());
        //意见反馈
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.feed_back))
                .setContentType(Item.ContentType.FEED_BACK)
                .setGroupType(Item.GroupType.ARROW)
                .build());
        //关于我们
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.about))
                .setContentType(Item.ContentType.ABOUT)
                .setGroupType(Item.GroupType.ARROW)
                .build());

        //隐私权限协商
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.privacy_permission_negotiate))
                .setContentType(Item.ContentType.PRIVACY_PERMISSION_NEGOTIATE)
                .setGroupType(Item.GroupType.ARROW)
                .build());

        //检查更新
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.upgrade))
                .setContentType(Item.ContentType.UPGRADE)
                .setGroupType(Item.GroupType.ARROW)
                .build());
        //安全设置
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.security_setting))
                .setContentType(Item.ContentType.SECURITY_SETTING)
                .setGroupType(Item.GroupType.PINNED)
                .build());
        //绑定手机号
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.bind_phone_number))
                .setNote(userData.getPhoneNum())
                .setContentType(Item.ContentType.BIND_PHONE_NUMBER)
                .setGroupType(Item.GroupType.ARROW)
                .build());
        // Each SWITCH row above takes its starting checked state from Config, so the list shows
        // the locally stored values until a push callback finds a server value that differs.
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.musclemen_manage))
                .setContentType(Item.ContentType.MUSCLEMEN_MANAGE)
                .setGroupType(Item.GroupType.ARROW)
                .build());
        //黑名单设置
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.black_manage))
                .setContentType(Item.ContentType.BLACK_MANAGE)
                .setGroupType(Item.GroupType.ARROW)
                .build());

        //退出登录
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getString(R.string.logout))
                .setContentType(Item.ContentType.EXIT_LOG_IN)
                .setGroupType(Item.GroupType.LOGOUT)
                .build());
        //当前版本号
        items.add(new Item.Builder()
                .setName(getMvpView().getContext().getResources().getString(R.string.version) + SystemUtils.getVersionName(getMvpView().getContext()))
                .setContentType(Item.ContentType.VERSION_CODE)
                .setGroupType(Item.GroupType.TEXT_CENTERED_PINNED)
                .build());
        // Sends the whole new list to the view. The push callbacks later change single items of
        // items and pass the row's index to update instead of sending a new list.
        getMvpView().init(items);
    }

    /**
     * 更新推送设置
     */
    private void updatePushSetting() {
        /**
         * 不接收非关注的聊天推送
         */
        DataClient.getPushSettingItem(PushSettingKey.CHAT_PUSH, list -> {
            // A null or empty reply leaves both Config and the row as they are.
            if (list == null || list.isEmpty()) {
                return;
            }
            // Only the first entry is read. A value of 1 means on, and any other value, such as 0
            // or 2, means off.
            boolean flag = list.get(0).getSettingValue() == 1;
            // Writes and redraws only on a change. For example, a stored false with a server value
            // of 1 sets true and refreshes the row, while a stored true with a server value of 1
            // does nothing.
            if (flag != Config.isUnRecUnfollowChatpush()) {
                Config.setUnRecUnfollowChatpush(flag);
                // Config is updated even when the view has detached in the meantime; only the row
                // refresh is skipped.
                if (getMvpView() != null) {
                    // Finds the row by content type instead of by position, so reordering the rows
                    // in updateUserData does not break this lookup.
                    Item unRecUnFollowItem = Stream.of(items).filter(item -> item.getContentType() == Item.ContentType.UN_REC_UN_FOLLOW_CHAT_PUS).findFirst().orElseGet(() -> null);
                    unRecUnFollowItem.setSelected(flag);
                    // indexOf finds the same object the stream returned, which gives the position
                    // for a refresh of that one row.
                    getMvpView().update(items, items.indexOf(unRecUnFollowItem));
                }
            }
        }, null);

        /**
         * 只接收关注的人的直播推送
         */
        DataClient.getPushSettingItem(PushSettingKey.LIVE_PUSH, list -> {
            // Each of the five requests handles its own key, Config value and row, so the
            // callbacks do not depend on one another.
            if (list == null || list.isEmpty()) {
                return;
            }
            // LIVE_PUSH follows the same mapping of 1 to true and drives
            // Config.isOnlyRecFollowPush and the ONLY_REC_FOLLOW_PUSH row.
            boolean flag = list.get(0).getSettingValue() == 1;
            if (flag != Config.isOnlyRecFollowPush()) {
                Config.setOnlyRecFollowPush(flag);
                if (getMvpView() != null) {
                    Item onlyRecFollowPushItem = Stream.of(items).filter(item -> item.getContentType() == Item.ContentType.ONLY_REC_FOLLOW_PUSH).findFirst().orElseGet(() -> null);
                    onlyRecFollowPushItem.setSelected(flag);
                    getMvpView().update(items, items.indexOf(onlyRecFollowPushItem));
                }
            }
        }, null);

        /**
         * 关闭应用内声音开关
         */
        DataClient.getPushSettingItem(PushSettingKey.SOUND, list -> {
            if (list == null || list.isEmpty()) {
                return;
            }
            // The SOUND key drives Config.hasClosedAppSound and the CLOSE_APP_SOUND row, so a
            // server value of 1 shows the switch as on.
            boolean flag = list.get(0).getSettingValue() == 1;
            if (flag != Config.hasClosedAppSound()) {
                Config.setHasClosedAppSound(flag);
                if (getMvpView() != null) {
                    Item closeAppSoundItem = Stream.of(items).filter(item -> item.getContentType() == Item.ContentType.CLOSE_APP_SOUND).findFirst().orElseGet(() -> null);
                    closeAppSoundItem.setSelected(flag);
                    getMvpView().update(items, items.indexOf(closeAppSoundItem));
                }
            }
        }, null);

        /**
         * 隐藏聊天消息详情推送
         */
        DataClient.getPushSettingItem(PushSettingKey.HIDE_CHAT_DETAIL, list -> {
            if (list == null || list.isEmpty()) {
                return;
            }
            // HIDE_CHAT_DETAIL is matched to the HIDE_MESSAGE_DETAIL row, which has a different
            // name from the key.
            boolean flag = list.get(0).getSettingValue() == 1;
            if (flag != Config.isHidePushChatDetail()) {
                Config.setHidePushChatDetail(flag);
                if (getMvpView() != null) {
                    Item hideMessageDetailItem = Stream.of(items).filter(item -> item.getContentType() == Item.ContentType.HIDE_MESSAGE_DETAIL).findFirst().orElseGet(() -> null);
                    hideMessageDetailItem.setSelected(flag);
                    getMvpView().update(items, items.indexOf(hideMessageDetailItem));
                }
            }
        }, null);

        /**
         * 群组消息通知开关
         */
        DataClient.getPushSettingItem(PushSettingKey.GROUP_MESSAGE_NOTIFY, list -> {
            if (list == null || list.isEmpty()) {
                return;
            }
            // The GROUP_MESSAGE_NOTIFY value is stored through the Config.isHideGroupMeesageNotify
            // pair and sets the GROUP_MESSAGE_NOTIFY row.
            boolean flag = list.get(0).getSettingValue() == 1;
            if (flag != Config.isHideGroupMeesageNotify()) {
                Config.setHideGroupMeesageNotify(flag);
                if (getMvpView() != null) {
                    Item item = Stream.of(items).filter(it -> it.getContentType() == Item.ContentType.GROUP_MESSAGE_NOTIFY).findFirst().orElseGet(() -> null);
                    item.setSelected(flag);
                    getMvpView().update(items, items.indexOf(item));
                }
            }
        }, null);
    }

    /**
     * 用户资料变更时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeUserDataEvent changeUserDataEvent) {
        // Rebuilds from the user carried by the event, not from the application's cached user,
        // then hands the view a new list.
        updateUserData(changeUserDataEvent.getUser());
    }

    /**
     * 选择星座
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectConstellationEvent event) {
        // Reads nothing from the event and rebuilds every row from
        // KratosApplication.getUserData(), which replaces items and drops any setSelected changes
        // not also held in Config.
        updateUserData(KratosApplication.getUserData());
    }

    /**
     * 连续快速点击 8 次后提示渠道和完整版本号
     */
    public void clickBonus() {
        long nowTime = System.currentTimeMillis();
        // A tap within 1500 ms of the previous one continues the run. For example, taps 500 ms
        // apart starting at time t reach a count of 8 on the eighth tap, at t+3500.
        if ((nowTime - bonusOldClickTime) < 1500) {
            bonusClickCount++;
            if (bonusClickCount >= 8) {
                // The toast shows the last channel from Config, a colon and the full version
                // string.
                Toast.showToast(getMvpView().getContext(), Config.getLastChannel() + ":" + SystemUtils.getFullVersion(getMvpView().getContext()), android.widget.Toast.LENGTH_SHORT);
                // Resetting to 0 instead of 1 means eight more quick taps are needed before the
                // toast shows again.
                bonusClickCount = 0;
            }
        } else {
            // A slow tap counts as the first tap of a new run, not as zero.
            bonusClickCount = 1;
        }
        // Updated on every tap, so the 1500 ms window is measured between neighbouring taps, not
        // from the first tap of the run.
        bonusOldClickTime = nowTime;
    }

    @Override
    public void detachView() {
        // Unregisters after the base detach. Push callbacks that arrive later still update Config
        // but skip the view, because they check getMvpView for null.
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A single settings row. It is Serializable with a fixed serialVersionUID, and every field
     * except isSelected is final.
     */
    public static class Item implements Serializable {
        private static final long serialVersionUID = 2643222432584023894L;
        private final String name;
        private final String note;
        /**
         * A colour resource id for the note. The rows built in this presenter never set it, so it
         * stays 0.
         */
        private final int noteColorResId;
        private final GroupType groupType;
        private final ContentType contentType;
        /**
         * The only mutable state in a row. The push callbacks change it through setSelected and
         * then ask the view to redraw that index.
         */
        private boolean isSelected;

        /**
         * Private, so rows can only be made through Builder.build.
         */
        private Item(GroupType groupType, String name, String note, int noteColorResId, ContentType contentType, boolean isSelected) {
            this.groupType = groupType;
            this.name = name;
            this.note = note;
            this.noteColorResId = noteColorResId;
            this.contentType = contentType;
            this.isSelected = isSelected;
        }

        public GroupType getGroupType() {
            return groupType;
        }

        public String getName() {
            return name;
        }

        public String getNote() {
            return note;
        }

        public ContentType getContentType() {
            return contentType;
        }

        public int getNoteColorResId() {
            return noteColorResId;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        /**
         * Collects fields in any order through chained setters. Any field left unset keeps its
         * Java default of null, 0 or false.
         */
        public static class Builder {
            private GroupType groupType;
            private String name;
            private String note;
            private int noteColorResId;
            private ContentType contentType;
            private boolean isSelected;

            public Builder setGroupType(GroupType groupType) {
                this.groupType = groupType;
                return this;
            }

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder setNote(String note) {
                this.note = note;
                return this;
            }

            public Builder setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
                return this;
            }

            public Builder setContentType(ContentType contentType) {
                this.contentType = contentType;
                return this;
            }

            public Builder setNoteColorResId(int noteColorResId) {
                this.noteColorResId = noteColorResId;
                return this;
            }

            /**
             * Does no checks: a row built without a group or content type holds null there, and
             * the push lookups compare against contentType.
             */
            public Item build() {
                return new Item(groupType, name, note, noteColorResId, contentType, isSelected);
            }
        }

        /**
         * Sets the display style of a row, and each style has a fixed int code from 0 to 4.
         */
        public enum GroupType {
            PINNED(0), ARROW(1), SWITCH(2), TEXT_CENTERED_PINNED(3), LOGOUT(4);
            /**
             * The codes follow the declared order, from PINNED at 0 to LOGOUT at 4.
             */
            public final int code;

            GroupType(int code) {
                this.code = code;
            }
        }

        /**
         * Identifies what a row stands for apart from its position; the push callbacks find their
         * rows by this value.
         */
        public enum ContentType {
            NORMAL_SETTING, AIR_ID, NICK_NAME, GENDER, CITY, DESCRIPTION, PASSWORD, SOUND_SETTING, CLOSE_APP_SOUND, UN_REC_UN_FOLLOW_CHAT_PUS, ONLY_REC_FOLLOW_PUSH, SYSTEM_MESSAGE_SOUND, OTHER_SETTING, SHARE_TO_FRIEND, HIDE_MESSAGE_DETAIL, FEED_BACK, ABOUT, PRIVACY_PERMISSION_NEGOTIATE, CLEAN_CACHE, UPGRADE, SECURITY_SETTING, BLACK_MANAGE, LIVE_SETTING, LIVE_VIEWER_PAUSE_SOUND_PLAY,MUSCLEMEN_MANAGE, ACCOUNT_INFO, EXIT_LOG_IN, VERSION_CODE, BIND_PHONE_NUMBER, CONSTELLATION, GROUP_MESSAGE_NOTIFY, FUNCTION_SETTING, LIVE_STORY_SETTING, GIFT_CASH
        }
    }
}
