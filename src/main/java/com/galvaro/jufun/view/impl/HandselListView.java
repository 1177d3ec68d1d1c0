/*
 * Screen contract for a user list: updateCount delivers a HandselCount summary apart from
 * updateList, whose isHasNext flag tells whether more entries follow.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.HandselCount;
import com.galvaro.jufun.data.api.response.HandselUser;

import java.util.List;

public interface HandselListView extends MvpView {

    Context getContext();

    void finish();

    void updateCount(HandselCount response);

    void updateList(List<HandselUser> handselUsers, boolean isHasNext);
}
