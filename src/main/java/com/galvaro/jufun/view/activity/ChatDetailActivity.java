/*
 * Hosts a ChatDetailFragment and provides static factories that build the launching Intent for
 * each way of opening a chat. Each factory stores its payload under its own extra key and records
 * which factory was used as a CallingChatDetailType name under EXTRA_KEY_TYPE, so the receiving
 * code can tell which extra to read. The two group factories target the ChatGroupDetailActivity
 * subclass instead of this class. The activity keeps the fragment in a field so
 * getCurrentChatUserId and getCurrentGid can ask it which conversation is open.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.view.fragment.ChatDetailFragment;

public class ChatDetailActivity extends BaseActivity {

    public static final String EXTRA_KEY_SESSION_DETAIL = "extra_key_session_detail";
    public static final String EXTRA_KEY_USER = "extra_key_user";
    public static final String EXTRA_KEY_USER_ID = "extra_key_user_id";
    public static final String EXTRA_KEY_GID = "calling_chat_gid";
    public static final String EXTRA_KEY_GROUP = "calling_chat_group";
    public static final String EXTRA_KEY_TYPE = "calling_chat_detail_type";
    public static final String EXTRA_KEY_LIVE_THEME = "extra_live_theme";
    public static final String EXTRA_KEY_FS = "extra_key_fs";


    /**
     * Set in onCreate both on a fresh start and after recreation. It is null before onCreate, or
     * if the container holds no fragment.
     */
    ChatDetailFragment chatDetailFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_detail_container_activity);
        setStatusBar(StatusBarType.MAIN);
        // chatDetailFragment is created on a fresh start. After recreation it is looked up from
        // the restored fragment in the container.
        if (null == savedInstanceState) {
            chatDetailFragment = new ChatDetailFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatDetailFragment).commit();
        } else {
            chatDetailFragment = (ChatDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    public static Intent getUserCallingIntent(Context context, User user) {
        Intent callingIntent = new Intent(context, ChatDetailActivity.class);
        callingIntent.putExtra(EXTRA_KEY_USER, user);
        // The type is written as the enum constant's name string, so turning it back into a
        // CallingChatDetailType takes valueOf on that string.
        callingIntent.putExtra(EXTRA_KEY_TYPE, CallingChatDetailType.USER.toString());
        return callingIntent;
    }

    /**
     * Same as the single-argument overload, plus the LiveTheme under EXTRA_KEY_LIVE_THEME.
     */
    public static Intent getUserCallingIntent(Context context, User user, LiveTheme liveTheme) {
        Intent callingIntent = new Intent(context, ChatDetailActivity.class);
        callingIntent.putExtra(EXTRA_KEY_USER, user);
        callingIntent.putExtra(EXTRA_KEY_LIVE_THEME, liveTheme);
        callingIntent.putExtra(EXTRA_KEY_TYPE, CallingChatDetailType.USER.toString());
        return callingIntent;
    }

    /**
     * Builds an Intent for ChatGroupDetailActivity, not this class, but with this class's extra
     * keys.
     */
    public static Intent getGroupCallingIntent(Context context, Group group){
        Intent callingIntent = new Intent(context, ChatGroupDetailActivity.class);
        callingIntent.putExtra(EXTRA_KEY_GROUP, group);
        callingIntent.putExtra(EXTRA_KEY_TYPE, CallingChatDetailType.GROUP.toString());
        return callingIntent;
    }

    public static Intent getChatCallingIntent(Context context, SessionDetail sessionDetail) {
        Intent callingIntent = new Intent(context, ChatDetailActivity.class);
        callingIntent.putExtra(EXTRA_KEY_SESSION_DETAIL, sessionDetail);
        callingIntent.putExtra(EXTRA_KEY_TYPE, CallingChatDetailType.CHAT.toString());
        return callingIntent;
    }

    /**
     * Also targets ChatGroupDetailActivity and carries only the numeric group id, not a Group
     * object.
     */
    public static Intent getGidChatCallingIntent(Context context, int gid) {
        Intent callingIntent = new Intent(context, ChatGroupDetailActivity.class);
        callingIntent.putExtra(EXTRA_KEY_GID, gid);
        callingIntent.putExtra(EXTRA_KEY_TYPE, CallingChatDetailType.GID.toString());
        return callingIntent;
    }

    /**
     * fs is passed through unchanged under EXTRA_KEY_FS. This is the only factory that sets that
     * extra.
     */
    public static Intent getUserIdCallingIntent(Context context, int userId, int fs) {
        Intent callingIntent = new Intent(context, ChatDetailActivity.class);
        callingIntent.putExtra(EXTRA_KEY_USER_ID, userId);
        callingIntent.putExtra(EXTRA_KEY_TYPE, CallingChatDetailType.USER_ID.toString());
        callingIntent.putExtra(EXTRA_KEY_FS, fs);
        return callingIntent;
    }

    /**
     * Returns -1 when there is no fragment.
     */
    public int getCurrentChatUserId() {
        return chatDetailFragment != null ? chatDetailFragment.getCurrentChatUserId() : -1;
    }

    /**
     * Returns 0 when there is no fragment, unlike the -1 that getCurrentChatUserId returns.
     */
    public int getCurrentGid() {
        return chatDetailFragment != null ? chatDetailFragment.getCurrentGid(): 0;
    }

    /**
     * The constant names are the strings the factories write under EXTRA_KEY_TYPE, so renaming one
     * changes the value stored in new Intents.
     */
    public static enum CallingChatDetailType {
        CHAT,
        USER,
        USER_ID,
        GROUP,
        GID
    }
}
