/*
 * Friend-search screen: it receives a list of User results, exposes a Context and can finish.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.User;

import java.util.List;

public interface SearchFriendView extends MvpView {
    void updateSearchFriendData(List<User> searchFriends);

    Context getContext();

    void finish();
}
