package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.NearbyData;
import com.galvaro.jufun.data.api.response.NearbyItemTag;

import java.util.List;

public interface SearchFriendsNearbyView extends MvpView {
  /**
   * isClear is passed along with each batch of data.
   */
  void updateList(List<NearbyData> data, boolean isClear);
  /**
   * mainTags is a flat list, while otherTags nests lists of tags.
   */
  void setTags(List<NearbyItemTag> mainTags, List<List<NearbyItemTag>> otherTags);
  void updateMainTagSelected(int position);
  void updateOtherTagsSelected(List<Integer> positions);
  void showProgress();
  void dismissProgress();
  Context getContext();
  void finish();
}
