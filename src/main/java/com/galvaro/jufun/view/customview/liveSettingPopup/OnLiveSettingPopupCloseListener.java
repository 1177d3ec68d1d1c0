/*
 * Callback that closeLiveSettingPopup runs after it has started closing every row.
 */
package com.galvaro.jufun.view.customview.liveSettingPopup;

public interface OnLiveSettingPopupCloseListener {
    void onLiveSettingPopupClose();
}
