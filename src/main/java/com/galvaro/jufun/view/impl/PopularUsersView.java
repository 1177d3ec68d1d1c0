/*
 * Popular-users screen contract: one call delivers the list data, and another toggles two show
 * flags.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.PictureDictResponse;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.VipResponse;

import java.util.List;

public interface PopularUsersView extends MvpView {
  Context getContext();

  /**
   * isFirst and isRefresh are separate booleans, so the compiler cannot catch them swapped.
   */
  void updatePopularUsers(PictureDictResponse pictureDictResponse, List<UserDetailInfo> data, boolean isFirst, List<VipResponse> vip, boolean isRefresh);

  void updateShowFlag(boolean showA, boolean showB);
}
