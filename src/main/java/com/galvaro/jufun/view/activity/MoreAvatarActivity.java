/*
 * Full-size album screen: getCallingIntent turns albums into a list of URL strings and packs it
 * with user info and a user name into extras. onCreate reads the same three keys back and hands
 * them to a MoreAvatarFragment placed in the container.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Album;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.view.fragment.MoreAvatarFragment;

import java.util.ArrayList;
import java.util.List;

/**
*@描述:    大图相册控制器
*/

public class MoreAvatarActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        // Assumes the intent came from getCallingIntent; without extras this is null and the next
        // line fails.
        Bundle extras = getIntent().getExtras();
        ArrayList<String> url = extras.getStringArrayList("avatar_list");
        UserDetailInfo userInfo = (UserDetailInfo) extras.getSerializable("user_info");
        String userName = extras.getString("user_name");

        // Keys read here must match those written in getCallingIntent.
        MoreAvatarFragment fragment = MoreAvatarFragment.getCallingFragment(url,userInfo,userName);

        // Unlike the sibling screens there is no savedInstanceState check, so every onCreate
        // builds a fresh fragment and replace() swaps out whatever the container held.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();

    }

    /**
     * urls must be non-null. Each album's URL is copied in order, e.g. three albums give a list of
     * three strings; an empty list gives an empty string list.
     */
    public static Intent getCallingIntent(Context fromContext, List<Album> urls, UserDetailInfo userInfo, String userName) {
        Intent intent = new Intent(fromContext, MoreAvatarActivity.class);
        ArrayList<String> url = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            url.add(urls.get(i).getUrl());
        }
        Bundle bundle = new Bundle();

        bundle.putSerializable("user_info", userInfo);
        bundle.putStringArrayList("avatar_list",url);
        bundle.putString("user_name", userName);

        intent.putExtras(bundle);
        return intent;
    }
}
