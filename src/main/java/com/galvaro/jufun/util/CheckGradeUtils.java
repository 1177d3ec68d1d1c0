/*
 * Decides whether the current user's grade meets the threshold for going live or for red
 * envelopes, and reports the outcome through the abstract openLive callback so each subclass
 * decides what follows. Both public checks answer at once from the cached thresholds when a cache
 * exists, then refresh the cache from the server. The fresh value is only checked when no cache
 * existed; otherwise it serves the next call.
 */
package com.galvaro.jufun.util;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.LiveGradeResponse;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.sp.Config;

public abstract class CheckGradeUtils {

  /**
   * 校验 开播 等级
   */
  public void checkLiveGrade() {
    LiveGradeResponse localGradeData = Config.getLiveGrade();
    if (localGradeData != null) {
      checkCanOpenLive(localGradeData, true);
    }
    // A failed request reports openLive(true, 0), so a caller that already got a result from the
    // cache can receive a second callback.
    DataClient.getLiveGradle(new DataSuccessCallback<LiveGradeResponse>() {
      @Override
      public void success(LiveGradeResponse response) {
        //缓存开播等级
        Config.saveLiveGrade(response);
        if (localGradeData == null) {
          checkCanOpenLive(response, true);
        }
      }
    }, (code, message, response) -> openLive(true, 0));
  }

  /**
   * 校验 红包 等级
   */
  public void checkRedenvGrade() {
    LiveGradeResponse localGradeData = Config.getLiveGrade();
    if (localGradeData != null) {
      checkCanOpenLive(localGradeData,false);
    }
    DataClient.getLiveGradle(new DataSuccessCallback<LiveGradeResponse>() {
      @Override
      public void success(LiveGradeResponse response) {
        //缓存开播等级
        Config.saveLiveGrade(response);
        if (localGradeData == null) {
          checkCanOpenLive(response, false);
        }
      }
    }, (code, message, response) -> openLive(true, 0));
  }

  /**
   * Missing user data or missing thresholds count as passing. Example: grade 5 against a threshold
   * of 8 reports openLive(false, 8), while grade 8 reports openLive(true, 0).
   */
  private void checkCanOpenLive(LiveGradeResponse response, boolean isCheckLive) {
    UserDetailInfo userDetailInfo = Config.getUserDetail();
    if (userDetailInfo == null || response == null || userDetailInfo.getUserBasicInfo() == null) {
      openLive(true, 0);
      return;
    }
    int userGrade = userDetailInfo.getUserBasicInfo().getGrade();
    int limitGrade = isCheckLive ? response.getLiveGrade() : response.getRedenvGrade();
    if (userGrade >= limitGrade) {
      openLive(true, 0);
    } else {
      openLive(false, limitGrade);
    }
  }

  /**
   * 等级校验结果
   *
   * @param isValid 等级是否足够
   * @param requireGrade 所需等级
   */
  public abstract void openLive(boolean isValid, int requireGrade);
}
