/*
 * Nearby-search screen: it receives NearbyData items with a has-next flag, a main tag row plus
 * grouped other tags, selection updates and progress control.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.NearbyData;
import com.galvaro.jufun.data.api.response.NearbyItemTag;

import java.util.List;

public interface SearchFriendsNearbyView extends MvpView {
  /**
   * isHasNext is passed along with each batch of items.
   */
  void updateList(List<NearbyData> items, boolean isHasNext);
  /**
   * otherTags is a list of groups, each a list of tags, unlike the flat mainTags.
   */
  void setTags(List<NearbyItemTag> mainTags, List<List<NearbyItemTag>> otherTags);
  void updateMainTagSelected(int mainId);
  void updateOtherTagsSelected(List<Integer> otherIdList);
  void showProgress();
  void dismissProgress();
  Context getContext();
  void finish();
}
