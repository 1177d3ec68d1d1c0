/*
 * Entry point for viewing another user's profile. Each of the three factories stores one payload
 * extra under its own key, plus the name of a CallingOtherUserProfileType under EXTRA_KEY_TYPE
 * telling which payload is present. onCreate does not read these extras itself; it adds an
 * argument-less AvatarFragment to the container on a fresh start.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.view.fragment.AvatarFragment;

/**
 * Description: 查看他人资料
 */

public class OtherUserProfileActivity extends BaseActivity {

    /**
     * Extra keys; a given intent carries only the payload key matching its calling type.
     */
    public static final String EXTRA_KEY_ID = "extra_key_id";// 0 查看方式
    public static final String EXTRA_KEY_USER = "extra_key_user";// 1
    public static final String EXTRA_KEY_DETAIL  = "extra_key_user_detail";// 2
    public static final String EXTRA_KEY_FROM = "from";// 3
    /**
     * Holds the enum constant's name as a string, e.g. "ID", which
     * CallingOtherUserProfileType.valueOf can turn back into the constant.
     */
    public static final String EXTRA_KEY_TYPE = "calling_type";

    public static Intent getUserCallingIntent(Context fromContext, int id) {
        Intent intent = new Intent(fromContext, OtherUserProfileActivity.class);
        intent.putExtra(EXTRA_KEY_ID,id);
        // Only the int id travels here; no user object is attached.
        intent.putExtra(EXTRA_KEY_TYPE,CallingOtherUserProfileType.ID.toString());
        return intent;
    }

    public static Intent getUserCallingIntent(Context fromContext, User userToQueryTogetherAndPrivateChat) {
        Intent intent = new Intent(fromContext, OtherUserProfileActivity.class);
        intent.putExtra(EXTRA_KEY_USER,userToQueryTogetherAndPrivateChat);
        intent.putExtra(EXTRA_KEY_TYPE,CallingOtherUserProfileType.USER.toString());
        return intent;
    }

    public static Intent getChatCallingIntent(Context context, UserDetailInfo detailInfo) {
       Intent intent = new Intent(context, OtherUserProfileActivity.class);
        intent.putExtra(EXTRA_KEY_DETAIL,detailInfo);
        intent.putExtra(EXTRA_KEY_TYPE,CallingOtherUserProfileType.USER_DETAIL.toString());
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_container_activity);
        setStatusBar(StatusBarType.FILL_MAIN);

        // Skipped on recreation so the restored fragment is not joined by a duplicate.
        if (savedInstanceState == null) {
            AvatarFragment avatarFragment = new AvatarFragment();
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, avatarFragment)
                    .commit();
        }
    }

    /**
     * The constant names are what the intents store, so renaming a constant changes the stored
     * string and breaks any reader matching the old name.
     */
    public enum CallingOtherUserProfileType{
        USER_DETAIL,
        USER,
        ID,
    }
}
