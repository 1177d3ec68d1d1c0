/*
 * Callback receiving the type of a clicked live setting row.
 */
package com.galvaro.jufun.view.customview.liveSettingPopup;

public interface OnLiveSettingItemClickListener {
    void onLiveSettingItemClick(LiveSettingPopupType type);
}
