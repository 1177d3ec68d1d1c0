/*
 * Search screen for Musclemen: it receives result users, preselected ids and updates to the
 * selected id set.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface SearchMusclemenView extends MvpView {
    void updateSearchFriendData(List<User> searchFriends);

    /**
     * Takes a concrete ArrayList of id Strings plus a flag, while musclemenListUpdated takes a
     * Set.
     */
    void initSelectUsers(ArrayList<String> userIdsFromMuscleFragment, boolean isMusclemen);
    void musclemenListUpdated(Set<String> ids);

    Context getContext();

    void finish();
}
